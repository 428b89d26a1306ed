/*
 * Supplies a ViewPager with one detail fragment per injury in the list and keeps a
 * position-indexed map of the fragments that currently exist, so callers can reach the page
 * fragment at a given index. instantiateItem adds entries and destroyItem removes them. The map
 * therefore tracks only the pages the pager has live. Because getItemPosition always returns
 * POSITION_NONE, every page is rebuilt after a data-set change.
 */
package au.com.dortelio.carringtonchildcare.ui.injurydetails;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import au.com.dortelio.carringtonchildcare.entity.InjuryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;

import java.util.List;

class InjuryDetailPagerAdapter extends FragmentStatePagerAdapter {

    private List<InjuryEntity> mInjuries;

    /**
     * Holds only instantiated pages, keyed by pager position; an entry is added in instantiateItem
     * and removed in destroyItem.
     */
    private SparseArray<BaseFragment> mFragments;

    InjuryDetailPagerAdapter(FragmentManager fm,
                             List<InjuryEntity> injuries) {
        super(fm);
        mInjuries = injuries;
        mFragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        return InjuryDetailFragment.getInstance(mInjuries.get(position));
    }

    @Override
    public int getCount() {
        return mInjuries.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The superclass may hand back a fragment restored from saved state instead of calling
        // getItem, so registering here captures both new and restored pages.
        BaseFragment fragment = (BaseFragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as gone makes notifyDataSetChanged discard and recreate all pages
        // rather than reuse stale ones.
        return POSITION_NONE;
    }

    BaseFragment getRegisteredFragment(int position) {
        // Yields null for any position the pager has not instantiated or has already destroyed.
        return mFragments.get(position);
    }

}

/*
 * Provides twenty-one pager pages for one child. Each page is an info fragment for that child and
 * a date computed from the shared calendar and the page index. It also tracks which page fragments
 * currently exist, so callers can reach a live page by position.
 */
package au.com.dortelio.carringtonchildcare.ui.childdetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import java.util.Calendar;

class ChildDetailInfoPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The calendar is stored as a reference, not copied, and each page's date is derived from it
     * in getItem.
     */
    private Calendar mCal;
    private String mChildId;
    private SparseArray<BaseViewModelFragment> mFragments;

    ChildDetailInfoPagerAdapter(FragmentManager fm, Calendar cal, String childId) {
        super(fm);

        mCal = cal;
        mChildId = childId;
        // init fragments
        mFragments = new SparseArray<>();
    }

    @Override
    public int getCount() {
        // The page count is fixed, so valid positions are 0 through 20.
        return 21;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this only when it has no existing or saved fragment for
        // the position.
        return ChildDetailInfoFragment.getInstance(mChildId,
                Utilities.getDateForChildHistory(mCal, position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Registering pages here rather than in getItem also catches fragments that the base class
     * restores from saved state without calling getItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseViewModelFragment fragment = (BaseViewModelFragment) super.instantiateItem(
                container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for any position whose fragment is not currently instantiated.
     */
    BaseViewModelFragment getRegisteredFragment(int position) {
        return mFragments.get(position);
    }
}

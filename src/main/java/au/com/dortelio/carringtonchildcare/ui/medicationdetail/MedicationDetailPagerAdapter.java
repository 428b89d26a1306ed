/*
 * Supplies one MedicationDetailFragment per medication record to a view pager. It also records
 * which page fragments are currently alive, by position. instantiateItem adds a page to that
 * record, destroyItem removes it, and getRegisteredFragment looks a page up.
 */
package au.com.dortelio.carringtonchildcare.ui.medicationdetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import au.com.dortelio.carringtonchildcare.entity.MedicationEntity;

import java.util.List;

/**
 * One page per medication record. Live pages are kept by position so the screen can submit the
 * page it shows.
 */
class MedicationDetailPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so getCount follows the current size of the list that was passed in.
     */
    private List<MedicationEntity> mMedications;

    /**
     * Holds only the pages the pager currently keeps alive. The state adapter destroys pages that
     * leave its range, and their entries go with them.
     */
    private SparseArray<MedicationDetailFragment> mFragments = new SparseArray<>();

    MedicationDetailPagerAdapter(FragmentManager fm, List<MedicationEntity> medications) {
        super(fm);
        mMedications = medications;
    }

    @Override
    public Fragment getItem(int position) {
        return MedicationDetailFragment.getInstance(mMedications.get(position));
    }

    @Override
    public int getCount() {
        return mMedications.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The parent may return a fragment restored from saved state instead of calling getItem.
        // It is recorded either way.
        MedicationDetailFragment fragment = (MedicationDetailFragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the parent destroys the page, so a lookup never returns a fragment that
        // has been torn down.
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Returns null for a position that is not currently instantiated.
     */
    MedicationDetailFragment getRegisteredFragment(int position) {
        return mFragments.get(position);
    }
}

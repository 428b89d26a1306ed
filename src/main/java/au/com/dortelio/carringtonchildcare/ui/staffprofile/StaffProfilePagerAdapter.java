/*
 * Turns the staff list into one StaffPreviewFragment per page for the preview window's pager.
 */
package au.com.dortelio.carringtonchildcare.ui.staffprofile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;

import java.util.List;

class StaffProfilePagerAdapter extends FragmentPagerAdapter {
    private List<UserEntity> mStaffs;

    StaffProfilePagerAdapter(FragmentManager childFragmentManager,
                             List<UserEntity> staffs) {
        super(childFragmentManager);
        this.mStaffs = staffs;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager has no fragment for that position yet, and builds one from
        // that member.
        return StaffPreviewFragment.getInstance(mStaffs.get(position));
    }

    @Override
    public int getCount() {
        return mStaffs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages carry no titles.
        return null;
    }
}

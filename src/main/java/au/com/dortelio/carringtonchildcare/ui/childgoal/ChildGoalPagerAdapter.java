/*
 * Supplies one goal fragment per entity to the pager, built on demand from the shared list. A null
 * list counts as zero pages.
 */
package au.com.dortelio.carringtonchildcare.ui.childgoal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import au.com.dortelio.carringtonchildcare.entity.ChildGoalEntity;

import java.util.List;

class ChildGoalPagerAdapter extends FragmentStatePagerAdapter {

    private List<ChildGoalEntity> mGoals;

    ChildGoalPagerAdapter(FragmentManager fm, List<ChildGoalEntity> goals) {
        super(fm);
        mGoals = goals;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment for each requested position; the state adapter may create one
        // again for the same position later.
        return ChildGoalFragment.getInstance(mGoals.get(position));
    }

    @Override
    public int getCount() {
        return mGoals == null ? 0 : mGoals.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}

package au.com.dortelio.carringtonchildcare.ui.casualbooking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import au.com.dortelio.carringtonchildcare.entity.ChildGoalEntity;

import java.util.List;

// TODO(parent): placeholder so the build compiles.
public class CasualWeekAdapter extends FragmentStatePagerAdapter {
    public CasualWeekAdapter(FragmentManager fm, List<ChildGoalEntity> weeks) { super(fm); }
    @Override public Fragment getItem(int position) { return null; }
    @Override public int getCount() { return 0; }
}

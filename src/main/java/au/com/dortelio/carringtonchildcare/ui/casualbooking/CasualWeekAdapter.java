/*
 * Feeds a ViewPager one page per ChildGoalEntity in the given list, in list order. getItem builds
 * a fresh WeekFragment whose label is the start and end joined by " - ". The label travels in the
 * fragment's arguments Bundle. FragmentStatePagerAdapter may destroy pages that leave the screen
 * and restore them later, and the arguments survive that where a field would not.
 */
package au.com.dortelio.carringtonchildcare.ui.casualbooking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ChildGoalEntity;

import java.util.List;

/**
 * One page per week, as CasualBookingActivity builds them: each shows the week's first and last
 * day, e.g. "Dec, 14 - Dec, 20".
 */
public class CasualWeekAdapter extends FragmentStatePagerAdapter {
    private List<ChildGoalEntity> mWeeks;

    public CasualWeekAdapter(FragmentManager fm, List<ChildGoalEntity> weeks) {
        super(fm);
        mWeeks = weeks;
    }

    @Override
    public Fragment getItem(int position) {
        ChildGoalEntity week = mWeeks.get(position);
        return WeekFragment.getInstance(week.getStartDate() + " - " + week.getEndDate());
    }

    @Override
    public int getCount() {
        // A null list counts as no weeks, so the pager shows nothing instead of throwing.
        return mWeeks == null ? 0 : mWeeks.size();
    }

    /**
     * A week's page: its label in one line of text.
     */
    public static class WeekFragment extends Fragment {
        private static final String BUNDLE_WEEK = "casual_week";

        /**
         * Factory instead of a constructor argument: the system recreates fragments through the
         * no-argument constructor, and only the arguments come back.
         */
        static WeekFragment getInstance(String week) {
            WeekFragment f = new WeekFragment();
            Bundle b = new Bundle();
            b.putString(BUNDLE_WEEK, week);
            f.setArguments(b);
            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView tvWeek = (TextView) inflater.inflate(R.layout.item_casual_week, container, false);
            tvWeek.setText(getArguments().getString(BUNDLE_WEEK));
            return tvWeek;
        }
    }
}

/*
 * Feeds a swipeable pager with one HomeImageFragment per media URL of a single post. Each page
 * gets the full URL array, its own index and the post's position in the feed. Pages have no
 * titles.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class HomeMediaAdapter extends FragmentStatePagerAdapter {

    private String[] mUrls;
    private int mPosInList;

    public HomeMediaAdapter(final FragmentManager fm, final String[] url,
            final int postPosinList) {
        super(fm);
        mUrls = url;
        mPosInList = postPosinList;
    }

    @Override
    public Fragment getItem(final int position) {
        // A new fragment is made for each request; the state adapter keeps saved state for pages
        // that have been removed.
        return HomeImageFragment.getInstance(mUrls, position, mPosInList);
    }

    @Override
    public int getCount() {
        // One page per URL; an empty array gives an empty pager.
        return mUrls.length;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return null;
    }
}

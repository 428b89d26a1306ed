/*
 * Supplies one PreviewImageFragment per URL to the pager; every page is told it is part of a set
 * whenever more than one URL is present.
 */
package au.com.dortelio.carringtonchildcare.ui.preview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class PreviewPagerAdapter extends FragmentPagerAdapter {

    private String[] mUrls;

    PreviewPagerAdapter(FragmentManager fm, String[] urls) {
        super(fm);
        mUrls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        // For example three URLs give every page multi true, while a single URL gives false, so
        // only a lone image shows the loader.
        return PreviewImageFragment.getInstance(mUrls[position], mUrls.length > 1);
    }

    @Override
    public int getCount() {
        return mUrls.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no titles.
        return null;
    }
}

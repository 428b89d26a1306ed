package au.com.dortelio.carringtonchildcare.ui.waitlist;

import au.com.dortelio.carringtonchildcare.mvvm.IView;

/**
 * Interface handle wait list events
 */

interface IWaitListView extends IView {

    /**
     * Called with true once the entry has been added. The activity ignores false.
     */
    void finishWaitList(boolean isAdded);
}

package au.com.dortelio.carringtonchildcare.ui.reset;

import au.com.dortelio.carringtonchildcare.mvvm.IView;

interface IResetView extends IView {
    /**
     * success is true only when the server replies with the result "updated"; message is the
     * server's message, or null when there is no body.
     */
    void resetFinish(boolean success, String message);
}

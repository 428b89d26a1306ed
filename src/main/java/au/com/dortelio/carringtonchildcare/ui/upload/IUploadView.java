package au.com.dortelio.carringtonchildcare.ui.upload;

import au.com.dortelio.carringtonchildcare.mvvm.IView;

/**
 * View contract for the upload screen, fed by UploadViewModel.
 */
interface IUploadView extends IView {
    /**
     * Receives whether the server accepted the new or edited post.
     */
    void showPostResult(boolean success);
}

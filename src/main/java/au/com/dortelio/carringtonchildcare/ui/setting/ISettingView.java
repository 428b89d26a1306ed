/*
 * Callbacks the setting view model uses to report a profile picture upload result and a login
 * result.
 */
package au.com.dortelio.carringtonchildcare.ui.setting;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

interface ISettingView extends IView {
    void showUploadResult(boolean success, String message, String url);

    void onLoginFinish(UserEntity userEntity, boolean isFirst);
}

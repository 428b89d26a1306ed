/*
 * Callbacks the attendance mode screen implements so results can be pushed to it: a child, a
 * visitor list, a sign result, an uploaded signature, a PIN check outcome with its mode, and a
 * reload request.
 */
package au.com.dortelio.carringtonchildcare.ui.attendancemode;

import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IAttendanceModeView extends IView {

    void showChild(UserEntity response);

    void showVisitors(List<UserEntity> visitors);

    void displaySignResult(BaseEntity response);

    void onSignatureUploaded(String response);

    void authPinFinish(boolean result, int mode);

    void reloadResponsive();
}

/*
 * Receives the server's result code for a password-access request.
 */
package au.com.dortelio.carringtonchildcare.ui.forgotpassword;

import au.com.dortelio.carringtonchildcare.mvvm.IView;

interface IForgotView extends IView {
    void showRequestResult(String result);

}

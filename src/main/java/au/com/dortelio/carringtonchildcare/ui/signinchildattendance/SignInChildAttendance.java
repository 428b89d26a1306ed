/*
 * Runs the sign-in and sign-out flow for one child through a parent. getParentOfChild fetches the
 * child's parents using the stored user id and token. It then opens a dialog with a spinner of
 * those parents and a code field. The dialog's submit button checks the code and calls
 * parentSignIn or parentSignOut. Which one depends on whether the child already has a sign-in
 * parent id. Each of these posts a JSON body and turns the server's result string into a message,
 * and both send the same local broadcast action on success. The activity passed in owns the
 * loading indicator, which each request shows before sending and dismisses in its callbacks.
 */
package au.com.dortelio.carringtonchildcare.ui.signinchildattendance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class SignInChildAttendance {
    public void getParentOfChild(BaseActivity act, ReportEntity child) {
        act.showLoading();
        // The direction is fixed here, before the request goes out. A child whose sign-in parent
        // id is null or empty is being signed in; any other child is being signed out. The value
        // is final so the callback and the dialog can capture it.
        final boolean isSignIn = child.getSignInParentId() == null || child.getSignInParentId().isEmpty();
        // Both values are read from preferences, with an empty string when nothing is stored, and
        // are sent unchanged as query arguments.
        String userId = CustomPreferences.getPreferences("pref_user_id", "");
        String token = CustomPreferences.getPreferences("pref_user_tkn", "");
        new DataApi().getInterface()
                     .getParent(child.getChildId(), userId, token)
                     .enqueue(new BaseCallBack<List<UserEntity>>() {
                         @Override
                         public void onResponse(
                                 Call<List<UserEntity>> call,
                                 Response<List<UserEntity>> response) {
                             act.dismissLoading();
                             // The dialog opens only after the parent list has arrived, and the
                             // spinner is filled with the response body as returned.
                             parentDialog(act, child, response.body(), isSignIn);
                         }

                         @Override
                         public void onFailure(
                                 Call<List<UserEntity>> call,
                                 Throwable t) {
                             // A failed request only clears the indicator, so no dialog is shown
                             // and no message appears.
                             act.dismissLoading();
                         }
                     });
    }

    /**
     * Builds the dialog around dialog_sign_in_parent. The builder's own buttons are not used; the
     * layout's submit TextView drives the action.
     */
    private void parentDialog(BaseActivity act, ReportEntity child, List<UserEntity> list, boolean isSignIn) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        View view = LayoutInflater.from(act)
                                  .inflate(R.layout.dialog_sign_in_parent, null);
        Spinner spn = view.findViewById(R.id.dialog_sign_in_parent_spn);
        TextView btnSubmit = view.findViewById(R.id.dialog_sign_in_parent_btn_submit);
        EditText edtCode = view.findViewById(R.id.dialog_sign_in_parent_edt_code);
        spn.setAdapter(new ParentAdapter(act, list));

        // The title and the submit label both follow isSignIn, so one layout serves both
        // directions.
        builder.setTitle(isSignIn ? R.string.sign_in : R.string.sign_out);
        btnSubmit.setText(isSignIn ? R.string.sign_in : R.string.sign_out);
        builder.setCancelable(true);
        builder.setView(view);
        // The dialog has to exist before the click listener is built, because the listener
        // dismisses it.
        final Dialog dialog = builder.create();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the code fails Utilities.isValid, the dialog stays open so the user can
                // correct the code and press submit again.
                if (!Utilities.isValid(edtCode)) {
                    return;
                }

                // The dialog is closed before the request starts, so any later failure is reported
                // through the activity and not in the dialog.
                dialog.dismiss();
                if (isSignIn) {
                    // The selected item is cast to UserEntity. When the spinner has no items it
                    // returns null, and parentSignIn and parentSignOut then return without doing
                    // anything.
                    parentSignIn(act,
                                 child,
                                 (UserEntity) spn.getSelectedItem(),
                                 edtCode.getText()
                                        .toString());
                } else {
                    parentSignOut(act,
                                  child,
                                  (UserEntity) spn.getSelectedItem(),
                                  edtCode.getText()
                                         .toString());
                }
            }
        });
        dialog.show();
    }

    /**
     * Posts a check-in wrapped under "checkin". It carries the entered code as "Token", an empty
     * comment, the child id, and the chosen parent's id and name. With no parent selected it
     * returns before the loading indicator is shown.
     */
    private void parentSignIn(BaseActivity act, ReportEntity child, UserEntity parent, String pin) {
        if (parent == null) {
            return;
        }

        act.showLoading();
        JsonObject jsonCheckIn = new JsonObject();
        jsonCheckIn.addProperty("Token", pin);
        jsonCheckIn.addProperty("Comments", "");
        jsonCheckIn.addProperty("ChildId", child.getChildId());
        jsonCheckIn.addProperty("SignInParentId", parent.getParentId());
        jsonCheckIn.addProperty("SignInParent", parent.getParentName());
        JsonObject jsonModel = new JsonObject();
        jsonModel.add("checkin", jsonCheckIn);
        new DataApi().getInterface()
                     .parentSignIn(jsonModel)
                     .enqueue(new BaseCallBack<BaseEntity>() {
                         @Override
                         public void onResponse(
                                 Call<BaseEntity> call,
                                 Response<BaseEntity> response) {
                             act.dismissLoading();
                             String msg;
                             // A missing body or a missing result becomes "", so the switch never
                             // receives a null string, which would throw. That case then falls to
                             // the default branch.
                             switch (response.body() == null || response.body().getResult() == null
                                     ? "" : response.body().getResult()) {
                                 case "checked_in_already":
                                     msg = act.getString(
                                             R.string.err_parent_check_in_checked);
                                     break;
                                 case "checked_in":
                                     // The message is the child value, one space, then the
                                     // attendance text; Locale.US fixes the formatting rules
                                     // whatever the device locale is.
                                     msg = String.format(Locale.US,
                                                         "%s %s",
                                                         child.getChild(),
                                                         act.getString(
                                                                 R.string.msg_child_attendance));
                                     LocalBroadcastManager.getInstance(act)
                                                          .sendBroadcast(
                                                                  new Intent(
                                                                          "intent_sign_in_success"));
                                     break;
                                 // Any other result, including the "" from a missing body, is
                                 // reported as a wrong code.
                                 default:
                                     msg = act.getString(
                                             R.string.err_parent_check_in_wrong_pin);
                                     break;
                             }
                             act.showMessage(msg);
                         }

                         @Override
                         public void onFailure(
                                 Call<BaseEntity> call,
                                 Throwable t) {
                             // The base failure handling runs first, then the indicator is
                             // cleared; this method itself shows no message on failure.
                             super.onFailure(call, t);
                             act.dismissLoading();
                         }
                     });
    }

    /**
     * Mirrors parentSignIn for a check-out wrapped under "checkout". It has no comments field, and
     * the parent's name and id go under the SignOut keys.
     */
    private void parentSignOut(BaseActivity act, ReportEntity child, UserEntity parent, String pin) {
        if (parent == null) {
            return;
        }

        act.showLoading();
        JsonObject jsonCheckOut = new JsonObject();
        jsonCheckOut.addProperty("Token", pin);
        jsonCheckOut.addProperty("ChildId", child.getChildId());
        jsonCheckOut.addProperty("SignOutParent", parent.getParentName());
        jsonCheckOut.addProperty("SignOutParentId", parent.getParentId());
        JsonObject jsonModel = new JsonObject();
        jsonModel.add("checkout", jsonCheckOut);
        new DataApi().getInterface()
                     .parentSignOut(jsonModel)
                     .enqueue(new BaseCallBack<BaseEntity>() {
                         @Override
                         public void onResponse(
                                 Call<BaseEntity> call,
                                 Response<BaseEntity> response) {
                             act.dismissLoading();
                             int resId;
                             // As in sign-in, a null body or result is turned into "" so it
                             // reaches the default branch.
                             switch (response.body() == null || response.body().getResult() == null
                                     ? "" : response.body().getResult()) {
                                 case "checked_out_already":
                                     resId = R.string.err_check_out_already;
                                     break;
                                 case "checked_out":
                                     resId = R.string.msg_check_out_success;
                                     // Sign-out success sends the same action string as sign-in,
                                     // so one receiver hears both.
                                     LocalBroadcastManager.getInstance(act)
                                                          .sendBroadcast(
                                                                  new Intent(
                                                                          "intent_sign_in_success"));
                                     break;
                                 default:
                                     // Any unrecognised result, or an empty one, is shown as a
                                     // failed check-out.
                                     resId = R.string.err_check_out_fails;
                                     break;
                             }
                             // Here a resource id is passed, whereas sign-in passes an already
                             // formatted string.
                             act.showMessage(resId);
                         }

                         @Override
                         public void onFailure(
                                 Call<BaseEntity> call,
                                 Throwable t) {
                             super.onFailure(call, t);
                             act.dismissLoading();
                         }
                     });
    }
}

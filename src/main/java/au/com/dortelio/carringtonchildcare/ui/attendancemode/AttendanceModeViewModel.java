/*
 * Runs the attendance screen's server calls and reports the results to IAttendanceModeView. Each
 * method builds a Gson JsonObject under one root key and enqueues it with Retrofit. Each callback
 * checks getView() for null before touching the view, because the screen may be gone by the time
 * the response arrives. Loading is shown before most calls and is dismissed in both the success
 * and failure paths. Child sign-in or sign-out and visitor logging both report through
 * displaySignResult, which gets null on failure.
 */
package au.com.dortelio.carringtonchildcare.ui.attendancemode;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.api.UserApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceModeViewModel extends AbstractViewModel<IAttendanceModeView> {

  /**
   * A successful response counts as authenticated only when the body exists and its result is
   * exactly "logged_in"; on a failed call only loading is dismissed and authPinFinish is never
   * called.
   */
  void loginPin(String pin) {
    getView().showLoading();
    ApiUtility.loginPin(pin, new BaseCallBack<UserEntity>() {
      @Override public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
        if (getView() == null) return;
        getView().dismissLoading();

        boolean isAuthenticated = response.body() != null && response.body()
          .getResult()
          .equals("logged_in");

        getView().authPinFinish(isAuthenticated, R.string.public_mode);
      }

      @Override public void onFailure(Call<UserEntity> call, Throwable t) {
        super.onFailure(call, t);
        if (getView() != null) getView().dismissLoading();
      }
    });
  }

  /**
   * Sends {"parent": {Pin, CentreId}} and passes the body to showChild. The body is null on an
   * error status.
   */
  void getChildByPin(String pin) {
    getView().showLoading();
    //Build sub root
    final JsonObject data = new JsonObject();
    data.addProperty("Pin", pin);
    data.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");

    //Build root
    final JsonObject postObj = new JsonObject();
    postObj.add("parent", data);
    new UserApi().getInterface()
      .getChildByPin(postObj)
      .enqueue(new BaseCallBack<UserEntity>() {
        @Override public void onResponse(Call<UserEntity> call, Response<UserEntity> response) {
          if (getView() != null) {
            getView().dismissLoading();
            getView().showChild(response.body());
          }
        }

        @Override public void onFailure(Call<UserEntity> call, Throwable t) {
          super.onFailure(call, t);
          if (getView() != null) getView().dismissLoading();
        }
      });
  }

  /**
   * extras must hold at least four values (parent id, parent name, comment, signature); fewer
   * throw ArrayIndexOutOfBoundsException.
   */
  void doSignChild(List<ReportEntity> children, boolean signOut, boolean sunscreen, String... extras) {
    StringBuilder ids = new StringBuilder();
    String separate = "";

    // Child ids are joined into one comma-separated string so several children go in one request;
    // ids a and b give "a, b", and an empty list gives "".
    for (ReportEntity entity : children) {
      ids.append(separate)
        .append(entity.getChildId());
      separate = ", ";
    }

    //Build sub root
    final JsonObject data = new JsonObject();
    data.addProperty("Comments", extras[2]);
    data.addProperty("ChildId", ids.toString());
    // The signOut flag picks the field names, the root key ("checkout" or "checkin") and the
    // endpoint, so one flag switches the whole request.
    data.addProperty(signOut ? "SignatureOut" : "SignatureIn", extras[3]);
    data.addProperty(signOut ? "SignOutParentId" : "SignInParentId", extras[0]);
    data.addProperty(signOut ? "SignOutParent" : "SignInParent", extras[1]);
    // Sunscreen is sent as the string "yes" or "no", not as a boolean.
    data.addProperty("Sunscreen", sunscreen ? "yes" : "no");

    //Build root
    final JsonObject postObject = new JsonObject();
    postObject.add(signOut ? "checkout" : "checkin", data);

    // A single callback instance serves both endpoints because both report the same way.
    final SignChildCallBack callBack = new SignChildCallBack();

    if (signOut) {
      UserApi api = new UserApi();
      api.getInterface()
        .attendanceSignOut(postObject)
        .enqueue(callBack);
    } else {
      UserApi api = new UserApi();
      api.getInterface()
        .attendanceSignIn(postObject)
        .enqueue(callBack);
    }
  }

  /**
   * For sign-in, extras are name, contact details, organisation, reason, signature, centre and
   * centre id, so at least seven are needed; for sign-out they are only id and signature.
   */
  void logVisitor(boolean signIn, String... extras) {
    //Build sub root
    final JsonObject data = new JsonObject();

    if (signIn) {
      data.addProperty("Name", extras[0]);
      data.addProperty("Reason", extras[3]);
      data.addProperty("Centre", extras[5]);
      data.addProperty("CentreId", extras[6]);
      data.addProperty("SignatureIn", extras[4]);
      data.addProperty("Organisation", extras[2]);
      data.addProperty("ContactDetails", extras[1]);
    } else {
      data.addProperty("Id", extras[0]);
      data.addProperty("SignatureOut", extras[1]);
    }

    // Action is set in both cases, so one endpoint under the "visitor" root handles both
    // directions.
    data.addProperty("Action", signIn ? "signin" : "signout");

    //Build root
    final JsonObject postObject = new JsonObject();
    postObject.add("visitor", data);

    //call API
    new DataApi().getInterface()
      .logVisitor(postObject)
      .enqueue(new BaseCallBack<BaseEntity>() {
        @Override public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
          if (getView() == null) return;
          getView().dismissLoading();
          getView().displaySignResult(response.body());
        }

        @Override public void onFailure(Call<BaseEntity> call, Throwable t) {
          super.onFailure(call, t);
          if (getView() == null) return;
          getView().dismissLoading();
          getView().displaySignResult(null);
        }
      });
  }

  void getVisitors() {
    getView().showLoading();

    // The stored user id and token are used, and each is an empty string when absent.
    String id = CustomPreferences.getPreferences("pref_user_id", "");
    String token = CustomPreferences.getPreferences("pref_user_tkn", "");

    new DataApi().getInterface()
      .getVisitors("5aca9e7b44bd6b12dc80b694", id, token)
      .enqueue(new Callback<List<UserEntity>>() {
        @Override public void onResponse(Call<List<UserEntity>> call, Response<List<UserEntity>> response) {
          if (getView() == null) return;
          // The list is null on an error status and is passed on as is; it is shown before loading
          // is dismissed.
          getView().showVisitors(response.body());
          getView().dismissLoading();
        }

        @Override public void onFailure(Call<List<UserEntity>> call, Throwable t) {
          if (getView() == null) return;
          getView().dismissLoading();
        }
      });
  }

  void checkInOutStaff(String pin) {
    getView().showLoading();

    String id = CustomPreferences.getPreferences("pref_user_id", "");
    String token = CustomPreferences.getPreferences("pref_user_tkn", "");

    //Build sub root
    final JsonObject data = new JsonObject();
    // Sends the stored id and token together with the entered pin under the "staff" root.
    data.addProperty("Id", id);
    data.addProperty("Token", token);
    data.addProperty("Pin", pin);
    data.addProperty("CentreId", "5aca9e7b44bd6b12dc80b694");

    //Build root
    final JsonObject postObject = new JsonObject();
    postObject.add("staff", data);

    new DataApi().getInterface()
      .attendanceStaffCheckIn(postObject)
      .enqueue(new Callback<BaseEntity>() {
        @Override public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
          if (getView() == null) return;

          // Success requires a result of exactly "logged": the view reloads and shows the server's
          // message. A null body, any other result or a network failure all report a failed staff
          // sign-in with the same error string.
          if (response.body() != null && response.body()
            .getResult()
            .equals("logged")) {
            //reload all data
            getView().reloadResponsive();
            getView().showMessage(response.body()
              .getMessage());
          } else {
            getView().authPinFinish(false, R.string.staff_sign_in);
            getView().showMessage(R.string.err_attendance_staff_check_in_fails);
          }

          getView().dismissLoading();
        }

        @Override public void onFailure(Call<BaseEntity> call, Throwable t) {
          if (getView() == null) return;
          getView().authPinFinish(false, R.string.staff_sign_in);
          getView().showMessage(R.string.err_attendance_staff_check_in_fails);
          getView().dismissLoading();
        }
      });
  }

  /**
   * Used by both child sign-in and sign-out; unlike the visitor and staff calls, it is not
   * preceded by showLoading in doSignChild.
   */
  private class SignChildCallBack extends BaseCallBack<BaseEntity> {

    @Override public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
      if (getView() == null) return;
      getView().dismissLoading();
      getView().displaySignResult(response.body());
    }

    @Override public void onFailure(Call<BaseEntity> call, Throwable t) {
      super.onFailure(call, t);
      if (getView() == null) return;
      getView().dismissLoading();
      getView().displaySignResult(null);
    }
  }
}

/*
 * Shows the name of the centre's responsible person and, for staff opened from the task list, lets
 * the signed-in staff member sign in as that person. initView reads the flag set by getInstance,
 * decides whether the button shows and fetches the name; a successful sign-in fetches it again so
 * the new name appears. Both requests send the stored user id and token with the configured centre
 * id. Each callback returns early once the fragment is no longer added, so no view is touched
 * after it is detached.
 */
package au.com.dortelio.carringtonchildcare.ui.responsiveperson;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The centre's responsible person today. On the staff's task list a staff member can also sign in
 * as the responsible person.
 */
public class ResponsivePersonFragment extends BaseFragment {
    /**
     * Argument key written by getInstance and read in initView.
     */
    private static final String BUNDLE_FROM_LISTING = "bundle_from_listing";

    @BindView(R.id.responsive_person_tv_name)
    TextView tvName;
    @BindView(R.id.responsive_person_btn_sign_in)
    TextView btnSignIn;

    /**
     * @param isFromListing true on the staff's task list, where the sign-in button shows
     */
    public static ResponsivePersonFragment getInstance(boolean isFromListing) {
        // Create the fragment through this factory: initView calls getArguments(), which would be
        // null for a fragment built without arguments.
        ResponsivePersonFragment fragment = new ResponsivePersonFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_FROM_LISTING, isFromListing);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int addView() {
        return R.layout.fragment_responsive_person;
    }

    @Override
    protected void initView() {
        super.initView();
        boolean isFromListing = getArguments().getBoolean(BUNDLE_FROM_LISTING, false);
        // Parents never see the button, even when the flag is true.
        btnSignIn.setVisibility(isFromListing && !Utilities.isParent() ? View.VISIBLE : View.GONE);
        getResponsivePerson();
    }

    /**
     * Shows the first responsible person the server names, or "- -" when there is none.
     */
    public void getResponsivePerson() {
        String uid = CustomPreferences.getPreferences("pref_user_id", "");
        String tkn = CustomPreferences.getPreferences("pref_user_tkn", "");
        // No onFailure is overridden here, so a failed request leaves tvName as it was.
        new DataApi().getInterface().getResponsivePeople(uid, tkn, ConfigUtilities.CENTRE_ID)
                .enqueue(new BaseCallBack<List<UserEntity>>() {
                    @Override
                    public void onResponse(Call<List<UserEntity>> call, Response<List<UserEntity>> response) {
                        if (!isAdded()) return;
                        List<UserEntity> people = response.body();
                        // A non-2xx reply has no body and so also shows "- -".
                        tvName.setText(people == null || people.isEmpty() ? "- -" : people.get(0).getName());
                    }
                });
    }

    @OnClick(R.id.responsive_person_btn_sign_in)
    void onSignInClick() {
        // Request body is {"rp": {"Token", "StaffId", "CentreId"}}, with the stored user id sent
        // as StaffId.
        JsonObject rp = new JsonObject();
        rp.addProperty("Token", CustomPreferences.getPreferences("pref_user_tkn", ""));
        rp.addProperty("StaffId", CustomPreferences.getPreferences("pref_user_id", ""));
        rp.addProperty("CentreId", ConfigUtilities.CENTRE_ID);
        JsonObject body = new JsonObject();
        body.add("rp", rp);
        // The loading indicator is dismissed in both callbacks below.
        showLoading();
        new DataApi().getInterface().signAsRp(body).enqueue(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                if (!isAdded()) return;
                dismissLoading();
                // Only the result "rp_signed_in" counts as success; any other result or a missing
                // body shows the update-failure message.
                if (response.body() != null && "rp_signed_in".equals(response.body().getResult())) {
                    showMessage(R.string.msg_rp_signed_in);
                    getResponsivePerson();
                } else {
                    showMessage(R.string.update_fails);
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                // super.onFailure is not called here, so only the loading indicator is dismissed.
                if (!isAdded()) return;
                dismissLoading();
            }
        });
    }
}

/*
 * Binds SettingFragment's fields to views in its inflated layout and sends clicks on the settings
 * rows to the fragment's handler methods, using Butter Knife. The constructor looks up each view
 * by resource id inside the given source view and stores it in the fragment. For each clickable
 * view it also keeps a private reference and attaches a DebouncingOnClickListener that calls
 * either a no-argument handler or onResetPassword with the clicked view. unbind undoes all of
 * this: it clears the fragment fields and listeners, then lets the base binding clear its own, and
 * it may run only once per binding.
 */
package au.com.dortelio.carringtonchildcare.ui.setting;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.DrawableEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Each private View field holds a view that was given a click listener, so unbind can detach that
 * listener later; views bound only as fragment fields need no such reference.
 */
public class SettingFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The fragment being bound; unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private SettingFragment target;
    private View viewPinMode;
    private View viewAttendanceMode;
    private View viewAccount;
    private View viewExpand;
    private View viewAccountRemove;
    private View viewEvacuation;
    private View viewNewsletter;
    private View viewPinReset;
    private View viewUpdate;
    private View viewLogout;
    private View viewPolicies;
    private View viewContact;
    private View viewPasswordReset;
    private View viewStaff;
    private View viewWebsite;
    private View viewProfile;
    private View viewAccountCancel;
    private View viewAccountOk;

    /**
     * Must run on the main thread once source holds the inflated layout. The super call binds the
     * base fragment's views before any settings view is bound here. Each required lookup throws if
     * its id is absent from source, and the quoted text names the field or method in the message.
     * A layout missing any of these ids therefore fails at bind time rather than with a null later
     * on.
     */
    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        super(target, source);
        this.target = target;

        target.imvProfile = Utils.findRequiredViewAsType(source, R.id.setting_imv_profile, "field 'imvProfile'", ImageView.class);
        target.tvProfile = Utils.findRequiredViewAsType(source, R.id.setting_tv_profile, "field 'tvProfile'", TextView.class);
        // A view that is both a field and a click target is found once, cast for the field,
        // remembered for unbind, then given its listener.
        View view = Utils.findRequiredView(source, R.id.setting_btn_pin_mode, "field 'llPinMode' and method 'onPinClick'");
        target.llPinMode = Utils.castView(view, R.id.setting_btn_pin_mode, "field 'llPinMode'", LinearLayout.class);
        viewPinMode = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPinClick();
            }
        });

        // The switch only shows the pin-mode state and gets no listener here; the llPinMode row
        // above is what takes the click.
        target.swPinMode = Utils.findRequiredViewAsType(source, R.id.setting_sw_pin_mode, "field 'swPinMode'", SwitchCompat.class);
        target.vPinMode = Utils.findRequiredView(source, R.id.setting_view_pin_mode, "field 'vPinMode'");
        view = Utils.findRequiredView(source, R.id.setting_btn_attendance_mode, "field 'llAttendanceMode' and method 'onAttendanceClick'");
        target.llAttendanceMode = Utils.castView(view, R.id.setting_btn_attendance_mode, "field 'llAttendanceMode'", LinearLayout.class);
        viewAttendanceMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAttendanceClick();
            }
        });

        target.swAttendanceMode = Utils.findRequiredViewAsType(source, R.id.setting_sw_attendance_mode, "field 'swAttendanceMode'", SwitchCompat.class);
        target.vAttendanceMode = Utils.findRequiredView(source, R.id.setting_view_attendance_mode, "field 'vAttendanceMode'");
        target.llAccount = Utils.findRequiredViewAsType(source, R.id.setting_ll_account, "field 'llAccount'", LinearLayout.class);
        // setting_btn_account is bound only for its click, so the fragment gets no field for this
        // view.
        view = Utils.findRequiredView(source, R.id.setting_btn_account, "method 'onAccountClick'");
        viewAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountClick();
            }
        });

        target.vAccount = Utils.findRequiredView(source, R.id.setting_view_account, "field 'vAccount'");
        // The expand icon has its own handler, onAccountExpand, separate from onAccountClick on
        // the account button above.
        view = Utils.findRequiredView(source, R.id.setting_imv_expand, "field 'imvExpand' and method 'onAccountExpand'");
        target.imvExpand = Utils.castView(view, R.id.setting_imv_expand, "field 'imvExpand'", ImageView.class);
        viewExpand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountExpand();
            }
        });

        target.rlAccount = Utils.findRequiredViewAsType(source, R.id.setting_rl_account, "field 'rlAccount'", RelativeLayout.class);
        target.tvAccountAdd = Utils.findRequiredViewAsType(source, R.id.setting_account_tv_add, "field 'tvAccountAdd'", TextView.class);
        target.imvAccountAdd = Utils.findRequiredViewAsType(source, R.id.setting_account_btn_add, "field 'imvAccountAdd'", ImageView.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.setting_account_tv_name, "field 'tvAccountName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting_account_btn_remove, "field 'imvAccountRemove' and method 'onRemoveClick'");
        target.imvAccountRemove = Utils.castView(view, R.id.setting_account_btn_remove, "field 'imvAccountRemove'", ImageView.class);
        viewAccountRemove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveClick();
            }
        });

        // The username and password inputs are bound as DrawableEditText, so the layout must
        // declare them with that type or the cast fails at bind time.
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.setting_account_edt_password, "field 'edtPassword'", DrawableEditText.class);
        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.setting_account_edt_username, "field 'edtUserName'", DrawableEditText.class);
        view = Utils.findRequiredView(source, R.id.setting_btn_evacuation, "field 'btnEvacuation' and method 'onEvacuation'");
        target.btnEvacuation = Utils.castView(view, R.id.setting_btn_evacuation, "field 'btnEvacuation'", LinearLayout.class);
        viewEvacuation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvacuation();
            }
        });

        target.vEvacuation = Utils.findRequiredView(source, R.id.setting_view_evacuation, "field 'vEvacuation'");
        view = Utils.findRequiredView(source, R.id.setting_btn_newsletter, "field 'btnNewsletter' and method 'onNewsletter'");
        target.btnNewsletter = Utils.castView(view, R.id.setting_btn_newsletter, "field 'btnNewsletter'", LinearLayout.class);
        viewNewsletter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewsletter();
            }
        });

        target.vNewsletter = Utils.findRequiredView(source, R.id.setting_view_newsletter, "field 'vNewsletter'");
        target.vResetPin = Utils.findRequiredView(source, R.id.setting_view_reset_pin, "field 'vResetPin'");
        // llResetPin is stored as a plain View with no cast. This reset-pin row and the
        // password-reset row below both call onResetPassword with the clicked view, so the
        // fragment can tell the two apart by that argument.
        view = Utils.findRequiredView(source, R.id.setting_btn_pin_reset, "field 'llResetPin' and method 'onResetPassword'");
        target.llResetPin = view;
        viewPinReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetPassword(p0);
            }
        });

        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.setting_tv_version, "field 'tvVersion'", TextView.class);
        target.vUpdate = Utils.findRequiredView(source, R.id.setting_view_update, "field 'vUpdate'");
        view = Utils.findRequiredView(source, R.id.setting_btn_update, "field 'llUpdate' and method 'onUpdateClick'");
        target.llUpdate = Utils.castView(view, R.id.setting_btn_update, "field 'llUpdate'", LinearLayout.class);
        viewUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUpdateClick();
            }
        });

        // From here on the views are click targets only, and the fragment keeps no field for them.
        view = Utils.findRequiredView(source, R.id.setting_btn_logout, "method 'onLogout'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogout();
            }
        });

        view = Utils.findRequiredView(source, R.id.setting_btn_policies, "method 'onPoliciesClick'");
        viewPolicies = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPoliciesClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.setting_btn_contacts, "method 'onContactClick'");
        viewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactClick();
            }
        });

        // Same handler as the reset-pin row; here p0 is the password-reset view.
        view = Utils.findRequiredView(source, R.id.setting_btn_password_reset, "method 'onResetPassword'");
        viewPasswordReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResetPassword(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.setting_btn_staff_profile, "method 'onStaffClick'");
        viewStaff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStaffClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.setting_btn_useful_website, "method 'onWebsiteClick'");
        viewWebsite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWebsiteClick();
            }
        });

        // setting_imv_profile was already bound to imvProfile above; this second lookup returns
        // the same view and adds the profile click to it.
        view = Utils.findRequiredView(source, R.id.setting_imv_profile, "method 'onProfileClick'");
        viewProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.setting_account_btn_cancel, "method 'onCancelClick'");
        viewAccountCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.setting_account_btn_ok, "method 'onOkClick'");
        viewAccountOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOkClick();
            }
        });
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before anything else means a later unbind fails at the check above,
            // even if this call stops partway.
            this.target = null;
            // Nulling the fragment's view fields lets the old view hierarchy be garbage-collected
            // while the fragment instance lives on; any use of these fields after unbind hits
            // null.
            target.imvProfile = null;
            target.tvProfile = null;
            target.llPinMode = null;
            target.swPinMode = null;
            target.vPinMode = null;
            target.llAttendanceMode = null;
            target.swAttendanceMode = null;
            target.vAttendanceMode = null;
            target.llAccount = null;
            target.vAccount = null;
            target.imvExpand = null;
            target.rlAccount = null;
            target.tvAccountAdd = null;
            target.imvAccountAdd = null;
            target.tvAccountName = null;
            target.imvAccountRemove = null;
            target.edtPassword = null;
            target.edtUserName = null;
            target.btnEvacuation = null;
            target.vEvacuation = null;
            target.btnNewsletter = null;
            target.vNewsletter = null;
            target.vResetPin = null;
            target.llResetPin = null;
            target.tvVersion = null;
            target.vUpdate = null;
            target.llUpdate = null;
            // Each listener captures target, so removing it cuts the reference from the views back
            // to the fragment; the stored view reference is then dropped as well.
            viewPinMode.setOnClickListener(null);
            viewPinMode = null;
            viewAttendanceMode.setOnClickListener(null);
            viewAttendanceMode = null;
            viewAccount.setOnClickListener(null);
            viewAccount = null;
            viewExpand.setOnClickListener(null);
            viewExpand = null;
            viewAccountRemove.setOnClickListener(null);
            viewAccountRemove = null;
            viewEvacuation.setOnClickListener(null);
            viewEvacuation = null;
            viewNewsletter.setOnClickListener(null);
            viewNewsletter = null;
            viewPinReset.setOnClickListener(null);
            viewPinReset = null;
            viewUpdate.setOnClickListener(null);
            viewUpdate = null;
            viewLogout.setOnClickListener(null);
            viewLogout = null;
            viewPolicies.setOnClickListener(null);
            viewPolicies = null;
            viewContact.setOnClickListener(null);
            viewContact = null;
            viewPasswordReset.setOnClickListener(null);
            viewPasswordReset = null;
            viewStaff.setOnClickListener(null);
            viewStaff = null;
            viewWebsite.setOnClickListener(null);
            viewWebsite = null;
            viewProfile.setOnClickListener(null);
            viewProfile = null;
            viewAccountCancel.setOnClickListener(null);
            viewAccountCancel = null;
            viewAccountOk.setOnClickListener(null);
            viewAccountOk = null;
            // The base binding is cleared last, the reverse of the constructor, which bound it
            // first.
            super.unbind();
        }
    }
}

/*
 * Looks up ResponsivePersonFragment's name text and sign-in button under the given root, stores
 * them in its fields and routes sign-in clicks to onSignInClick. unbind nulls the fields, removes
 * the listener and throws if called a second time.
 */
package au.com.dortelio.carringtonchildcare.ui.responsiveperson;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the responsible person's name and the sign-in button with its click handler.
 */
public class ResponsivePersonFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ResponsivePersonFragment target;

    private View signInView;

    @UiThread
    public ResponsivePersonFragment_ViewBinding(final ResponsivePersonFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.responsive_person_tv_name, "field 'tvName'", TextView.class);
        // One lookup serves both the field and the click handler, so a missing view names both in
        // its error; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.responsive_person_btn_sign_in, "field 'btnSignIn' and method 'onSignInClick'");
        target.btnSignIn = Utils.castView(view, R.id.responsive_person_btn_sign_in, "field 'btnSignIn'", TextView.class);
        // Kept here so unbind can remove the listener after the fragment's field has been cleared.
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignInClick();
            }
        });
    }

    @Override
    public void unbind() {
        ResponsivePersonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.btnSignIn = null;

        // Removing the listener stops a late click from reaching a fragment whose views are
        // already nulled.
        signInView.setOnClickListener(null);
        signInView = null;

        super.unbind();
    }
}

/*
 * Connects ContactActivity's annotated fields to views in its window and wires taps on the phone
 * and mail views to onPhoneClick and onMailClick. unbind undoes this by clearing the fields and
 * listeners. The phone and mail views are kept in fields so that unbind can remove their
 * listeners. Base-class bindings are made before these and cleared after them.
 */
package au.com.dortelio.carringtonchildcare.ui.contact;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ContactActivity target;

    private View view2131296498;

    private View view2131296497;

    @UiThread
    public ContactActivity_ViewBinding(ContactActivity target) {
        // Searching from the decor view covers every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactActivity_ViewBinding(final ContactActivity target, View source) {
        // The base class binds its own fields before this class binds the contact views.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted description names the field in the error.
        target.tvCentre = Utils.findRequiredViewAsType(source, R.id.contact_tv_centre,
                "field 'tvCentre'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.contact_tv_address,
                "field 'tvAddress'", TextView.class);
        // The phone view is looked up once and serves both as the tvPhone field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.contact_tv_phone, "field 'tvPhone' and method 'onPhoneClick'");
        target.tvPhone = Utils
                .castView(view, R.id.contact_tv_phone, "field 'tvPhone'", TextView.class);
        view2131296498 = view;
        // The debouncing listener drops further clicks until it re-enables itself on the main
        // thread, so a quick double tap opens the dialer once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_tv_mail, "field 'tvMail' and method 'onMailClick'");
        target.tvMail = Utils
                .castView(view, R.id.contact_tv_mail, "field 'tvMail'", TextView.class);
        view2131296497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMailClick();
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.contact_tv_time,
                "field 'tvTime'", TextView.class);
        target.imvLogo = Utils.findRequiredViewAsType(source, R.id.contact_imv_logo,
                "field 'imvLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        ContactActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets a repeated unbind be detected.
        this.target = null;
        target.tvCentre = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvMail = null;
        target.tvTime = null;
        target.imvLogo = null;
        // Removing the listeners means the views no longer hold references to the activity through
        // the anonymous classes.
        view2131296498.setOnClickListener(null);
        view2131296498 = null;
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        // The base bindings are cleared last, mirroring the constructor's order.
        super.unbind();
    }

}

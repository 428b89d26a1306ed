/*
 * Connects CasualBookingActivity to its layout: each view id is looked up, cast and stored in the
 * matching activity field, and the child spinner, week pager and four clickable views get
 * listeners that call the activity's handlers. Views that carry listeners are also kept here so
 * unbind can detach them; unbind clears every activity field and may run only once.
 */
package au.com.dortelio.carringtonchildcare.ui.casualbooking;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CasualBookingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CasualBookingActivity target;

    private View spnChildView;
    private View vpWeekView;
    private ViewPager.OnPageChangeListener vpWeekPageChangeListener;
    private View imvLeftView;
    private View imvRightView;
    private View btnBookView;
    private View tvAgreementView;

    /**
     * Uses the window's decor view as search root, so ids are found anywhere in the activity's
     * layout.
     */
    @UiThread
    public CasualBookingActivity_ViewBinding(CasualBookingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CasualBookingActivity_ViewBinding(final CasualBookingActivity target, View source) {
        // The base binding binds the shared base-activity views before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method from this description, when the id
        // is absent from the layout, instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.report_list_spn_room, "field 'spnChild' and method 'onChildSelected'");
        target.spnChild = Utils.castView(view, R.id.report_list_spn_room, "field 'spnChild'", Spinner.class);
        spnChildView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onChildSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {

            }
        });
        target.spnHidden = Utils.findRequiredViewAsType(source, R.id.report_list_spn_filter, "field 'spnHidden'", Spinner.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.report_list_ll_filter, "field 'llFilter'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.casual_booking_week_pager, "field 'vpWeek' and method 'onPageChange'");
        target.vpWeek = Utils.castView(view, R.id.casual_booking_week_pager, "field 'vpWeek'", ViewPager.class);
        vpWeekView = view;
        // Only onPageSelected is forwarded, so availability reloads once per newly selected page,
        // not on each scroll step or state change.
        vpWeekPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p0, float p1, int p2) {

            }

            @Override
            public void onPageSelected(int p0) {
                target.onPageChange();
            }

            @Override
            public void onPageScrollStateChanged(final int p0) {

            }
        };
        ((ViewPager) view).addOnPageChangeListener(vpWeekPageChangeListener);
        view = Utils.findRequiredView(source, R.id.casual_booking_imv_left, "field 'imvLeft' and method 'onLeftClick'");
        target.imvLeft = Utils.castView(view, R.id.casual_booking_imv_left, "field 'imvLeft'", ImageView.class);
        imvLeftView = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the
        // main thread, so a fast double tap acts once; the right arrow, submit and agreement views
        // below behave the same.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.casual_booking_imv_right, "field 'imvRight' and method 'onRightClick'");
        target.imvRight = Utils.castView(view, R.id.casual_booking_imv_right, "field 'imvRight'", ImageView.class);
        imvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick();
            }
        });
        target.llDays = Utils.findRequiredViewAsType(source, R.id.casual_booking_ll_days, "field 'llDays'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.casual_booking_btn_submit, "field 'btnBook' and method 'onSubmit'");
        target.btnBook = Utils.castView(view, R.id.casual_booking_btn_submit, "field 'btnBook'", TextView.class);
        btnBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.casual_booking_tv_term, "field 'tvAgreement' and method 'onAgreementClick'");
        target.tvAgreement = Utils.castView(view, R.id.casual_booking_tv_term, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgreementClick();
            }
        });
        target.llButtons = Utils.findRequiredViewAsType(source, R.id.casual_booking_ll_button, "field 'llButtons'", LinearLayout.class);
        target.cbBookWithPoint = Utils.findRequiredViewAsType(source, R.id.casual_booking_cb_point, "field 'cbBookWithPoint'", CheckBox.class);
    }

    /**
     * Clears the activity's fields, removes each stored listener, then lets the base binding clear
     * its own; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        CasualBookingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.spnChild = null;
        target.spnHidden = null;
        target.llFilter = null;
        target.vpWeek = null;
        target.imvLeft = null;
        target.imvRight = null;
        target.llDays = null;
        target.btnBook = null;
        target.tvAgreement = null;
        target.llButtons = null;
        target.cbBookWithPoint = null;

        ((AdapterView<?>) spnChildView).setOnItemSelectedListener(null);
        spnChildView = null;
        ((ViewPager) vpWeekView).removeOnPageChangeListener(vpWeekPageChangeListener);
        vpWeekPageChangeListener = null;
        vpWeekView = null;
        imvLeftView.setOnClickListener(null);
        imvLeftView = null;
        imvRightView.setOnClickListener(null);
        imvRightView = null;
        btnBookView.setOnClickListener(null);
        btnBookView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;

        // Runs after this class's cleanup, so the base binding's views are released last.
        super.unbind();
    }
}

/*
 * Wires MainActivity's layout views into its fields and click handlers, and undoes that wiring in
 * unbind. The constructor looks up each required view in source, which is the window's decor view
 * by default. It assigns drawer, btnHome, btnCenter, rlPopup and llBottom, and attaches listeners
 * that forward clicks to onClick or onCenterBtnClick. Each clicked view is also kept in its own
 * field so unbind can detach its listener. unbind clears the target's fields and listeners once,
 * then calls the superclass's unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.main;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View view2131296984;

  private View view2131296982;

  private View view2131296981;

  private View view2131296983;

  private View view2131296985;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the activity's window decor view, which contains every view of its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the layout lacks the id,
    // rather than leaving the field null.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.main_bottom_btn_home, "field 'btnHome' and method 'onClick'");
    target.btnHome = Utils.castView(view, R.id.main_bottom_btn_home, "field 'btnHome'", ImageView.class);
    // The home button is kept here as well as in btnHome so unbind can detach its listener.
    view2131296984 = view;
    // Clicks reach MainActivity through a debouncing listener, so repeated taps in quick
    // succession are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_btn_center, "field 'btnCenter' and method 'onCenterBtnClick'");
    target.btnCenter = Utils.castView(view, R.id.main_bottom_btn_center, "field 'btnCenter'", ImageView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCenterBtnClick();
      }
    });
    target.rlPopup = Utils.findRequiredViewAsType(source, R.id.main_rl_popup, "field 'rlPopup'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.main_ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Calendar, clock and setting have no fields in MainActivity; only their views are kept here,
    // for unbind.
    view = Utils.findRequiredView(source, R.id.main_bottom_btn_calendar, "method 'onClick'");
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_btn_clock, "method 'onClick'");
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_btn_setting, "method 'onClick'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.btnHome = null;
    target.btnCenter = null;
    target.rlPopup = null;
    target.llBottom = null;

    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;

    super.unbind();
  }
}

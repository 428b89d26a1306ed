/*
 * Wires StaffPreviewFragment's picture, description and name views and its view-link click to the
 * inflated layout, then undoes that wiring on unbind. It chains to the base fragment binding first
 * on construction and last on unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.staffprofile;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StaffPreviewFragment_ViewBinding extends BaseFragment_ViewBinding {
  private StaffPreviewFragment target;

  private View viewClickView;

  @UiThread
  public StaffPreviewFragment_ViewBinding(final StaffPreviewFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails immediately if the layout lacks the id or the view has the wrong type.
    target.imvProfile = Utils.findRequiredViewAsType(source, R.id.staff_detail_imv, "field 'imvProfile'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.staff_detail_tv_des, "field 'tvDes'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.staff_detail_tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.staff_detail_tv_view, "method 'onViewClick'");
    viewClickView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so
    // onViewClick does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    StaffPreviewFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvProfile = null;
    target.tvDes = null;
    target.tvName = null;

    viewClickView.setOnClickListener(null);
    viewClickView = null;

    super.unbind();
  }
}

/*
 * Connects the not-attending screen's child list, date label, signature view and comment box to
 * the activity's fields, and makes a tap on the date row call onDateClick. The base class binds
 * the shared toolbar first. On unbind the fields are cleared, the date row's listener is removed
 * and the base bindings are released. A second unbind throws.
 */
package au.com.dortelio.carringtonchildcare.ui.notattending;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotAttendingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotAttendingActivity target;

  private View llDateView;

  @UiThread
  public NotAttendingActivity_ViewBinding(NotAttendingActivity target) {
    // With no explicit root view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotAttendingActivity_ViewBinding(final NotAttendingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.not_attendance_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.not_attendance_tv_date, "field 'tvDate'", TextView.class);
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.not_attendance_signature_view, "field 'signatureView'", SignatureView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.not_attendance_edt_comment, "field 'edtComment'", EditText.class);
    // The date row, not the label inside it, receives the click. The row view is kept so that
    // unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.not_attendance_ll_date, "method 'onDateClick'");
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotAttendingActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDate = null;
    target.signatureView = null;
    target.edtComment = null;

    llDateView.setOnClickListener(null);
    llDateView = null;

    // The base toolbar bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}

/*
 * Binds the event detail activity's five views from its layout and clears them again on unbind,
 * extending the base activity binding, which is constructed first and unbound last.
 */
package au.com.dortelio.carringtonchildcare.ui.eventdetail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class EventDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EventDetailActivity target;

  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    // The one-argument form uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing from the layout or the
    // view has another type, so a layout change fails here rather than later.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.event_detail_imv, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.event_detail_tv_title, "field 'tvTitle'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.event_detail_tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.event_detail_tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.event_detail_tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    EventDetailActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvTitle = null;
    target.tvEndDate = null;
    target.tvStartDate = null;
    target.tvDescription = null;

    super.unbind();
  }
}

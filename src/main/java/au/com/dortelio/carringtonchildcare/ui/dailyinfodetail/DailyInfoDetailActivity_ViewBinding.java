/*
 * Attaches the required daily info view from the layout to the activity's dailyView field and
 * clears it again on unbind, chaining to the base binding for the fields it inherits.
 */
package au.com.dortelio.carringtonchildcare.ui.dailyinfodetail;

import android.support.annotation.UiThread;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.dailyinfoviews.DailyInfoView;

import butterknife.internal.Utils;

public class DailyInfoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DailyInfoDetailActivity target;

  @UiThread
  public DailyInfoDetailActivity_ViewBinding(DailyInfoDetailActivity target) {
    // With no explicit root, lookups start at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyInfoDetailActivity_ViewBinding(DailyInfoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.dailyView = Utils.findRequiredViewAsType(source, R.id.daily_info_detail_view, "field 'dailyView'", DailyInfoView.class);
  }

  @Override
  public void unbind() {
    DailyInfoDetailActivity target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyView = null;

    super.unbind();
  }
}

/*
 * Connects one LearningOutcomeAdapter row to its ViewHolder: two text views, two checkboxes, the
 * header container and the item container. Clicks on the header container go to onHeaderCheck and
 * clicks on the item container go to onItemClick, each through a debouncing click listener. The
 * two clicked views are kept in view2131296882 and view2131296881 so that unbind can remove their
 * listeners after nulling the holder's fields.
 */
package au.com.dortelio.carringtonchildcare.ui.learningoutcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LearningOutcomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LearningOutcomeAdapter.ViewHolder target;

  private View view2131296882;

  private View view2131296881;

  @UiThread
  public LearningOutcomeAdapter$ViewHolder_ViewBinding(final LearningOutcomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_outcome_tv, "field 'tvTitle'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.item_outcome_tv_header, "field 'tvHeader'", TextView.class);
    // A single lookup serves both the rlHeader field and the click binding, and castView then
    // checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.item_outcome_rl_header, "field 'rlHeader' and method 'onHeaderCheck'");
    target.rlHeader = Utils.castView(view, R.id.item_outcome_rl_header, "field 'rlHeader'", RelativeLayout.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderCheck();
      }
    });
    // The item container is handled the same way, as llItem plus its click handler.
    view = Utils.findRequiredView(source, R.id.item_outcome_ll, "field 'llItem' and method 'onItemClick'");
    target.llItem = Utils.castView(view, R.id.item_outcome_ll, "field 'llItem'", LinearLayout.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    // findRequiredViewAsType throws, naming the quoted field, if the row layout lacks the id or
    // the view has another type.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_outcome_cb, "field 'checkBox'", CheckBox.class);
    target.cbHeader = Utils.findRequiredViewAsType(source, R.id.item_outcome_cb_header, "field 'cbHeader'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningOutcomeAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHeader = null;
    target.rlHeader = null;
    target.llItem = null;
    target.checkBox = null;
    target.cbHeader = null;

    // Removing both listeners drops the anonymous classes' references to the holder.
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
  }
}

/*
 * Connects LearningOutcomeActivity's fields to views in its layout and sends selections on the
 * category spinner to onItemSelected. The one-argument constructor searches the window's decor
 * view. The two-argument one lets the parent binding run first, then fills recyclerView, llFilter,
 * spnFilter and spnHidden. unbind clears those fields and the spinner listener, then calls the
 * parent's unbind.
 */
package au.com.dortelio.carringtonchildcare.ui.learningoutcome;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class LearningOutcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LearningOutcomeActivity target;

  private View view2131297166;

  @UiThread
  public LearningOutcomeActivity_ViewBinding(LearningOutcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningOutcomeActivity_ViewBinding(final LearningOutcomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.learning_outcome_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.report_list_ll_filter, "field 'llFilter'", LinearLayout.class);
    // A single lookup serves both the spnFilter field and the listener. The view is kept in
    // view2131297166 so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.report_list_spn_room, "field 'spnFilter' and method 'onItemSelected'");
    target.spnFilter = Utils.castView(view, R.id.report_list_spn_room, "field 'spnFilter'", Spinner.class);
    view2131297166 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected();
      }

      // Clearing the selection does nothing; only an actual selection reloads the list.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.spnHidden = Utils.findRequiredViewAsType(source, R.id.report_list_spn_filter, "field 'spnHidden'", Spinner.class);
  }

  @Override
  public void unbind() {
    LearningOutcomeActivity target = this.target;
    // A second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llFilter = null;
    target.spnFilter = null;
    target.spnHidden = null;

    ((AdapterView<?>) view2131297166).setOnItemSelectedListener(null);
    view2131297166 = null;

    // The parent is unbound last, after this class's own fields.
    super.unbind();
  }
}

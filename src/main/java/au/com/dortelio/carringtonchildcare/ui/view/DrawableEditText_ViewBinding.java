/*
 * Connects DrawableEditText's four child-view fields to views looked up by ID in a source view,
 * and clears them again on unbind. Each lookup fails when the ID is missing or the view has the
 * wrong type, and the quoted field name identifies the failing field. A binding can be released
 * once; a second unbind throws.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawableEditText_ViewBinding implements Unbinder {
  /**
   * This holds the bound view until unbind. A null value marks the binding as already cleared.
   */
  private DrawableEditText target;

  @UiThread
  public DrawableEditText_ViewBinding(DrawableEditText target) {
    // The view serves as its own source, since the child views live inside it.
    this(target, target);
  }

  @UiThread
  public DrawableEditText_ViewBinding(DrawableEditText target, View source) {
    this.target = target;

    target.imvStart = Utils.findRequiredViewAsType(source, R.id.drawable_input_imv_start, "field 'imvStart'", ImageView.class);
    target.imvEnd = Utils.findRequiredViewAsType(source, R.id.drawable_input_imv_end, "field 'imvEnd'", ImageView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.drawable_input_edt_1, "field 'editText1'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.drawable_input_edt_2, "field 'editText2'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawableEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind hits the state
    // check above.
    this.target = null;

    target.imvStart = null;
    target.imvEnd = null;
    target.editText1 = null;
    target.editText2 = null;
  }
}

/*
 * Binds a BottlesAdapter.ViewHolder to its row layout. The constructor finds the name, avatar,
 * spinner and note views and assigns them to the holder's fields. It routes spinner selections to
 * onItemSelected with the chosen position and every note edit to onNoteChanged. The spinner view,
 * the note view and the watcher are kept, so unbind can detach exactly those listeners and clear
 * every reference. A second unbind throws IllegalStateException.
 */
package au.com.dortelio.carringtonchildcare.ui.report.bottles;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottlesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottlesAdapter.ViewHolder target;

  /**
   * Spinner view kept only so unbind can clear its selection listener.
   */
  private View view2131296905;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view2131296904TextWatcher;

  private View view2131296904;

  @UiThread
  public BottlesAdapter$ViewHolder_ViewBinding(final BottlesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_report_tv_name, "field 'tvName'", TextView.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_report_imv_avatar, "field 'imvAvatar'", ImageView.class);
    // The description string is used only in the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.item_report_bottle_spn, "field 'spinner' and method 'onItemSelected'");
    target.spinner = Utils.castView(view, R.id.item_report_bottle_spn, "field 'spinner'", Spinner.class);
    view2131296905 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the selected position reaches the holder; the view and row id are ignored.
        target.onItemSelected(p2);
      }

      // Clearing the selection leaves the entity's amount as it was.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.item_report_bottle_edt_note, "field 'edtNote' and method 'onNoteChanged'");
    target.edtNote = Utils.castView(view, R.id.item_report_bottle_edt_note, "field 'edtNote'", EditText.class);
    view2131296904 = view;
    view2131296904TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Also fires when onBindViewHolder calls setText, so binding a row writes its current note
        // back into the entity.
        target.onNoteChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296904TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottlesAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated call fails here instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imvAvatar = null;
    target.spinner = null;
    target.edtNote = null;

    ((AdapterView<?>) view2131296905).setOnItemSelectedListener(null);
    view2131296905 = null;
    ((TextView) view2131296904).removeTextChangedListener(view2131296904TextWatcher);
    view2131296904TextWatcher = null;
    view2131296904 = null;
  }
}

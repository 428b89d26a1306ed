/*
 * Connects one checklist row's views to its ChecklistAdapter.ViewHolder. The name text, the switch
 * and the text field are looked up by id and stored in the holder. A checked-change listener calls
 * the holder's onClick, and a text watcher calls onTextChanged on every edit. unbind clears the
 * fields, removes both listeners and forgets the views, and it may run only once.
 */
package au.com.dortelio.carringtonchildcare.ui.checklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChecklistAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChecklistAdapter.ViewHolder target;

    /**
     * These references are kept so that unbind can remove exactly the listeners added here.
     */
    private View view2131296743;
    private View view2131296740;
    private TextWatcher view2131296740TextWatcher;

    @UiThread
    public ChecklistAdapter$ViewHolder_ViewBinding(final ChecklistAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_checklist_tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_checklist_sw, "field 'swCheck' and method 'onClick'");
        target.swCheck = Utils.castView(view, R.id.item_checklist_sw, "field 'swCheck'", SwitchCompat.class);
        view2131296743 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_checklist_edt, "field 'edtCheck' and method 'onTextChanged'");
        target.edtCheck = Utils.castView(view, R.id.item_checklist_edt, "field 'edtCheck'", EditText.class);
        view2131296740 = view;
        // Only onTextChanged forwards the event, and the holder reads the text itself. A setText
        // call in onBindViewHolder also triggers it.
        view2131296740TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296740TextWatcher);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChecklistAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.swCheck = null;
        target.edtCheck = null;

        ((CompoundButton) view2131296743).setOnCheckedChangeListener(null);
        view2131296743 = null;
        ((TextView) view2131296740).removeTextChangedListener(view2131296740TextWatcher);
        view2131296740TextWatcher = null;
        view2131296740 = null;
    }
}

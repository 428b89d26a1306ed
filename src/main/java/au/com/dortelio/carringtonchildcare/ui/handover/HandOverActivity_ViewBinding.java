/*
 * Connects HandOverActivity's annotated fields and handlers to the views of its layout, and later
 * undoes that link. The constructor looks up each required view in source and stores it in the
 * matching activity field. For each of the four time fields it also attaches a click listener and
 * a TextWatcher that forward to the activity's handlers, while the four clear icons get click
 * listeners only. Every view that receives a listener is kept in a private field here, together
 * with its watcher, so unbind can detach exactly those listeners. unbind may run only once: it
 * nulls target first, and a second call throws.
 */
package au.com.dortelio.carringtonchildcare.ui.handover;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HandOverActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private HandOverActivity target;

    /**
     * Views that carry listeners, kept so unbind can remove them; the ones with a paired
     * TextWatcher field are the four time EditTexts, and their watchers can only be removed by
     * passing the same instance that was added.
     */
    private View view2131296612;
    private TextWatcher view2131296612TextWatcher;
    private View view2131296616;
    private View view2131296617;
    private View view2131296618;
    private View view2131296619;
    private View view2131296613;
    private TextWatcher view2131296613TextWatcher;
    private View view2131296614;
    private TextWatcher view2131296614TextWatcher;
    private View view2131296615;
    private TextWatcher view2131296615TextWatcher;

    @UiThread
    public HandOverActivity_ViewBinding(HandOverActivity target) {
        // The single-argument form binds against the activity window's decor view, so any id in
        // the content layout can be found from there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HandOverActivity_ViewBinding(final HandOverActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so a layout mismatch shows up at bind time instead of as a null field later.
        target.spnChild = Utils.findRequiredViewAsType(source, R.id.report_list_spn_room, "field 'spnChild'", Spinner.class);
        target.spnHidden = Utils.findRequiredViewAsType(source, R.id.report_list_spn_filter, "field 'spnHidden'", Spinner.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.report_list_ll_filter, "field 'llFilter'", LinearLayout.class);
        // The time field is fetched once as a plain View so the same reference can be cast for the
        // field, kept for unbind and given both listeners; the description string names all three
        // uses for the error message.
        view = Utils.findRequiredView(source, R.id.handover_edt_time_woke, "field 'edtTimeWoke', method 'onDateFieldClicked', and method 'onWokeTimeChanged'");
        target.edtTimeWoke = Utils.castView(view, R.id.handover_edt_time_woke, "field 'edtTimeWoke'", EditText.class);
        view2131296615 = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double
        // tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam turns the clicked View into the EditText parameter that
                // onDateFieldClicked takes, so the handler gets the tapped field itself; all four
                // time fields share this one handler.
                target.onDateFieldClicked(Utils.castParam(p0, "doClick", 0, "onDateFieldClicked", 0, EditText.class));
            }
        });
        // Only onTextChanged forwards. It fires on every edit, including setText from the clear
        // buttons, and that keeps each clear icon's visibility in step with its field.
        view2131296615TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onWokeTimeChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296615TextWatcher);
        // Same click-plus-watcher wiring as the woke field, with text changes forwarded to
        // onBfTimeChanged.
        view = Utils.findRequiredView(source, R.id.handover_edt_time_breakfast, "field 'edtTimeBreakfast', method 'onDateFieldClicked', and method 'onBfTimeChanged'");
        target.edtTimeBreakfast = Utils.castView(view, R.id.handover_edt_time_breakfast, "field 'edtTimeBreakfast'", EditText.class);
        view2131296613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateFieldClicked(Utils.castParam(p0, "doClick", 0, "onDateFieldClicked", 0, EditText.class));
            }
        });
        view2131296613TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onBfTimeChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296613TextWatcher);
        view = Utils.findRequiredView(source, R.id.handover_edt_time_nappy, "field 'edtTimeNappy', method 'onDateFieldClicked', and method 'onNappyTimeChanged'");
        target.edtTimeNappy = Utils.castView(view, R.id.handover_edt_time_nappy, "field 'edtTimeNappy'", EditText.class);
        view2131296614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateFieldClicked(Utils.castParam(p0, "doClick", 0, "onDateFieldClicked", 0, EditText.class));
            }
        });
        view2131296614TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onNappyTimeChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296614TextWatcher);
        view = Utils.findRequiredView(source, R.id.handover_edt_time_bottle, "field 'edtTimeBottle', method 'onDateFieldClicked', and method 'onBottleTimeChanged'");
        target.edtTimeBottle = Utils.castView(view, R.id.handover_edt_time_bottle, "field 'edtTimeBottle'", EditText.class);
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateFieldClicked(Utils.castParam(p0, "doClick", 0, "onDateFieldClicked", 0, EditText.class));
            }
        });
        view2131296612TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onBottleTimeChanged(p0);
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131296612TextWatcher);
        // The note and comment fields carry no listeners, so they are bound straight onto the
        // activity and not kept here.
        target.edtBreakfast = Utils.findRequiredViewAsType(source, R.id.handover_edt_breakfast, "field 'edtBreakfast'", EditText.class);
        target.edtNappy = Utils.findRequiredViewAsType(source, R.id.handover_edt_nappy, "field 'edtNappy'", EditText.class);
        target.edtBottle = Utils.findRequiredViewAsType(source, R.id.handover_edt_bottle, "field 'edtBottle'", EditText.class);
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.handover_edt_comment, "field 'edtComment'", EditText.class);
        // Clear icons get a click listener but no watcher; their handlers take no argument, so no
        // parameter cast is needed.
        view = Utils.findRequiredView(source, R.id.handover_imv_clear_time, "field 'imvClearTime' and method 'onClearTimeClick'");
        target.imvClearTime = Utils.castView(view, R.id.handover_imv_clear_time, "field 'imvClearTime'", ImageView.class);
        view2131296619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearTimeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.handover_imv_clear_bf, "field 'imvClearBf' and method 'onClearBfClick'");
        target.imvClearBf = Utils.castView(view, R.id.handover_imv_clear_bf, "field 'imvClearBf'", ImageView.class);
        view2131296616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearBfClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.handover_imv_clear_nappy, "field 'imvClearNappy' and method 'onClearNappyClick'");
        target.imvClearNappy = Utils.castView(view, R.id.handover_imv_clear_nappy, "field 'imvClearNappy'", ImageView.class);
        view2131296618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearNappyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.handover_imv_clear_bottle, "field 'imvClearBottle' and method 'onClearBottleClick'");
        target.imvClearBottle = Utils.castView(view, R.id.handover_imv_clear_bottle, "field 'imvClearBottle'", ImageView.class);
        view2131296617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearBottleClick();
            }
        });
    }

    @Override
    public void unbind() {
        HandOverActivity target = this.target;
        // A second unbind finds target already null and fails at once instead of repeating the
        // teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity no longer reaches the view tree through these fields, and any
        // handler that runs later would see null views.
        target.spnChild = null;
        target.spnHidden = null;
        target.llFilter = null;
        target.edtTimeWoke = null;
        target.edtTimeBreakfast = null;
        target.edtTimeNappy = null;
        target.edtTimeBottle = null;
        target.edtBreakfast = null;
        target.edtNappy = null;
        target.edtBottle = null;
        target.edtComment = null;
        target.imvClearTime = null;
        target.imvClearBf = null;
        target.imvClearNappy = null;
        target.imvClearBottle = null;

        // Listeners are removed before the stored references are cleared, because these fields are
        // the only hold on the exact listener and watcher instances that were added.
        view2131296615.setOnClickListener(null);
        ((TextView) view2131296615).removeTextChangedListener(view2131296615TextWatcher);
        view2131296615TextWatcher = null;
        view2131296615 = null;
        view2131296613.setOnClickListener(null);
        ((TextView) view2131296613).removeTextChangedListener(view2131296613TextWatcher);
        view2131296613TextWatcher = null;
        view2131296613 = null;
        view2131296614.setOnClickListener(null);
        ((TextView) view2131296614).removeTextChangedListener(view2131296614TextWatcher);
        view2131296614TextWatcher = null;
        view2131296614 = null;
        view2131296612.setOnClickListener(null);
        ((TextView) view2131296612).removeTextChangedListener(view2131296612TextWatcher);
        view2131296612TextWatcher = null;
        view2131296612 = null;
        view2131296619.setOnClickListener(null);
        view2131296619 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
        view2131296618.setOnClickListener(null);
        view2131296618 = null;
        view2131296617.setOnClickListener(null);
        view2131296617 = null;

        // The parent's bindings are released last, after this class's own.
        super.unbind();
    }
}

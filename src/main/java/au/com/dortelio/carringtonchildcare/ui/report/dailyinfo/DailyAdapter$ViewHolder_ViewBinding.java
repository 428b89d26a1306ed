/*
 * Connects one DailyAdapter.ViewHolder to the views of its inflated row using ButterKnife. The
 * constructor looks up each required view by id and stores it in the holder's fields. It then
 * attaches listeners that pass clicks, text edits and spinner selections on to the holder's
 * handler methods. Each view that receives a listener is also kept in a field here, so that unbind
 * can later remove exactly that listener. The constructor must finish before any handler can fire.
 * unbind may run only once, and after it the holder's view fields are null.
 */
package au.com.dortelio.carringtonchildcare.ui.report.dailyinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so that whoever owns the row can release its views and listeners through a
 * single unbind call.
 */
public class DailyAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields get filled; unbind sets this to null, which also records that the
     * binding has already been released.
     */
    private DailyAdapter.ViewHolder target;

    /**
     * These views are held only so that unbind can clear the listener each one was given; the
     * field name carries nothing else.
     */
    private View view7f09029d;
    private View view7f09028b;
    private View view7f09028c;
    private View view7f090293;
    /**
     * The exact watcher instance is stored because removeTextChangedListener only removes the same
     * object that was added.
     */
    private TextWatcher view7f090293TextWatcher;
    private View view7f090292;
    private TextWatcher view7f090292TextWatcher;
    private View view7f090290;
    private TextWatcher view7f090290TextWatcher;
    private View view7f09028d;
    private View view7f09028e;
    private View view7f090291;
    private TextWatcher view7f090291TextWatcher;
    private View view7f09029c;
    private View view7f090294;

    @UiThread
    public DailyAdapter$ViewHolder_ViewBinding(final DailyAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the id under source and casts the result. The quoted
        // description is used only in the error ButterKnife raises when the view is missing or has
        // the wrong type, so a layout without any of these ids fails here, at construction.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_report_daily_cb, "field 'checkBox'", CheckBox.class);
        // Views that have both a field and a handler are found once. The view is cast for the
        // field, and the uncast reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.item_report_tv_name, "field 'tvName' and method 'onNameClick'");
        target.tvName = Utils.castView(view, R.id.item_report_tv_name, "field 'tvName'", TextView.class);
        view7f09029d = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks and then hands the clicked
        // view to onNameClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNameClick(p0);
            }
        });
        target.llInput = Utils.findRequiredViewAsType(source, R.id.item_report_daily_ll_input, "field 'llInput'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.item_report_daily_btn_add, "field 'btnAdd' and method 'onWaterClick'");
        target.btnAdd = Utils.castView(view, R.id.item_report_daily_btn_add, "field 'btnAdd'", ImageView.class);
        view7f09028b = view;
        // The add and remove buttons both call onWaterClick, which tells them apart by the id of
        // the view passed in as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWaterClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_report_daily_btn_remove, "field 'btnRemove' and method 'onWaterClick'");
        target.btnRemove = Utils.castView(view, R.id.item_report_daily_btn_remove, "field 'btnRemove'", ImageView.class);
        view7f09028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWaterClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_report_daily_edt_water, "field 'edtWater' and method 'onTextChanged'");
        target.edtWater = Utils.castView(view, R.id.item_report_daily_edt_water, "field 'edtWater'", EditText.class);
        view7f090293 = view;
        // Only onTextChanged forwards anything, and it passes no arguments because the holder
        // reads the EditText itself. Calling setText on this field also fires the watcher, so text
        // set while a row is being bound reaches the handler as well.
        view7f090293TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f090293TextWatcher);
        target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_report_imv_avatar, "field 'imvAvatar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.item_report_daily_edt_sleep, "field 'edtSleep' and method 'onSleepChanged'");
        target.edtSleep = Utils.castView(view, R.id.item_report_daily_edt_sleep, "field 'edtSleep'", EditText.class);
        view7f090292 = view;
        // Same pattern as the water field: each change in edtSleep calls onSleepChanged, which
        // reads the whole text again.
        view7f090292TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onSleepChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f090292TextWatcher);
        view = Utils.findRequiredView(source, R.id.item_report_daily_edt_bottle, "field 'edtBottle' and method 'onBottleChanged'");
        target.edtBottle = Utils.castView(view, R.id.item_report_daily_edt_bottle, "field 'edtBottle'", EditText.class);
        view7f090290 = view;
        // Each change in edtBottle calls onBottleChanged, which stores the trimmed text.
        view7f090290TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onBottleChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f090290TextWatcher);
        // The field llSleep is bound to the id item_report_daily_ll_buttons, which is the row of
        // sleep and woke buttons.
        target.llSleep = Utils.findRequiredViewAsType(source, R.id.item_report_daily_ll_buttons, "field 'llSleep'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.item_report_daily_btn_sleep, "field 'btnSleep' and method 'onSleepButton'");
        target.btnSleep = Utils.castView(view, R.id.item_report_daily_btn_sleep, "field 'btnSleep'", TextView.class);
        view7f09028d = view;
        // The sleep and woke buttons share onSleepButton, which hides whichever view was clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSleepButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_report_daily_btn_woke, "field 'btnWoke' and method 'onSleepButton'");
        target.btnWoke = Utils.castView(view, R.id.item_report_daily_btn_woke, "field 'btnWoke'", TextView.class);
        view7f09028e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSleepButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_report_daily_edt_note, "field 'edtNote' and method 'onNoteChanged'");
        target.edtNote = Utils.castView(view, R.id.item_report_daily_edt_note, "field 'edtNote'", EditText.class);
        view7f090291 = view;
        // Each change in edtNote calls onNoteChanged, which may rewrite the portion values when
        // the note is cleared.
        view7f090291TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onNoteChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f090291TextWatcher);
        view = Utils.findRequiredView(source, R.id.item_report_spn_portion, "field 'spnPortion' and method 'onPortionChanged'");
        target.spnPortion = Utils.castView(view, R.id.item_report_spn_portion, "field 'spnPortion'", Spinner.class);
        view7f09029c = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                target.onPortionChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The row container gets only a handler and no field, which is why its description names
        // only the method.
        view = Utils.findRequiredView(source, R.id.item_report_daily_ll, "method 'onCbClick'");
        view7f090294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCbClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyAdapter.ViewHolder target = this.target;
        // A second call to unbind finds target already null and throws, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are cleared.
        this.target = null;

        // Nulling the holder's fields lets the row's views be collected while the holder object
        // lives on; any handler that touched these fields afterwards would see null.
        target.checkBox = null;
        target.tvName = null;
        target.llInput = null;
        target.btnAdd = null;
        target.btnRemove = null;
        target.edtWater = null;
        target.imvAvatar = null;
        target.edtSleep = null;
        target.edtBottle = null;
        target.llSleep = null;
        target.btnSleep = null;
        target.btnWoke = null;
        target.edtNote = null;
        target.spnPortion = null;
        // Each listener is removed from the same view it was attached to. Click and selection
        // listeners are replaced with null, and each EditText is given back its stored watcher for
        // removal.
        view7f09029d.setOnClickListener(null);
        view7f09029d = null;

        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
        view7f09028c.setOnClickListener(null);
        view7f09028c = null;
        ((TextView) view7f090293).removeTextChangedListener(view7f090293TextWatcher);
        view7f090293TextWatcher = null;
        view7f090293 = null;
        ((TextView) view7f090292).removeTextChangedListener(view7f090292TextWatcher);
        view7f090292TextWatcher = null;
        view7f090292 = null;
        ((TextView) view7f090290).removeTextChangedListener(view7f090290TextWatcher);
        view7f090290TextWatcher = null;
        view7f090290 = null;
        view7f09028d.setOnClickListener(null);
        view7f09028d = null;
        view7f09028e.setOnClickListener(null);
        view7f09028e = null;
        ((TextView) view7f090291).removeTextChangedListener(view7f090291TextWatcher);
        view7f090291TextWatcher = null;
        view7f090291 = null;
        ((AdapterView<?>) view7f09029c).setOnItemSelectedListener(null);
        view7f09029c = null;

        view7f090294.setOnClickListener(null);
        view7f090294 = null;
    }
}

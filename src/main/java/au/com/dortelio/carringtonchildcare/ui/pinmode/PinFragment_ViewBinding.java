/*
 * Connects PinFragment to its layout. The constructor looks up the PIN field and the submit button
 * in the source view and stores the field into the fragment. It forwards the field's editor
 * actions to onDoneClick and button clicks to onSubmit. Both views are kept so unbind can detach
 * their listeners after clearing the fragment's field, and unbind may run only once per binding.
 */
package au.com.dortelio.carringtonchildcare.ui.pinmode;

import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PinFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PinFragment target;

    private View pinEdtCodeView;
    private View pinBtnSubmitView;

    @UiThread
    public PinFragment_ViewBinding(final PinFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description text names the field and method in the exception Utils raises when the
        // layout lacks this id.
        view = Utils.findRequiredView(source, R.id.pin_edt_code, "field 'edtPin' and method 'onDoneClick'");
        // castView checks that the found view is an EditText before it is assigned to the
        // fragment.
        target.edtPin = Utils.castView(view, R.id.pin_edt_code, "field 'edtPin'", EditText.class);
        pinEdtCodeView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The result is whatever onDoneClick returns, which is false, so the event is
                // never consumed here.
                return target.onDoneClick(actionId);
            }
        });
        view = Utils.findRequiredView(source, R.id.pin_btn_submit, "method 'onSubmit'");
        pinBtnSubmitView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        PinFragment target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.edtPin = null;

        ((TextView) pinEdtCodeView).setOnEditorActionListener(null);
        pinEdtCodeView = null;

        pinBtnSubmitView.setOnClickListener(null);
        pinBtnSubmitView = null;

        // The base bindings are released last, after this class's own views.
        super.unbind();
    }
}

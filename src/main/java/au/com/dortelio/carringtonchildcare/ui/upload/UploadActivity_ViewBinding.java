/*
 * Finds UploadActivity's views under the given root, or under the window's decor view for the
 * one-argument constructor, stores them in its fields and routes clicks on the tag, outcome and
 * program rows to their handlers. Each clickable row's view is also kept here, so unbind can
 * remove its listener after the activity's fields have been nulled. Lookups throw when an id is
 * missing or a view has the wrong type, and a second unbind throws.
 */
package au.com.dortelio.carringtonchildcare.ui.upload;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the caption, the media line and the three picker rows, whose clicks open the pickers.
 */
public class UploadActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UploadActivity target;

    /**
     * Kept apart from the activity's fields, which unbind clears first.
     */
    private View viewTag;
    private View viewOutcome;
    private View viewProgram;

    @UiThread
    public UploadActivity_ViewBinding(UploadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadActivity_ViewBinding(final UploadActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.edtPost = Utils.findRequiredViewAsType(source, R.id.upload_edt_post, "field 'edtPost'", EditText.class);
        target.tvMedia = Utils.findRequiredViewAsType(source, R.id.upload_tv_media, "field 'tvMedia'", TextView.class);
        // One lookup serves both the field and the click handler, so a missing view names both in
        // its error; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.upload_tv_tag, "field 'tvTag' and method 'onTagClick'");
        target.tvTag = Utils.castView(view, R.id.upload_tv_tag, "field 'tvTag'", TextView.class);
        viewTag = view;
        // DebouncingOnClickListener ignores a click that comes before the previous one has been
        // handled, so rapid repeat taps do not each open the tag picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTagClick();
            }
        });
        // Same pattern for the outcomes row.
        view = Utils.findRequiredView(source, R.id.upload_tv_outcome, "field 'tvOutcome' and method 'onOutcomeClick'");
        target.tvOutcome = Utils.castView(view, R.id.upload_tv_outcome, "field 'tvOutcome'", TextView.class);
        viewOutcome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOutcomeClick();
            }
        });
        // Same pattern for the program row.
        view = Utils.findRequiredView(source, R.id.upload_tv_program, "field 'tvProgram' and method 'onProgramClick'");
        target.tvProgram = Utils.castView(view, R.id.upload_tv_program, "field 'tvProgram'", TextView.class);
        viewProgram = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProgramClick();
            }
        });
    }

    @Override
    public void unbind() {
        UploadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw above.
        this.target = null;

        target.edtPost = null;
        target.tvMedia = null;
        target.tvTag = null;
        target.tvOutcome = null;
        target.tvProgram = null;

        // Removing the listeners stops a late click from calling into an activity whose views are
        // already nulled.
        viewTag.setOnClickListener(null);
        viewTag = null;
        viewOutcome.setOnClickListener(null);
        viewOutcome = null;
        viewProgram.setOnClickListener(null);
        viewProgram = null;

        // The base bindings are released last.
        super.unbind();
    }
}

/*
 * Connects PostDetailActivity to its layout. The list, the message field and the send button are
 * found by id and stored into the activity, and send clicks go to onSendClick. Only the send
 * button's view is kept, because it is the only one whose listener unbind must detach.
 */
package au.com.dortelio.carringtonchildcare.ui.postdetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.swipelistview.SwipeListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PostDetailActivity target;

    private View btnSendView;

    @UiThread
    public PostDetailActivity_ViewBinding(PostDetailActivity target) {
        // Without an explicit root, the views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostDetailActivity_ViewBinding(final PostDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType finds the view and checks its type in one step, throwing with the
        // field description when it is missing.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.details_recycler_view, "field 'recyclerView'",
                SwipeListView.class);
        target.edtMessage = Utils.findRequiredViewAsType(source, R.id.details_edt_message, "field 'edtMessage'",
                EditText.class);
        view = Utils.findRequiredView(source, R.id.details_btn_send, "field 'btnSend' and method 'onSendClick'");
        target.btnSend = Utils.castView(view, R.id.details_btn_send, "field 'btnSend'", ImageView.class);
        this.btnSendView = view;
        // Debouncing drops clicks that come in quick succession, so a double tap does not send the
        // same comment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClick();
            }
        });
    }

    @Override
    public void unbind() {
        PostDetailActivity target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;
        target.edtMessage = null;
        target.btnSend = null;

        btnSendView.setOnClickListener(null);
        btnSendView = null;

        // The base bindings are released after this class's own fields and listener.
        super.unbind();
    }
}

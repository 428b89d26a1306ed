/*
 * Connects a MenuFragment to its inflated layout. The constructor looks up the refresh layout,
 * list, search bar, search field and close button by id and stores them in the fragment's fields.
 * It then attaches listeners that forward editor actions, text changes and close clicks to the
 * fragment's handlers. unbind reverses this: it clears the fields and detaches those listeners,
 * then hands off to the base binding. It may run only once, after the constructor.
 */
package au.com.dortelio.carringtonchildcare.ui.menu;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MenuFragment fields, its search field's text and editor actions, and its close button.
 */
public class MenuFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private MenuFragment target;

    /**
     * The search field and its watcher are kept so unbind can detach the same listener instances
     * added here, since removeTextChangedListener needs the very watcher object that was added.
     */
    private View viewSearch;
    private TextWatcher viewSearchTextWatcher;
    private View viewClose;

    @UiThread
    public MenuFragment_ViewBinding(final MenuFragment target, View source) {
        // The base binding binds the fields it owns first; this class then fills MenuFragment's
        // own fields.
        super(target, source);

        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.menu_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.menu_ll_search, "field 'llSearch'", LinearLayout.class);
        // The search field is looked up once as a plain View because it serves the edtSearch field
        // and both listeners; findRequiredView throws if the id is missing, naming the field and
        // methods in the message.
        View view = Utils.findRequiredView(source, R.id.menu_edt_search, "field 'edtSearch', method 'onSearchClick', and method 'onTextChanged'");
        target.edtSearch = Utils.castView(view, R.id.menu_edt_search, "field 'edtSearch'", EditText.class);
        viewSearch = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id is passed on; the handler's boolean return tells the text
                // view whether the action was consumed.
                return target.onSearchClick(p1);
            }
        });
        // Only onTextChanged forwards anything; the before and after callbacks exist because
        // TextWatcher requires them, and they do nothing.
        viewSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(viewSearchTextWatcher);
        view = Utils.findRequiredView(source, R.id.menu_btn_close, "field 'btnClose' and method 'onCloseClick'");
        target.btnClose = Utils.castView(view, R.id.menu_btn_close, "field 'btnClose'", ImageView.class);
        viewClose = view;
        // The debouncing listener ignores further taps until the first one has been dispatched, so
        // a quick double tap closes only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        MenuFragment target = this.target;
        // A second unbind throws rather than silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.edtSearch = null;
        target.btnClose = null;
        target.llSearch = null;

        ((TextView) viewSearch).setOnEditorActionListener(null);
        ((TextView) viewSearch).removeTextChangedListener(viewSearchTextWatcher);
        viewSearchTextWatcher = null;
        viewSearch = null;
        viewClose.setOnClickListener(null);
        viewClose = null;

        // Called last, so the base class releases its bindings after this class has released
        // everything it set.
        super.unbind();
    }
}

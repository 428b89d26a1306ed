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
 * Binds the menu's list, refresh layout and search box, with the search box's text and editor
 * handlers and the close button's click.
 */
public class MenuFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MenuFragment target;

    private View searchView;
    private TextWatcher searchViewTextWatcher;
    private View closeView;

    @UiThread
    public MenuFragment_ViewBinding(final MenuFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.menu_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.menu_edt_search, "field 'edtSearch', method 'onSearchClick', and method 'onTextChanged'");
        target.edtSearch = Utils.castView(view, R.id.menu_edt_search, "field 'edtSearch'", EditText.class);
        searchView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onSearchClick(actionId);
            }
        });
        searchViewTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(searchViewTextWatcher);
        view = Utils.findRequiredView(source, R.id.menu_btn_close, "field 'btnClose' and method 'onCloseClick'");
        target.btnClose = Utils.castView(view, R.id.menu_btn_close, "field 'btnClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.menu_ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.edtSearch = null;
        target.btnClose = null;
        target.llSearch = null;

        ((TextView) searchView).setOnEditorActionListener(null);
        ((TextView) searchView).removeTextChangedListener(searchViewTextWatcher);
        searchViewTextWatcher = null;
        searchView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        super.unbind();
    }
}

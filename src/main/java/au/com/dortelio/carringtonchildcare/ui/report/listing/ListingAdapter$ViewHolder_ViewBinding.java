/*
 * Connects one listing row's holder to its views. It looks up the two images and the title label
 * into the holder's fields. Clicks on the second image and on the row container both go through
 * debouncing listeners to the holder's single onClick. unbind undoes this by clearing the fields
 * and the listeners, and it may run only once for each binding.
 */
package au.com.dortelio.carringtonchildcare.ui.report.listing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListingAdapter.ViewHolder target;

    /**
     * Second image view, kept here so unbind can remove its click listener.
     */
    private View                      view2131296835;

    private View                      view2131296837;

    @UiThread
    public ListingAdapter$ViewHolder_ViewBinding(final ListingAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.item_listing_imv_1, "field 'imageView1'", ImageView.class);
        // The view is found as a plain view first because it is both stored in a field and given a
        // listener; castView then checks that it really is an ImageView.
        view = Utils.findRequiredView(source, R.id.item_listing_imv_2, "field 'imageView2' and method 'onClick'");
        target.imageView2 = Utils.castView(view, R.id.item_listing_imv_2, "field 'imageView2'", ImageView.class);
        view2131296835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lbTitle = Utils.findRequiredViewAsType(source, R.id.item_listing_lb, "field 'lbTitle'", TextView.class);
        // The row container gets a click handler but no field. This means a tap on the row and a
        // tap on the second image both arrive in the same onClick, which tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.item_listing_ll, "method 'onClick'");
        view2131296837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ListingAdapter.ViewHolder target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of touching views
        // that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView1 = null;
        target.imageView2 = null;
        target.lbTitle = null;

        view2131296835.setOnClickListener(null);
        view2131296835 = null;
        view2131296837.setOnClickListener(null);
        view2131296837 = null;
    }
}

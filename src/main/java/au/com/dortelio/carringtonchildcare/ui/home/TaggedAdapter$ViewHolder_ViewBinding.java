/*
 * Connects a TaggedAdapter row's views to its ViewHolder fields and sends clicks on the row
 * container to the holder's onClick. The constructor looks up each required view by id under the
 * row's root view. unbind clears those fields and removes the click listener, and it can run only
 * once for each binding.
 */
package au.com.dortelio.carringtonchildcare.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaggedAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TaggedAdapter.ViewHolder target;

    /**
     * Kept separately so unbind can still reach the container and remove its listener after
     * target.llItems has been set to null.
     */
    private View llItemsView;

    @UiThread
    public TaggedAdapter$ViewHolder_ViewBinding(final TaggedAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.item_likes_imv_avatar, "field 'imvAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_likes_tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.item_likes_tv_type, "field 'tvType'", TextView.class);
        // A single lookup serves both the field and the click handler, so the description names
        // both for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.item_likes_ll, "field 'llItems' and method 'onClick'");
        target.llItems = Utils.castView(view, R.id.item_likes_ll, "field 'llItems'", LinearLayout.class);
        llItemsView = view;
        // ButterKnife's debouncing listener drops further clicks until the next frame, so a quick
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.item_likes_tv_header, "field 'tvHeader'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaggedAdapter.ViewHolder target = this.target;
        // target is nulled on the first call, so a second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvAvatar = null;
        target.tvName = null;
        target.tvType = null;
        target.llItems = null;
        target.tvHeader = null;

        llItemsView.setOnClickListener(null);
        llItemsView = null;
    }
}

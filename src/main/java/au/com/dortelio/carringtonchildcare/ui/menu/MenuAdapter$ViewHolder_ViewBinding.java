/*
 * Binds each view of a menu list item by id onto the view holder's fields, and attaches click
 * listeners to the loyalty row and the main row container, both forwarding to onItemClick. Unlike
 * the activity binding it has no base class; the constructor takes the holder and its inflated
 * item view. unbind should run once; it clears the target, all twelve fields and both listeners,
 * and a second call throws IllegalStateException.
 */
package au.com.dortelio.carringtonchildcare.ui.menu;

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

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; its null state marks the binding as already released.
     */
    private MenuAdapter.ViewHolder target;

    /**
     * Kept so unbind can detach the loyalty row's listener.
     */
    private View llRoyaltyView;

    /**
     * The main row is bound only for clicks, so this reference is the only handle unbind has on
     * it.
     */
    private View itemMenuLlView;

    @UiThread
    public MenuAdapter$ViewHolder_ViewBinding(final MenuAdapter.ViewHolder target,
                                              View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type, so the
        // item layout must contain every id bound here.
        target.tvName = Utils.findRequiredViewAsType(source,
                R.id.item_menu_tv_name, "field 'tvName'", TextView.class);
        target.imvAvatar = Utils.findRequiredViewAsType(source,
                R.id.item_menu_imv_avatar, "field 'imvAvatar'",
                ImageView.class);
        target.imvStar = Utils.findRequiredViewAsType(source,
                R.id.item_menu_imv_allergies, "field 'imvStar'",
                ImageView.class);
        target.imvMedication = Utils.findRequiredViewAsType(source,
                R.id.item_menu_imv_medication, "field 'imvMedication'",
                ImageView.class);
        // Bound as a plain View with no cast, since only its visibility is used.
        target.vOverLap = Utils.findRequiredView(source,
                R.id.item_menu_view_overlap, "field 'vOverLap'");
        target.tvHeader = Utils.findRequiredViewAsType(source,
                R.id.item_menu_tv_header, "field 'tvHeader'",
                TextView.class);
        // These two ids come from the curriculum section, so the item layout must include those
        // views as well as the menu ones.
        target.tvProgram = Utils.findRequiredViewAsType(source,
                R.id.item_curriculum_tv, "field 'tvProgram'",
                TextView.class);
        target.llAvatar = Utils.findRequiredViewAsType(source,
                R.id.item_curriculum_ll_avatar, "field 'llAvatar'",
                LinearLayout.class);
        target.llCurriculum = Utils.findRequiredViewAsType(source,
                R.id.item_menu_ll_curriculum, "field 'llCurriculum'",
                LinearLayout.class);
        target.llInfo = Utils.findRequiredViewAsType(source,
                R.id.item_menu_ll_info, "field 'llInfo'",
                LinearLayout.class);
        target.tvLoyalty = Utils.findRequiredViewAsType(source,
                R.id.item_menu_tv_loyalty, "field 'tvLoyalty'",
                TextView.class);
        // The loyalty row is both a field and a click target, so one lookup is cast to
        // LinearLayout and then given a listener.
        View view = Utils.findRequiredView(source,
                R.id.item_menu_ll_royalty,
                "field 'llRoyalty' and method 'onItemClick'");
        target.llRoyalty = Utils.castView(view,
                R.id.item_menu_ll_royalty, "field 'llRoyalty'",
                LinearLayout.class);
        llRoyaltyView = view;
        // Both listeners call the same onItemClick, so tapping either the loyalty row or the main
        // row reports the same item.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_menu_ll,
                "method 'onItemClick'");
        itemMenuLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null first so a repeated unbind fails at the check above.
        this.target = null;

        target.tvName = null;
        target.imvAvatar = null;
        target.imvStar = null;
        target.imvMedication = null;
        target.vOverLap = null;
        target.tvHeader = null;
        target.tvProgram = null;
        target.llAvatar = null;
        target.llCurriculum = null;
        target.llInfo = null;
        target.tvLoyalty = null;
        target.llRoyalty = null;

        // Removing the listeners drops their captured reference to the view holder.
        llRoyaltyView.setOnClickListener(null);
        llRoyaltyView = null;
        itemMenuLlView.setOnClickListener(null);
        itemMenuLlView = null;
    }
}

/*
 * Looks up sixty-two required views by id in the supplied layout root and assigns each one to a
 * field of the child info fragment. In unbind, it sets every one of those fields back to null.
 * Only the add-attendance button gets a callback. That view is also kept in addAttendanceView, so
 * its click listener can be removed later, while every other view is only assigned. Construction
 * must run on the UI thread before the fragment reads these fields, and unbind may run only once.
 */
package au.com.dortelio.carringtonchildcare.ui.childdetail;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment_ViewBinding;
import au.com.dortelio.carringtonchildcare.ui.view.DetailFoodView;
import au.com.dortelio.carringtonchildcare.ui.view.DetailWatterView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChildDetailInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Fragment being filled in; set to null in unbind and then used as the marker that the
     * bindings are already cleared.
     */
    private ChildDetailInfoFragment target;

    /**
     * This is the only view with a listener, so it is the only one held here for detaching in
     * unbind.
     */
    private View addAttendanceView;

    /**
     * Every lookup is required, so the layout passed as source must contain all sixty-two ids.
     * Otherwise construction throws at the first missing one, and the fields after it are never
     * assigned.
     */
    @UiThread
    public ChildDetailInfoFragment_ViewBinding(final ChildDetailInfoFragment target,
                                               View source) {
        // The base binding runs first, so anything it binds is set before this class's lookups.
        super(target, source);

        this.target = target;

        // This temporary is used only where one view must serve as both a field and a click
        // target, which here is only the add-attendance button.
        View view;
        // findRequiredViewAsType also checks the class. If the layout element at this id is
        // changed to a different container type, binding fails here with the field description in
        // the message, not later where the field is used.
        target.llDaily = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_daily, "field 'llDaily'",
                LinearLayout.class);
        // This row is bound as a RelativeLayout, while llDaily is a LinearLayout. The class
        // argument, the fragment's field type and the layout element must all agree for each id.
        target.llBreakfast = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_breakfast, "field 'llBreakfast'",
                RelativeLayout.class);
        // The six meal value views use the custom DetailFoodView type, so a plain TextView at any
        // of these ids fails the type check.
        target.tvBreakfast = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_breakfast, "field 'tvBreakfast'",
                DetailFoodView.class);
        target.tvMorningTea = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_morning_tea, "field 'tvMorningTea'",
                DetailFoodView.class);
        target.tvAfternoonTea = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_afternoon_tea, "field 'tvAfternoonTea'",
                DetailFoodView.class);
        // The field, id and description all spell this item as LateSnake or late_snake. A rename
        // has to change the layout id and the fragment field together, because the id comes from R
        // and the field is assigned directly.
        target.tvLateSnake = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_late_snake, "field 'tvLateSnake'",
                DetailFoodView.class);
        target.tvLunch1 = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_lunch_1, "field 'tvLunch1'",
                DetailFoodView.class);
        target.tvLunch2 = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_lunch_2, "field 'tvLunch2'",
                DetailFoodView.class);
        // The milk, water and bottle values share the DetailWatterView type, unlike the meal
        // values above.
        target.tvMilk = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_milk_value, "field 'tvMilk'",
                DetailWatterView.class);
        target.tvWater = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_water_value, "field 'tvWater'",
                DetailWatterView.class);
        target.tvBottle = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_bottle_value, "field 'tvBottle'",
                DetailWatterView.class);
        // Each of the three sleep entries pairs a TextView with an ImageView. The second and third
        // entries also have their own rows, llSleepRest2 and llSleepRest3, bound below.
        target.tvSleep = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_sleep_value, "field 'tvSleep'",
                TextView.class);
        target.imvSleep = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_sleep, "field 'imvSleep'",
                ImageView.class);
        target.tvSleep2 = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_sleep2_value, "field 'tvSleep2'",
                TextView.class);
        target.imvSleep2 = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_sleep2, "field 'imvSleep2'",
                ImageView.class);
        target.tvSleep3 = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_sleep3_value, "field 'tvSleep3'",
                TextView.class);
        target.imvSleep3 = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_sleep3, "field 'imvSleep3'",
                ImageView.class);
        target.llSleepRest2 = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_sleep_rest2, "field 'llSleepRest2'",
                LinearLayout.class);
        target.llSleepRest3 = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_sleep_rest3, "field 'llSleepRest3'",
                LinearLayout.class);
        // Several sections are bound as a pair: an outer container plus a list container, such as
        // llSleep with llSleepList and llNappy with llNappyList. Both views of each pair must
        // exist in the layout.
        target.llSleep = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_sleep, "field 'llSleep'",
                LinearLayout.class);
        target.llSleepList = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_sleep_list, "field 'llSleepList'",
                LinearLayout.class);
        target.llNappy = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_nappy, "field 'llNappy'",
                LinearLayout.class);
        target.llNappyList = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_nappy_list, "field 'llNappyList'",
                LinearLayout.class);
        target.llAttendance = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_attendances, "field 'llAttendance'",
                LinearLayout.class);
        // Sign-out is bound before sign-in. The lookup order does not matter, because each lookup
        // reads source independently and assigns a different field.
        target.tvSignOut = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_sign_out_value, "field 'tvSignOut'",
                TextView.class);
        target.tvSignIn = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_sign_in_value, "field 'tvSignIn'",
                TextView.class);
        target.llNotes = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_note, "field 'llNotes'",
                LinearLayout.class);
        target.llNotesList = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_note_list, "field 'llNotesList'",
                LinearLayout.class);
        // The view is found once as a plain View, so the same object serves as the field after the
        // ImageView cast and as the click target kept in addAttendanceView. Its id prefix differs
        // from the others, so the layout must define exactly this name.
        view = Utils.findRequiredView(source, R.id.check_detail_imv_add,
                "field 'btnAddToAttendance' and method 'onAddAttendance'");
        target.btnAddToAttendance = Utils.castView(view,
                R.id.check_detail_imv_add, "field 'btnAddToAttendance'",
                ImageView.class);
        addAttendanceView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a fast double tap calls onAddAttendance once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddAttendance();
            }
        });
        // None of the remaining views gets a listener, so unbind only has to null their fields.
        target.llMilk = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_milk, "field 'llMilk'",
                LinearLayout.class);
        target.llWater = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_water, "field 'llWater'",
                LinearLayout.class);
        target.llLunch2 = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_lunch2, "field 'llLunch2'",
                RelativeLayout.class);
        // lblLunch is bound to the lunch1 label id, and no lunch2 label is bound in this class.
        target.lblLunch = Utils.findRequiredViewAsType(source,
                R.id.child_detail_lb_lunch1, "field 'lblLunch'",
                TextView.class);
        target.imvBreakFast = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_breakfast, "field 'imvBreakFast'",
                ImageView.class);
        target.imvMorningTea = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_morning_tea, "field 'imvMorningTea'",
                ImageView.class);
        target.imvLunch1 = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_lunch1, "field 'imvLunch1'",
                ImageView.class);
        target.imvLunch2 = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_lunch2, "field 'imvLunch2'",
                ImageView.class);
        target.imvAfternoonTea = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_afternoon_tea, "field 'imvAfternoonTea'",
                ImageView.class);
        target.imvLateSnake = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_late_snake, "field 'imvLateSnake'",
                ImageView.class);
        target.lblDaily = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_title_daily, "field 'lblDaily'",
                TextView.class);
        // Morning and afternoon each get a row and an image, bound as separate required views.
        target.llSunAm = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_sun_am, "field 'llSunAm'",
                LinearLayout.class);
        target.llSunPm = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_sun_pm, "field 'llSunPm'",
                LinearLayout.class);
        target.imvSunAm = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_sun_am, "field 'imvSunAm'",
                ImageView.class);
        target.imvSunPm = Utils.findRequiredViewAsType(source,
                R.id.child_detail_imv_sun_pm, "field 'imvSunPm'",
                ImageView.class);
        target.llMenu = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_menu, "field 'llMenu'",
                LinearLayout.class);
        target.tvMenu = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_menu, "field 'tvMenu'",
                TextView.class);
        // The progress container and the SwipeRefreshLayout are ordinary required lookups here,
        // and nothing is attached to them by this binding.
        target.rlProgress = Utils.findRequiredViewAsType(source,
                R.id.child_detail_progress, "field 'rlProgress'",
                RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.child_detail_refresh_layout, "field 'refreshLayout'",
                SwipeRefreshLayout.class);
        target.llSunscreen = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_sunscreen, "field 'llSunscreen'",
                LinearLayout.class);
        target.llSunscreenList = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_sunscreen_list, "field 'llSunscreenList'",
                LinearLayout.class);
        target.llLateSnake = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_late_snake, "field 'llLateSnake'",
                RelativeLayout.class);
        // The six meal note views are plain TextViews, while their matching value views above use
        // DetailFoodView.
        target.tvBreakfastNote = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_breakfast_note, "field 'tvBreakfastNote'",
                TextView.class);
        target.tvMorningNote = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_morning_note, "field 'tvMorningNote'",
                TextView.class);
        target.tvLunch1Note = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_lunch1_note, "field 'tvLunch1Note'",
                TextView.class);
        target.tvLunch2Note = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_lunch2_note, "field 'tvLunch2Note'",
                TextView.class);
        target.tvAfternoonNote = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_afternoon_note, "field 'tvAfternoonNote'",
                TextView.class);
        target.tvLateNote = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_late_note, "field 'tvLateNote'",
                TextView.class);
        // llBottle and llBottles are different ids, and both must be present, along with
        // llBottlesList.
        target.llBottle = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_bottle, "field 'llBottle'",
                LinearLayout.class);
        target.llBottles = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_bottles, "field 'llBottles'",
                LinearLayout.class);
        target.llBottlesList = Utils.findRequiredViewAsType(source,
                R.id.child_detail_ll_bottles_list, "field 'llBottlesList'",
                LinearLayout.class);
        target.lbHandover = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_title_handover, "field 'lbHandover'",
                TextView.class);
        target.tvHandover = Utils.findRequiredViewAsType(source,
                R.id.child_detail_tv_handover, "field 'tvHandover'",
                TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared at once, so a second unbind hits the null
        // check and throws instead of clearing twice.
        ChildDetailInfoFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must mirror the constructor. A field that is bound there but not nulled here
        // keeps pointing at the old view after unbind.
        target.llDaily = null;
        target.llBreakfast = null;
        target.tvBreakfast = null;
        target.tvMorningTea = null;
        target.tvAfternoonTea = null;
        target.tvLateSnake = null;
        target.tvLunch1 = null;
        target.tvLunch2 = null;
        target.tvMilk = null;
        target.tvWater = null;
        target.tvBottle = null;
        target.tvSleep = null;
        target.imvSleep = null;
        target.tvSleep2 = null;
        target.imvSleep2 = null;
        target.tvSleep3 = null;
        target.imvSleep3 = null;
        target.llSleepRest2 = null;
        target.llSleepRest3 = null;
        target.llSleep = null;
        target.llSleepList = null;
        target.llNappy = null;
        target.llNappyList = null;
        target.llAttendance = null;
        target.tvSignOut = null;
        target.tvSignIn = null;
        target.llNotes = null;
        target.llNotesList = null;
        // The button field is cleared here with the others, and its listener is removed below
        // through addAttendanceView.
        target.btnAddToAttendance = null;
        target.llMilk = null;
        target.llWater = null;
        target.llLunch2 = null;
        target.lblLunch = null;
        target.imvBreakFast = null;
        target.imvMorningTea = null;
        target.imvLunch1 = null;
        target.imvLunch2 = null;
        target.imvAfternoonTea = null;
        target.imvLateSnake = null;
        target.lblDaily = null;
        target.llSunAm = null;
        target.llSunPm = null;
        target.imvSunAm = null;
        target.imvSunPm = null;
        target.llMenu = null;
        target.tvMenu = null;
        target.rlProgress = null;
        target.refreshLayout = null;
        target.llSunscreen = null;
        target.llSunscreenList = null;
        target.llLateSnake = null;
        target.tvBreakfastNote = null;
        target.tvMorningNote = null;
        target.tvLunch1Note = null;
        target.tvLunch2Note = null;
        target.tvAfternoonNote = null;
        target.tvLateNote = null;
        target.llBottle = null;
        target.llBottles = null;
        target.llBottlesList = null;
        target.lbHandover = null;
        target.tvHandover = null;

        // The listener captures target, so detaching it stops the button from reaching the
        // fragment through a late click.
        addAttendanceView.setOnClickListener(null);
        addAttendanceView = null;

        // The base unbind runs last, after this class has cleared its own fields and listener.
        super.unbind();
    }
}

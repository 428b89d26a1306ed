/*
 * Displays a tapped staff member full screen in a dialog whose pager lets the user swipe through
 * every member in the list. getInstance stores the list and start position in the arguments.
 * onCreateView reads them back, builds the pager and jumps to the position. onStart then stretches
 * the dialog window to fill the screen with a transparent background. The back button dismisses
 * the dialog.
 */
package au.com.dortelio.carringtonchildcare.ui.staffprofile;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.List;

public class StaffProfilePreviewWindow extends DialogFragment {
    private static final String INTENT_STAFF_LIST = "INTENT_STAFF_LIST";
    private static final String INTENT_STAFF_POS = "INTENT_STAFF_POS";

    public static StaffProfilePreviewWindow getInstance(List<UserEntity> staffs,
                                                        int pos) {
        StaffProfilePreviewWindow window = new StaffProfilePreviewWindow();
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_STAFF_POS, pos);
        // Bundles accept only Serializable values, so the list passed in must itself be
        // serializable, such as an ArrayList, or this cast fails.
        bundle.putSerializable(INTENT_STAFF_LIST, (Serializable) staffs);
        window.setArguments(bundle);
        return window;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_window, container);
        // Binding here connects the back button's click to onBackClick.
        ButterKnife.bind(this, view);
        ViewPager viewPager = ButterKnife.findById(view,
                R.id.staff_window_view_pager);
        List<UserEntity> staffs = (List<UserEntity>) getArguments().
                getSerializable(INTENT_STAFF_LIST);
        // Without a stored position the pager starts on the first member.
        int pos = getArguments().getInt(INTENT_STAFF_POS, 0);
        viewPager.setAdapter(new StaffProfilePagerAdapter(
                getChildFragmentManager(), staffs));
        viewPager.setCurrentItem(pos);
        // Keeps up to three pages on each side of the current one alive, so nearby members are not
        // rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        return view;
    }

    @OnClick(R.id.staff_window_btn_back)
    void onBackClick() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is only reliably available from onStart, after the dialog has been created.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}

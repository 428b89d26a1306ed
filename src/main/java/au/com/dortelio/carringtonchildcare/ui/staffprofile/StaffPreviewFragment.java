/*
 * Shows one staff member's picture, name and profile text inside a page of the staff preview
 * pager. The member arrives as a serialized argument set by getInstance and is read back in
 * initView, so the fragment must be built through that factory. Tapping the view link opens
 * MainActivity with the member's id as the timeline filter.
 */
package au.com.dortelio.carringtonchildcare.ui.staffprofile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

public class StaffPreviewFragment extends BaseFragment {
    private static final String INTENT_STAFF = "INTENT_STAFF";

    @BindView(R.id.staff_detail_tv_name)
    TextView tvName;
    @BindView(R.id.staff_detail_tv_des)
    TextView tvDes;
    @BindView(R.id.staff_detail_imv)
    ImageView imvProfile;
    private UserEntity mStaff;

    /**
     * Stores the member in the arguments bundle rather than a field, so the fragment can be
     * recreated with the same member after the system restores it.
     */
    public static StaffPreviewFragment getInstance(UserEntity user) {
        StaffPreviewFragment fragment = new StaffPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_STAFF, user);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int addView() {
        return R.layout.fragment_staff_profile_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // If the arguments hold no member, the views stay empty and nothing is displayed.
        mStaff = (UserEntity) getArguments().getSerializable(INTENT_STAFF);
        if (mStaff != null) {
            // The picture goes through getImageLink with false before display, unlike the grid
            // adapter, which passes the raw picture value.
            Utilities.displayImage(mAct, imvProfile, Utilities.getImageLink(
                    mStaff.getPicture(), false), false);
            tvDes.setText(mStaff.getProfile());
            tvName.setText(mStaff.getName());
        }
    }

    @OnClick(R.id.staff_detail_tv_view)
    void onViewClick() {
        Intent intent = new Intent(mAct, MainActivity.class);
        // Only the member's id travels to MainActivity, under the key intent_timeline_filter.
        intent.putExtra("intent_timeline_filter", mStaff.getId());
        startActivity(intent);
    }
}

/*
 * Lists the centre's staff in a three-column grid and opens a swipeable preview of a tapped
 * member. On start it registers itself as the view model's view and asks for the staff profile.
 * The view model later calls showStaff, which installs a new adapter over that list. A tap reports
 * a position that indexes the same list.
 */
package au.com.dortelio.carringtonchildcare.ui.staffprofile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;

import butterknife.BindView;

import java.util.List;

public class StaffProfileActivity extends
        BaseViewModelActivity<IStaffProfileView, StaffProfileViewModel>
        implements IStaffProfileView, OnItemClickListener {
    @BindView(R.id.staff_profile_recycler_view)
    RecyclerView recyclerView;

    private List<UserEntity> mStaffs;

    @Override
    protected int addView() {
        return R.layout.activity_staff_profile;
    }

    @Override
    public Class<StaffProfileViewModel> getViewModelClass() {
        return StaffProfileViewModel.class;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This must precede getStaffProfile, which calls getView().showLoading() at once.
        setModelView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(
                this, 3));
        getViewModel().getStaffProfile();
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarRight.setVisibility(View.INVISIBLE);
        txtBarTitle.setText(R.string.staff_profile);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    public void showStaff(List<UserEntity> staffs) {
        // Kept so onItemClick can pass the exact list shown in the grid to the preview window.
        mStaffs = staffs;
        recyclerView.setAdapter(new StaffProfileAdapter(
                this, this, mStaffs));
    }

    @Override
    public void onItemClick(Object item, View view, int pos) {
        // For example, tapping the third tile gives pos 2, and the pager opens on the third member
        // while the others stay one swipe away.
        StaffProfilePreviewWindow.getInstance(mStaffs, pos)
                .show(getSupportFragmentManager(), "");
    }
}

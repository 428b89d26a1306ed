/*
 * Lists the checklist types for today's date and opens the one the user picks. initView registers
 * pull-to-refresh and asks ChecklistViewModel for the types. The answer arrives in
 * showCheckListType, which builds a ListTypeAdapter with this fragment as its click listener. A
 * click pushes a CheckListFragment for that entity's list type. The update and single-list
 * callbacks of IChecklistView do nothing here.
 */
package au.com.dortelio.carringtonchildcare.ui.checklist;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ChecklistEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.List;

public class CheckListTypeFragment extends BaseViewModelFragment<IChecklistView, ChecklistViewModel> implements IChecklistView, OnItemClickListener {

    @BindView(R.id.checklist_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.checklist_refresh_view)
    SwipeRefreshLayout refreshLayout;

    public static CheckListTypeFragment getInstance() {
        return new CheckListTypeFragment();
    }

    @Nullable
    @Override
    public Class<ChecklistViewModel> getViewModelClass() {
        return ChecklistViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        setModelView(this);
        refreshLayout.setOnRefreshListener(this);
        Utilities.setLayoutManager(mAct, recyclerView, true, true, R.drawable.divider_line_primary);
        getViewModel().getCheckListType();
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        txtBarTitle.setText(R.string.check_list);
    }

    @Override
    protected void onBarLeftClick() {
        ((ChecklistActivity) mAct).onBarLeftClick();
    }

    @Override
    public void showCheckListType(List<ChecklistEntity> items) {
        recyclerView.setAdapter(new ListTypeAdapter(this, items));
    }

    @Override
    public void finishUpdate(boolean isSignOff) {
    }

    @Override
    public void showChecklist(ChecklistEntity checkListItem) {
    }

    @Override
    public void onItemClick(Object entity, View v, int position) {
        ChecklistEntity checklistEntity = (ChecklistEntity) entity;
        // The clicked entity's list type becomes the argument that CheckListFragment loads and
        // shows in its title.
        addFragment(CheckListFragment.getInstance(checklistEntity.getListType()), true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The swipe spinner stops at once; the reload's progress is shown through the view model's
        // showLoading instead.
        refreshLayout.setRefreshing(false);
        getViewModel().getCheckListType();
    }

    @Override
    protected int addView() {
        return R.layout.fragment_checklist_type;
    }
}

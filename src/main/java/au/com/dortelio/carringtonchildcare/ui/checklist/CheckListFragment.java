/*
 * Shows one checklist of a given type, titled with today's date, and lets the user edit its items
 * and then save them or sign the list off. setToolbar reads the type from the fragment arguments
 * and builds the title. initView then passes that type to ChecklistViewModel, so it relies on
 * setToolbar having run first. The model answers through showChecklist, which records the list id,
 * sets the save and sign-off controls and hands the items to ChecklistAdapter. The adapter reports
 * through onValueChange whether sign-off may be enabled, and both buttons send the adapter's
 * current items through updateChecklist, whose result arrives in finishUpdate.
 */
package au.com.dortelio.carringtonchildcare.ui.checklist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ChecklistEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CheckListFragment extends BaseViewModelFragment<IChecklistView, ChecklistViewModel> implements IChecklistView, ChecklistAdapter.OnValueChanged {

    /**
     * Argument key under which getInstance stores the checklist type and setToolbar reads it back.
     */
    private static final String BUNDLE_CHECK_LIST_TYPE = "BUNDLE_CHECK_LIST_TYPE";
    @BindView(R.id.checklist_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.checklist_btn_sign_off)
    TextView btnSignOff;
    private String mCheckType;
    /**
     * Formatter reused for two patterns: the title date first, then the sign-off timestamp once
     * showChecklist finds a sign-off entry.
     */
    private DateFormat mSdf;
    private ChecklistAdapter mAdapter;
    private Calendar mCal;
    /**
     * True once the loaded list has at least one sign-off entry; it then stops onValueChange from
     * re-enabling the sign-off button.
     */
    private boolean isSignedOff;
    /**
     * Id of the loaded list, sent with every update; it stays null until showChecklist receives a
     * list.
     */
    private String mCheckListId;

    /**
     * Keeps the type in the arguments bundle rather than a field, so it is still there when
     * Android re-creates the fragment.
     */
    static CheckListFragment getInstance(String checkListType) {
        CheckListFragment fragment = new CheckListFragment();
        Bundle extras = new Bundle();
        extras.putString(BUNDLE_CHECK_LIST_TYPE, checkListType);
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public Class<ChecklistViewModel> getViewModelClass() {
        return ChecklistViewModel.class;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // The check (save) button starts hidden and appears only when showChecklist gets a list
        // that is not signed off.
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        btnBarRight.setImageResource(R.drawable.ic_action_check);
        // If the argument is absent, the type is an empty string, and that value is still used in
        // the title and the load request.
        mCheckType = getArguments().getString(BUNDLE_CHECK_LIST_TYPE, "");
        mSdf = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        mCal = Calendar.getInstance();
        mCal.setTime(new Date());
        // The title is the type, a dash and today's date, with a three-letter month, a two-digit
        // day and a four-digit year.
        String title = String.format("%s - %s", mCheckType, mSdf.format(mCal.getTime()));
        txtBarTitle.setText(title);
    }

    @Override
    protected void initView() {
        super.initView();
        setModelView(this);
        // The answer arrives asynchronously in showChecklist; a missing or empty answer never
        // reaches this fragment.
        getViewModel().getCheckList(mCheckType);
        Utilities.setLayoutManager(mAct, recyclerView, true, false, R.drawable.divider_line_primary);
    }

    @Override
    public void showCheckListType(List<ChecklistEntity> items) {
        // do nothing
    }

    /**
     * After a successful sign-off, the sign-off button is disabled and the save button hidden, so
     * the list cannot be signed again from this screen. A plain save only shows a message.
     */
    @Override
    public void finishUpdate(boolean isSignOff) {
        if (isSignOff) {
            btnSignOff.setEnabled(false);
            btnSignOff.invalidate();
            showMessage(R.string.checklist_signed_off);
            btnBarRight.setVisibility(View.INVISIBLE);
        } else {
            showMessage(R.string.checklist_updated);
        }
    }

    @Override
    public void showChecklist(ChecklistEntity checkListItem) {
        if (checkListItem == null) {
            return;
        }
        mCheckListId = checkListItem.getId();
        // Any status other than exactly "SignedOff" allows saving. The sign-off button state is
        // then left to the adapter's callbacks.
        if (!checkListItem.getStatus().equals("SignedOff")) {
            btnBarRight.setVisibility(View.VISIBLE);
        } else {
            List<ChecklistEntity> signOffList = checkListItem.getSignOff();
            // A "SignedOff" status with no sign-off entries still counts as not signed off, so
            // item edits can enable the button.
            if (signOffList == null || signOffList.size() == 0) {
                isSignedOff = false;
            } else {
                isSignedOff = true;
                btnSignOff.setEnabled(false);
                mSdf = new SimpleDateFormat("yyyy-MM-dd hh:mma", Locale.US);
                // Shows the first sign-off entry's staff name and the time it was signed off,
                // formatted as "yyyy-MM-dd hh:mma".
                btnSignOff.setText(String.format("Sign Off: %s (%s)", signOffList.get(0).getStaffName(), mSdf.format(signOffList.get(0).getDateAdded().getDate())));
            }
        }
        // The adapter edits the entities of this same list in place, so the list later read
        // through getChecklist carries the user's answers.
        mAdapter = new ChecklistAdapter(checkListItem.getChecklist(), this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onValueChange(boolean canSignOff) {
        // Once the list is signed off, item edits must not turn the button back on.
        if (isSignedOff) {
            return;
        }
        btnSignOff.setEnabled(canSignOff);
        btnSignOff.invalidate();
    }

    @Override
    protected void onBarLeftClick() {
        super.onBarLeftClick();
        backFragment(false);
    }

    @Override
    protected void onBarRightClick() {
        // A missing or empty item list sends nothing.
        if (mAdapter.getChecklist() == null || mAdapter.getChecklist().size() == 0) {
            return;
        }
        getViewModel().updateChecklist(mAdapter.getChecklist(), mCheckListId, false);
    }

    @OnClick(R.id.checklist_btn_sign_off)
    void onSignOff() {
        // This is the same request as a save, but the true flag makes the view model add the
        // signer's name.
        getViewModel().updateChecklist(mAdapter.getChecklist(), mCheckListId, true);
    }

    @Override
    protected int addView() {
        return R.layout.fragment_checklist;
    }
}

package au.com.dortelio.carringtonchildcare.ui.waitlist;

import android.os.Bundle;
import android.support.annotation.Nullable;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.WaitListEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;

/**
 * Activity handles wait list flow. The flow contains three steps
 * Step 1 handle parent info
 * Step 2 handle child info
 * Step 3 handle additional information and submit the wait list to server
 */

public class WaitListActivity extends BaseViewModelActivity<IWaitListView, WaitListViewModel> implements IWaitListView {
    @Override
    public Class<WaitListViewModel> getViewModelClass() {
        return WaitListViewModel.class;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        // Only on first creation. After recreation the fragment manager already holds the current
        // step, so adding step 1 again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(WaitListStep1Fragment.getInstance(), false);
        }
    }

    @Override
    protected int addView() {
        return R.layout.activity_wait_list;
    }

    /**
     * Upload wait list info to server
     *
     * @param refEntity {@link WaitListEntity}
     */
    public void submitWaitList(WaitListEntity refEntity) {
        // The view model is bound to this activity in initView, and the outcome arrives through
        // finishWaitList.
        getViewModel().addForWaitList(refEntity);
    }

    @Override
    public void finishWaitList(boolean isAdded) {
        // On false the activity stays open, so the user can submit again from step 3.
        if (isAdded) {
            showMessage(R.string.msg_wait_list_added);
            finish();
        }
    }
}

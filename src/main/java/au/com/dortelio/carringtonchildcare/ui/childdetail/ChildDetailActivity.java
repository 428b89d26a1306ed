/*
 * Hosts one ChildDetailFragment in child_detail_holder, built from the launching intent's child
 * id, push flag and view-only flag. Activity results are passed on to that fragment.
 */
package au.com.dortelio.carringtonchildcare.ui.childdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;

public class ChildDetailActivity extends BaseActivity {
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing flag reads as false. A missing child id ends up as an empty id in the
        // fragment, which then closes this activity.
        ChildDetailFragment fragment = ChildDetailFragment.getInstance(
                getIntent().getStringExtra("intent_child_details"),
                getIntent().getBooleanExtra("intent_open_from_push", false),
                getIntent().getBooleanExtra("intent_child_details_view_only", false));
        addFragment(fragment, R.id.child_detail_holder);
    }

    @Override
    protected int addView() {
        return R.layout.activity_child_details;
    }

    @Override
    protected void onBarLeftClick() {
        super.onBarLeftClick();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment starts the crop from this activity, so crop results land here and must be
        // handed down. The cast throws if the holder contains another fragment type.
        BaseViewModelFragment finalFragment = (BaseViewModelFragment) getSupportFragmentManager().findFragmentById(R.id.child_detail_holder);
        // When no fragment is in the holder yet, the result is dropped.
        if (finalFragment == null) return;
        finalFragment.onActivityResult(requestCode, resultCode, data);
    }
}

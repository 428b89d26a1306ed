/*
 * Hosts the checklist screens, starting with the type list. Back navigation depends on whether the
 * launching intent carries the "intent_open_from_push" flag.
 */
package au.com.dortelio.carringtonchildcare.ui.checklist;

import android.os.Bundle;
import android.support.annotation.Nullable;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;

public class ChecklistActivity extends BaseActivity {
    @Override
    protected int addView() {
        return R.layout.activity_checklist;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addFragment(CheckListTypeFragment.getInstance(), false);
    }

    @Override
    public void onBarLeftClick() {
        // When opened from a push, the toolbar back button does nothing; otherwise it closes the
        // activity.
        if (getIntent().getBooleanExtra("intent_open_from_push", false)) {
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // When opened from a push, system back goes to the main screen instead of the previous
        // one.
        if (getIntent().getBooleanExtra("intent_open_from_push", false)) {
            ScreenUtility.navToMain(this);
        } else {
            super.onBackPressed();
        }
    }
}

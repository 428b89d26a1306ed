package au.com.dortelio.carringtonchildcare.ui.centercheckin;

import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;

// TODO(staff): placeholder so the build compiles.
public class CentreCheckInActivity extends BaseActivity {
    @Override protected int addView() { return 0; }
}

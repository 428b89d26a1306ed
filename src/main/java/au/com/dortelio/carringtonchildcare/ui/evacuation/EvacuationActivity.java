package au.com.dortelio.carringtonchildcare.ui.evacuation;

import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;

// TODO(settings): placeholder so the build compiles.
public class EvacuationActivity extends BaseActivity {
    @Override protected int addView() { return 0; }
}

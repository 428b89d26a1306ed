package au.com.dortelio.carringtonchildcare.ui.report.sunscreen;

import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;

// TODO(reports): placeholder so the build compiles.
public class SunscreenFragment extends BaseFragment {
    public static SunscreenFragment getInstance() { return new SunscreenFragment(); }
    @Override protected int addView() { return 0; }
}

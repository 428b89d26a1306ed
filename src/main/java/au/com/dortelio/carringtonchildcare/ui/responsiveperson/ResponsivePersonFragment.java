package au.com.dortelio.carringtonchildcare.ui.responsiveperson;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;

// TODO(child): placeholder so the build compiles.
public class ResponsivePersonFragment extends BaseFragment {
    public static ResponsivePersonFragment getInstance(boolean isFromListing) { return new ResponsivePersonFragment(); }
    public void getResponsivePerson() {}
    @Override protected int addView() { return 0; }
}

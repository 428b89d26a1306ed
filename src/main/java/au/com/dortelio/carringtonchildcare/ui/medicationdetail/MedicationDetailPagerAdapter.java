package au.com.dortelio.carringtonchildcare.ui.medicationdetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import au.com.dortelio.carringtonchildcare.entity.MedicationEntity;

import java.util.List;

// TODO(injury): placeholder so the build compiles.
public class MedicationDetailPagerAdapter extends FragmentStatePagerAdapter {
    public MedicationDetailPagerAdapter(FragmentManager fm, List<MedicationEntity> medications) { super(fm); }
    public MedicationDetailFragment getRegisteredFragment(int position) { return null; }
    @Override public Fragment getItem(int position) { return null; }
    @Override public int getCount() { return 0; }
}

package au.com.dortelio.carringtonchildcare.ui.signinchildattendance;

import android.content.Context;
import android.widget.ArrayAdapter;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;

import java.util.List;

// TODO(reports): placeholder so the build compiles.
public class ParentAdapter extends ArrayAdapter<UserEntity> {
    public ParentAdapter(Context context, List<UserEntity> parents) { super(context, 0, parents); }
}

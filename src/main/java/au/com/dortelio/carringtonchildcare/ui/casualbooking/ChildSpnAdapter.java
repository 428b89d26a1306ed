package au.com.dortelio.carringtonchildcare.ui.casualbooking;

import android.content.Context;
import android.widget.ArrayAdapter;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;

import java.util.List;

// TODO(parent): placeholder so the build compiles.
public class ChildSpnAdapter extends ArrayAdapter<UserEntity> {
    public ChildSpnAdapter(Context context, int resource, List<UserEntity> children) { super(context, resource, children); }
}

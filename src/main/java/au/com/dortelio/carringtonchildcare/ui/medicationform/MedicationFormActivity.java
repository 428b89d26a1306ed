package au.com.dortelio.carringtonchildcare.ui.medicationform;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;
import android.view.View;
import android.widget.*;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;

// TODO(injury): placeholder so the build compiles; to be written from its binding, view and view model.
public class MedicationFormActivity extends BaseActivity {
    LinearLayout llAdmin;
    NestedScrollView scrollView;
    EditText edtName;
    EditText edtLastAdministered;
    SignatureView signatureView;
    TextView tvAttachNum;
    @Override protected int addView() { return 0; }
    void onDateFieldClicked(EditText view) {}
    void onMediaClicked() {}
}

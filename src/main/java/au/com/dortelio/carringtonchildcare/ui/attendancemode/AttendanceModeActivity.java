package au.com.dortelio.carringtonchildcare.ui.attendancemode;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;
import com.chaos.view.PinView;
import android.view.View;
import android.widget.*;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;

// TODO(kiosk): placeholder so the build compiles; to be written from its binding, view and view model.
public class AttendanceModeActivity extends BaseActivity {
    RelativeLayout rlPin;
    EditText edtPersonName;
    PinView edtPinCode;
    RecyclerView recyclerView;
    NestedScrollView scrollView;
    TextView btnSubmit;
    EditText edtComment;
    ImageView btnClearTime;
    EditText edtName;
    EditText edtAddr;
    EditText edtCompany;
    SignatureView signatureView;
    ImageView imvLogo;
    EditText edtPickup;
    CheckBox cbSunscreen;
    RelativeLayout rlPickup;
    RelativeLayout rlHome;
    @Override protected int addView() { return 0; }
    void onClearTimeClick() {}
    void onDateFieldClicked(EditText view) {}
    void onSubmitAttendance() {}
    void onSubmitPin() {}
    void onWokeTimeChanged(CharSequence text) {}
}

package au.com.dortelio.carringtonchildcare.ui.injuryreport;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;
import android.view.View;
import android.widget.*;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;

// TODO(injury): placeholder so the build compiles; to be written from its binding, view and view model.
public class InjuryReportActivity extends BaseActivity {
    SignatureView svStaff;
    SignatureView svWitness;
    LinearLayout llChecklist;
    TextView tvTag;
    TextView tvMedia;
    EditText edtIncidentDate;
    EditText edtIncidentLoc;
    EditText edtIncidentAct;
    EditText edtIncidentCause;
    EditText edtIncidentSurrounding;
    EditText edtIncidentMissing;
    EditText edtIncidentRemoved;
    EditText edtChecklistOther;
    EditText edtActionDetail;
    CheckBox cbActionService;
    CheckBox cbActionMedical;
    EditText edtActionMedicalDetail;
    EditText edtActionMedicalStep;
    EditText edtNotiParent;
    EditText edtNotiParentDate;
    EditText edtNotiDirector;
    EditText edtNotiDirectorDate;
    EditText edtNotiOther;
    EditText edtNotiOtherDate;
    EditText edtNotiRegulatory;
    EditText edtNotiRegulatoryDate;
    EditText edtAdditionalNote;
    EditText edtWitnessName;
    ImageView imvDraft;
    @Override protected int addView() { return 0; }
    void onDateFieldClicked(EditText view) {}
    void onMediaClicked() {}
    void onMedicalCheckedChange() {}
    void onSubmit() {}
    void onTagClicked() {}
}

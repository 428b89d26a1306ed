package au.com.dortelio.carringtonchildcare.ui.qip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import android.widget.*;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;

// TODO(staff): placeholder so the build compiles; to be written from its binding, view and view model.
public class QIPActivity extends BaseActivity {
    TextView lbCentreName;
    TextView lbLastUpdated;
    TextView lbServiceInformation;
    TextView lbChildrenGrouped;
    TextView lbResponsiblePerson;
    TextView lbNumEducators;
    TextView lbServiceStatement;
    LinearLayout llQa1;
    LinearLayout llQa2;
    LinearLayout llQa3;
    LinearLayout llQa4;
    LinearLayout llQa5;
    LinearLayout llQa6;
    LinearLayout llQa7;
    LinearLayout llQa1List;
    TextView lbQa1Strength;
    LinearLayout llQa2List;
    TextView lbQa2Strength;
    LinearLayout llQa3List;
    TextView lbQa3Strength;
    LinearLayout llQa4List;
    TextView lbQa4Strength;
    LinearLayout llQa5List;
    TextView lbQa5Strength;
    LinearLayout llQa6List;
    TextView lbQa6Strength;
    LinearLayout llQa7List;
    TextView lbQa7Strength;
    @Override protected int addView() { return 0; }
}

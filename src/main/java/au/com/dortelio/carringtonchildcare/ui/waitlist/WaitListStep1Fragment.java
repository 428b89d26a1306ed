/*
 * Collects the parent's details for the first wait-list step. The fields bound here are validated
 * on Next, copied into a new WaitListEntity together with the chosen relationship, and passed as
 * an argument to the step 2 fragment. The left toolbar button closes the whole host activity
 * rather than going back a step.
 */
package au.com.dortelio.carringtonchildcare.ui.waitlist;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.WaitListEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Fragment handles wait list step 1 (parent info), laid out by {@link #addView()}
 */

public class WaitListStep1Fragment extends BaseFragment {
    @BindView(R.id.wait_list_step_1_edt_email)
    EditText edtMail;
    @BindView(R.id.wait_list_step_1_edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.wait_list_step_1_edt_phone)
    EditText edtPhone;
    @BindView(R.id.wait_list_step_1_edt_sur_name)
    EditText edtSurName;
    @BindView(R.id.wait_list_step_1_spn_relationship)
    Spinner spnRelation;

    public static WaitListStep1Fragment getInstance() {
        return new WaitListStep1Fragment();
    }

    @Override
    protected int addView() {
        return R.layout.fragment_wait_list_step_1;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarRight.setVisibility(View.INVISIBLE);
        txtBarTitle.setText(R.string.title_step_1);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    protected void onBarLeftClick() {
        super.onBarLeftClick();
        // Step 1 is the first fragment the activity adds, so back from here ends the activity
        // instead of popping a fragment.
        mAct.finish();
    }

    @Override
    protected void initView() {
        super.initView();
        // Fills the relationship spinner from the childRelationship array; the selected item's
        // text becomes the entity's relationship in onNextClick.
        Utilities.setSpinnerView(mAct, spnRelation, R.layout.item_spn_daily, R.array.childRelationship);
    }

    @OnClick(R.id.wait_list_step_1_btn_next)
    void onNextClick() {
        // Checks run first name, surname, phone, then email; the first failing field stops the tap
        // before any entity is built or any fragment added.
        if (!Utilities.isValid(edtFirstName)) return;
        if (!Utilities.isValid(edtSurName)) return;
        if (!Utilities.isValid(edtPhone)) return;
        if (!Utilities.isValid(edtMail)) return;
        WaitListEntity refEntity = new WaitListEntity();
        refEntity.setPhone(edtPhone.getText().toString());
        refEntity.setEmail(edtMail.getText().toString());
        refEntity.setParentSurName(edtSurName.getText().toString());
        refEntity.setParentFirstName(edtFirstName.getText().toString());
        refEntity.setRelationship(spnRelation.getSelectedItem().toString());
        addFragment(WaitListStep2Fragment.getInstance(refEntity), true);
    }
}

/*
 * Final wait-list step: takes the entity assembled by steps 1 and 2 from its arguments, adds the
 * trimmed free-text comment and hands it to the host WaitListActivity, which passes it to its view
 * model for upload.
 */
package au.com.dortelio.carringtonchildcare.ui.waitlist;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.WaitListEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Fragment handles step 3. Accept additional information from parents.
 */

public class WaitListStep3Fragment extends BaseFragment {

    private static final String BUNDLE_ENTITY = "waitlist_entity";
    @BindView(R.id.wait_list_step_3_edt_comment)
    EditText edtComment;

    /**
     * Stores the entity under the same key that onSubmit reads, as a Serializable argument.
     */
    public static WaitListStep3Fragment getInstance(WaitListEntity refEntity) {
        WaitListStep3Fragment f = new WaitListStep3Fragment();
        Bundle b = new Bundle();
        b.putSerializable(BUNDLE_ENTITY, refEntity);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int addView() {
        return R.layout.fragment_wait_list_step_3;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarRight.setVisibility(View.INVISIBLE);
        txtBarTitle.setText(R.string.title_step_3);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    protected void onBarLeftClick() {
        super.onBarLeftClick();
        mAct.onBackPressed();
    }

    @OnClick(R.id.wait_list_step_3_btn_next)
    void onSubmit() {
        // The comment is optional, and an empty box stores an empty string after trimming. A
        // missing entity ends the tap without submitting, and the host must be a WaitListActivity
        // for the cast that follows.
        WaitListEntity refEntity = (WaitListEntity) getArguments().getSerializable(BUNDLE_ENTITY);
        if (refEntity == null) return;
        refEntity.setAdditionalInformation(edtComment.getText().toString().trim());
        ((WaitListActivity) mAct).submitWaitList(refEntity);
    }
}

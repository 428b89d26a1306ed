/*
 * Screen where a parent fills in a hand-over note for one child and sends it. On start it asks
 * HandOverViewModel for the parent's children, which come back through showChild and fill the
 * child spinner. The toolbar's right button reads every field and passes the values to
 * submitHandover, and the outcome returns through handoverSubmitted. Tapping any of the four time
 * fields opens a time picker, and each of them shows its clear icon only while it holds text.
 */
package au.com.dortelio.carringtonchildcare.ui.handover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.casualbooking.ChildSpnAdapter;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.List;

public class HandOverActivity extends BaseViewModelActivity<IHandOverView, HandOverViewModel> implements IHandOverView {

    @BindView(R.id.handover_edt_bottle)
    EditText edtBottle;
    @BindView(R.id.handover_edt_breakfast)
    EditText edtBreakfast;
    @BindView(R.id.handover_edt_comment)
    EditText edtComment;
    @BindView(R.id.handover_edt_nappy)
    EditText edtNappy;
    @BindView(R.id.handover_edt_time_bottle)
    EditText edtTimeBottle;
    @BindView(R.id.handover_edt_time_breakfast)
    EditText edtTimeBreakfast;
    @BindView(R.id.handover_edt_time_nappy)
    EditText edtTimeNappy;
    @BindView(R.id.handover_edt_time_woke)
    EditText edtTimeWoke;
    @BindView(R.id.handover_imv_clear_bf)
    ImageView imvClearBf;
    @BindView(R.id.handover_imv_clear_bottle)
    ImageView imvClearBottle;
    @BindView(R.id.handover_imv_clear_nappy)
    ImageView imvClearNappy;
    @BindView(R.id.handover_imv_clear_time)
    ImageView imvClearTime;
    @BindView(R.id.report_list_ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.report_list_spn_room)
    Spinner spnChild;
    @BindView(R.id.report_list_spn_filter)
    Spinner spnHidden;

    /**
     * Same list handed to the spinner's adapter, so spnChild's selected position is an index into
     * it; stays null until showChild gets a non-empty list, and onBarRightClick does nothing while
     * it is null.
     */
    private List<UserEntity> mChild;

    @Override
    public Class<HandOverViewModel> getViewModelClass() {
        return HandOverViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_handover;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Attached before getChild runs, because the view model calls getView() straight away to
        // show loading.
        setModelView(this);
        // The second spinner is kept only on tablets; on phones it is removed from the layout.
        if (!Utilities.isTablet(this))
            spnHidden.setVisibility(View.GONE);

        llFilter.setVisibility(View.VISIBLE);

        getViewModel().getChild();
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();

        txtBarTitle.setText(R.string.hand_over);
        btnBarRight.setImageResource(R.drawable.ic_action_send);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    public void showChild(List<UserEntity> mChild) {
        // A null or empty list leaves no child to hand over for, so the screen closes instead of
        // showing an empty spinner.
        if (mChild == null || mChild.size() == 0)
            finish();
        else {
            this.mChild = mChild;
            final ChildSpnAdapter mAdapter = new ChildSpnAdapter(this, R.layout.item_spn_daily, mChild);
            spnChild.setAdapter(mAdapter);
        }
    }

    @Override
    public void handoverSubmitted(String result) {
        // The server's result string picks the outcome: this one value keeps the screen open with
        // a warning, and any other value counts as success and closes it.
        if (result.equals("no_children_attending")) {
            Utilities.showMessage(this, getString(R.string.handover_no_child_attendance));
        } else {
            showMessage(R.string.thank_you_for_submit_detail);
            finish();
        }
    }

    @OnClick({R.id.handover_edt_time_bottle, R.id.handover_edt_time_nappy, R.id.handover_edt_time_breakfast, R.id.handover_edt_time_woke})
    void onDateFieldClicked(EditText editText) {
        ScreenUtility.showTimePickerDialog(this, editText);
    }

    @OnTextChanged(R.id.handover_edt_time_woke)
    void onWokeTimeChanged(CharSequence sequence) {
        // All four time watchers follow this pattern: the clear icon shows only while the field is
        // non-empty, and the clear handlers below set empty text, which fires the watcher again
        // and hides the icon.
        imvClearTime.setVisibility(sequence.toString().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnTextChanged(R.id.handover_edt_time_breakfast)
    void onBfTimeChanged(CharSequence sequence) {
        imvClearBf.setVisibility(sequence.toString().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnTextChanged(R.id.handover_edt_time_nappy)
    void onNappyTimeChanged(CharSequence sequence) {
        imvClearNappy.setVisibility(sequence.toString().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnTextChanged(R.id.handover_edt_time_bottle)
    void onBottleTimeChanged(CharSequence sequence) {
        imvClearBottle.setVisibility(sequence.toString().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.handover_imv_clear_time)
    void onClearTimeClick() {
        edtTimeWoke.setText("");
    }

    @OnClick(R.id.handover_imv_clear_bf)
    void onClearBfClick() {
        edtTimeBreakfast.setText("");
    }

    @OnClick(R.id.handover_imv_clear_nappy)
    void onClearNappyClick() {
        edtTimeNappy.setText("");
    }

    @OnClick(R.id.handover_imv_clear_bottle)
    void onClearBottleClick() {
        edtTimeBottle.setText("");
    }

    @Override
    protected void onBarRightClick() {
        if (mChild == null)
            return;
        // The spinner was filled from mChild in the same order, so its position picks the matching
        // child.
        UserEntity mCurrentChild = mChild.get(spnChild.getSelectedItemPosition());
        String wokeTime = edtTimeWoke.getText().toString();
        // Each timed entry is sent as one string made of the picked time and then the trimmed
        // note, e.g. time 08:30 and note ' toast ' give '08:30 - toast', and with both blank it is
        // ' - '; the woke time has no note and is sent alone.
        String bfTime = String.format("%s - %s", edtTimeBreakfast.getText().toString(), edtBreakfast.getText().toString().trim());
        String nappyTime = String.format("%s - %s", edtTimeNappy.getText().toString(), edtNappy.getText().toString().trim());
        String bottleTime = String.format("%s - %s", edtTimeBottle.getText().toString(), edtBottle.getText().toString().trim());
        String comment = edtComment.getText().toString().trim();
        // Argument order matters: the view model reads them by position, with the child id last at
        // index 5.
        getViewModel().submitHandover(wokeTime, bfTime, nappyTime, bottleTime, comment, mCurrentChild.getId());
    }
}

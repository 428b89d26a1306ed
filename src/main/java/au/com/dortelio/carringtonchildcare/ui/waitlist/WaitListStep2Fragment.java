/*
 * Collects details for one or two children in the second wait-list step. The WaitListEntity built
 * in step 1 arrives as a serialized argument; onNextClick validates the form, writes child 1 and,
 * when the second-child panel is visible, child 2 into that entity, then passes it to the step 3
 * fragment. onAddChildClick toggles that panel, so its visibility is the only signal of whether a
 * second child is submitted. Weekday choices are stored as comma-joined lowercase day codes.
 */
package au.com.dortelio.carringtonchildcare.ui.waitlist;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.WaitListEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseFragment;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

/**
 * Fragment handles child's info. Allow to handle two children, include first name,surname ,ages,genders,and expected days
 * for childcare.
 */

public class WaitListStep2Fragment extends BaseFragment {

    /**
     * Argument key under which getInstance stores the entity and onNextClick reads it back.
     */
    private static final String BUNDLE_ENTITY = "waitlist_entity";
    @BindView(R.id.wait_list_step_2_ll_child_2)
    LinearLayout llChild2;
    @BindView(R.id.wait_list_step_2_btn_add)
    TextView btnAdd;
    @BindView(R.id.wait_list_step_2_spn_gender_1)
    Spinner spnGender;
    @BindView(R.id.wait_list_step_2_spn_age_1)
    Spinner spnAge;
    @BindView(R.id.wait_list_step_2_spn_gender_2)
    Spinner spnGender2;
    @BindView(R.id.wait_list_step_2_spn_age_2)
    Spinner spnAge2;
    @BindView(R.id.wait_list_step_2_edt_first_name_1)
    EditText edtFirstName1;
    @BindView(R.id.wait_list_step_2_edt_first_name_2)
    EditText edtFirstName2;
    @BindView(R.id.wait_list_step_2_edt_sur_name_1)
    EditText edtSurName1;
    @BindView(R.id.wait_list_step_2_edt_sur_name_2)
    EditText edtSurName2;
    /**
     * Each list is bound Monday to Friday, and onNextClick walks it in that order, so the day
     * string always comes out in weekday order.
     */
    @BindViews({R.id.wait_list_step_2_cb_day_mon_1, R.id.wait_list_step_2_cb_day_tue_1,
            R.id.wait_list_step_2_cb_day_wed_1, R.id.wait_list_step_2_cb_day_thu_1, R.id.wait_list_step_2_cb_day_fri_1})
    List<CheckBox> cbDays1;
    @BindViews({R.id.wait_list_step_2_cb_day_mon_2, R.id.wait_list_step_2_cb_day_tue_2,
            R.id.wait_list_step_2_cb_day_wed_2, R.id.wait_list_step_2_cb_day_thu_2, R.id.wait_list_step_2_cb_day_fri_2})
    List<CheckBox> cbDays2;

    /**
     * Fragment accepted {@link WaitListEntity} bundle argument
     *
     * @param refListEntity wait list info collected so far
     * @return {@link WaitListStep2Fragment}
     */
    public static WaitListStep2Fragment getInstance(WaitListEntity refListEntity) {
        WaitListStep2Fragment f = new WaitListStep2Fragment();
        Bundle b = new Bundle();
        // The entity travels as a Serializable in the fragment arguments, so WaitListEntity must
        // implement Serializable, and the data is restored with the arguments if the fragment is
        // recreated.
        b.putSerializable(BUNDLE_ENTITY, refListEntity);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int addView() {
        return R.layout.fragment_wait_list_step_2;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarRight.setVisibility(View.INVISIBLE);
        txtBarTitle.setText(R.string.title_step_2);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    protected void onBarLeftClick() {
        super.onBarLeftClick();
        mAct.onBackPressed();
    }

    @Override
    protected void initView() {
        super.initView();

        // Both children's spinners are filled up front, even while the second panel is hidden, so
        // showing the panel needs no extra setup.
        Utilities.setSpinnerView(mAct, spnAge2, R.layout.item_spn_daily, R.array.childAge);
        Utilities.setSpinnerView(mAct, spnGender2, R.layout.item_spn_daily, R.array.childGender);
        Utilities.setSpinnerView(mAct, spnAge, R.layout.item_spn_daily, R.array.childAge);
        Utilities.setSpinnerView(mAct, spnGender, R.layout.item_spn_daily, R.array.childGender);
    }

    @OnClick(R.id.wait_list_step_2_btn_next)
    void onNextClick() {
        // Builds child 1's days as, for example, mon,wed,fri: each checked box adds its code, with
        // a comma only once the builder already holds text. Monday never needs a comma because it
        // is first in the list.
        StringBuilder selectedDay = new StringBuilder();
        for (CheckBox cb : cbDays1) {
            if (cb.isChecked()) {
                switch (cb.getId()) {
                    case R.id.wait_list_step_2_cb_day_mon_1:
                        selectedDay.append("mon");
                        break;
                    case R.id.wait_list_step_2_cb_day_tue_1:
                        selectedDay
                                .append(selectedDay.toString().isEmpty() ? "tue" : ",tue");
                        break;
                    case R.id.wait_list_step_2_cb_day_thu_1:
                        selectedDay
                                .append(selectedDay.toString().isEmpty() ? "thu" : ",thu");
                        break;
                    case R.id.wait_list_step_2_cb_day_wed_1:
                        selectedDay
                                .append(selectedDay.toString().isEmpty() ? "wed" : ",wed");
                        break;
                    // Any id not matched above lands here; in this list that is only the Friday
                    // box.
                    default:
                        selectedDay
                                .append(selectedDay.toString().isEmpty() ? "fri" : ",fri");
                        break;
                }
            }
        }
        // Only child 1's first name is validated; surname may be empty. The name check returns
        // before the missing-days message, so an empty name is reported first.
        if (!Utilities.isValid(edtFirstName1)) return;
        if (selectedDay.toString().isEmpty()) {
            showMessage(R.string.msg_please_select_day);
            return;
        }
        // A missing entity ends the tap silently, with nothing written or navigated.
        WaitListEntity refEntity = (WaitListEntity) getArguments().getSerializable(BUNDLE_ENTITY);
        if (refEntity == null) return;

        // Child 1 is written before child 2 is checked, so a later early return leaves these
        // values set on the entity; the next successful tap overwrites them.
        refEntity.setChild1Days(selectedDay.toString());
        refEntity.setChild1Age(spnAge.getSelectedItem().toString());
        refEntity.setChild1SurName(edtSurName1.getText().toString());
        refEntity.setChild1FirstName(edtFirstName1.getText().toString());
        refEntity.setChild1Gender(spnGender.getSelectedItem().toString());
        if (llChild2.getVisibility() == View.VISIBLE) {
            if (!Utilities.isValid(edtFirstName2)) return;
            // Child 2 repeats the same steps with its own boxes and spinners, reusing the variable
            // for a fresh builder.
            selectedDay = new StringBuilder();
            for (CheckBox cb : cbDays2) {
                if (cb.isChecked()) {
                    switch (cb.getId()) {
                        case R.id.wait_list_step_2_cb_day_mon_2:
                            selectedDay.append("mon");
                            break;
                        case R.id.wait_list_step_2_cb_day_tue_2:
                            selectedDay
                                    .append(selectedDay.toString().isEmpty() ? "tue" : ",tue");
                            break;
                        case R.id.wait_list_step_2_cb_day_thu_2:
                            selectedDay
                                    .append(selectedDay.toString().isEmpty() ? "thu" : ",thu");
                            break;
                        case R.id.wait_list_step_2_cb_day_wed_2:
                            selectedDay
                                    .append(selectedDay.toString().isEmpty() ? "wed" : ",wed");
                            break;
                        default:
                            selectedDay
                                    .append(selectedDay.toString().isEmpty() ? "fri" : ",fri");
                            break;
                    }
                }
            }
            if (selectedDay.toString().isEmpty()) {
                showMessage(R.string.msg_please_select_day);
                return;
            }
            refEntity.setChild2Days(selectedDay.toString());
            refEntity.setChild2Age(spnAge2.getSelectedItem().toString());
            refEntity.setChild2SurName(edtSurName2.getText().toString());
            refEntity.setChild2FirstName(edtFirstName2.getText().toString());
            refEntity.setChild2Gender(spnGender2.getSelectedItem().toString());
        } else {
            // With the panel hidden, child 2 fields are set to empty strings, so what is still
            // typed in the hidden fields is never sent.
            refEntity.setChild2Age("");
            refEntity.setChild2Days("");
            refEntity.setChild2Gender("");
            refEntity.setChild2SurName("");
            refEntity.setChild2FirstName("");
        }
        addFragment(WaitListStep3Fragment.getInstance(refEntity), true);
    }

    @OnClick(R.id.wait_list_step_2_btn_add)
    void onAddChildClick(View v) {
        // The panel's visibility doubles as the state flag read in onNextClick; GONE rather than
        // INVISIBLE also removes its space from the layout. The button text switches to offer the
        // opposite action.
        if (llChild2.getVisibility() == View.VISIBLE) {
            llChild2.setVisibility(View.GONE);
            btnAdd.setText(R.string.add_another_child);
        } else {
            btnAdd.setText(R.string.remove_child);
            llChild2.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows one program whose id arrives in the launching intent. The view model fetches the record
 * and calls back into displayProgramDetail, which fills the screen or closes it when nothing came
 * back. The screen shows bold-labelled header lines, one avatar per staff id and one block per
 * weekday from Monday to Friday. The boolean intent extra intent_program_show_check switches
 * between two modes. With it, each activity row shows a completion checkbox, and a tap toggles the
 * box and posts the new state through the view model. Without it, parents get a feedback button in
 * the toolbar instead.
 */
package au.com.dortelio.carringtonchildcare.ui.programdetails;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ProgramEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.utility.CustomTypefaceSpan;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.List;

public class ProgramDetailActivity extends
        BaseViewModelActivity<IProgramDetailView, ProgramDetailViewModel> implements IProgramDetailView {

    @BindView(R.id.program_detail_tv_room)
    TextView tvRoom;

    @BindView(R.id.program_detail_tv_staff)
    TextView tvStaff;

    @BindView(R.id.program_detail_tv_week_commencing)
    TextView tvWeekCommencing;

    @BindView(R.id.program_detail_tv_summary)
    TextView tvSummary;

    @BindView(R.id.program_detail_ll_avatars)
    LinearLayout llAvatars;

    @BindView(R.id.program_detail_tv_monday)
    TextView tvMonday;

    @BindView(R.id.program_detail_ll_monday)
    LinearLayout llMonday;

    @BindView(R.id.program_detail_tv_tues)
    TextView tvTuesday;

    @BindView(R.id.program_detail_ll_tues)
    LinearLayout llTuesday;

    @BindView(R.id.program_detail_tv_wednesday)
    TextView tvWednesday;

    @BindView(R.id.program_detail_ll_wed)
    LinearLayout llWednesday;

    @BindView(R.id.program_detail_tv_thursday)
    TextView tvThursday;

    @BindView(R.id.program_detail_ll_thurs)
    LinearLayout llThursday;

    @BindView(R.id.program_detail_tv_friday)
    TextView tvFriday;

    @BindView(R.id.program_detail_ll_friday)
    LinearLayout llFriday;

    /**
     * Holds only the id until the fetch returns, then the full record; the feedback button and the
     * checkbox updates read the program id from here.
     */
    private ProgramEntity mProgram;

    @Override
    public Class<ProgramDetailViewModel> getViewModelClass() {
        return ProgramDetailViewModel.class;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);

        // The placeholder gives onBarRightClick an id to use even if it is tapped before the fetch
        // completes.
        mProgram = new ProgramEntity();
        // A missing extra gives a null id, which is stored and sent to the view model unchanged.
        String programId = getIntent().getStringExtra("intent_program_detail");
        mProgram.setId(programId);
        getViewModel().getProgramDetail(programId);

    }

    @Override
    public void displayProgramDetail(ProgramEntity program) {
        // Null means the fetch returned a missing or empty list, so the screen closes rather than
        // showing blank fields.
        if (program == null) {
            finish();
            return;
        }

        mProgram = program;

        // The toolbar is set again here so the title comes from the fetched program rather than
        // the placeholder.
        setToolbar();
        //set label
        tvRoom.setText(makeBoldString(R.string.pro_detail_room, mProgram.getRoom()));
        tvStaff.setText(makeBoldString(R.string.pro_detail_staff, mProgram.getStaff()));
        tvSummary.setText(makeBoldString(R.string.pro_detail_reflection, mProgram.getSummary()));
        tvWeekCommencing.setText(makeBoldString(R.string.pro_detail_week, mProgram.getWeekCommencing()));

        //show avatar

        llAvatars.removeAllViews();
        // The avatar row is cleared first so a repeated callback does not stack duplicates; each
        // staff id gets its own inflated avatar item, loaded before it is attached.
        LayoutInflater inflater = LayoutInflater.from(this);

        for (String avatarId : mProgram.getStaffIds()) {

            View itemAvatar = inflater.inflate(R.layout.item_program_detail_avatar, null);
            ImageView imvAvatar = itemAvatar.findViewById(R.id.item_program_detail_imv_avatar);

            Utilities.displayProfile(this, imvAvatar, avatarId, "staff", false);
            llAvatars.addView(itemAvatar);
        }

        //display detail
        showDayData(tvMonday, llMonday, mProgram.getMonday());
        showDayData(tvTuesday, llTuesday, mProgram.getTuesday());
        showDayData(tvWednesday, llWednesday, mProgram.getWednesday());
        showDayData(tvThursday, llThursday, mProgram.getThursday());
        showDayData(tvFriday, llFriday, mProgram.getFriday());
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();

        // The right button is a feedback action only for a parent outside check mode; otherwise it
        // is hidden, and INVISIBLE keeps its layout space so the title does not shift.
        boolean showCheck = getIntent().getBooleanExtra("intent_program_show_check", false);
        if (Utilities.isParent() && !showCheck) {
            btnBarRight.setImageResource(R.drawable.ic_action_feedback);
        } else {
            btnBarRight.setVisibility(View.INVISIBLE);
        }

        btnBarLeft.setImageResource(R.drawable.ic_action_back);

        // Without a program the title is left as it was.
        if (mProgram == null) {
            return;
        }

        txtBarTitle.setText(mProgram.getTitle());
    }

    @Override
    protected int addView() {
        return R.layout.activity_program_detail;
    }

    /**
     * Joins label and value with one space and sets the bold asset font over the label only. For
     * label "Room:" and value "Koala" the text is "Room: Koala" and the span covers characters 0
     * to 5. A null value prints as "null" through String.format. The font file is loaded from
     * assets on each call.
     */
    private SpannableStringBuilder makeBoldString(int labelId, String value) {
        String label = getString(labelId);
        SpannableString span = new SpannableString(String.format("%s %s", label, value));

        Typeface boldFont = Typeface.createFromAsset(getAssets(), "fonts/gotham-bold.ttf");
        SpannableStringBuilder boldString = new SpannableStringBuilder(span);
        boldString
                .setSpan(new CustomTypefaceSpan("", boldFont), 0, label.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return boldString;
    }

    @Override
    protected void onBarRightClick() {
        // Opens feedback for the program id held in mProgram; the false flag is passed through as
        // given.
        ScreenUtility.navToFeedback(this, mProgram.getId(), false);
    }

    /**
     * Fills one weekday block. A null or empty list returns before any visibility change, so the
     * label and container stay as the layout declares them. The check-mode flag is read from the
     * intent again rather than stored.
     */
    private void showDayData(TextView textView, LinearLayout linearLayout, List<ProgramEntity.Program> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }

        boolean showCheck = getIntent().getBooleanExtra("intent_program_show_check", false);

        // Cleared before refilling so a second display does not append to the previous rows.
        linearLayout.removeAllViews();
        textView.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(this);

        for (final ProgramEntity.Program programDetail : datas) {

            View itemProgram = inflater.inflate(R.layout.item_program_detail_program, null);
            TextView tvText = itemProgram.findViewById(R.id.item_program_detail_tv_text);
            TextView tvTitle = itemProgram.findViewById(R.id.item_program_detail_tv_title);
            final CheckBox checkBoxComplete = itemProgram.findViewById(R.id.item_program_detail_cb);

            // Outside check mode the checkbox keeps its layout visibility and the stored
            // completion state is not shown.
            if (showCheck) {
                checkBoxComplete.setVisibility(View.VISIBLE);
                checkBoxComplete.setChecked(programDetail.isCompleted());
            }

            tvTitle.setText(programDetail.getCategory());
            tvText.setText(programDetail.getLearningExperience());

            itemProgram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the box first and then posts the new value, so the server
                    // receives the toggled state. The day sent is the weekday label's current
                    // text, not a date.
                    if (showCheck) {
                        checkBoxComplete.setChecked(!checkBoxComplete.isChecked());
                        getViewModel()
                                .updateProgram(mProgram.getId(), programDetail.getCategoryId(), textView.getText()
                                        .toString(), checkBoxComplete.isChecked());
                    }
                }
            });

            linearLayout.addView(itemProgram);
        }
    }
}

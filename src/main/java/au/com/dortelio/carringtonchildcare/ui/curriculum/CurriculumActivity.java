/*
 * Lists curriculum programs. initView passes an optional earlier choice from the intent to
 * CurriculumViewModel, which fetches the "latest" programs, marks that choice as checked and calls
 * displayProgram. Intent extras choose the mode. In upload mode the rows become single-select
 * checkboxes, and the right toolbar button returns the choice as the activity result. Otherwise a
 * tap opens either a custom program or the program details.
 */
package au.com.dortelio.carringtonchildcare.ui.curriculum;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.List;

public class CurriculumActivity extends BaseViewModelActivity<ICurriculumView, CurriculumViewModel>
        implements ICurriculumView, OnItemClickListener {

    @BindView(R.id.curriculum_program_rv)
    RecyclerView recyclerView;
    private CurriculumAdapter mAdapter;
    private boolean isFromUpload;

    @Override
    public Class<CurriculumViewModel> getViewModelClass() {
        return CurriculumViewModel.class;
    }

    @Override
    protected int addView() {
        if (Utilities.isTablet(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        return R.layout.activity_curriculum_program;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        Utilities.setLayoutManager(this, recyclerView, true, true,
                R.drawable.divider_line_primary);
        // This is null when the extra is missing, and the view model then marks nothing as
        // checked.
        DiaryEntity custom = (DiaryEntity) getIntent().getSerializableExtra("intent_web_custom_program");
        getViewModel().getPrograms("latest", custom);
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // isFromUpload is stored here and read later by displayProgram, onItemClick and
        // onBarRightClick.
        isFromUpload = getIntent().getBooleanExtra("intent_program_for_upload", false);
        txtBarTitle.setText(R.string.curriculum_program);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        if (isFromUpload)
            btnBarRight.setImageResource(R.drawable.ic_action_send);
        else
            btnBarRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void displayProgram(List<DiaryEntity> list) {
        boolean isFromPublicMode =
                getIntent().getBooleanExtra("intent_program_from_public_mode", false);
        // Percentages are shown only when Utilities.isParent() is false and the screen is not in
        // public mode; checkboxes are shown only in upload mode.
        mAdapter = new CurriculumAdapter(this, list,
                !Utilities.isParent() && !isFromPublicMode,
                isFromUpload);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(Object o, View view, int position) {
        DiaryEntity item = (DiaryEntity) o;
        // In upload mode the adapter handles taps as selection and does not call this method; the
        // check also keeps any such call from navigating.
        if (isFromUpload)
            return;
        // Custom programs open through their own screen using their title and id; all other
        // programs go to the details screen.
        if (item.getCustom() != null) {
            boolean isFromPublicMode =
                    getIntent().getBooleanExtra("intent_program_from_public_mode", false);
            ScreenUtility.openCustomProgram(this, item.getTitle(), item.getId(), isFromPublicMode);
            return;
        }
        boolean isShowCheck = getIntent().getBooleanExtra("intent_program_show_check", false);
        ScreenUtility.navProgramDetails(this, item.getId(), isShowCheck);
    }

    @Override
    protected void onBarRightClick() {
        Intent in = new Intent();
        // The selected program, or null if none is checked, is returned under the same key as the
        // upload flag.
        in.putExtra("intent_program_for_upload", mAdapter.getSelected());
        setResult(Activity.RESULT_OK, in);
        finish();
    }
}

/*
 * Lets staff tick people on an evacuation roll and send the ticked ones. The view model loads the
 * roll into showEvacuations, which keeps the people list and builds a parallel list of labels for
 * a multiple-choice ListView. The send button maps the ticked positions back to people by index.
 * finishEvacuations closes the screen on success, or leaves the ticks in place for another try.
 */
package au.com.dortelio.carringtonchildcare.ui.evacuation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * The evacuation roll: everyone in the centre, to be ticked off as they are accounted for and sent
 * with the toolbar's send button.
 */
public class EvacuationActivity extends BaseViewModelActivity<IEvacuationView, EvacuationViewModel> implements IEvacuationView {
    @BindView(R.id.evacuation_list_view)
    ListView listView;
    /**
     * Empty until the roll arrives, so sending before then finds nothing ticked.
     */
    private List<UserEntity> mPeople = new ArrayList<>();

    @Override
    public Class<EvacuationViewModel> getViewModelClass() {
        return EvacuationViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_evacuation;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        btnBarRight.setImageResource(R.drawable.ic_action_send);
        txtBarTitle.setText(R.string.settings_evacuation);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        getViewModel().getEvacuations();
    }

    @Override
    public void showEvacuations(List<UserEntity> list) {
        mPeople = list;
        List<String> names = new ArrayList<>();
        // The same name per type as EvacuationSerializer sends.
        for (UserEntity user : list) {
            // String.valueOf turns a null type into "null", which falls to the last branch and
            // shows getName().
            String type = String.valueOf(user.getUserType());
            String name = type.equals("children") ? user.getChild() : type.equals("staff") ? user.getStaffName() : user.getName();
            // Each label is the name, then the type in brackets; a staff entry, for example, shows
            // its staff name followed by "(staff)".
            names.add(String.format("%s (%s)", name, type));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    @Override
    protected void onBarRightClick() {
        List<UserEntity> evacuees = new ArrayList<>();
        // Index i in mPeople matches row i of the list, because the labels were built in the same
        // order.
        for (int i = 0; i < mPeople.size(); i++) {
            if (listView.isItemChecked(i)) evacuees.add(mPeople.get(i));
        }
        if (evacuees.isEmpty()) {
            showMessage(R.string.settings_evacuation_none);
            return;
        }
        getViewModel().updateEvacuations(evacuees);
    }

    @Override
    public void finishEvacuations(boolean isSuccess) {
        if (isSuccess) {
            showMessage(R.string.settings_evacuation_sent);
            finish();
        } else {
            showMessage(R.string.update_fails);
        }
    }
}

/*
 * Screen that lists the users returned as not tagged, with room entries shown as header rows.
 * initView registers the activity with its view model and asks it to fetch the list. The view
 * model later calls showChild, which either shows the empty-state text or installs a
 * NotTaggedAdapter and puts the count in the title. Toolbar setup hides the right button and makes
 * the left one a back arrow.
 */
package au.com.dortelio.carringtonchildcare.ui.nottagged;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.List;
import java.util.Locale;

public class NotTaggedActivity extends BaseViewModelActivity<INotTaggedView, NotTaggedViewModel> implements INotTaggedView {

    @BindView(R.id.not_tagged_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.not_tagged_empty) TextView tvAllTagged;

    @Override
    public Class<NotTaggedViewModel> getViewModelClass() {
        return NotTaggedViewModel.class;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        btnBarRight.setVisibility(View.INVISIBLE);
        txtBarTitle.setText(R.string.not_tagged);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        Utilities.setLayoutManager(this, recyclerView, true, true,
                R.drawable.divider_line);
        getViewModel().getChild();
    }

    @Override
    public void showChild(List<UserEntity> lstUser) {
        // A null list and an empty list both show the empty-state text and hide the list. The
        // non-empty path does not undo either change.
        if (lstUser == null || lstUser.size() == 0) {
            tvAllTagged.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            return;
        }
        recyclerView.setAdapter(new NotTaggedAdapter(lstUser));
        // The count covers every entry, header rows included. For example, 2 room entries and 5
        // children give "#7".
        txtBarTitle.setText(String.format(Locale.US, "%s - #%s", getString(R.string.not_tagged),
                lstUser.size()));
    }

    @Override
    protected int addView() {
        return R.layout.activity_not_tagged;
    }

}

/*
 * Runs the tag-people screen. It reads the injury flag and the already-tagged children from the
 * launching intent, asks the view model for rooms and children, and shows them in a room spinner
 * above a checkable list. The view model answers through showPeople and displayRooms, in either
 * order. Picking a room filters the list through the adapter, while check marks stay on the child
 * objects. The right toolbar button returns the checked children under the same extra key the
 * screen was opened with, and the left one cancels.
 */
package au.com.dortelio.carringtonchildcare.ui.tagpeople;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagPeopleActivity extends BaseViewModelActivity<ITagPeopleView, TagPeopleViewModel>
        implements ITagPeopleView {
    @BindView(R.id.tag_people_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tag_people_spn_room)
    Spinner spnRoom;
    private PeopleAdapter mAdapter;
    private List<RoomEntity> mRooms;
    /**
     * Every loaded child, unfiltered; room filtering always starts from this list.
     */
    private List<UserEntity> mChild;
    @Override
    public Class<TagPeopleViewModel> getViewModelClass() {
        return TagPeopleViewModel.class;
    }
    @Override
    protected void initView(@Nullable Bundle bundle) {
        super.initView(bundle);
        setModelView(this);
        Utilities.setLayoutManager(
                this,
                recyclerView,
                true,
                true,
                R.drawable.divider_line
        );
        boolean isInjury = getIntent().getBooleanExtra("intent_is_from_injury", false);
        mAdapter = new PeopleAdapter(
                isInjury,
                this
        );
        recyclerView.setAdapter(mAdapter);
        spnRoom.getBackground()
                .setColorFilter(
                        ContextCompat.getColor(
                                this,
                                R.color.white
                        ),
                        PorterDuff.Mode.SRC_ATOP
                );
        // The unchecked cast assumes the caller put a List of UserEntity under this key. A missing
        // extra gives null, which the view model treats as nothing preselected.
        List<UserEntity> selectedUser = (List<UserEntity>) getIntent().getSerializableExtra(
                "intent_tag_people");
        getViewModel().getRooms();
        getViewModel().getChildren(selectedUser);
    }
    @Override
    public void showPeople(List<UserEntity> result) {
        mChild = result;
        mAdapter.setChildren(result);
    }
    @Override
    public void displayRooms(List<RoomEntity> result) {
        mRooms = result;
        PeopleRoomAdapter spinnerRoomAdapter = new PeopleRoomAdapter(
                this,
                R.layout.item_spn_daily,
                result
        );
        spnRoom.setAdapter(spinnerRoomAdapter);
        spnRoom.setVisibility(View.VISIBLE);
        // Position 0 is the All entry the view model puts first, and it is selected before the
        // listener is attached.
        spnRoom.setSelection(
                0,
                false
        );
        spnRoom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                onRoomSelected(pos);
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }
    void onRoomSelected(int roomPos) {
        // Position 0 means All and shows every child. Any other position keeps the children whose
        // room id equals that room's id; for example, with rooms All, A, B, position 2 shows only
        // B's children. A room chosen before the children load gives an empty list.
        if (roomPos == 0) {
            mAdapter.setData(mChild);
            return;
        }
        RoomEntity room = mRooms.get(roomPos);
        List<UserEntity> result = new ArrayList<>();
        if (mChild != null) for (UserEntity user : mChild) {
            if (user.getRoomId()
                    .equals(room.getId())) result.add(user);
        }
        mAdapter.setData(result);
    }
    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        btnBarRight.setImageResource(R.drawable.ic_action_check);
    }
    @Override
    protected void onBarLeftClick() {
        setResult(
                RESULT_CANCELED,
                new Intent()
        );
        finish();
    }
    @Override
    protected void onBarRightClick() {
        Intent intent = new Intent();
        // The key is the same as the incoming extra's, so the caller can pass this list back next
        // time to pre-check these children.
        intent.putExtra(
                "intent_tag_people",
                (Serializable) mAdapter.getSelected()
        );
        setResult(
                RESULT_OK,
                intent
        );
        finish();
    }
    @Override
    protected int addView() {
        return R.layout.activity_tag_people;
    }
}

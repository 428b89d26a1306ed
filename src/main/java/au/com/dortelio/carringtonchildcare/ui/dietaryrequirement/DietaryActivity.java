/*
 * Lists children's dietary needs with a room filter. Startup calls getAllergies, and showAllergies
 * stores the list before asking for rooms, so the spinner and its listener exist only once
 * mAllergies is set. Each spinner selection rebuilds the adapter from the stored list rather than
 * fetching again.
 */
package au.com.dortelio.carringtonchildcare.ui.dietaryrequirement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class DietaryActivity extends BaseViewModelActivity<IDietaryView, DietaryViewModel> implements IDietaryView, OnItemClickListener {

    @BindView(R.id.dietary_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.report_list_spn_room)
    protected Spinner spnRoom;

    @BindView(R.id.report_list_ll_filter)
    protected LinearLayout llFilter;

    /**
     * Holds the list given to the spinner; onRoomSelected indexes it by spinner position.
     */
    private List<RoomEntity> mRooms;
    private List<UserEntity> mAllergies;

    @Override
    protected int addView() {
        return R.layout.activity_dietary;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        btnBarRight.setVisibility(View.INVISIBLE);
        txtBarTitle.setText(R.string.title_dietary);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
    }

    @Override
    public Class<DietaryViewModel> getViewModelClass() {
        return DietaryViewModel.class;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setModelView(this);
        llFilter.setVisibility(View.VISIBLE);

        Utilities.setLayoutManager(this, recyclerView, true, false, R.drawable.divider_line_primary);

        getViewModel().getAllergies();
    }

    @Override
    public void onItemClick(Object item, View view, int position) {

    }

    @Override
    public void displayRooms(List<RoomEntity> rooms) {
        // A null room list leaves the filter unset and the recycler empty.
        if (rooms == null)
            return;

        mRooms = rooms;
        Utilities.setupRoomFilter(this, spnRoom, rooms, new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onRoomSelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showAllergies(List<UserEntity> allergies) {
        if (allergies == null)
            return;

        mAllergies = allergies;

        // Rooms are requested only after allergies are stored, so a selection can never filter
        // before allergies arrive.
        getViewModel().getRooms();
    }

    protected void onRoomSelected() {
        int position = spnRoom.getSelectedItemPosition();

        List<UserEntity> filterLst = new ArrayList<>();
        // Position 0 shows everything and reuses mAllergies itself rather than a copy. Any other
        // position keeps users whose room name equals the chosen room's; selecting position 1
        // keeps only users whose getRoomName matches mRooms.get(1).getRoomName().
        if (position != 0) {
            RoomEntity room = mRooms.get(position);

            for (UserEntity user : mAllergies) {
                if (user.getRoomName().equals(room.getRoomName())) {
                    filterLst.add(user);
                }
            }
        } else {
            filterLst = mAllergies;
        }

        // Each selection sets a fresh adapter instead of updating the old one.
        DietaryAdapter adapter = new DietaryAdapter(this, filterLst);
        recyclerView.setAdapter(adapter);
    }
}

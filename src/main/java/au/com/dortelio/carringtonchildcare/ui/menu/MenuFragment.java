/*
 * Drawer menu screen listing children, and for parents also diary items, in one RecyclerView.
 * initView picks a mode: parents get no pull-to-refresh, a responsive-person child fragment and a
 * child request with true, while staff get search, refresh and a request with false. The view
 * model answers through showMenu and displayMenuData, which put users at the front and diaries at
 * the end of the shared mData list, removing the previous batch first. Search results come from a
 * separate list, so clearing the search re-shows mData; taps route users to child details and
 * diaries to a web view, QIP, custom program or program details.
 */
package au.com.dortelio.carringtonchildcare.ui.menu;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.responsiveperson.ResponsivePersonFragment;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.ApiUtility;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends
        BaseViewModelFragment<IMenuView, MenuViewModel> implements IMenuView,
        OnItemClickListener {

    @BindView(R.id.menu_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.menu_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.menu_edt_search)
    EditText edtSearch;
    @BindView(R.id.menu_btn_close)
    ImageView btnClose;
    @BindView(R.id.menu_ll_search)
    LinearLayout llSearch;

    private MenuAdapter mAdapter;
    /**
     * Backing list shared with the adapter by reference; users occupy the front and diaries
     * follow.
     */
    private List<BaseEntity> mData;
    /**
     * The previous diary batch, kept so the next delivery can remove exactly those rows first.
     */
    private List<DiaryEntity> mDiaries;
    /**
     * The previous user batch, including a parent's heading row, removed from mData before a new
     * batch is added.
     */
    private List<UserEntity> mUsers;

    @Nullable
    @Override
    public Class<MenuViewModel> getViewModelClass() {
        return MenuViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.fragment_menu;
    }


    @Override
    protected void initView() {
        super.initView();

        // Registers this fragment as the view model's view before any request, so the callbacks
        // can reach it.
        setModelView(this);
        mData = new ArrayList<>();
        mAdapter = new MenuAdapter(mAct, this);
        Utilities.setLayoutManager(mAct,
                recyclerView,
                true,
                true,
                R.drawable.divider_line);
        recyclerView.setAdapter(mAdapter);

        // Parents and staff differ in refresh, search, extra fragment and the flag passed to
        // getChildForMenu.
        if (Utilities.isParent()) {
            // Disable pull to refresh
            refreshLayout.setEnabled(false);

            // Get user
            getViewModel().getChildForMenu(true);

            // Add responsive person fragment
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.menu_fl_responsive_person,
                    ResponsivePersonFragment.getInstance(false),
                    "");
            ft.commit();
        } else {
            refreshLayout.setEnabled(true);
            llSearch.setVisibility(View.VISIBLE);

            // Get user
            getViewModel().getChildForMenu(false);

            // Set refresh listener
            refreshLayout.setOnRefreshListener(this);
        }

    }

    /**
     * Refresh path, since the fragment is the refresh listener: the spinner stops at once and
     * users are re-requested with false, even for parents.
     */
    @Override
    protected void getData(boolean isShowLoading) {
        super.getData(isShowLoading);

        refreshLayout.setRefreshing(false);

        // Get user
        getViewModel().getChildForMenu(false);

    }

    @Override
    public void displayMenuData(List<DiaryEntity> diaries) {
        // Removing the old diaries first avoids duplicates: with 4 old diaries and 5 new ones,
        // mData ends up with 5 diary rows.
        if (mDiaries != null)
            mData.removeAll(mDiaries);

        mDiaries = diaries;
        // Diaries are appended after the users.
        mData.addAll(mDiaries);

        mAdapter.setData(mData);
    }

    @Override
    public void showMenu(List<UserEntity> users, boolean isSearch) {

        // Staff lists are grouped by ApiUtility.groupUser before display; parents' lists are not.
        if (!Utilities.isParent())
            users = ApiUtility.groupUser(users);

        // The full list is shown unless this is a search result.
        List<BaseEntity> shown = mData;
        // Worked case: mData holds 2 old users and 5 diaries, and a parent receives 3 users; the
        // old 2 are removed, a heading row is prepended, and mData becomes 4 user rows followed by
        // 5 diaries.
        if (!isSearch) {

            // Remove old user list
            if (mUsers != null)
                mData.removeAll(mUsers);

            // Set new user list
            mUsers = users;

            // Check if parent login, add the object room (room name)
            if (Utilities.isParent()) {
                // The heading row is inserted into the received list itself; the adapter draws it
                // as a header and taps on it are ignored.
                UserEntity user = new UserEntity();
                user.setRoomObject(true);
                user.setRoomName(getString(R.string.my_child));
                mUsers.add(0, user);
            }

            // Show user list
            mData.addAll(0, mUsers);
        } else {
            // Search results are shown on their own; mData keeps the full list for an empty search.
            shown = new ArrayList<>(users);
        }

        // Get menu item
        if (Utilities.isParent())
            getViewModel().getMenuData(mAct);

        // Search results are shown from a copy, leaving mData intact for when the search is
        // cleared.
        mAdapter.setData(shown);
    }

    @OnTextChanged(R.id.menu_edt_search)
    void onTextChanged(CharSequence s) {
        // Empty text restores the full list and hides the close button.
        if (s.length() == 0) {
            // Re-shows mData, the full list.
            mAdapter.setData(mData);
            btnClose.setVisibility(View.INVISIBLE);
        } else
            btnClose.setVisibility(View.VISIBLE);
    }

    @OnEditorAction(R.id.menu_edt_search)
    boolean onSearchClick(int id) {
        // The keyword is trimmed, so a blank search still consumes the search action but sends no
        // request.
        String keyword = edtSearch.getText().toString().trim();
        if (id == EditorInfo.IME_ACTION_SEARCH) {
            if (!keyword.isEmpty())
                getViewModel().searchChild(keyword);

            return true;
        }

        // Returning false leaves other editor actions to default handling.
        return false;
    }

    @OnClick(R.id.menu_btn_close)
    void onCloseClick() {
        // Setting empty text fires onTextChanged, which restores mData.
        edtSearch.setText("");
        btnClose.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemClick(Object obj, View v, int pos) {
        if (obj instanceof UserEntity) {
            UserEntity user = (UserEntity) obj;
            // Room header rows do nothing when tapped.
            if (user.isRoomObject()) return;
            // Heading rows returned above, so only real children reach navigation.
            ScreenUtility.navToChildDetails(mAct, user.getId());

            // On phones the drawer closes after navigating; on tablets it stays open.
            if (!Utilities.isTablet(mAct)) {
                mAct.toggleDrawer();
            }
        } else {
            DiaryEntity diary = (DiaryEntity) obj;
            // Diary headers are not tappable.
            if (diary.isHeader()) return;

            // Order matters: documents go to the web view, then an empty id opens QIP, then a
            // non-null custom value opens a custom program, and anything else opens program
            // details.
            if (diary.isDocument()) {
                String title = diary.getTitle();
                if (diary.isLoyalty()) {
                    // Loyalty documents use a fixed screen title instead of the diary's own title.
                    title = getString(R.string.loyalty_points);
                }
                ScreenUtility.navToWebView(mAct, diary.getDocument(), title);
            } else if (diary.getId().isEmpty()) {
                ScreenUtility.navToQIP(mAct);
            } else if (diary.getCustom() != null) {
                ScreenUtility.openCustomProgram(mAct,
                        diary.getTitle(),
                        diary.getId(),
                        false);
            } else {
                ScreenUtility.navProgramDetails(mAct, diary.getId(), false);
            }
        }
    }

    /**
     * Reloads the children each time the drawer opens, passing true for parents and false for
     * staff.
     */
    public void onMenuOpened() {
        getViewModel().getChildForMenu(Utilities.isParent());
    }

}

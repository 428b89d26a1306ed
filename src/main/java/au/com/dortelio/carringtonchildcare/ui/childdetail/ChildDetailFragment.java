/*
 * Shows one child's details: date of birth, picture, allergies and emergency contacts. Below them
 * is a pager of history pages, and a role-filtered menu opens other child screens or a note
 * dialog. The child id comes from the arguments. Loading is shown in initView and cleared when a
 * ChildDetailEntity arrives by local broadcast; that broadcast sets mChild and refreshes the
 * toolbar, profile and contacts. The pager opens on page 20, the only page that shows the menu and
 * receives new notes. A new profile picture goes from camera or gallery, to crop, to upload
 * through the view model, and the result is shown by showUploadResult.
 */
package au.com.dortelio.carringtonchildcare.ui.childdetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ChildDetailEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelFragment;
import au.com.dortelio.carringtonchildcare.ui.childdocument.ChildDocumentActivity;
import au.com.dortelio.carringtonchildcare.ui.childgoal.ChildGoalActivity;
import au.com.dortelio.carringtonchildcare.ui.injurydetails.InjuryDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.injuryreport.InjuryReportActivity;
import au.com.dortelio.carringtonchildcare.ui.medicationdetail.MedicationDetailActivity;
import au.com.dortelio.carringtonchildcare.ui.medicationform.MedicationFormActivity;
import au.com.dortelio.carringtonchildcare.ui.view.DisablePagingViewPager;
import au.com.dortelio.carringtonchildcare.utility.CalendarUtility;
import au.com.dortelio.carringtonchildcare.utility.ScreenUtility;
import au.com.dortelio.carringtonchildcare.utility.Utilities;
import au.com.dortelio.carringtonchildcare.ui.setting.SettingFragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.soundcloud.android.crop.Crop;

import java.util.Calendar;
import java.util.List;

public class ChildDetailFragment extends BaseViewModelFragment<IDetailView, ChildDetailViewModel> implements IDetailView,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String BUNDLE_CHILD_DETAIL = "bundle_child_detail";
    private static final String BUNDLE_CHILD_FROM_PUSH = "bundle_child_from_push";
    private static final String BUNDLE_CHILD_VIEW_ONLY = "bundle_child_view_only";
    /**
     * The receiver listens for this action, and senders must put a ChildDetailEntity under
     * INTENT_DETAIL_ENTITY.
     */
    static final String INTENT_FILTER_CHILD_DETAIL = "intent_filter_child_detail";
    static final String INTENT_DETAIL_ENTITY = "intent_detail_entity";
    @BindView(R.id.child_detail_imv_more)
    ImageView btnMore;
    @BindView(R.id.child_detail_btn_edit)
    ImageView imvProfileEdit;
    @BindView(R.id.child_detail_tv_allergy)
    TextView tvAllergy;
    @BindView(R.id.child_detail_tv_emergence)
    TextView tvEmer;
    @BindView(R.id.child_detail_tv_dob)
    TextView tvDob;
    @BindView(R.id.child_detail_imv_allergy)
    ImageView imvAllergy;
    @BindView(R.id.child_detail_imv_emergence)
    ImageView imvEmer;

    @BindView(R.id.child_detail_imv_profile)
    ImageView imvProfile;
    @BindView(R.id.child_detail_viewpager)
    DisablePagingViewPager viewPager;
    /**
     * Null until setupPager runs, which happens after the delay in initView.
     */
    private ChildDetailInfoPagerAdapter mHistoryAdapter;
    /**
     * Null until the first update broadcast; only updateReceiver sets it, and displayChildInfo and
     * setTitle return early while it is null.
     */
    private UserEntity mChild;
    /**
     * Replaced with the current time on each setToolbar call. It is given to the pager adapter
     * and, with the page index, to getDateForChildHistory.
     */
    private Calendar mCal;
    @BindView(R.id.child_detail_ll_allergy)
    LinearLayout llAllergy;
    @BindView(R.id.child_detail_imv_left)
    ImageView imvLeft;
    @BindView(R.id.child_detail_imv_right)
    ImageView imvRight;
    /**
     * Registered in onStart and removed in onStop, so updates are handled only while the fragment
     * is started. It dismisses the loading indicator even when the broadcast has no entity.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();
            ChildDetailEntity entity = (ChildDetailEntity) intent.getSerializableExtra(INTENT_DETAIL_ENTITY);
            if (entity == null) return;
            mChild = entity.getChild();
            setToolbar();
            displayChildInfo();
            displayEmer(entity.getParents());
        }
    };

    /**
     * Overload for callers that do not need view-only mode; it passes false.
     */
    public static ChildDetailFragment getInstance(String childDetail, boolean isFromPush) {
        return getInstance(childDetail, isFromPush, false);
    }

    /**
     * The values go into the arguments Bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static ChildDetailFragment getInstance(String childDetail, boolean isFromPush, boolean isViewOnly) {
        ChildDetailFragment fragment = new ChildDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_CHILD_DETAIL, childDetail);
        bundle.putBoolean(BUNDLE_CHILD_FROM_PUSH, isFromPush);
        bundle.putBoolean(BUNDLE_CHILD_VIEW_ONLY, isViewOnly);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public Class<ChildDetailViewModel> getViewModelClass() {
        return ChildDetailViewModel.class;
    }

    @Override
    protected int addView() {
        mScreenName = "Child Detail";
        return R.layout.fragment_child_details;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this fragment as the IDetailView that the view model reports to.
        setModelView(this);
        // With the default "", a missing or null id becomes empty and closes the screen instead of
        // loading nothing.
        String childId = getArguments().getString(BUNDLE_CHILD_DETAIL, "");
        if (childId == null || childId.isEmpty()) {
            mAct.finish();
        } else {
            // Only non-parent users get the profile edit button made visible.
            if (!Utilities.isParent()) imvProfileEdit.setVisibility(View.VISIBLE);
            showLoading();
            // The pager is built 500 ms later, unless the screen has been left by then. Until then
            // viewPager has no adapter.
            new Handler().postDelayed(() -> {
                // isAdded stops the pager from being built on a fragment that has already been
                // detached.
                if (isAdded()) setupPager(childId);
            }, 500);
        }

    }

    private void setupPager(String childId) {
        mHistoryAdapter = new ChildDetailInfoPagerAdapter(getChildFragmentManager(), mCal, childId);

        viewPager.setAdapter(mHistoryAdapter);
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        // Moving a fresh adapter from page 0 to 20 fires onHistoryPageChange, which sets the
        // arrows, the more button and the title.
        viewPager.setCurrentItem(20);
        viewPager.setPagingEnabled(true);
    }

    @OnClick(R.id.child_detail_imv_more)
    void onPortfolioClick() {
        PopupMenu popupMenu = new PopupMenu(mAct, btnMore, Gravity.RIGHT);
        popupMenu.setOnMenuItemClickListener(item -> {
            Intent intent;
            // Items are matched by title text, not id, so menu titles must equal these strings
            // exactly; any title that does not match falls to the last branch.
            if (item.getTitle().toString().equals(getString(R.string.create_injury_report))) {
                intent = new Intent(mAct, InjuryReportActivity.class);
                intent.putExtra("intent_injury_child", mChild);
                startActivity(intent);
            } else if (item.getTitle().toString().equals(getString(R.string.add_note))) {
                // Opens the note dialog; the resulting note is passed to page 20 through
                // finishAddNote.
                editChildNote();
            } else if (item.getTitle().toString().equals(getString(R.string.child_goal))) {
                intent = new Intent(mAct, ChildGoalActivity.class);
                intent.putExtra("intent_injury_child", mChild.getId());
                startActivity(intent);
            } else if (item.getTitle().toString().equals(getString(R.string.create_medication_record))) {
                intent = new Intent(mAct, MedicationFormActivity.class);
                intent.putExtra("intent_injury_child", mChild);
                startActivity(intent);
            } else if (item.getTitle().toString().equals(getString(R.string.view_medication_record))) {
                intent = new Intent(mAct, MedicationDetailActivity.class);
                intent.putExtra("intent_injury_child", mChild.getId());
                intent.putExtra("intent_injury_child_name", mChild.getName());
                startActivity(intent);
            } else if (item.getTitle().toString().equals(getString(R.string.filter_view_document))) {
                intent = new Intent(mAct, ChildDocumentActivity.class);
                intent.putExtra("intent_injury_child", mChild.getId());
                intent.putExtra("intent_injury_child_name", mChild.getName());
                startActivity(intent);
            } else {
                // Any other item, including ones whose title matches none above, opens
                // InjuryDetailActivity.
                intent = new Intent(mAct, InjuryDetailActivity.class);
                intent.putExtra("intent_injury_child", mChild.getId());
                intent.putExtra("intent_injury_child_name", mChild.getName());
                startActivity(intent);
            }
            return false;
        });
        popupMenu.inflate(R.menu.child_detail);
        // Items are removed after each inflate, so every popup is filtered again for the current
        // role: parents lose note and report creation, and others lose the medical item.
        if (Utilities.isParent()) {
            popupMenu.getMenu().removeItem(R.id.child_detail_more_note);
            popupMenu.getMenu().removeItem(R.id.child_detail_more_create_report);
        } else {
            popupMenu.getMenu().removeItem(R.id.item_menu_child_create_medical);
        }
        popupMenu.show();
    }


    @Override
    protected void setToolbar() {
        super.setToolbar();
        boolean isViewOnly = getArguments().getBoolean(BUNDLE_CHILD_VIEW_ONLY, false);
        // A fresh Calendar is set on every call, including each update broadcast, before setTitle
        // reads it.
        mCal = Calendar.getInstance();
        // The right toolbar button is shown only on tablets in editable mode; otherwise the left
        // button gets a back icon.
        if (!isViewOnly && Utilities.isTablet(mAct)) {
            btnBarRight.setVisibility(View.VISIBLE);
        } else {
            btnBarRight.setVisibility(View.INVISIBLE);
            btnBarLeft.setImageResource(R.drawable.ic_action_back);
        }
        setTitle();
    }

    @Override
    protected void onBarLeftClick() {
        boolean isViewOnly = getArguments().getBoolean(BUNDLE_CHILD_VIEW_ONLY, false);
        // View-only mode always just closes the screen, whatever the device or launch source.
        if (isViewOnly) mAct.finish();
        else if (!Utilities.isTablet(mAct)) {
            boolean isFromPush = getArguments().getBoolean(BUNDLE_CHILD_FROM_PUSH, false);
            // On phones, a launch from a push goes to the main screen instead of simply closing.
            if (isFromPush) ScreenUtility.navToMain(mAct);
            else mAct.finish();
        } else super.onBarLeftClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(mAct)
                .registerReceiver(updateReceiver, new IntentFilter(INTENT_FILTER_CHILD_DETAIL));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(mAct).unregisterReceiver(updateReceiver);
    }

    private void displayChildInfo() {
        if (mChild == null) return;
        // Formats the birth date with the "MMM dd, yyyy" pattern.
        String dob = CalendarUtility.getDateString("MMM dd, yyyy",
                mChild.getDob().getDate());
        tvDob.setText(dob);
        String profile = mChild.getPicture();
        profile = Utilities.getImageLink(profile, true);
        Utilities.displayImage(mAct, imvProfile, profile, false);
        // The allergy text and icon are made visible only when a non-empty description exists.
        if (mChild.getAllergiesDescription() != null && !mChild.getAllergiesDescription().isEmpty()) {
            tvAllergy.setVisibility(View.VISIBLE);
            imvAllergy.setVisibility(View.VISIBLE);
            tvAllergy.setText(mChild.getAllergiesDescription());
        }
    }

    private void displayEmer(List<UserEntity> parentEntities) {
        // Emergency contacts are hidden for parent users and shown for everyone else; the text
        // below is still built in both cases.
        if (Utilities.isParent()) {
            tvEmer.setVisibility(View.GONE);
            imvEmer.setVisibility(View.GONE);
        } else {
            tvEmer.setVisibility(View.VISIBLE);
            imvEmer.setVisibility(View.VISIBLE);
        }

        // null marks "no parents", and the check after the loop turns it, like an empty result,
        // into "- -".
        String emerText = null;
        if (parentEntities != null && parentEntities.size() != 0) {
            emerText = "";
            // The separator starts empty, so the first contact gets no leading newline. After each
            // contact it becomes "\n", giving one line per parent such as "First Surname: phone",
            // or just "First Surname" when the phone is empty.
            String separator = "";
            for (UserEntity parent : parentEntities) {
                //Emergence contact
                emerText += separator
                        + parent.getFirstName() + " "
                        + parent.getSurname();
                if (parent.getPhone() != null && !parent.getPhone().isEmpty()) {
                    emerText = emerText
                            + ": "
                            + parent.getPhone();
                    separator = "\n";
                } else separator = "\n";
            }
        }
        if (emerText == null || emerText.isEmpty()) emerText = "- -";
        tvEmer.setText(emerText);
        // Turns the phone numbers in the text into tappable links.
        Linkify.addLinks(tvEmer, Linkify.PHONE_NUMBERS);
    }

    @OnClick(R.id.child_detail_btn_edit)
    void onProfileEdit() {
        // Asks for camera and storage together; if either one is missing, both are requested and
        // the option dialog is not shown this time.
        String[] listPermission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!Utilities.hasPermissions(mAct, listPermission)) {
            ActivityCompat.requestPermissions(mAct, listPermission, 123);
            return;
        }
        ScreenUtility.showProfileOptionDialog(this);
    }

    @Override
    public void displayDailyInfo(ChildDetailEntity data) {
    }

    @SuppressLint("InflateParams")
    void editChildNote() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mAct);
        View viewDialog = LayoutInflater.from(mAct).inflate(R.layout.dialog_edit_child_note, null);
        EditText edtNote = viewDialog.findViewById(R.id.dialog_child_note_edt);
        builder.setTitle(R.string.add_note);
        // The dialog cannot be cancelled, so it closes only through its own OK and Cancel buttons.
        builder.setCancelable(false);
        builder.setView(viewDialog);
        TextView btnOk = viewDialog.findViewById(R.id.dialog_child_note_btn_ok);
        TextView btnCancel = viewDialog.findViewById(R.id.dialog_child_note_btn_cancel);
        AlertDialog dialog = builder.create();
        // A custom OK button is used instead of a builder button, so invalid input keeps the
        // dialog open instead of closing it.
        btnOk.setOnClickListener(view -> {
            if (Utilities.isValid(edtNote)) {
                getViewModel().addChildNote(mChild.getId(), mChild.getName(), edtNote.getText().toString());
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void finishAddNote() {
        // Page 20 is the only page where the menu, and so "Add note", is visible. If its fragment
        // is not registered, the note is not forwarded.
        ChildDetailInfoFragment fragment = (ChildDetailInfoFragment)
                mHistoryAdapter.getRegisteredFragment(20);
        if (fragment == null) return;
        fragment.finishAddNote();
    }

    @Override
    public void showUploadResult(boolean success, String message, String pic) {
        // The loading indicator and message are shown for both success and failure; the picture
        // changes only on success.
        dismissLoading();
        showMessage(message);
        if (success) {
            pic = Utilities.getImageLink(pic, true);
            Utilities.displayImage(mAct, imvProfile, pic, false);
        }
    }

    @OnPageChange(R.id.child_detail_viewpager)
    void onHistoryPageChange() {
        // The more button is visible only on page 20.
        int currentItem = viewPager.getCurrentItem();
        Utilities.getDateForChildHistory(mCal, currentItem);
        if (currentItem != 20) {
            btnMore.setVisibility(View.INVISIBLE);
        } else {
            btnMore.setVisibility(View.VISIBLE);
        }
        // Page 20 hides the right arrow and page 0 hides the left arrow. Any other page shows
        // both, for example moving from page 20 to 19 shows the right arrow again.
        if (currentItem == 20) {
            imvRight.setVisibility(View.INVISIBLE);
        } else if (currentItem == 0) {
            imvLeft.setVisibility(View.INVISIBLE);
        } else {
            imvLeft.setVisibility(View.VISIBLE);
            imvRight.setVisibility(View.VISIBLE);
        }
        setTitle();
    }

    private void setTitle() {
        int currentItem = viewPager.getCurrentItem();
        String date = Utilities.getDateForChildHistory(mCal, currentItem);
        // The date is computed before this check, but the title stays unchanged until mChild is
        // known.
        if (mChild == null) return;
        txtBarTitle.setText(String.format("%s - %s",
                mChild.getName(), date));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case Crop.REQUEST_CROP:
                // Crop wrote its output to image.jpg in startCrop, so the upload reads that same
                // file.
                Uri upFile = Utilities.createFile(mAct, "image.jpg", false);
                getViewModel().uploadChildProfile(mAct, upFile.getPath(), mChild.getId());
                break;
            // camera capture
            case SettingFragment.REQUEST_CODE_PICTURE:
                // The camera branch reads image.jpg, so the capture must have been saved under
                // that name. It is then used as the crop source.
                Uri imgFile = Utilities.createFile(mAct, "image.jpg", false);
                startCrop(imgFile);
                break;
            // gallery pick
            case SettingFragment.REQUEST_CODE_GALLERY:
                // For a gallery pick, the selected image's Uri comes from the result intent.
                startCrop(data.getData());
                break;
            default:
                break;
        }
    }

    private void startCrop(Uri sourceUri) {
        // The crop output goes to image.jpg, squared and limited to 800 by 800. It is started from
        // the activity, so the result goes to ChildDetailActivity, which passes it back here.
        Uri imgFile = Utilities.createFile(mAct, "image.jpg", false);
        Crop.of(sourceUri, imgFile).asSquare().withMaxSize(800, 800).start(mAct);
    }
}

/*
 * Shows children's attendance reports as checkable rows and keeps a selection list for a batch
 * sign-in or sign-out. Each row shows the child's name and the parent with the time of the latest
 * sign-in or sign-out, and it uses a disabled background once the child is signed out. Tapping a
 * row toggles its selection. Signed-out children cannot be picked, and every pick must be in the
 * same state as the first selected child. After each tap that leaves a non-empty selection, a
 * local broadcast tells listeners whether the batch is a sign-out.
 */
package au.com.dortelio.carringtonchildcare.ui.attendancemode;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class AttendanceModeAdapter extends BaseAdapter<ReportEntity, AttendanceModeAdapter.ViewHolder> {

  /**
   * Kept in tap order, and index 0 decides which state later picks must match. Callers get this
   * same list through getSelected.
   */
  private List<ReportEntity> mSelected;


  /**
   * mCtx and mItems are BaseAdapter fields; items is stored as given, not copied.
   */
  AttendanceModeAdapter(Context context, List<ReportEntity> items) {
    this.mCtx = context;
    this.mItems = items;
    this.mSelected = new ArrayList<>();
  }

  @Override public AttendanceModeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attendance_mode, parent, false);
    return new ViewHolder(itemView);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    final ReportEntity entity = this.mItems.get(position);

    holder.tvName.setText(entity.getChild());
    String signInOut = "";

    //signed out
    if (isSignedOut(entity)) {
      // The "%s (%s)" format gives text such as "Ann (<time>)"; Locale.US keeps the formatting
      // independent of the device locale.
      signInOut = String.format(Locale.US, "%s (%s)", entity.getSignOutParent(), entity.getSignOut()
        .getDateString("hh:mma"));
      holder.itemView.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.item_attendance_disabled));
    } else if (isSignedIn(entity)) {
      signInOut = String.format(Locale.US, "%s (%s)", entity.getSignInParent(), entity.getSignIn()
        .getDateString("hh:mma"));
      holder.itemView.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.white));
    } else {
      // Rows are recycled, so every branch sets the background and tvParent is always reset,
      // clearing what a previous row left.
      holder.itemView.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.white));
    }

    holder.tvParent.setText(signInOut);
    // The tick comes from mSelected, not from the view, so recycled rows show the right state;
    // contains relies on ReportEntity.equals.
    holder.cbCheck.setChecked(mSelected.contains(entity));

    holder.imvAvatar.setVisibility(View.VISIBLE);
    Utilities.displayProfile(mCtx, holder.imvAvatar, entity.getChildId(), "children", false);
  }

  /**
   * Signed in means a non-empty sign-in parent id; a null or empty id both count as not signed in.
   */
  private boolean isSignedIn(ReportEntity entity) {
    return (entity.getSignInParentId() != null && !entity.getSignInParentId()
      .isEmpty());
  }

  private boolean isSignedOut(ReportEntity entity) {
    return (entity.getSignOutParentId() != null && !entity.getSignOutParentId()
      .isEmpty());
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_attendance_mode_name) TextView tvName;

    @BindView(R.id.item_attendance_mode_parent) TextView tvParent;

    @BindView(R.id.item_attendance_mode_cb) CheckBox cbCheck;

    @BindView(R.id.item_attendance_ll) LinearLayout itemView;

    @BindView(R.id.item_attendance_imv_avatar) ImageView imvAvatar;

    public ViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }

    @OnClick(R.id.item_attendance_ll) void onItem() {
      // The position is read at tap time because the holder can be rebound to another row.
      ReportEntity entity = mItems.get(getAdapterPosition());

      if (isSignedOut(entity)) return;

      // Example: if the first pick is signed in and the tapped child is not, this returns
      // unchanged, so a batch never mixes sign-ins with sign-outs.
      if (mSelected.size() != 0) {
        ReportEntity first = mSelected.get(0);
        boolean signInFirst = isSignedIn(first);
        boolean signInItem = isSignedIn(entity);

        if (!Boolean.valueOf(signInFirst).equals(signInItem)) return;
      }

      // The checkbox is toggled first, and its new state then decides add or remove, keeping
      // entity.setChecked and mSelected in step.
      cbCheck.setChecked(!cbCheck.isChecked());

      if (cbCheck.isChecked()) {
        mSelected.add(entity);
        entity.setChecked(true);
      } else {
        entity.setChecked(false);
        mSelected.remove(entity);
      }

      // The extra is true when the first selected child is signed in, meaning the batch is a
      // sign-out; nothing is sent when the selection becomes empty.
      if (mSelected.size() > 0) {
        Intent intent = new Intent("intent_filter_attendance");
        intent.putExtra("intent_attendance_sign_out", isSignedIn(mSelected.get(0)));
        LocalBroadcastManager.getInstance(mCtx)
          .sendBroadcast(intent);
      }
    }
  }

  public List<ReportEntity> getSelected() {
    return mSelected;
  }
}

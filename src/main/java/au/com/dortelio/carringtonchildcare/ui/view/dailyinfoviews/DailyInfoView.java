/*
 * A compound grid that shows each child's daily meal, water and milk figures. A column of child
 * names and avatars sits on the left, and a wider info area with a header row sits on the right.
 * Construction inflates the layout, builds the header labels and links the scroll views, so the
 * header scrolls sideways with the info rows and the child column scrolls up and down with them.
 * setAct must run next, because it computes the info width and adds the headers. setRooms fills
 * the room spinner, and setDetails rebuilds one pair of row views per report using that width.
 */
package au.com.dortelio.carringtonchildcare.ui.view.dailyinfoviews;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.ui.view.DetailFoodView;
import au.com.dortelio.carringtonchildcare.ui.view.DetailWatterView;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class DailyInfoView extends RelativeLayout {
    public DailyInfoView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public DailyInfoView(Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    public DailyInfoView(Context context) {
        super(context);
        init();
    }
    
    @BindView(R.id.view_daily_detail_ll_header)LinearLayout    llHeaders;
    @BindView(R.id.view_daily_detail_spn_room)
    Spinner                spnRoom;
    @BindView(R.id.view_daily_detail_ll_info)
    LinearLayout           llInfo;
    @BindView(R.id.view_daily_detail_ll_child)
    LinearLayout           llChild;
    @BindView(R.id.view_daily_hsv_info)
    DailyHorizontalScrollView hsvInfo;
    @BindView(R.id.view_daily_hsv_header)
    DailyHorizontalScrollView hsvHeader;
    @BindView(R.id.view_daily_sv_info)
    DailyScrollView        svInfo;
    @BindView(R.id.view_daily_sv_child)
    DailyScrollView        svChild;
    
    /**
     * Header labels in column order. Tablets use short forms. There are 7 or 8 labels, depending
     * on the second lunch setting, and that count sets each header's width.
     */
    List<String>           mHeaders;
    /**
     * Pixel width of the info area, set by setAct. It stays 0 until then, so calling setDetails
     * before setAct gives the info rows zero width.
     */
    private long           mInfoViewWidth;
    
    private void init() {
        // With attachToRoot true, inflate returns this view itself, so the annotated fields are
        // bound against the layout just added to it.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(
                R.layout.view_daily_detail, this, true));
        mHeaders = new ArrayList<>();
        // add head bar string
        if (Utilities.isTablet(getContext())) {
            mHeaders.add("B/F");
            mHeaders.add("M/T");
            // Lunch splits into two columns when the second lunch is switched on, which keeps the
            // headers in step with the l2v column that setDetails hides otherwise.
            if (ConfigUtilities.isShowLunch2()) {
                mHeaders.add("L/1");
                mHeaders.add("L/2");
            }
            else {
                mHeaders.add("L");
            }
            mHeaders.add("A/T");
            mHeaders.add("L/S");
            mHeaders.add("W");
            mHeaders.add("M");
        }
        else {
            // Phone labels are longer, and on phones each column gets a fixed width instead of a
            // share of the screen.
            mHeaders.add("B/Fast");
            mHeaders.add("Mor/Tea");
            if (ConfigUtilities.isShowLunch2()) {
                mHeaders.add("Lunch 1");
                mHeaders.add("Lunch 2");
            }
            else {
                mHeaders.add("Lunch");
            }
            mHeaders.add("Aft/Tea");
            mHeaders.add("L/Snack");
            mHeaders.add("Water");
            mHeaders.add("Milk");
        }
        // The scroll views are bound above, so the links can be set here once, and every later
        // scroll is copied without further setup.
        setScrollEvent();
    }
    
    /**
     * Computes the info width, then adds the headers. Each call appends another full set of header
     * views. On a tablet the width is the real screen width minus the left column, e.g. 1920 minus
     * 400 gives 1520 px. On a phone it is one fixed column width per header, e.g. 8 headers of 120
     * px give 960 px.
     */
    public void setAct(BaseActivity activity) {
        // set info view width
        if (Utilities.isTablet(activity)) {
            // get screen width for tablet
            Point screenSize = new Point();
            // getRealSize gives the full display size without subtracting the system bars.
            activity.getWindowManager().getDefaultDisplay()
                    .getRealSize(screenSize);
            // get left view width
            int leftViewWidth = (int) getResources()
                    .getDimension(R.dimen.detail_view_left_view);
            mInfoViewWidth = screenSize.x - leftViewWidth;
        }
        else {
            // get width for right column
            int rightColumnWidth = (int) getResources()
                    .getDimension(R.dimen.detail_view_right_column);
            // calculate size for right view for phone
            mInfoViewWidth = rightColumnWidth * mHeaders.size();
        }
        // add header to  info header view
        addHeaders();
    }
    
    /**
     * method add header for detail view
     */
    void addHeaders() {
        // set header
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String header : mHeaders) {
            // The header is inflated without a parent, so the LinearLayout params set below decide
            // its size.
            View view = inflater.inflate(R.layout.item_detail_view_header, null,
                    false);
            TextView tvLabel = view.findViewById(R.id.item_detail_view_lb);
            tvLabel.setText(header);
            // Each header gets an equal share of the info width by integer division. For example,
            // 1520 / 7 gives 217 px per header, and the 1 px remainder is left unassigned.
            int width = (int) mInfoViewWidth / mHeaders.size();
            view.setLayoutParams(new LinearLayout.LayoutParams(width,
                    LayoutParams.MATCH_PARENT));
            llHeaders.addView(view);
        }
    }
    
    /**
     * method set listener for spinner and spinner adapter to view
     * @param listRoom list room data
     * @param itemSelectedListener listener
     */
    public void setRooms(List<RoomEntity> listRoom,
            AdapterView.OnItemSelectedListener itemSelectedListener) {
        // Spinner setup is delegated to Utilities, and selection events go straight to the
        // caller's listener.
        Utilities.setupRoomFilter(getContext(), spnRoom, listRoom,
                itemSelectedListener);
    }
    
    /**
     * method set data from list report to detail view
     * @param lsReport list report data
     */
    public void setDetails(List<ReportEntity> lsReport) {
        // remove all data
        llInfo.removeAllViews();
        // Both columns are cleared together, so child row i always pairs with info row i.
        llChild.removeAllViews();
        // init inflater
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Each report produces a child view and an info view, added at the same index in their
        // columns. An empty list leaves both columns blank.
        for (ReportEntity report : lsReport) {
            // create view from entity
            final View viewChild = inflater
                    .inflate(R.layout.item_view_daily_detail_child, null, false);
            TextView tvChild = viewChild.findViewById(R.id.item_view_daily_tv_name);
            ImageView imvAvatar = viewChild.findViewById(R.id.item_view_daily_imv_avatar);
            // set data
            tvChild.setText(report.getChild().replace("*", ""));
            Utilities.displayProfile(getContext(), imvAvatar, report.getChildId(),
                    "children", false);

            View viewInfo = inflater
                    .inflate(R.layout.item_view_daily_detail_info, null, false);
            DetailFoodView bfv = viewInfo
                    .findViewById(R.id.item_view_daily_fv_bf);
            DetailFoodView mtv = viewInfo
                    .findViewById(R.id.item_view_daily_fv_mt);
            DetailFoodView l1v = viewInfo
                    .findViewById(R.id.item_view_daily_fv_l1);
            DetailFoodView l2v = viewInfo
                    .findViewById(R.id.item_view_daily_fv_l2);
            DetailFoodView atv = viewInfo
                    .findViewById(R.id.item_view_daily_fv_at);
            DetailFoodView lsv = viewInfo
                    .findViewById(R.id.item_view_daily_fv_ls);
            DetailWatterView wtv = viewInfo
                    .findViewById(R.id.item_view_daily_wv_water);
            DetailWatterView milk = viewInfo
                    .findViewById(R.id.item_view_daily_wv_milk);
            
            // Each figure goes to the view found by its own id, so the order of these calls does
            // not need to follow the header order.
            bfv.setNumOfMeal(report.getBreakfast());
            mtv.setNumOfMeal(report.getMorningTea());
            l1v.setNumOfMeal(report.getLunch1());
            l2v.setNumOfMeal(report.getLunch2());
            atv.setNumOfMeal(report.getAfternoonTea());
            lsv.setNumOfMeal(report.getLateSnake());
            milk.setNumOfMeal(report.getMilk());
            wtv.setNumOfMeal(report.getWater());
            // hide lunch2 if needed
            if (!ConfigUtilities.isShowLunch2()) {
                // The second lunch column is hidden, not removed, which matches the single Lunch
                // header built in init.
                l2v.setVisibility(GONE);
            }
            // set height for child and info view
            int childHeight = viewHeight(viewChild);
            int infoHeight = viewHeight(viewInfo);
            
            // Example: child 120 px and info 80 px sets the info view to 120 px while the child
            // keeps its natural height. Child 80 px and info 120 px, or equal heights, fixes both
            // at the info height.
            if (childHeight > infoHeight) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        (int) mInfoViewWidth, childHeight);
                viewInfo.setLayoutParams(layoutParams);
            }
            else {
                viewChild.setLayoutParams(new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, infoHeight));
                viewInfo.setLayoutParams(new LinearLayout.LayoutParams((int) mInfoViewWidth,
                        infoHeight));
            }
            
            // Views inflated without a parent get default LinearLayout params here unless params
            // were set above.
            llChild.addView(viewChild);
            llInfo.addView(viewInfo);
        }
    }
    
    //scroll event of two scroll view
    void setScrollEvent() {
        // set related scroll view
        hsvHeader.setRelatedScrollView(hsvInfo);
        // The links run both ways, so dragging either the header or the info area moves the other.
        hsvInfo.setRelatedScrollView(hsvHeader);

        // The child column and the info area share their vertical position. Horizontal and
        // vertical links are kept apart, so the header never moves vertically and the child column
        // never moves horizontally.
        svChild.setRelatedScrollView(svInfo);
        svInfo.setRelatedScrollView(svChild);

    }
    
    private int viewHeight(View v) {
        // Passing the UNSPECIFIED mode as the whole spec means size 0 with no limit, so the result
        // is the view's natural height for an unbounded width.
        v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        return v.getMeasuredHeight();
    }
}

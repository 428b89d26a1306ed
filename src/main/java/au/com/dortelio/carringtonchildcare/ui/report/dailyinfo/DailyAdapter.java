/*
 * Shows one row per child's ReportEntity for a single daily report category, and writes what staff
 * enter back into that entity. onBindViewHolder uses mReportType, compared against string
 * resources, to choose which input widgets are visible, then fills them from the matching entity
 * fields. The ViewHolder handlers, wired through ButterKnife, turn checkbox, text, spinner and
 * button input back into entity values. getValuePos maps a stored value and note pair to a spinner
 * position, and getNoteValue maps a spinner label back to a value and a note. onFilterChanged
 * switches every row to another category, and getReports returns the edited list.
 */
package au.com.dortelio.carringtonchildcare.ui.report.dailyinfo;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import java.text.DecimalFormat;
import java.util.List;

public class DailyAdapter extends BaseAdapter<ReportEntity, DailyAdapter.ViewHolder> {

    /**
     * The current category label. Every branch compares it with equals against a localized string
     * from mCtx, so it must hold one of those exact strings. A label that matches none leaves
     * widget visibility as the recycled row last had it and treats the value as empty.
     */
    private String mReportType;
    /**
     * Formats counter amounts with grouping and at most one decimal: 3.0 becomes "3", 2.5 stays
     * "2.5", and 1234 becomes "1,234".
     */
    private DecimalFormat mDf;

    DailyAdapter(Context mCtx, List<ReportEntity> mItems, String mReportType,
            OnItemClickListener itemClick) {
        // mCtx, mItems and mItemClick are not declared in this class, so they come from
        // BaseAdapter; the handlers below read all three.
        this.mCtx = mCtx;
        this.mItems = mItems;
        this.mReportType = mReportType;
        this.mItemClick = itemClick;
        mDf = new DecimalFormat("#,##0.#");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_daily, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ReportEntity mItem = mItems.get(position);

        // Meal categories. Either the portion spinner or the plain checkbox is shown, depending on
        // the portions setting, and the sleep and bottle inputs are hidden.
        if (mReportType.equals(mCtx.getString(R.string.breakfast)) ||
                mReportType.equals(mCtx.getString(R.string.morning_tea)) ||
                mReportType.equals(mCtx.getString(R.string.lunch_1)) ||
                mReportType.equals(mCtx.getString(R.string.lunch)) ||
                mReportType.equals(mCtx.getString(R.string.lunch_2)) ||
                mReportType.equals(mCtx.getString(R.string.afternoon_tea)) ||
                mReportType.equals(mCtx.getString(R.string.late_snack))) {

            // The note field is only made visible here, and only when notes are enabled on a
            // tablet; the other categories hide it explicitly.
            if (ConfigUtilities.isShowNotes() && Utilities.isTablet(mCtx)) {
                holder.edtNote.setVisibility(View.VISIBLE);
            }
            holder.llSleep.setVisibility(View.GONE);
            holder.edtBottle.setVisibility(View.GONE);
            if (ConfigUtilities.isPortions()) {
                holder.checkBox.setVisibility(View.GONE);
                holder.llInput.setVisibility(View.GONE);
                holder.spnPortion.setVisibility(View.VISIBLE);
            } else {
                holder.llInput.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.spnPortion.setVisibility(View.GONE);

            }

        } else if (mReportType.equals(mCtx.getString(R.string.sleep_rest)) ||
                mReportType.equals(mCtx.getString(R.string.sleep_rest2)) ||
                mReportType.equals(mCtx.getString(R.string.sleep_rest3))) {

            holder.spnPortion.setVisibility(View.GONE);
            holder.edtNote.setVisibility(View.GONE);
            holder.llInput.setVisibility(View.GONE);
            holder.edtBottle.setVisibility(View.GONE);

            holder.llSleep.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);

            String sleep;
            // With sleep check buttons turned on, the sleep button shows only while the stored
            // text is empty. The woke button hides once the text contains "woke" in any letter
            // case. For example, "Slept 12:30" shows only woke, "Slept 12:30 Woke 14:00" shows
            // neither, and null shows both.
            if (ConfigUtilities.isSleepCheckButtons()) {
                mItem.getSleepRest();
                if (mReportType.equals(mCtx.getString(R.string.sleep_rest))) {
                    sleep = mItem.getSleepRest();
                } else if (mReportType.equals(mCtx.getString(R.string.sleep_rest2))) {
                    sleep = mItem.getSleepRest2();
                } else {
                    sleep = mItem.getSleepRest3();
                }
                if (sleep != null) {
                    if (sleep.toLowerCase().contains("woke")) {
                        holder.btnWoke.setVisibility(View.GONE);
                    } else {
                        holder.btnWoke.setVisibility(View.VISIBLE);
                    }
                    if (sleep.isEmpty()) {
                        holder.btnSleep.setVisibility(View.VISIBLE);
                    } else {
                        holder.btnSleep.setVisibility(View.GONE);
                    }

                } else {
                    holder.btnWoke.setVisibility(View.VISIBLE);
                    holder.btnSleep.setVisibility(View.VISIBLE);
                }
            } else {
                holder.btnWoke.setVisibility(View.GONE);
                holder.btnSleep.setVisibility(View.GONE);
            }

        } else if (mReportType.equals(mCtx.getString(R.string.daily_bottle))) {
            holder.spnPortion.setVisibility(View.GONE);
            holder.edtNote.setVisibility(View.GONE);
            holder.llInput.setVisibility(View.GONE);
            holder.llSleep.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            // With the bottle counter, the plus and minus input row is used and its count goes in
            // edtWater; otherwise free text goes in edtBottle.
            if(ConfigUtilities.isBottlesCounter()){
                holder.edtBottle.setVisibility(View.GONE);
                holder.llInput.setVisibility(View.VISIBLE);
            } else {
                holder.edtBottle.setVisibility(View.VISIBLE);
            }

        } else if (mReportType.equals(mCtx.getString(R.string.daily_sunscreen_am)) ||
                mReportType.equals(mCtx.getString(R.string.daily_sunscreen_pm))) {
            holder.spnPortion.setVisibility(View.GONE);
            holder.edtNote.setVisibility(View.GONE);
            holder.llSleep.setVisibility(View.GONE);
            holder.edtBottle.setVisibility(View.GONE);
            holder.llInput.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
        } else if (mReportType.equals(mCtx.getString(R.string.water)) ||
                mReportType.equals(mCtx.getString(R.string.milk))) {
            holder.spnPortion.setVisibility(View.GONE);
            holder.edtNote.setVisibility(View.GONE);
            holder.llSleep.setVisibility(View.GONE);
            holder.edtBottle.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            holder.llInput.setVisibility(View.VISIBLE);
        }

        String childName;

        // This runs before any name or value is read, so whatever it changes on mItem is what the
        // row displays.
        Utilities.correctReportValue(mItem);

        childName = mItem.getChild();
        // An asterisk in the stored name is removed from the displayed text, and the
        // ic_daily_allergy drawable is placed at the right. Otherwise the drawable is cleared,
        // because a recycled view may still carry it.
        if (childName.contains("*")) {
            childName = childName.replace("*", "");
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_daily_allergy, 0);
        } else {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        holder.tvName.setText(childName);

        // Children not in the centre are shown struck through. The flag is set or cleared bitwise
        // so that the other paint flags stay as they are.
        if (mItem.isInCentre()) {
            holder.tvName.setPaintFlags(holder.tvName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvName.setPaintFlags(holder.tvName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        Utilities.displayProfile(mCtx, holder.imvAvatar, mItem.getChildId(), "children", false);

        String value;

        // note stays null for categories other than meals, and setText(null) leaves the note field
        // empty.
        String note = null;
        if (mReportType.equals(mCtx.getString(R.string.morning_tea))) {
            // getValuePos returns the spinner index as a string, together with the note to show.
            // For example, the value "0.5" with the note "Few Bites" gives index 9 and an empty
            // note. Passing false to setSelection moves the spinner without animation.
            String[] spnPos = getValuePos(mItem.getMorningTeaText(), mItem.getMorningTeaNote());
            holder.spnPortion.setSelection(Integer.valueOf(spnPos[0]), false);
            value = mItem.getMorningTeaText();
            note = spnPos[1];
        } else if (mReportType.equals(mCtx.getString(R.string.lunch_1)) || mReportType.equals(mCtx.getString(R.string.lunch))) {
            String[] spnPos = getValuePos(mItem.getLunch1Text(), mItem.getLunch1Note());
            holder.spnPortion.setSelection(Integer.valueOf(spnPos[0]), false);
            value = mItem.getLunch1Text();
            note = spnPos[1];
        } else if (mReportType.equals(mCtx.getString(R.string.lunch_2))) {
            String[] spnPos = getValuePos(mItem.getLunch2Text(), mItem.getLunch2Note());
            holder.spnPortion.setSelection(Integer.valueOf(spnPos[0]), false);
            value = mItem.getLunch2Text();
            note = spnPos[1];
        } else if (mReportType.equals(mCtx.getString(R.string.afternoon_tea))) {
            String[] spnPos = getValuePos(mItem.getAfternoonTeaText(), mItem.getAfternoonTeaNote());
            holder.spnPortion.setSelection(Integer.valueOf(spnPos[0]), false);
            value = mItem.getAfternoonTeaText();
            note = spnPos[1];
        } else if (mReportType.equals(mCtx.getString(R.string.water))) {
            // Setting edtWater's text fires its watcher, so onTextChanged parses the text and
            // stores the number back into the entity for this category.
            holder.edtWater.setText(Utilities.doubleToString(mItem.getWater()));
            value = "";
        } else if (mReportType.equals(mCtx.getString(R.string.milk))) {
            holder.edtWater.setText(Utilities.doubleToString(mItem.getMilk()));
            value = "";
        } else if (mReportType.equals(mCtx.getString(R.string.sleep_rest))) {
            holder.edtSleep.setText(mItem.getSleepRest());
            value = mItem.getSleepRest();
        } else if (mReportType.equals(mCtx.getString(R.string.sleep_rest2))) {
            holder.edtSleep.setText(mItem.getSleepRest2());
            value = mItem.getSleepRest2();
        } else if (mReportType.equals(mCtx.getString(R.string.sleep_rest3))) {
            holder.edtSleep.setText(mItem.getSleepRest3());
            value = mItem.getSleepRest3();
        } else if (mReportType.equals(mCtx.getString(R.string.daily_bottle))) {
            if(ConfigUtilities.isBottlesCounter()){
                holder.edtWater.setText(Utilities.doubleToString(mItem.getBottle()));
            } else {
                holder.edtBottle.setText(mItem.getBottleText());
            }

            value = "";
        } else if (mReportType.equals(mCtx.getString(R.string.daily_sunscreen_am))) {
            value = mItem.getSunScreenAm();
        } else if (mReportType.equals(mCtx.getString(R.string.daily_sunscreen_pm))) {
            value = mItem.getSunScreenPm();
        } else if (mReportType.equals(mCtx.getString(R.string.late_snack))) {
            String[] spnPos = getValuePos(mItem.getLateSnakeText(), mItem.getLateSnackNote());
            holder.spnPortion.setSelection(Integer.valueOf(spnPos[0]), false);
            value = mItem.getLateSnakeText();
            note = spnPos[1];
        } else if (mReportType.equals(mCtx.getString(R.string.breakfast))) {
            String[] spnPos = getValuePos(mItem.getBreakfastText(), mItem.getBreakfastNote());
            holder.spnPortion.setSelection(Integer.valueOf(spnPos[0]), false);
            value = mItem.getBreakfastText();
            note = spnPos[1];
        } else {
            value = "";
        }

        holder.edtNote.setText(note);

        // The checkbox is driven by value only when portions are off, or for the sunscreen
        // categories, which always use it. A value counts as checked unless it is null, empty,
        // "no" or "0", so "yes" and "0.5" both check the box.
        if (!ConfigUtilities.isPortions() ||
                (mReportType.equals(mCtx.getString(R.string.daily_sunscreen_am)) ||
                        mReportType.equals(mCtx.getString(R.string.daily_sunscreen_pm)))) {
            holder.checkBox.setChecked(value != null && !value.equals("no") && !value.isEmpty() && !value.equals("0"));
        }
    }

    /**
     * The same list is kept and only the category changes; notifyDataSetChanged rebinds every
     * visible row under the new type.
     */
    void onFilterChanged(String reportType) {
        this.mReportType = reportType;
        notifyDataSetChanged();
    }

    /**
     * Returns the list field itself, which the handlers have already edited in place.
     */
    List<ReportEntity> getReports() {
        return mItems;
    }

    /**
     * An inner class, not static, so its handlers can read mItems, mReportType and mCtx directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_report_daily_cb)
        CheckBox checkBox;
        @BindView(R.id.item_report_tv_name)
        TextView tvName;
        @BindView(R.id.item_report_daily_edt_note)
        EditText edtNote;
        @BindView(R.id.item_report_spn_portion)
        Spinner spnPortion;
        @BindView(R.id.item_report_daily_ll_input)
        LinearLayout llInput;
        @BindView(R.id.item_report_daily_btn_add)
        ImageView btnAdd;
        @BindView(R.id.item_report_daily_btn_remove)
        ImageView btnRemove;
        @BindView(R.id.item_report_daily_edt_water)
        EditText edtWater;
        @BindView(R.id.item_report_imv_avatar)
        ImageView imvAvatar;
        @BindView(R.id.item_report_daily_edt_sleep)
        EditText edtSleep;
        @BindView(R.id.item_report_daily_edt_bottle)
        EditText edtBottle;
        @BindView(R.id.item_report_daily_ll_buttons)
        LinearLayout llSleep;
        @BindView(R.id.item_report_daily_btn_sleep)
        TextView btnSleep;
        @BindView(R.id.item_report_daily_btn_woke)
        TextView btnWoke;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Fills the spinner from the reportPortion array once per holder; the indices that
            // getValuePos returns are positions in this array.
            Utilities.setSpinnerView(mCtx, spnPortion, R.layout.item_spn_portion, R.array.reportPortion);

        }

        @OnClick(R.id.item_report_daily_ll)
        void onCbClick(View view) {
            // Tapping the row toggles the checkbox. The new state is stored as "yes" or an empty
            // string in the field for the current category. A category with no checkbox field here
            // leaves the entity unchanged.
            checkBox.setChecked(!checkBox.isChecked());
            ReportEntity report = mItems.get(getAdapterPosition());
            String value = checkBox.isChecked() ? "yes" : "";
            if (mReportType.equals(mCtx.getString(R.string.morning_tea))) {
                report.setMorningTea(value);
            } else if (mReportType.equals(mCtx.getString(R.string.lunch_1)) || mReportType.equals(mCtx.getString(R.string.lunch))) {
                report.setLunch1(value);
            } else if (mReportType.equals(mCtx.getString(R.string.lunch_2))) {
                report.setLunch2(value);
            } else if (mReportType.equals(mCtx.getString(R.string.afternoon_tea))) {
                report.setAfternoonTea(value);
            } else if (mReportType.equals(mCtx.getString(R.string.breakfast))) {
                report.setBreakfast(value);
            } else if (mReportType.equals(mCtx.getString(R.string.daily_sunscreen_am))) {
                report.setSunScreenAm(value);
            } else if (mReportType.equals(mCtx.getString(R.string.daily_sunscreen_pm))) {
                report.setSunScreenPm(value);
            } else if (mReportType.equals(mCtx.getString(R.string.late_snack))) {
                report.setLateSnake(value);
            }
        }

        @OnClick(R.id.item_report_tv_name)
        void onNameClick(View view) {
            ReportEntity report = mItems.get(getAdapterPosition());
            // Passes position 0 to the shared listener, whereas onSleepButton passes 1 to 3.
            mItemClick.onItemClick(report, view, 0);
        }

        @OnTextChanged(R.id.item_report_daily_edt_water)
        void onTextChanged() {
            ReportEntity report = mItems.get(getAdapterPosition());
            double number;
            // Empty or unparsable text counts as 0. The number is cast to int before it is stored,
            // so "2.7" stores 2.
            try {
                number = Double.parseDouble(edtWater.getText().toString());
            } catch (Exception e) {
                number = 0;
            }

            if (mReportType.equals(mCtx.getString(R.string.water))) {
                report.setWater((int) number);

            } else if (mReportType.equals(mCtx.getString(R.string.milk))) {
                report.setMilk((int) number);

            } else if (mReportType.equals(mCtx.getString(R.string.daily_bottle))) {
                report.setBottle((int)number);
            }
        }
        @OnTextChanged(R.id.item_report_daily_edt_sleep)
        void onSleepChanged(){
            ReportEntity report = mItems.get(getAdapterPosition());

            // Any category other than sleep_rest and sleep_rest2 writes to the third sleep field.
            if (mReportType.equals(mCtx.getString(R.string.sleep_rest))) {
                report.setSleepRest(edtSleep.getText().toString());

            } else if (mReportType.equals(mCtx.getString(R.string.sleep_rest2))) {
                report.setSleepRest2(edtSleep.getText().toString());

            } else {
                report.setSleepRest3(edtSleep.getText().toString());
            }
        }
        @OnTextChanged(R.id.item_report_daily_edt_bottle)
        void onBottleChanged(){
            ReportEntity report = mItems.get(getAdapterPosition());
            // Free bottle text is trimmed before it is stored.
            report.setBottle(edtBottle.getText().toString().trim());
        }

        @OnItemSelected(R.id.item_report_spn_portion)
        void onPortionChanged() {
            // When portions are off, the spinner is hidden in every category and selections are
            // ignored.
            if (!ConfigUtilities.isPortions()) return;
            ReportEntity report = mItems.get(getAdapterPosition());
            String portion = spnPortion.getSelectedItem().toString();
            // getNoteValue turns the label into a stored value and a note. For example, "Some"
            // with an empty note gives the value "0.5" and the note "Some", while a numeric label
            // such as "2" gives the value "2" and the typed note, or an empty one.
            String[] itemValue = getNoteValue(portion, edtNote.getText().toString());
            if (mReportType.equals(mCtx.getString(R.string.morning_tea))) {
                report.setMorningTea(itemValue[0]);
                report.setMorningTeaNote(itemValue[1]);
            } else if (mReportType.equals(mCtx.getString(R.string.lunch_1)) || mReportType.equals(mCtx.getString(R.string.lunch))) {
                report.setLunch1(itemValue[0]);
                report.setLunch1Note(itemValue[1]);
            } else if (mReportType.equals(mCtx.getString(R.string.lunch_2))) {
                report.setLunch2(itemValue[0]);
                report.setLunch2Note(itemValue[1]);
            } else if (mReportType.equals(mCtx.getString(R.string.afternoon_tea))) {
                report.setAfternoonTea(itemValue[0]);
                report.setAfternoonTeaNote(itemValue[1]);
            } else if (mReportType.equals(mCtx.getString(R.string.breakfast))) {
                report.setBreakfast(itemValue[0]);
                report.setBreakfastNote(itemValue[1]);
            } else if (mReportType.equals(mCtx.getString(R.string.late_snack))) {
                report.setLateSnake(itemValue[0]);
                report.setLateSnackNote(itemValue[1]);
            }
        }

        @OnTextChanged(R.id.item_report_daily_edt_note)
        void onNoteChanged() {
            String note = edtNote.getText().toString();
            // A note emptied on a tablet with notes shown is not stored as empty. Instead,
            // onPortionChanged rewrites both value and note, which for a named portion such as
            // "All" puts the label back as the note.
            if (note.isEmpty()) {
                if (ConfigUtilities.isShowNotes() && Utilities.isTablet(mCtx)) {
                    onPortionChanged();
                    return;
                }
            }

            ReportEntity report = mItems.get(getAdapterPosition());

            if (mReportType.equals(mCtx.getString(R.string.morning_tea))) {
                report.setMorningTeaNote(note);
            } else if (mReportType.equals(mCtx.getString(R.string.lunch_1)) || mReportType.equals(mCtx.getString(R.string.lunch))) {
                report.setLunch1Note(note);
            } else if (mReportType.equals(mCtx.getString(R.string.lunch_2))) {
                report.setLunch2Note(note);
            } else if (mReportType.equals(mCtx.getString(R.string.afternoon_tea))) {
                report.setAfternoonTeaNote(note);
            } else if (mReportType.equals(mCtx.getString(R.string.breakfast))) {
                report.setBreakfastNote(note);
            } else if (mReportType.equals(mCtx.getString(R.string.late_snack))) {
                report.setLateSnackNote(note);
            }
        }

        @OnClick({R.id.item_report_daily_btn_add, R.id.item_report_daily_btn_remove})
        void onWaterClick(View view) {
            ReportEntity report = mItems.get(getAdapterPosition());

            // amount starts at 0, so a category not listed below counts from 0.
            double amount = 0;
            if (mReportType.equals(mCtx.getString(R.string.water))) {
                amount = report.getWater();
            } else if (mReportType.equals(mCtx.getString(R.string.milk))) {
                amount = report.getMilk();
            } else if (mReportType.equals(mCtx.getString(R.string.daily_bottle))) {
                amount = report.getBottle();
            } else if (mReportType.equals(mCtx.getString(R.string.late_snack))) {
                amount = report.getLateSnake();
            }

            // Remove never goes below 0. Add past 10 returns before the text changes, so 10 is the
            // ceiling: at 10, add computes 11 and stops.
            if (view.getId() == R.id.item_report_daily_btn_remove) {
                if (amount > 0) amount -= 1;
            } else amount += 1;

            if (amount > 10) {
                return;
            }

            // Nothing is stored directly here; setting the text triggers onTextChanged, which
            // parses it and saves the amount.
            edtWater.setText(mDf.format(amount));
        }

        @OnClick({R.id.item_report_daily_btn_sleep, R.id.item_report_daily_btn_woke})
        void onSleepButton(View view) {
            // The pressed button hides at once, and the listener receives the clicked view along
            // with which of the three sleep fields the category maps to. The stored sleep text is
            // not changed here.
            view.setVisibility(View.GONE);
            ReportEntity report = mItems.get(getAdapterPosition());

            int position;
            if (mReportType.equals(mCtx.getString(R.string.sleep_rest))) {
                position = 1;
            } else if(mReportType.equals(mCtx.getString(R.string.sleep_rest2))){
                position = 2;
            } else{
                position = 3;
            }

            mItemClick.onItemClick(report, view, position);
        }
    }

    /**
     * Named labels map to fixed values: "All" to "1", "Some" and "Few Bites" to "0.5", "Refused"
     * and "None" to "0". Any other label is used as the value itself and contributes no note. When
     * notes are not shown on this device, the typed note is discarded and the note becomes the
     * label; otherwise a non-empty typed note wins. For example, ("Refused", "ate fruit") on a
     * phone gives "0" and "Refused".
     */
    private String[] getNoteValue(String portion, String note) {
        String[] itemValue = new String[2];
        String val;
        switch (portion) {
            case "All":
                val = "1";
                break;
            case "Some":
            case "Few Bites":
                val = "0.5";
                break;
            case "Refused":
            case "None":
                val = "0";
                break;
            default:
                val = portion;
                portion = "";

        }

        if (!ConfigUtilities.isShowNotes() || !Utilities.isTablet(mCtx)) {
            note = "";
        }

        itemValue[0] = val;
        itemValue[1] = note != null && !note.isEmpty() ? note : portion;

        return itemValue;
    }

    /**
     * Maps a stored value and note back to a spinner index and the note to display. If either
     * input is null, the result is index 0 with an empty note.
     */
    private String[] getValuePos(String itemValue, String note) {
        String[] values = new String[2];
        String spnPos = "0";
        if (itemValue == null || note == null) {
            values[0] = spnPos;
            values[1] = "";
            return values;
        }

        // A note that doesn't match its value falls through to the following cases
        switch (note) {
            // A named note matches only together with its own value, and then maps to a fixed
            // index from 7 to 11 with no note to display. For example, ("1","All") gives 7, while
            // ("0","All") falls through to "Refused" and gives 10.
            case "All":
                if (itemValue.equals("1")) {
                    values[0] = "7";
                    values[1] = "";
                    break;
                }
            case "Some":
                if (itemValue.equals("0.5")) {
                    values[0] = "8";
                    values[1] = "";
                    break;
                }
            case "Few Bites":
                if (itemValue.equals("0.5")) {
                    values[0] = "9";
                    values[1] = "";
                    break;
                }
            case "Refused":
                if (itemValue.equals("0")) {
                    values[0] = "10";
                    values[1] = "";
                    break;
                }
            case "None":
                if (itemValue.equals("0")) {
                    values[0] = "11";
                    values[1] = "";
                    break;
                }
            default:
                // Numeric values from 0.5 to 3 in steps of 0.5 map to indices 1 to 6; any other
                // value keeps index 0. The note is returned unchanged for display, so ("2.5","Big
                // eater") gives index 5 and that note.
                switch (itemValue) {
                    case "0.5":
                        spnPos = "1";
                        break;
                    case "1":
                        spnPos = "2";
                        break;
                    case "1.5":
                        spnPos = "3";
                        break;
                    case "2":
                        spnPos = "4";
                        break;
                    case "2.5":
                        spnPos = "5";
                        break;
                    case "3":
                        spnPos = "6";
                        break;
                }
                values[0] = spnPos;
                values[1] = note;
        }

        return values;
    }
}

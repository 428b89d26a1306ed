/*
 * Static helpers shared by the app's Android screens: alert dialogs, Picasso image loading with
 * Cloudinary URL transformations, input validation, spinner and RecyclerView setup, clickable
 * links, a date-time picker and small formatting rules. The class holds no state of its own. User
 * and room values go through CustomPreferences, so isParent and setupRoomFilter only reflect what
 * saveUser or other code last stored there. correctReportValue and setupRoomFilter change
 * behaviour according to ConfigUtilities flags.
 */
package au.com.dortelio.carringtonchildcare.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.entity.ReportEntity;
import au.com.dortelio.carringtonchildcare.entity.RoomEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.ui.report.dailyinfo.RoomSpnAdapter;
import au.com.dortelio.carringtonchildcare.ui.view.DividerItemDecoration;
import au.com.dortelio.carringtonchildcare.ui.view.MyLayoutManager;

import com.kunzisoft.switchdatetime.SwitchDateTimeDialogFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utilities {

    /**
     * Shortcut for a cancelable dialog with no title and a single OK button that only dismisses;
     * the empty strings make the full overload skip the title and the negative button.
     */
    public static void showMessage(Context context, String message) {
        showMessage(context, "", message, context.getString(R.string.ok), "",
                null,
                null, true);
    }

    /**
     * Builds and shows an AlertDialog in which an empty title or button text omits that part, and
     * a null callback falls back to a listener that only dismisses. title, positiveText and
     * negativeText must be non-null, because equals is called on each.
     */
    public static void showMessage(Context context, String title, String message, String positiveText,
                                   String negativeText,
                                   DialogInterface.OnClickListener positiveCallback,
                                   DialogInterface.OnClickListener negativeCallback,
                                   boolean cancelable
    ) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setCancelable(cancelable);
        alert.setMessage(message);
        if (!title.equals("")) alert.setTitle(title);
        if (!positiveText.equals("")) {
            if (positiveCallback != null) {
                alert.setPositiveButton(positiveText, positiveCallback);
            } else {
                alert.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

            }
        }
        if (
                !negativeText.equals("")) {
            if (negativeCallback != null) {
                alert.setNegativeButton(negativeText, negativeCallback);
            } else {
                alert.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

            }
        }
        AlertDialog dialog = alert.create();
        dialog.show();

        // Buttons are looked up only after show(), since AlertDialog creates them then; the null
        // checks cover buttons that were never added.
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null) {
            positive.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) {
            negative.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    /**
     * Maps a code to a bundled Gotham asset: 1 gives bold, 2 light italic and 3 light, and any
     * other value, including 0 or negative numbers, falls back to medium. A new Typeface is read
     * from assets on every call.
     */
    public static Typeface getTypeFace(Context context, int typeFace) {
        Typeface tp;
        switch (typeFace) {
            case 1:
                tp = Typeface.createFromAsset(context.getAssets(), "fonts/gotham-bold" + ".ttf");
                break;
            case 2:
                tp = Typeface.createFromAsset(context.getAssets(), "fonts/gotham-light-italic" + ".otf");
                break;
            case 3:
                tp = Typeface.createFromAsset(context.getAssets(), "fonts/gotham-light" + ".otf");
                break;
            default:
                tp = Typeface.createFromAsset(context.getAssets(), "fonts/gotham-medium" + ".ttf");
                break;
        }

        return tp;
    }

    /**
     * Null or empty URLs are replaced with "-" so Picasso never gets an empty path and the
     * placeholder stays in place.
     */
    public static void displayImage(Context context, ImageView image, String url, boolean isDashboard) {
        String sourceLink = url;
        if (sourceLink == null || sourceLink.isEmpty()) {
            sourceLink = "-";
        }
        // For the dashboard, a sizing transformation is inserted after the first "/upload". For
        // example, ".../upload/v1/a.jpg" becomes ".../upload/w_500,h_305,c_fill/v1/a.jpg". A URL
        // without "/upload" passes through unchanged.
        if (isDashboard) {
            sourceLink = sourceLink.replace("/upload", "/upload/w_500,h_305,c_fill");
        }
        Picasso.with(context)
                .load(sourceLink)
                .placeholder(R.drawable.ic_image_holder)
                .into(image);
    }

    /**
     * Builds a 200x200 filled-crop profile JPEG path of the form folder + userId + "/" + id. With
     * isNeedInvalid set, that exact URL is evicted from Picasso's cache first, so a replaced
     * profile image is fetched again instead of served stale.
     */
    public static void displayProfile(Context context, ImageView image, String id, String userId, boolean isNeedInvalid) {
        String url = String.format(Locale.US, "https://res.cloudinary.com/YOUR_CLOUD_NAME/image/upload/w_200,h_200,c_fill/%s%s/%s.jpg", "sampledaycare/", userId, id);
        if (isNeedInvalid) Picasso.with(context).invalidate(url);
        String link = url;
        if (link == null || link.isEmpty()) {
            link = "-";
        }
        Picasso.with(context)
                .load(link)
                .placeholder(R.drawable.ic_image_holder)
                .into(image);

    }

    /**
     * Loads a local file in RGB_565, which uses 2 bytes per pixel instead of the 4 of ARGB_8888.
     */
    public static void displayGallery(Context context, ImageView image, File file, boolean isPotrait, boolean isNeedCrop) {
        RequestCreator rc = Picasso.with(context)
                .load(file)
                .config(Bitmap.Config.RGB_565);
        // Uncropped loads skip the memory cache. Cropped loads are always square: 500x500 when
        // isPotrait is true, otherwise 200x200.
        if (!isNeedCrop) {
            rc.memoryPolicy(MemoryPolicy.NO_CACHE);
        } else {
            int width = isPotrait ? 500 : 200;
            int height = isPotrait ? 500 : 200;

            rc.centerCrop()
                    .resize(width, height)
                    .noFade()
                    .networkPolicy(NetworkPolicy.OFFLINE);
        }
        rc.into(image);


    }

    /**
     * Empty or null input is rejected before the platform email pattern is tried.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Passes only when the caller's condition holds and the trimmed text is non-empty, so
     * whitespace-only input fails. On failure the field takes focus and gets a non-null error,
     * which marks it; on success the error is cleared with null.
     */
    public static boolean isValid(boolean isConditionMet, EditText edt) {
        String value = edt.getText().toString().trim();
        if (isConditionMet && !value.isEmpty()) {
            edt.setError(null);
            return true;
        }
        edt.requestFocus();
        edt.setError("");
        return false;
    }

    public static boolean isValid(EditText edt) {
        return isValid(true, edt);
    }

    /**
     * The primary user keys are always blanked first, so fields from an earlier user cannot
     * survive. A null entity works as a logout that also clears the "_2" keys. A non-null entity
     * rewrites only the primary keys and leaves the "_2" keys as they were.
     */
    public static void saveUser(UserEntity entity) {
        CustomPreferences.setPreferences("pref_user_id", "");
        CustomPreferences.setPreferences("pref_user_tkn", "");
        CustomPreferences.setPreferences("pref_email", "");
        CustomPreferences.setPreferences("pref_surname", "");
        CustomPreferences.setPreferences("pref_user_type", "");
        CustomPreferences.setPreferences("pref_first_name", "");
        CustomPreferences.setPreferences("pref_password_1", "");
        CustomPreferences.setPreferences("pref_staff_type", "");

        if (entity == null) {
            CustomPreferences.setPreferences("pref_email_2", "");
            CustomPreferences.setPreferences("pref_surname_2", "");
            CustomPreferences.setPreferences("pref_password_2", "");
            CustomPreferences.setPreferences("pref_first_name_2", "");
            return;
        }

        CustomPreferences.setPreferences("pref_password_1", entity.getPassword());
        CustomPreferences.setPreferences("pref_user_type", entity.getUserType());
        CustomPreferences.setPreferences("pref_surname", entity.getSurname());
        CustomPreferences.setPreferences("pref_first_name", entity.getFirstName());
        CustomPreferences.setPreferences("pref_user_id", entity.getId());
        CustomPreferences.setPreferences("pref_user_tkn", entity.getToken());
        CustomPreferences.setPreferences("pref_email", entity.getEmail());
        CustomPreferences.setPreferences("pref_staff_type", entity.getStaffType());
    }

    public static RecyclerView.LayoutManager setLayoutManager(Context context, RecyclerView recyclerView, boolean isVertical, boolean isHasFixedSize) {
        return setLayoutManager(context, recyclerView, isVertical, isHasFixedSize, 0);
    }

    /**
     * A dividerSize of 0 or less adds no decoration. addItemDecoration adds to any decorations
     * already on the RecyclerView, so every call with a positive size adds one more divider.
     */
    public static RecyclerView.LayoutManager setLayoutManager(Context context, RecyclerView recyclerView, boolean isVertical, boolean isHasFixedSize, int dividerSize) {
        MyLayoutManager layoutManager = new MyLayoutManager(context, isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setHasFixedSize(isHasFixedSize);
        recyclerView.setLayoutManager(layoutManager);
        if (dividerSize > 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, null, dividerSize));
        }
        return layoutManager;
    }

    /**
     * Returns a file URI under a folder named after the app in external storage, without creating
     * the file itself. The ".nomedia" marker is written only when the folder did not yet exist.
     * isNeedDelete removes any existing file of that name, so the caller writes to a fresh path.
     */
    public static Uri createFile(Context context, String fileName, boolean isNeedDelete) {
        String appPath = "/" + context.getResources().getString(R.string.app_name) + "/";
        File folderRoot = new File(Environment.getExternalStorageDirectory() + appPath);
        if (!folderRoot.exists()) {
            folderRoot.mkdir();
            try {
                File noMedia = new File(folderRoot, ".nomedia");
                noMedia.createNewFile();
            } catch (IOException ex) {
                LogUtil.e("Create no media", ex.getMessage());
            }
        }
        String folder = Environment.getExternalStorageDirectory() + appPath;
        if (isNeedDelete) {
            try {
                File fdelete = new File(folder, fileName);
                fdelete.delete();
            } catch (Exception ex) {
                LogUtil.e("Delete file", ex.getMessage());
            }
        }
        return Uri.fromFile(new File(folder, fileName));
    }

    /**
     * Returns true below API 23, for a null context or array, and for an empty array. It returns
     * false as soon as any listed permission is not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Chooses a thumbnail transformation for square images and an auto format/quality one
     * otherwise. attachment must be non-null.
     */
    public static String getImageLink(String attachment, boolean isSquare) {

        String defaultURL = "https://res.cloudinary.com/demo/image/fetch";
        String squarePrefixURL = "/upload/t_media_lib_thumb/";
        String rectanglePrefixURL = "/upload/f_auto,q_auto/";
        String prefixURL = "";
        String sourceLink = "";
        if (isSquare) {
            prefixURL = squarePrefixURL;
        } else {
            prefixURL = rectanglePrefixURL;
        }
        // A URL not hosted on Cloudinary is wrapped in the demo fetch endpoint, with "/upload"
        // stripped from the prefix. For example, square "X" becomes
        // ".../image/fetch/t_media_lib_thumb/X". A Cloudinary URL instead has "/upload/" replaced
        // by the prefix, which keeps "/upload" and adds the transformation.
        if (!attachment.contains("res.cloudinary.com")) {
            String transformation = prefixURL.replace("/upload", "");
            String cloudinaryFullURL = defaultURL + transformation;
            sourceLink = String.format("%s%s", cloudinaryFullURL, attachment);
        } else {
            sourceLink = attachment.replace("/upload/", prefixURL);
        }
        return sourceLink;
    }

    public static void trackLink(final BaseActivity context, TextView tv, String link) {
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(link, TextView.BufferType.SPANNABLE);
        Spannable span = (Spannable) tv.getText();
        Integer[] indices = getIndices(link, ' ');
        int start = 0, end;
        // The loop runs one past the last space index so the word after the final space, ending at
        // the text length, is also handled. Consecutive spaces give zero-length words, which are
        // skipped.
        for (int i = 0; i <= indices.length; i++) {
            ClickableSpan clickableSpan;
            if (i < indices.length) {
                end = indices[i];
            } else {
                end = span.length();
            }
            String fullWord = link.subSequence(start, end).toString();
            if (fullWord.length() > 0) {
                clickableSpan = null;
                if (fullWord.contains("http")) {
                    clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            ScreenUtility.navToWebView(context, fullWord, fullWord);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                        }
                    };
                }
                if (clickableSpan != null) {
                    span.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // Skips over the separator, so the next word starts just after the space.
            start = end + 1;

        }
    }

    /**
     * Newlines are turned into spaces first so they also split words. The replacement keeps the
     * string length, so the returned positions line up with the original text used in trackLink.
     */
    private static Integer[] getIndices(String s, char c) {
        s = s.replace("\n", " ");
        int pos = s.indexOf(c, 0);
        List<Integer> indices = new ArrayList<Integer>();
        while (pos != -1) {
            indices.add(pos);
            pos = s.indexOf(c, pos + 1);
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * A missing or empty user type counts as a parent, as does "parent" in any letter case, so
     * only a stored non-parent type returns false.
     */
    public static boolean isParent() {

        String userType = CustomPreferences.getPreferences("pref_user_type", "");
        if (userType == null || userType.isEmpty() || userType.equalsIgnoreCase("parent"))
            return true;

        return false;
    }

    /**
     * Does nothing when no view has focus, since the keyboard is hidden through the focused view's
     * window token.
     */
    public static void closeKeyBoard(BaseActivity context) {
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Fills the spinner from a string-array resource and tints its background with the primary
     * colour. SRC_ATOP keeps the drawable's shape and replaces its colour.
     */
    public static void setSpinnerView(Context context, Spinner spinner, int resoureDropDowload, int resourceArray) {
        ArrayAdapter<String> arrayAdapterR = new ArrayAdapter<>(context, resoureDropDowload, context.getResources().getStringArray(resourceArray));
        spinner.setAdapter(arrayAdapterR);
        spinner.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

    }

    /**
     * Same as setSpinnerView, but takes the items from a list supplied at runtime instead of a
     * resource.
     */
    public static void setDailySpinnerView(Context context, Spinner spinner, int resoureDropDowload, List<String> array) {
        ArrayAdapter<String> arrayAdapterR = new ArrayAdapter<>(context, resoureDropDowload, array);
        spinner.setAdapter(arrayAdapterR);
        spinner.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

    }

    /**
     * The answer comes from a boolean resource, so it follows whichever resource qualifiers the
     * app defines for that value.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Groups thousands and keeps at most one decimal, dropping a trailing zero. For example,
     * 1234.56 gives "1,234.6", 2.0 gives "2" and 0.04 gives "0".
     */
    public static String doubleToString(double d) {
        return new DecimalFormat("#,##0.#").format(d);
    }

    /**
     * Only when portions are enabled, a meal whose text is exactly "yes" (case-sensitive) gets a
     * numeric value of 1.0. Any other text, or null, leaves the number unchanged.
     */
    public static void correctReportValue(ReportEntity reportEntity) {
        if (!ConfigUtilities.isPortions()) return;
        if (reportEntity.getLunch1Text() != null && reportEntity.getLunch1Text().equals("yes")) {
            reportEntity.setLunch1(1.0);
        }
        if (reportEntity.getLunch2Text() != null && reportEntity.getLunch2Text().equals("yes")) {
            reportEntity.setLunch2(1.0);
        }
        if (reportEntity.getBreakfastText() != null && reportEntity.getBreakfastText().equals("yes")) {
            reportEntity.setBreakfast(1.0);
        }
        if (reportEntity.getMorningTeaText() != null && reportEntity.getMorningTeaText().equals("yes")) {
            reportEntity.setMorningTea(1.0);
        }
        if (reportEntity.getAfternoonTeaText() != null && reportEntity.getAfternoonTeaText().equals("yes")) {
            reportEntity.setAfternoonTea(1.0);
        }

    }

    /**
     * Maps a list position to a date in a 21-day window ending today: day = position - 20. So
     * position 20 is today and position 0 is 20 days ago. The passed calendar is reset to now and
     * then changed in place.
     */
    public static String getDateForChildHistory(Calendar calendar, int position) {
        int showNumber = 21;
        int day = -showNumber + position + 1;
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, day);
        return DateFormat.format("yyyy-MM-dd", calendar.getTime()).toString();
    }

    /**
     * Clears the avatar row and adds one avatar per staff id. Each view is added only in the
     * load's success callback, so failed images leave no avatar, and avatars appear in the order
     * their loads finish. A null staff list leaves the row empty.
     */
    public static void showCurriculumAdapterView(Context context, LayoutInflater mInflater, TextView tvTitle, final LinearLayout llAvatar, DiaryEntity mEntity) {
        tvTitle.setText(mEntity.getTitle());
        llAvatar.removeAllViews();
        if (mEntity.getStaffId() == null) return;
        for (String id : mEntity.getStaffId()) {
            final View itemVIew = mInflater.inflate(R.layout.item_curriculum_avatar, null);
            ImageView imvAvatar = (ImageView) itemVIew.findViewById(R.id.item_curriculum_imv_avatar);
            String url = String.format(Locale.US, "https://res.cloudinary.com/YOUR_CLOUD_NAME/image/upload/w_200,h_200,c_fill/%s%s/%s.jpg", "sampledaycare/", "staff", id);


            Picasso.with(context).load(url)
                    .into(imvAvatar, new Callback() {
                        @Override
                        public void onSuccess() {
                            llAvatar.addView(itemVIew);
                        }

                        @Override
                        public void onError() {

                        }
                    });
        }
    }

    /**
     * Attaches the room adapter and tints it, then picks the initial room. The default is the
     * first item. When room filtering is enabled, the saved room id selects its first matching
     * room instead. The listener is attached before setSelection so it is already in place when
     * the selection is applied.
     */
    public static void setupRoomFilter(Context context,
                                       Spinner spRoom, List<RoomEntity> arrayRoom,
                                       AdapterView.OnItemSelectedListener listener) {
        // fill room
        RoomSpnAdapter roomAdapter = new RoomSpnAdapter(context, R.layout.item_spn_daily, arrayRoom);
        spRoom.setAdapter(roomAdapter);
        spRoom.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        // set current room
        int position = 0;
        if (ConfigUtilities.isFilterRooms()) {
            String currentRoom = CustomPreferences.getPreferences("pref_room_id", "");
            if (currentRoom != null && !currentRoom.isEmpty()) {
                for (int index = 0; index < arrayRoom.size(); index++) {
                    RoomEntity entity = arrayRoom.get(index);
                    if (entity.getId() != null && entity.getId().equals(currentRoom)) {
                        position = index;
                        break;
                    }
                }
            }
        }
        spRoom.setOnItemSelectedListener(listener);
        spRoom.setSelection(position, true);
    }

    /**
     * Uses the default behaviour, in which OK writes the chosen time back into edtDate, so edtDate
     * must be non-null here.
     */
    public static void showDateTimePickerDialog(final BaseActivity baseActivity, final EditText edtDate) {
        showDateTimePickerDialog(baseActivity, edtDate, null);
    }

    /**
     * Date and time text uses a 12-hour clock with an AM/PM marker in US locale. The same format
     * both reads the field's current text and writes the picked value back.
     */
    public static void showDateTimePickerDialog(final BaseActivity baseActivity, final EditText edtDate, SwitchDateTimeDialogFragment.OnButtonClickListener listener) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm aaa", Locale.US);
        // Construct SwitchDateTimePicker

        final SwitchDateTimeDialogFragment dateTimeFragment = SwitchDateTimeDialogFragment.newInstance("Select Date",
                baseActivity.getString(R.string.ok),
                baseActivity.getString(R.string.cancel));

        //Default
        Calendar defaultDate = Calendar.getInstance();

        // The field's text, when it holds a date, sets the picker's starting time
        String strCurrentDate = "";
        if (edtDate != null) {
            strCurrentDate = edtDate.getText().toString().trim();
        }
        // Text that does not parse leaves the picker at the current time instead of failing.
        if (!strCurrentDate.isEmpty()) {
            try {
                defaultDate.setTime(sdf.parse(strCurrentDate));
            } catch (ParseException e) {
                // do nothing
            }
        }
        dateTimeFragment.startAtCalendarView();
        dateTimeFragment.set24HoursMode(false);
        dateTimeFragment.setDefaultDateTime(defaultDate.getTime());
        // A caller-supplied listener replaces the default one completely, so edtDate is then not
        // written unless that listener does it.
        if (listener == null) {
            dateTimeFragment.setOnButtonClickListener(new SwitchDateTimeDialogFragment.OnButtonClickListener() {
                @Override
                public void onPositiveButtonClick(Date date) {
                    edtDate.setText(sdf.format(date));
                }

                @Override
                public void onNegativeButtonClick(Date date) {
                    // Do nothing
                }
            });
        } else {
            dateTimeFragment.setOnButtonClickListener(listener);
        }
        dateTimeFragment.show(baseActivity.getSupportFragmentManager(), "dialog_time");
    }

    /**
     * Null or empty paths give "". A path containing a comma is always "image", even if it ends in
     * ".mp4". Otherwise only a case-sensitive ".mp4" ending gives "video", and everything else is
     * "image".
     */
    public static String getMediaType(String filePath) {
        if (filePath != null && !filePath.isEmpty()) {
            if (!filePath.contains(",")) {
                if (filePath.endsWith(".mp4"))
                    return "video";
            }
        } else return "";
        return "image";
    }

}

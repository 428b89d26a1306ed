/*
 * Checks the Settings tab and the screens it leads to. A user is signed in, MainActivity is opened
 * and switched to the Settings tab, and its buttons are clicked; started activities are then
 * followed with next, or their intents are read. Results are confirmed in three places: the store,
 * for changes on the server side; the preferences that hold the signed-in user, tokens, account
 * slots and PIN mode; and the intents and toasts the screens produce. Some tests start a screen
 * directly, without the tab, when only that screen's own behaviour matters.
 */
package au.com.dortelio.carringtonchildcare.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.AuthActivity;
import au.com.dortelio.carringtonchildcare.ui.contact.ContactActivity;
import au.com.dortelio.carringtonchildcare.ui.document.DocumentActivity;
import au.com.dortelio.carringtonchildcare.ui.evacuation.EvacuationActivity;
import au.com.dortelio.carringtonchildcare.ui.helpfulwebsite.HelpfulWebsiteActivity;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.newsletter.NewsletterActivity;
import au.com.dortelio.carringtonchildcare.ui.reset.ResetActivity;
import au.com.dortelio.carringtonchildcare.ui.splash.SplashActivity;
import au.com.dortelio.carringtonchildcare.ui.staffprofile.StaffProfileActivity;
import au.com.dortelio.carringtonchildcare.ui.view.DrawableEditText;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Settings tab and the screens it opens, against the stand-in server.
 */
public class SettingsTest extends AppTestCase {

    /** The main screen of a signed-in user, on the Settings tab. */
    private MainActivity openSettings(String userId) {
        // Sign-in comes first so the activity opens for that user. The wait for a fragment in the
        // container ensures the first tab exists before the Settings button is clicked.
        signIn(userId);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_container) != null);
        click(main.findViewById(R.id.main_bottom_btn_setting));
        settle();
        return main;
    }

    /**
     * Once the tab is switched, the fragment in the container is the Settings page. Activity
     * results are handed straight to it.
     */
    private Fragment settings(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    @Test
    public void changeProfilePhoto_uploadsAndStoresTheUrl() throws Exception {
        // Both permissions are granted first, so choosing a photo goes on to its intents rather
        // than stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openSettings("staff1");
        click(main.findViewById(R.id.setting_imv_profile));
        // The second item of the choice dialog is the gallery, shown by the pick action of the
        // next started intent.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The gallery returns a picture; the crop then writes its square copy where the app reads it.
        File picked = new File(context.getCacheDir(), "picked.png");
        writePng(picked);
        // The gallery result is delivered to the fragment by hand, with the file uri of the
        // picture. The app must then start a crop whose output extra is the image.jpg file.
        settings(main).onActivityResult(102, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Utilities.createFile(context, "image.jpg", false), crop.getParcelableExtra("output"));
        // A real image is written to the crop output before the crop result comes back, so there
        // is a file for the upload to read.
        writePng(new File(Utilities.createFile(context, "image.jpg", false).getPath()));
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The user's picture field being set shows the upload has finished. Its url must equal the
        // secure_url of the single upload, whose public id ends with the user id.
        waitFor(() -> Store.str(store.find("users", "staff1"), "picture") != null);
        String url = Store.str(store.find("users", "staff1"), "picture");
        JsonObject upload = store.all("uploads").get(0);
        assertEquals("sampledaycare/staff/staff1", Store.str(upload, "public_id"));
        assertEquals(Store.str(upload, "secure_url"), url);
    }

    @Test
    public void policies_groupedByFolder_openOne() {
        MainActivity main = openSettings("parent1");
        click(main.findViewById(R.id.setting_btn_policies));
        // next follows the activity the button started, which must be the document screen.
        DocumentActivity docs = (DocumentActivity) next(main);
        RecyclerView list = docs.findViewById(R.id.document_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // All row texts are joined so the folder headings can be ordered by position: Health
        // before Enrolment before Other.
        String shown = texts(list);
        assertTrue(shown, shown.indexOf("Health") < shown.indexOf("Enrolment"));
        assertTrue(shown, shown.indexOf("Enrolment") < shown.indexOf("Other"));
    }

    @Test
    public void contacts_showTheCentre_andCallIt() {
        MainActivity main = openSettings("parent1");
        click(main.findViewById(R.id.setting_btn_contacts));
        ContactActivity contact = (ContactActivity) next(main);
        // Waiting on the phone text means the centre details have arrived. Tapping the mail text
        // must then start a mailto intent, and tapping the phone text a dial intent that carries
        // the number.
        waitFor(() -> text(contact, R.id.contact_tv_phone).contains("02 9000 0000"));
        assertTrue(text(contact, R.id.contact_tv_centre).contains("Example Childcare Centre"));
        assertTrue(text(contact, R.id.contact_tv_mail).contains("office@childcare-app.example"));
        click(contact.findViewById(R.id.contact_tv_mail));
        assertEquals("mailto:office@childcare-app.example", String.valueOf(shadowOf(contact).getNextStartedActivity().getData()));
        click(contact.findViewById(R.id.contact_tv_phone));
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("02 9000 0000", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void resetPassword_changesItOnTheServer() {
        MainActivity main = openSettings("parent1");
        click(main.findViewById(R.id.setting_btn_password_reset));
        ResetActivity reset = (ResetActivity) next(main);
        // The current password must match the stored one. On success the screen finishes, the
        // store holds the new password and a confirmation toast shows.
        type(reset, R.id.reset_edt_current, "parent123");
        type(reset, R.id.reset_edt_new, "newpass9");
        type(reset, R.id.reset_edt_confirm, "newpass9");
        click(reset.findViewById(R.id.reset_btn_submit));
        waitFor(reset::isFinishing);
        assertEquals("newpass9", Store.str(store.find("users", "parent1"), "password"));
        assertEquals(context.getString(R.string.settings_password_changed), lastToast());
    }

    @Test
    public void resetPassword_wrongCurrentPassword_keepsTheOld() {
        // Starts the reset screen directly. A wrong current password shows an error toast, keeps
        // the stored password and leaves the screen open.
        signIn("parent1");
        ResetActivity reset = start(ResetActivity.class);
        type(reset, R.id.reset_edt_current, "guess");
        type(reset, R.id.reset_edt_new, "newpass9");
        type(reset, R.id.reset_edt_confirm, "newpass9");
        click(reset.findViewById(R.id.reset_btn_submit));
        waitFor(() -> "The current password is wrong".equals(lastToast()));
        assertEquals("parent123", Store.str(store.find("users", "parent1"), "password"));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void resetPin_staffChangesTheirPin() {
        // For a staff user the PIN button is visible. Its reset screen hides the current-password
        // field and saves the new PIN on the user.
        MainActivity main = openSettings("staff1");
        View pinReset = main.findViewById(R.id.setting_btn_pin_reset);
        assertEquals(View.VISIBLE, pinReset.getVisibility());
        click(pinReset);
        ResetActivity reset = (ResetActivity) next(main);
        assertEquals(View.GONE, reset.findViewById(R.id.reset_edt_current).getVisibility());
        type(reset, R.id.reset_edt_new, "2468");
        type(reset, R.id.reset_edt_confirm, "2468");
        click(reset.findViewById(R.id.reset_btn_submit));
        waitFor(reset::isFinishing);
        assertEquals("2468", Store.str(store.find("users", "staff1"), "pin"));
    }

    @Test
    public void resetPin_takenByAnotherUser_isRefused() {
        signIn("staff1");
        // The extra set to false opens the screen for a PIN rather than a password. A PIN already
        // held by another user is refused, and the stored PIN stays unchanged.
        ResetActivity reset = start(ResetActivity.class, new Intent(context, ResetActivity.class).putExtra("intent_reset_password", false));
        type(reset, R.id.reset_edt_new, "5678");
        type(reset, R.id.reset_edt_confirm, "5678");
        click(reset.findViewById(R.id.reset_btn_submit));
        waitFor(() -> "That PIN is taken, choose another".equals(lastToast()));
        assertEquals("1234", Store.str(store.find("users", "staff1"), "pin"));
    }

    @Test
    public void staffProfiles_gridBiosAndTheirPosts() {
        MainActivity main = openSettings("parent1");
        click(main.findViewById(R.id.setting_btn_staff_profile));
        StaffProfileActivity staff = (StaffProfileActivity) next(main);
        RecyclerView grid = staff.findViewById(R.id.staff_profile_recycler_view);
        // Two staff cards are shown. Clicking the first opens a dialog with a pager of bios, one
        // page per staff member.
        waitFor(() -> grid.getChildCount() == 2);
        assertTrue(texts(grid).contains("Sarah Jones"));
        click(grid.getChildAt(0).findViewById(R.id.item_staff_ll));
        settle();
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(window).contains("Sarah has worked with babies"));
        ViewPager pager = window.findViewById(R.id.staff_window_view_pager);
        pager.setCurrentItem(1);
        settle();
        assertTrue(texts(window).contains("Mark runs the centre"));
        pager.setCurrentItem(0);
        settle();
        // The pager's child views are not in page order, so the one showing the wanted name is
        // searched for. The first child is the fallback.
        View sarah = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (texts(pager.getChildAt(i)).contains("Sarah Jones")) sarah = pager.getChildAt(i);
        }
        click(sarah.findViewById(R.id.staff_detail_tv_view));
        // The view link starts the timeline, filtered by this staff member's id.
        Intent timeline = shadowOf(staff).getNextStartedActivity();
        assertEquals("staff1", timeline.getStringExtra("intent_timeline_filter"));
    }

    @Test
    public void helpfulWebsites_listAndOpenOne() {
        MainActivity main = openSettings("parent1");
        click(main.findViewById(R.id.setting_btn_useful_website));
        HelpfulWebsiteActivity sites = (HelpfulWebsiteActivity) next(main);
        RecyclerView list = sites.findViewById(R.id.website_recycler_view);
        // Two sites are listed. Tapping the first must start an intent whose data is that site's
        // address.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("Raising Children Network"));
        click(list.getChildAt(0).findViewById(R.id.item_website_ll));
        assertEquals("https://raisingchildren.net.au", String.valueOf(shadowOf(sites).getNextStartedActivity().getData()));
    }

    @Test
    public void pinMode_onReturnsToPinLogin_offAgain() {
        MainActivity main = openSettings("staff1");
        // Turning PIN mode on stores this user as the PIN-mode user, clears the signed-in user id
        // and returns to the login screen.
        click(main.findViewById(R.id.setting_btn_pin_mode));
        assertTrue(CustomPreferences.getPreferences("pref_is_pin_mode_enabled", false));
        assertEquals("staff1", CustomPreferences.getPreferences("pref_pin_mode_user_id", ""));
        assertEquals("", CustomPreferences.getPreferences("pref_user_id", ""));
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        MainActivity again = openSettings("staff1");
        click(again.findViewById(R.id.setting_btn_pin_mode));
        // Each default passed to getPreferences differs from the expected value, so every check
        // proves a value was written rather than just missing.
        assertFalse(CustomPreferences.getPreferences("pref_is_pin_mode_enabled", true));
        assertEquals("", CustomPreferences.getPreferences("pref_pin_mode_user_id", "x"));
    }

    @Test
    public void secondAccount_addSwitchRemove() {
        MainActivity main = openSettings("parent1");
        // The first account's password is placed in slot 1 before a second account is added.
        CustomPreferences.setPreferences("pref_password_1", "parent123");
        click(main.findViewById(R.id.setting_imv_expand));
        click(main.findViewById(R.id.setting_btn_account));
        ((DrawableEditText) main.findViewById(R.id.setting_account_edt_username)).getInputView().setText("james@example.com");
        ((DrawableEditText) main.findViewById(R.id.setting_account_edt_password)).getInputView().setText("parent456");
        // Logging in the second account shows its name and stores its email in slot 2.
        click(main.findViewById(R.id.setting_account_btn_ok));
        waitFor(() -> text(main, R.id.setting_account_tv_name).equals("James Smith"));
        assertEquals("james@example.com", CustomPreferences.getPreferences("pref_email_2", ""));

        click(main.findViewById(R.id.setting_btn_account));
        // Tapping the account makes the second user the signed-in one, with that user's token.
        // Slot 2 now holds the first account's email, so the two accounts have swapped places.
        waitFor(() -> "parent2".equals(CustomPreferences.getPreferences("pref_user_id", "")));
        assertEquals("emma@example.com", CustomPreferences.getPreferences("pref_email_2", ""));
        assertEquals(store.token("parent2"), CustomPreferences.getPreferences("pref_user_tkn", ""));

        // Switching starts a fresh main screen, which has to be opened on the Settings tab again
        // before the account panel can be read.
        MainActivity switched = (MainActivity) next(main);
        waitFor(() -> switched.getSupportFragmentManager().findFragmentById(R.id.activity_container) != null);
        click(switched.findViewById(R.id.main_bottom_btn_setting));
        settle();
        click(switched.findViewById(R.id.setting_imv_expand));
        assertEquals("Emma Parker", text(switched, R.id.setting_account_tv_name));
        // Removing the account clears slot 2 and shows the add prompt again.
        click(switched.findViewById(R.id.setting_account_btn_remove));
        assertEquals("", CustomPreferences.getPreferences("pref_email_2", "x"));
        assertEquals(View.VISIBLE, switched.findViewById(R.id.setting_account_tv_add).getVisibility());
    }

    @Test
    public void evacuation_tickEveryoneAndSend() {
        MainActivity main = openSettings("staff1");
        click(main.findViewById(R.id.setting_btn_evacuation));
        EvacuationActivity evacuation = (EvacuationActivity) next(main);
        ListView roll = evacuation.findViewById(R.id.evacuation_list_view);
        waitFor(() -> roll.getAdapter() != null && roll.getAdapter().getCount() > 0);
        int count = roll.getAdapter().getCount();
        StringBuilder shown = new StringBuilder();
        // Each roll entry's text is joined with a trailing semicolon, so a whole name and type
        // pair can be matched without catching a longer name.
        for (int i = 0; i < count; i++) shown.append(roll.getAdapter().getItem(i)).append(';');
        assertTrue(shown.toString(), shown.toString().contains("Noah Smith (children);"));
        assertTrue(shown.toString(), shown.toString().contains("Liam Parker (children);"));
        assertTrue(shown.toString(), shown.toString().contains("Sarah Jones (staff);"));
        assertTrue(shown.toString(), shown.toString().contains("Tom Baker (visitor);"));
        // Every row is clicked to tick it before sending. The evacuees sent must match the roll
        // count and carry both a type and a name.
        for (int i = 0; i < count; i++) roll.performItemClick(roll.getChildAt(i), i, i);
        click(evacuation.findViewById(R.id.toolbar_btn_right));
        waitFor(evacuation::isFinishing);
        StringBuilder sent = new StringBuilder();
        for (JsonElement e : store.all("evacuations").get(0).getAsJsonArray("evacuees")) {
            sent.append(Store.str(e.getAsJsonObject(), "usertype")).append(':').append(Store.str(e.getAsJsonObject(), "name")).append(';');
        }
        assertEquals(count, store.all("evacuations").get(0).getAsJsonArray("evacuees").size());
        assertTrue(sent.toString(), sent.toString().contains("children:Noah Smith;"));
        assertTrue(sent.toString(), sent.toString().contains("staff:Sarah Jones;"));
        assertTrue(sent.toString(), sent.toString().contains("visitor:Tom Baker;"));
    }

    @Test
    public void evacuation_nobodyTicked_sendsNothing() {
        signIn("staff1");
        EvacuationActivity evacuation = start(EvacuationActivity.class);
        ListView roll = evacuation.findViewById(R.id.evacuation_list_view);
        waitFor(() -> roll.getAdapter() != null);
        // With nobody ticked, sending shows a toast and no evacuation is stored.
        click(evacuation.findViewById(R.id.toolbar_btn_right));
        assertEquals(context.getString(R.string.settings_evacuation_none), lastToast());
        assertTrue(store.all("evacuations").isEmpty());
    }

    @Test
    public void newsletters_listAndOpenOne() {
        MainActivity main = openSettings("staff1");
        click(main.findViewById(R.id.setting_btn_newsletter));
        NewsletterActivity news = (NewsletterActivity) next(main);
        RecyclerView list = news.findViewById(R.id.newsletter_recycler_view);
        // Two newsletters are listed. Tapping the first must open its document address.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("Spring newsletter"));
        click(list.getChildAt(0).findViewById(R.id.item_menu_ll));
        assertEquals("https://www.childcare-app.example/news/spring.pdf",
                String.valueOf(shadowOf(news).getNextStartedActivity().getData()));
    }

    @Test
    public void olderAppVersion_updatePromptOpensTheStoreUrl() {
        // androidver is set on the centre before the splash screen loads the config, which makes
        // the update button on the Settings tab visible.
        store.find("centres", "centre1").addProperty("androidver", "7");
        signIn("parent1");
        SplashActivity splash = start(SplashActivity.class);
        // The splash screen starts the main screen when it is done, so that intent has to exist
        // before next can follow it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) next(splash);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_container) != null);
        click(main.findViewById(R.id.main_bottom_btn_setting));
        settle();
        View update = main.findViewById(R.id.setting_btn_update);
        assertEquals(View.VISIBLE, update.getVisibility());
        click(update);
        assertEquals("https://www.childcare-app.example/android", String.valueOf(shadowOf(main).getNextStartedActivity().getData()));
    }

    @Test
    public void logOut_backToLoginWithTheUserGone() {
        MainActivity main = openSettings("parent1");
        // Logging out empties the user id and the token, returns to the login screen and finishes
        // the main screen.
        click(main.findViewById(R.id.setting_btn_logout));
        assertEquals("", CustomPreferences.getPreferences("pref_user_id", "x"));
        assertEquals("", CustomPreferences.getPreferences("pref_user_tkn", "x"));
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}

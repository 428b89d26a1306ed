/*
 * Drives the login screen reached from launch() and checks where each attempt ends: a good email
 * and password, or a PIN in PIN mode, finishes the auth screen, opens MainActivity and stores the
 * user's id, while a wrong password or an empty email leaves the auth screen up with no user
 * stored. logIn fills both DrawableEditText inputs through enter and taps the go button, and each
 * test then waits on its own outcome. storedUserSkipsTheLogin depends on signIn running before
 * launch.
 */
package au.com.dortelio.carringtonchildcare.auth;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.AuthActivity;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.view.DrawableEditText;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Logging in from the app's start: by email and password, by PIN, and again with the stored user.
 */
public class LoginTest extends AppTestCase {

    /** Types into the input of a DrawableEditText. */
    private void enter(Activity activity, int id, String value) {
        ((DrawableEditText) activity.findViewById(id)).getInputView().setText(value);
    }

    /**
     * Returns the auth screen, not the one after it, so each caller decides whether to wait for it
     * finishing or for a toast.
     */
    private Activity logIn(String email, String password) {
        Activity auth = launch();
        enter(auth, R.id.login_edt_username, email);
        enter(auth, R.id.login_edt_password, password);
        click(auth.findViewById(R.id.login_btn_go));
        return auth;
    }

    private void assertTimelineShown(Activity main) {
        RecyclerView timeline = main.findViewById(R.id.fragment_home_recycler_view);
        // The adapter can still be unset when MainActivity first shows, so it is checked for null
        // before its count; one row or more counts as shown.
        waitFor(() -> timeline.getAdapter() != null && timeline.getAdapter().getItemCount() > 0);
    }

    @Test
    public void parentLogsInAndSeesTheTimeline() {
        Activity auth = logIn("emma@example.com", "parent123");
        // The auth screen finishing marks the login as done, so the screen it started is asked for
        // only after that.
        waitFor(auth::isFinishing);
        Activity main = next(auth);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("parent1", CustomPreferences.getPreferences("pref_user_id", ""));
        assertTimelineShown(main);
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStays() {
        Activity auth = logIn("emma@example.com", "wrong");
        waitFor(() -> lastToast() != null);
        assertEquals(auth.getString(R.string.err_login_fails), lastToast());
        // A failed login must leave the stored user id as empty as it was before the attempt.
        assertTrue(!auth.isFinishing());
        assertEquals("", CustomPreferences.getPreferences("pref_user_id", ""));
    }

    @Test
    public void emptyEmailIsCheckedBeforeAnyCall() {
        Activity auth = logIn("", "parent123");
        EditText email = ((DrawableEditText) auth.findViewById(R.id.login_edt_username)).getInputView();
        assertNotNull(email.getError());
        // No dialog and no token for parent1 in the store show that the empty email stopped the
        // login before any request went out.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(store.token("parent1"));
    }

    @Test
    public void storedUserSkipsTheLogin() {
        signIn("parent1");
        Activity main = launch();
        assertEquals(MainActivity.class, main.getClass());
        assertTimelineShown(main);
    }

    @Test
    public void staffLogsInByPinInPinMode() {
        // Set before launch, so the auth screen is built with PIN mode already on.
        CustomPreferences.setPreferences("pref_is_pin_mode_enabled", true);
        Activity auth = launch();
        assertEquals(AuthActivity.class, auth.getClass());
        type(auth, R.id.pin_edt_code, "1234");
        click(auth.findViewById(R.id.pin_btn_submit));
        waitFor(auth::isFinishing);
        assertEquals(MainActivity.class, next(auth).getClass());
        assertEquals("staff1", CustomPreferences.getPreferences("pref_user_id", ""));
        assertEquals("staff", CustomPreferences.getPreferences("pref_user_type", ""));
    }
}

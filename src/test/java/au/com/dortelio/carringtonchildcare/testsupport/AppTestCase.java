package au.com.dortelio.carringtonchildcare.testsupport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.splash.SplashActivity;
import au.com.dortelio.carringtonchildcare.ui.view.SignatureView;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import stubserver.StubServer;
import stubserver.Store;

/**
 * Runs the app under Robolectric against the stand-in server, started fresh from its seed for each
 * test on the port of the app's own base_url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;
    protected Store store;
    protected Context context;

    @Before
    public void startServer() {
        context = RuntimeEnvironment.getApplication();
        server = StubServer.start(Uri.parse(context.getString(R.string.base_url)).getPort());
        store = server.store();
        CustomPreferences.init(context);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Stores a seed user as signed in, as a log-in through the app would, with a fresh token.
     */
    protected void signIn(String userId) {
        JsonObject user = store.find("users", userId);
        CustomPreferences.setPreferences("pref_user_id", userId);
        CustomPreferences.setPreferences("pref_user_tkn", store.login(userId));
        CustomPreferences.setPreferences("pref_user_type", Store.str(user, "usertype"));
        CustomPreferences.setPreferences("pref_staff_type", Store.str(user, "stafftype"));
        CustomPreferences.setPreferences("pref_first_name", Store.str(user, "firstname"));
        CustomPreferences.setPreferences("pref_surname", Store.str(user, "surname"));
        CustomPreferences.setPreferences("pref_email", Store.str(user, "email"));
    }

    protected <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(context, activityClass));
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * Runs the splash until it has handed over, and starts the screen it chose.
     */
    protected Activity launch() {
        SplashActivity splash = start(SplashActivity.class);
        waitFor(splash::isFinishing);
        Activity landed = next(splash);
        System.out.println("The app landed on " + landed.getClass().getSimpleName());
        return landed;
    }

    /**
     * Runs the main looper, and waits for the stand-in's answers, until the condition holds (a
     * condition that throws, on a view not shown yet, does not hold).
     */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException notYet) {
                // a view the condition reads is not there yet
                if (System.currentTimeMillis() > end) throw notYet;
            }
            if (System.currentTimeMillis() > end) fail("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Lets the pending work and the calls in flight finish: the main looper runs until it has been
     * quiet for a while.
     */
    protected void settle() {
        for (int i = 0; i < 15; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, for work the screens post with a delay. */
    protected void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The activity the app started last from the given one, started for real.
     */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("no activity was started");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return start(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The first TextView under root showing exactly this text, or null. */
    protected static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing this text as a user would: on the nearest clickable view. */
    protected void tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        if (v == null) throw new AssertionError("nothing to tap showing " + text);
        click(v);
    }

    /** The text of every TextView under the view, the children's joined by new lines. */
    protected static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (!(view instanceof ViewGroup)) return "";
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
        return all.toString();
    }

    /** Picks the spinner's entry showing this text, and lets the calls it makes finish. */
    protected void pick(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (find(spinner.getAdapter().getView(i, null, spinner), item) != null) spinner.setSelection(i);
        }
        settle();
    }

    /** Draws a stroke across the pad, as a finger would. */
    protected void sign(SignatureView view) {
        View pad = view.getSignaturePad();
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 120, 80, 0));
        idle();
    }

    /** Writes a small picture to the file, as a gallery or crop leaves one. */
    protected static void writePng(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

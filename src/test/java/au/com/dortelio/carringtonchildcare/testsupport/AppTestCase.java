package au.com.dortelio.carringtonchildcare.testsupport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.ui.splash.SplashActivity;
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
}

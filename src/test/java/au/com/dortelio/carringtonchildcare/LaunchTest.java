package au.com.dortelio.carringtonchildcare;

import android.app.Activity;

import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.AuthActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Starts the app's launcher against the stand-in and follows it to the screen it lands on, which
 * it prints (README's "start the app" command).
 */
public class LaunchTest extends AppTestCase {

    @Test
    public void splashLeadsToLoginWhenNobodyIsLoggedIn() {
        Activity landed = launch();
        assertEquals(AuthActivity.class, landed.getClass());
        assertNotNull(landed.findViewById(R.id.login_btn_go));
    }
}

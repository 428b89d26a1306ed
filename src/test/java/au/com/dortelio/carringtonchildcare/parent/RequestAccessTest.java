/*
 * Tests the request-access and forgot-password flows from the log-in screen. Both buttons open one
 * form whose email field is a DrawableEditText. Each test enters an email or phone number and
 * submits, by button or by the keyboard's Done action. It then checks the toast and the invite
 * saved in the store: which user it matched and whether it went by email or SMS. An address that
 * matches no parent gets the invalid toast and no invite.
 */
package au.com.dortelio.carringtonchildcare.parent;

import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.AuthActivity;
import au.com.dortelio.carringtonchildcare.ui.view.DrawableEditText;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import stubserver.Store;

/**
 * Request access and forgot password, from the log-in screen: the centre sends an invite to the
 * email or phone of a parent it knows.
 */
public class RequestAccessTest extends AppTestCase {

    /**
     * Clicks the given log-in button and returns the inner EditText of the form's field, the view
     * that takes typed text. Both flows share the forgot_edt_email field.
     */
    private EditText open(AuthActivity auth, int button) {
        click(auth.findViewById(button));
        return ((DrawableEditText) auth.findViewById(R.id.forgot_edt_email)).getInputView();
    }

    @Test
    public void requestAccessByEmail() {
        AuthActivity auth = start(AuthActivity.class);
        EditText input = open(auth, R.id.login_btn_request);
        // The last fragment in the manager is the one just shown, so its toolbar title tells which
        // flow opened.
        List<Fragment> shown = auth.getSupportFragmentManager().getFragments();
        TextView title = shown.get(shown.size() - 1).getView().findViewById(R.id.toolbar_txt_title);
        assertEquals(context.getString(R.string.title_request_access), title.getText().toString());
        input.setText("emma@example.com");
        click(auth.findViewById(R.id.forgot_btn_submit));

        waitFor(() -> context.getString(R.string.msg_email_request_success).equals(lastToast()));
        JsonObject invite = store.all("invites").get(0);
        assertEquals("parent1", Store.str(invite, "userid"));
        assertEquals("email", Store.str(invite, "sentby"));
    }

    /** The keyboard's Done sends the request as the button does. */
    @Test
    public void forgotPasswordByPhoneWithDone() {
        AuthActivity auth = start(AuthActivity.class);
        EditText input = open(auth, R.id.login_btn_for_got);
        // The spaced phone number matches parent2, so the invite goes by SMS.
        input.setText("0400 000 053");
        // onEditorAction delivers Done to the field's listener as the keyboard would.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);

        waitFor(() -> context.getString(R.string.msg_sms_request_success).equals(lastToast()));
        JsonObject invite = store.all("invites").get(0);
        assertEquals("parent2", Store.str(invite, "userid"));
        assertEquals("sms", Store.str(invite, "sentby"));
    }

    @Test
    public void unknownAddressIsInvalid() {
        AuthActivity auth = start(AuthActivity.class);
        open(auth, R.id.login_btn_for_got).setText("nobody@example.com");
        click(auth.findViewById(R.id.forgot_btn_submit));

        waitFor(() -> context.getString(R.string.msg_request_invalid).equals(lastToast()));
        // With no matching parent, the request adds nothing to the invites list.
        assertTrue(store.all("invites").isEmpty());
    }
}

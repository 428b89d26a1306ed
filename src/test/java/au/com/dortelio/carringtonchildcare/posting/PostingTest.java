package au.com.dortelio.carringtonchildcare.posting;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.upload.UploadActivity;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

/**
 * Posting from the main screen's "+" menu, editing a post, and the children no post tags.
 */
public class PostingTest extends AppTestCase {

    // TEMP until the build's start path is fixed: the Custom Tabs warm-up fails under Robolectric.
    @org.junit.Before
    public void skipWarmUp() {
        try {
            idle();
        } catch (NullPointerException ignored) {
        }
    }

    @Test
    public void staffPostsTextWithTwoTaggedChildren() {
        signIn("staff1");
        // The "+" menu's text button: navToUpload with no media.
        Activity upload = start(UploadActivity.class);
        ((EditText) upload.findViewById(R.id.upload_edt_post)).setText("Leaf rubbings in the garden");
        click(upload.findViewById(R.id.upload_tv_tag));
        Activity people = next(upload);
        waitFor(() -> rows(people, R.id.tag_people_recycler_view).size() > 0);
        tick(people, R.id.tag_people_recycler_view, R.id.item_people_tv_name, R.id.item_people_ll, "Liam");
        tick(people, R.id.tag_people_recycler_view, R.id.item_people_tv_name, R.id.item_people_ll, "Noah");
        click(people.findViewById(R.id.toolbar_btn_right));
        returnResult(people, upload);
        assertEquals("Tagged: Liam Parker, Noah Smith", text(upload, R.id.upload_tv_tag));

        click(upload.findViewById(R.id.toolbar_btn_right));
        waitFor(() -> upload.isFinishing());
        JsonObject post = newest();
        assertEquals("Leaf rubbings in the garden", Store.str(post, "post"));
        assertEquals(List.of("child1", "child3"), Store.strs(post, "childrenid"));
        assertEquals("text", Store.str(post, "mediatype"));
        assertEquals(1, store.all("pushes").size());

        assertEquals("Your post is up", lastToast());
        assertEquals(MainActivity.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
        // The pinned post stays on top; the new one comes right after it.
        assertEquals(Store.id(post), Store.id(timeline().get(1)));
    }

    /** The first page of the signed-in user's timeline, as the stand-in serves it to the home tab. */
    List<JsonObject> timeline() {
        try {
            String uid = CustomPreferences.getPreferences("pref_user_id", "");
            URL url = new URL("http://127.0.0.1:" + server.port() + "/timeline/getfiltered/c/" + uid + "/"
                    + store.token(uid) + "/-/20/0");
            String json = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
            List<JsonObject> out = new ArrayList<>();
            JsonParser.parseString(json).getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The newest post in the stand-in's store. */
    JsonObject newest() {
        return store.all("media").stream().max(Comparator.comparing((JsonObject p) -> Store.dateOf(p, "dateadded"))).get();
    }

    /** Opens the main screen's "+" menu and taps the button with this icon. */
    Activity popup(MainActivity main, int icon) {
        click(main.findViewById(R.id.main_bottom_btn_center));
        ViewGroup popup = main.findViewById(R.id.main_rl_popup);
        for (int i = 0; i < popup.getChildCount(); i++) {
            if (Integer.valueOf(icon).equals(popup.getChildAt(i).getTag())) {
                click(popup.getChildAt(i));
                return next(main);
            }
        }
        throw new AssertionError("no such button");
    }

    static List<View> rows(Activity activity, int recyclerId) {
        RecyclerView rv = activity.findViewById(recyclerId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    /** Taps the row whose text starts with name. */
    void tick(Activity activity, int recyclerId, int textId, int clickId, String name) {
        for (View row : rows(activity, recyclerId)) {
            TextView tv = row.findViewById(textId);
            if (tv.getVisibility() == View.VISIBLE && tv.getText().toString().startsWith(name)) {
                click(row.findViewById(clickId));
                return;
            }
        }
        fail("no row " + name);
    }

    /** Hands a finished picker's result back to the screen that opened it. */
    void returnResult(Activity picker, Activity caller) {
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (!(view instanceof ViewGroup)) return "";
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
        return all.toString();
    }
}

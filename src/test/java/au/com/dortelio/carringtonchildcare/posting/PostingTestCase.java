package au.com.dortelio.carringtonchildcare.posting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseActivity;
import au.com.dortelio.carringtonchildcare.services.MediaUploadService;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

/**
 * What the posting tests share: picking rows in the pickers, handing their results back, and
 * reading the stand-in's newest post and timeline.
 */
abstract class PostingTestCase extends AppTestCase {

    /** Opens the main screen's "+" menu and taps the button with this icon. */
    Activity popup(Activity main, int icon) {
        click(main.findViewById(R.id.main_bottom_btn_center));
        ViewGroup popup = main.findViewById(R.id.main_rl_popup);
        for (int i = 0; i < popup.getChildCount(); i++) {
            if (Integer.valueOf(icon).equals(popup.getChildAt(i).getTag())) {
                click(popup.getChildAt(i));
                return next(main);
            }
        }
        throw new AssertionError("no such button in the menu");
    }

    /** The centre's config, as the main screen loads it on start. */
    void loadConfig(Activity activity) {
        boolean[] done = {false};
        ConfigUtilities.loadConfig((BaseActivity) activity, false, () -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** How many posts the timeline pins above the others. */
    int pinned() {
        return store.filter("media", p -> Store.bool(p, "pinned") && !Store.bool(p, "draft")).size();
    }

    JsonObject newest() {
        return store.all("media").stream().max(Comparator.comparing((JsonObject p) -> Store.dateOf(p, "dateadded"))).get();
    }

    /** The first page of the signed-in user's timeline, as the stand-in serves it to the home tab. */
    List<JsonObject> timeline() {
        String uid = CustomPreferences.getPreferences("pref_user_id", "");
        List<JsonObject> out = new ArrayList<>();
        JsonParser.parseString(get("/timeline/getfiltered/c/" + uid + "/" + store.token(uid) + "/-/20/0"))
                .getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    String get(String path) {
        try {
            URL url = new URL(path.startsWith("http") ? path : "http://127.0.0.1:" + server.port() + path);
            return new String(url.openStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static List<View> rows(Activity activity, int recyclerId) {
        RecyclerView rv = activity.findViewById(recyclerId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    /** Taps the row whose text (textId) starts with name, on its clickable part (clickId). */
    void tick(Activity activity, int recyclerId, int textId, int clickId, String name) {
        waitFor(() -> !rows(activity, recyclerId).isEmpty());
        for (View row : rows(activity, recyclerId)) {
            TextView tv = row.findViewById(textId);
            if (tv.isShown() && tv.getText().toString().startsWith(name)) {
                click(row.findViewById(clickId));
                return;
            }
        }
        fail("no row " + name);
    }

    /** In the tag picker opened from the upload screen, ticks these children and confirms. */
    void tagChildren(Activity upload, String... names) {
        click(upload.findViewById(R.id.upload_tv_tag));
        Activity people = next(upload);
        for (String name : names) {
            tick(people, R.id.tag_people_recycler_view, R.id.item_people_tv_name, R.id.item_people_ll, name);
        }
        confirm(people, upload);
    }

    /** Taps the picker's ✓ and hands its result back to the screen that opened it. */
    void confirm(Activity picker, Activity caller) {
        click(picker.findViewById(R.id.toolbar_btn_right));
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    /** Runs the upload service the screen started, as the system would. */
    void runStartedService() {
        Intent intent;
        do {
            intent = shadowOf((Application) context).getNextStartedService();
            if (intent == null) fail("no upload was started");
        } while (intent.getComponent() == null
                || !MediaUploadService.class.getName().equals(intent.getComponent().getClassName()));
        Robolectric.buildService(MediaUploadService.class, intent).create().startCommand(0, 1);
    }
}

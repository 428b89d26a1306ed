/*
 * Covers the screens reached from a timeline row: a post's details with its comments, the picture
 * pager, the video preview and the child collage. Each test opens home, taps a control on a row,
 * picks up the started activity with next() and works on it there. Results are checked in the
 * store or on external storage. The picture and video tests grant WRITE_EXTERNAL_STORAGE first,
 * because their save buttons write into the public Pictures and Movies directories that the tests
 * then list. The helpers at the end read comment text from a row or from the store's allcomments
 * array, and place a file under target/stub-uploads.
 */
package au.com.dortelio.carringtonchildcare.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import au.com.dortelio.carringtonchildcare.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

/**
 * A post's own screen with its comments, its pictures and video full screen, and the collage.
 */
public class PostScreenTest extends HomeTestCase {

    @Test
    public void opensAPostCommentsDeletesOwnCommentAndLikesIt() {
        RecyclerView list = timeline(openHome("staff1"));
        click(row(list, indexOf(list, post("post02"))).findViewById(R.id.item_home_tv_comment));
        Activity details = next((Activity) list.getContext());
        RecyclerView rows = details.findViewById(R.id.details_recycler_view);
        // The three rows are the post itself at index 0, followed by its two comments.
        waitFor(() -> count(rows) == 3);
        assertEquals(post("post02"), text(row(rows, 0)));
        assertEquals("So cute!", comment(row(rows, 1)));
        // Only one's own comment offers delete.
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.item_home_btn_delete).getVisibility());

        type(details, R.id.details_edt_message, "Lovely colours");
        click(details.findViewById(R.id.details_btn_send));
        // A sent comment is appended as row 3, and the store adds it at the end of allcomments.
        waitFor(() -> count(rows) == 4 && comment(row(rows, 3)).equals("Lovely colours"));
        assertEquals(List.of("So cute!", "They had a great time.", "Lovely colours"), comments("post02"));

        // Row 2 is staff1's own comment, "They had a great time.", so its delete button is shown.
        // The confirm dialog's positive button then removes it.
        click(row(rows, 2).findViewById(R.id.item_home_btn_delete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Comment deleted".equals(lastToast()));
        assertEquals(3, count(rows));
        assertEquals(List.of("So cute!", "Lovely colours"), comments("post02"));
        // The timeline gets the count for the post's row, and the screen keeps its post id.
        assertEquals(2, shadowOf(details).getResultIntent().getIntExtra("intent_post_media", -1));
        assertEquals(indexOf(list, post("post02")), shadowOf(details).getResultIntent().getIntExtra("intent_post_pos", -1));
        assertEquals("post02", details.getIntent().getStringExtra("intent_post_media"));

        // Liking the post from the details screen raises the count from 2 to "3", and staff1 is
        // added to likedby.
        click(row(rows, 0).findViewById(R.id.item_home_tv_likes));
        waitFor(() -> ((TextView) row(rows, 0).findViewById(R.id.item_home_tv_likes)).getText().toString().equals("3"));
        assertTrue(Store.strs(store.find("media", "post02"), "likedby").contains("staff1"));
    }

    @Test
    public void viewsAPostsPicturesFullScreenSwipesAndSavesOne() throws Exception {
        // Without this grant, saving to public external storage could not be checked.
        shadowOf((Application) context.getApplicationContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = timeline(openHome("parent1"));
        // The row shows the seed's picture (64 x 48) that the stand-in ships, not the placeholder.
        ImageView thumbnail = row(list, indexOf(list, post("post04"))).findViewById(R.id.item_media_imv);
        // Each poll advances the clock by 250 ms, so delayed image delivery can finish. The width
        // of 64 tells the seed picture apart from any placeholder drawable.
        waitFor(() -> {
            later(250);
            return thumbnail.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth() == 64;
        });
        click(thumbnail);
        // The clock is moved 300 ms before next() looks for the started preview activity.
        later(300);
        Activity preview = next((Activity) list.getContext());
        ViewPager pager = preview.findViewById(R.id.preview_viewpager);
        // post04 carries two pictures, so the pager has two pages.
        assertEquals(2, pager.getAdapter().getCount());

        pager.setCurrentItem(1);
        idle();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which is
        // how page 1's fragment is found here.
        View page = ((FragmentActivity) preview).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":1").getView();
        ImageView picture = page.findViewById(R.id.fragment_preview_imv);
        // Picasso hands its pictures over in batches after a delay, which only a moving clock ends.
        waitFor(() -> {
            later(250);
            return picture.getDrawable() != null;
        });
        click(page.findViewById(R.id.fragment_preview_btn_save));
        waitFor(() -> "Image saved".equals(lastToast()));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one PNG is expected, so the Pictures directory must be empty before this save.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
    }

    @Test
    public void playsAVideoAndSavesIt() throws Exception {
        byte[] video = "not really a video, but bytes to keep".getBytes();
        // The seed ships no clip (no tool here makes one): the test puts one where an upload goes.
        stored("video", "dance.mp4", video);
        store.find("media", "home11").addProperty("mediaurl",
                "http://127.0.0.1:18080/res.cloudinary.com/demo/video/upload/v1/examplecentre/dance.mp4");
        shadowOf((Application) context.getApplicationContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = timeline(openHome("parent1"));
        View filter = homeFragment(list).getView().findViewById(R.id.toolbar_btn_filter);
        waitFor(() -> filter.getVisibility() == View.VISIBLE);
        // home11 only shows under the "My child" filter, so the test waits until it is listed.
        click(filter);
        chooseMenuItem("My child");
        waitFor(() -> indexOf(list, post("home11")) >= 0);
        click(row(list, indexOf(list, post("home11"))).findViewById(R.id.item_media_btn_play));
        Activity preview = next((Activity) list.getContext());
        VideoView player = preview.findViewById(R.id.preview_vv);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player is handed the post's mediaurl unchanged.
        assertEquals(Store.str(store.find("media", "home11"), "mediaurl"), shadowOf(player).getVideoURIString());

        click(preview.findViewById(R.id.preview_btn_save));
        waitFor(() -> "Video saved".equals(lastToast()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "dance.mp4");
        // The saved copy must equal the uploaded bytes exactly and keep the file name from the
        // URL.
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void opensTheCollageAndLoadsItsNextPage() {
        RecyclerView list = timeline(openHome("parent1"));
        View filter = homeFragment(list).getView().findViewById(R.id.toolbar_btn_filter);
        waitFor(() -> filter.getVisibility() == View.VISIBLE);
        click(filter);
        chooseMenuItem("Child collage");
        Activity collage = next((Activity) list.getContext());
        RecyclerView grid = collage.findViewById(R.id.collage_recycler_view);
        // Parent1's children are in 4 of the seed's pictures and 11 of this area's.
        waitFor(() -> count(grid) == 12);
        grid.scrollBy(0, 1000);
        waitFor(() -> count(grid) == 15);
    }

    private static String comment(View row) {
        return ((TextView) row.findViewById(R.id.item_home_tv_comment)).getText().toString();
    }

    private List<String> comments(String postId) {
        List<String> comments = new ArrayList<>();
        // Comment texts come back in the order the store keeps them in allcomments.
        store.find("media", postId).getAsJsonArray("allcomments")
                .forEach(c -> comments.add(Store.str(c.getAsJsonObject(), "comment")));
        return comments;
    }

    /** Puts a file where the stand-in serves uploads from, as an earlier upload would have. */
    private static void stored(String type, String name, byte[] data) throws Exception {
        // The relative path resolves against the test's working directory. createDirectories makes
        // the nested folders on the first run.
        Path file = Paths.get("target", "stub-uploads", "demo", type, "examplecentre", name);
        Files.createDirectories(file.getParent());
        Files.write(file, data);
    }
}

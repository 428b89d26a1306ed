/*
 * Tests posts that carry media. The stub server records uploads in "uploads" and posts in "media".
 * Camera posts use an emulated back camera registered before each test, then pass through the
 * preview, where a small real JPEG replaces the captured file. Gallery posts read from FakeMedia,
 * a content provider filled with files written to external storage. After send, runStartedService
 * runs MediaUploadService, and the tests compare each post's media URL with the upload's
 * secure_url. Further tests cover the gallery's ten-item limit, paging past a row with no path,
 * and a failed upload that posts nothing.
 */
package au.com.dortelio.carringtonchildcare.posting;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.ui.camera.CameraActivity;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.utility.Utilities;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import stubserver.Store;

/**
 * Posts with media: from the camera (through the preview) and from the gallery, uploaded through
 * Cloudinary's SDK to the stand-in.
 */
public class PostingMediaTest extends PostingTestCase {

    @Test
    public void staffTakesPhotoTagsOutcomeProgramAndPosts() throws Exception {
        signIn("staff1");
        Activity upload = takePhotoAndContinue(start(CameraActivity.class,
                new Intent(context, CameraActivity.class).putExtra("intent_camera", 1)));
        // The test starts on the camera screen rather than the main screen that loads the centre's
        // config, so the config is loaded here before outcomes and programs are picked.
        loadConfig(upload);
        tagChildren(upload, "Liam");
        click(upload.findViewById(R.id.upload_tv_outcome));
        Activity outcomes = next(upload);
        // The row is matched by the start of its text, and the post later stores it as outcome id
        // lo1.
        tick(outcomes, R.id.learning_outcome_recycler_view, R.id.item_outcome_tv, R.id.item_outcome_ll, "lo1 Children are confident");
        confirm(outcomes, upload);
        assertEquals("Learning outcomes: 1", text(upload, R.id.upload_tv_outcome));
        click(upload.findViewById(R.id.upload_tv_program));
        Activity programs = next(upload);
        tick(programs, R.id.curriculum_program_rv, R.id.item_curriculum_tv, R.id.item_curriculum_ll, "Growing things");
        confirm(programs, upload);
        assertEquals("Program: Growing things", text(upload, R.id.upload_tv_program));
        type(upload, R.id.upload_edt_post, "Our sunflower is taller than us");

        click(upload.findViewById(R.id.toolbar_btn_right));
        // Without running the queued service the upload never happens and the screen never
        // finishes.
        runStartedService();
        waitFor(upload::isFinishing);
        JsonObject uploaded = store.all("uploads").get(0);
        // The upload carries child1, the id of Liam, who was tagged above.
        assertEquals("child1", uploaded.getAsJsonArray("tags").get(0).getAsString());
        JsonObject post = newest();
        assertEquals("Our sunflower is taller than us", Store.str(post, "post"));
        assertEquals("image", Store.str(post, "mediatype"));
        assertEquals(Store.str(uploaded, "secure_url"), Store.str(post, "mediaurl"));
        assertEquals(List.of("lo1"), Store.strs(post, "learningoutcomesid"));
        assertEquals("prog1", Store.str(post.getAsJsonObject("program"), "programid"));
        // The post the timeline shows links to the photo the stand-in now serves, at the link its row asks for.
        assertEquals(Store.str(post, "mediaurl"), Store.str(timeline().get(pinned()), "mediaurl"));
        // get reads the body as ISO-8859-1, one char per byte, so its length equals the byte size
        // of the JPEG that takePhotoAndContinue wrote.
        assertEquals(Files.size(photo.toPath()), get(Utilities.getImageLink(Store.str(post, "mediaurl"), false)).length());
    }

    @Test
    public void parentPostsPhotoOfOwnChild() throws Exception {
        signIn("parent1");
        // The permissions are granted up front, so no permission request sits between the menu tap
        // and the camera screen.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity upload = takePhotoAndContinue(popup(start(MainActivity.class), R.drawable.ic_popup_picture));
        // For a parent, the outcome and program choices are hidden.
        assertFalse(upload.findViewById(R.id.upload_tv_outcome).isShown());
        assertFalse(upload.findViewById(R.id.upload_tv_program).isShown());
        click(upload.findViewById(R.id.upload_tv_tag));
        Activity people = next(upload);
        waitFor(() -> texts(people.findViewById(R.id.tag_people_recycler_view)).contains("Mia"));
        // Only the signed-in parent's children are offered: Mia is listed, Noah is not.
        assertFalse(texts(people.findViewById(R.id.tag_people_recycler_view)).contains("Noah"));
        tick(people, R.id.tag_people_recycler_view, R.id.item_people_tv_name, R.id.item_people_ll, "Mia");
        confirm(people, upload);

        click(upload.findViewById(R.id.toolbar_btn_right));
        runStartedService();
        waitFor(upload::isFinishing);
        JsonObject post = newest();
        assertTrue(Store.bool(post, "isparent"));
        assertEquals("Emma Parker", Store.str(post, "username"));
        assertEquals(List.of("child2"), Store.strs(post, "childrenid"));
        assertEquals(Store.str(store.all("uploads").get(0), "secure_url"), Store.str(post, "mediaurl"));
    }

    @Test
    public void postsTwoImagesFromGallery() throws Exception {
        signIn("staff1");
        // Three images are written but only the first two rows are ticked, so exactly two uploads
        // are expected.
        image(1);
        image(2);
        image(3);
        Activity upload = pickInGallery(2);
        assertEquals("Photos: 2", text(upload, R.id.upload_tv_media));
        click(upload.findViewById(R.id.toolbar_btn_right));
        runStartedService();
        waitFor(upload::isFinishing);
        JsonObject post = newest();
        assertEquals("image", Store.str(post, "mediatype"));
        // mediaurl joins the two secure URLs with a comma, in upload order.
        assertEquals(Store.str(store.all("uploads").get(0), "secure_url") + ","
                + Store.str(store.all("uploads").get(1), "secure_url"), Store.str(post, "mediaurl"));
        assertEquals(2, store.all("uploads").size());
    }

    @Test
    public void postsVideoFromGallery() throws Exception {
        signIn("staff1");
        File video = file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // The row follows the file cursor's columns: id, path, date_added, media type (3 is video
        // in MediaStore.Files, 1 is image), MIME type, title.
        FakeMedia.rows.add(new Object[]{1L, video.getPath(), 100L, 3, "video/mp4", "clip"});
        Activity upload = pickInGallery(1);
        assertEquals("Videos: 1", text(upload, R.id.upload_tv_media));
        click(upload.findViewById(R.id.toolbar_btn_right));
        runStartedService();
        waitFor(upload::isFinishing);
        JsonObject uploaded = store.all("uploads").get(0);
        // The upload must go as a video resource and the post must be typed video.
        assertEquals("video", Store.str(uploaded, "resource_type"));
        assertEquals("video", Store.str(newest(), "mediatype"));
        assertEquals(Store.str(uploaded, "secure_url"), Store.str(newest(), "mediaurl"));
    }

    @Test
    public void galleryRefusesEleventhImage() throws Exception {
        signIn("staff1");
        // Eleven images, one more than the gallery allows.
        for (int i = 1; i <= 11; i++) image(i);
        CameraActivity camera = openGallery();
        RecyclerView grid = camera.findViewById(R.id.gallery_recycler_view);
        // Each click selects a laid-out row, and the eleventh click raises the limit dialog
        // instead.
        for (int i = 0; i < 11; i++) click(grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_gallery_imv_thumb));
        assertEquals("You can select up to 10 items", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused eleventh item stays unchecked while the tenth keeps its tick.
        assertFalse(((CheckBox) grid.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.item_gallery_cb)).isChecked());
        assertTrue(((CheckBox) grid.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.item_gallery_cb)).isChecked());
    }

    @Test
    public void galleryPagesOnAfterAFileWithoutAThumbnail() throws Exception {
        signIn("staff1");
        // Forty-one images with ids 0 to 40. image(n) sets date_added to 100 - n, so id 0 has the
        // latest date.
        for (int i = 0; i <= 40; i++) image(i);
        // The newest file has no path, so no thumbnail either.
        FakeMedia.rows.get(0)[1] = null;
        // FakeMedia serves 40 rows per page, and the row without a path does not appear, so the
        // first page shows 39 items.
        CameraActivity camera = startGallery();
        RecyclerView grid = camera.findViewById(R.id.gallery_recycler_view);
        waitFor(() -> grid.getAdapter().getItemCount() == 39);
        // A long scroll asks for the next page from offset 40, which adds the last row for 40
        // items.
        grid.scrollBy(0, 100000);
        waitFor(() -> grid.getAdapter().getItemCount() >= 40);
        // settle lets any further load finish, so the final count shows no extra page or duplicate
        // pushed it past 40.
        settle();
        assertEquals(40, grid.getAdapter().getItemCount());
    }

    @Test
    public void failedUploadPostsNothing() throws Exception {
        signIn("staff1");
        image(1);
        Activity upload = pickInGallery(1);
        // Counting posts beforehand shows whether the failed send stored one.
        int before = store.all("media").size();
        // The file is gone by the time the upload runs.
        new File((String) FakeMedia.rows.get(0)[1]).delete();
        click(upload.findViewById(R.id.toolbar_btn_right));
        runStartedService();
        // The deleted file makes the upload fail, and the failure toast is the signal to check the
        // results.
        waitFor(() -> "The upload failed, please try again".equals(lastToast()));
        settle();
        // The screen stays open so the user can retry.
        assertFalse(upload.isFinishing());
        assertEquals(before, store.all("media").size());
    }

    /**
     * The file written by the latest takePhotoAndContinue, later compared by size with what the
     * server returns.
     */
    private File photo;

    /**
     * On the camera screen opened for a photo, with an emulated back camera: take a picture, then
     * continue from its preview. The emulated camera hands the app an empty JPEG, so a real one is
     * put in the file the camera screen wrote before the preview continues.
     */
    private Activity takePhotoAndContinue(Activity camera) throws Exception {
        assertEquals(CameraActivity.class, camera.getClass());
        later(300);
        click(camera.findViewById(R.id.camera_btn_take));
        Activity preview = next(camera);
        // The preview receives the captured media as a serializable MediaEntity extra, and getData
        // gives its file path.
        MediaEntity shot = (MediaEntity) preview.getIntent().getSerializableExtra("intent_preview_media");
        photo = new File(shot.getData());
        assertEquals("image.jpg", photo.getName());
        // An 8 by 6 RGB JPEG overwrites the capture, so the upload and the size check work on real
        // image bytes.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        click(preview.findViewById(R.id.preview_btn_continue));
        return next(preview);
    }

    @Before
    public void setUpDevice() {
        // rows is static and shared by all tests, so it is emptied before each one.
        FakeMedia.rows.clear();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers one back-facing camera at index 0 for ShadowCamera to report.
        ShadowCamera.addCameraInfo(0, back);
    }

    /** Opens the camera screen's gallery tab over the device media the provider holds. */
    private CameraActivity startGallery() {
        // Registers FakeMedia under the "media" authority, which MediaStore URIs use, so the
        // gallery's queries reach it.
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        CameraActivity camera = start(CameraActivity.class,
                new Intent(context, CameraActivity.class).putExtra("intent_camera", 1));
        click(camera.findViewById(R.id.camera_btn_gallery));
        return camera;
    }

    /** The gallery tab, once every file of the provider shows. */
    private CameraActivity openGallery() {
        CameraActivity camera = startGallery();
        // rows counts laid-out child views, so the wait ends when one view per provider row is on
        // screen.
        waitFor(() -> rows(camera, R.id.gallery_recycler_view).size() == FakeMedia.rows.size());
        return camera;
    }

    /** Ticks the gallery's first rows and goes on to the upload screen. */
    private Activity pickInGallery(int count) {
        CameraActivity camera = openGallery();
        RecyclerView grid = camera.findViewById(R.id.gallery_recycler_view);
        for (int i = 0; i < count; i++) {
            // Clicking a thumbnail toggles that item's selection.
            click(grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_gallery_imv_thumb));
        }
        Fragment gallery = camera.getSupportFragmentManager().findFragmentById(R.id.camera_fm_gallery);
        // The gallery fragment has its own toolbar, and its right button goes on to the upload
        // screen.
        click(gallery.getView().findViewById(R.id.toolbar_btn_right));
        return next(camera);
    }

    private void image(int n) throws Exception {
        // Each image is written to DCIM/photo<n>.jpg under external storage; n = 2 gives
        // DCIM/photo2.jpg.
        File f = new File(Environment.getExternalStorageDirectory(), "DCIM/photo" + n + ".jpg");
        f.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", f);
        // Row values: id n, path, date_added 100 - n (so a lower n has a later date), media type
        // 1, image/jpeg, and a title.
        FakeMedia.rows.add(new Object[]{(long) n, f.getPath(), 100L - n, 1, "image/jpeg", "photo" + n});
    }

    private File file(String name, byte[] data) throws Exception {
        // Writes raw bytes under DCIM for media that is not a generated image, and leaves adding a
        // provider row to the caller.
        File f = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return f;
    }

    /**
     * The device's media store: the files table, a page at a time, and one thumbnail per row, the
     * file itself.
     */
    public static class FakeMedia extends ContentProvider {
        /**
         * The shared table behind both queries. Each row holds id, path, date_added, media type,
         * MIME type and title.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Queries on a path ending in "/file" are page requests; any other query is a
            // thumbnail lookup.
            if (uri.getPath().endsWith("/file")) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "date_added", "media_type", "mime_type", "title"});
                // The offset comes from the trailing "LIMIT <offset>, 40" of the sort string and
                // is capped at the row count. "date_added DESC LIMIT 40, 40" gives 40, which
                // returns one row of 41. A sort string without that pattern stays unchanged and
                // parseInt throws.
                int from = Math.min(rows.size(), Integer.parseInt(sort.replaceAll(".*LIMIT (\\d+), 40", "$1")));
                for (Object[] row : rows.subList(from, Math.min(rows.size(), from + 40))) c.addRow(row);
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            // Every non-digit is stripped from the selection, leaving the id: a selection holding
            // 7 gives 7. The reply has one column, the row's own path, which is null for a row
            // without a path.
            long id = Long.parseLong(selection.replaceAll("\\D+", ""));
            for (Object[] row : rows) if ((long) row[0] == id) c.addRow(new Object[]{row[1]});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The gallery only reads, so the remaining operations return empty results.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

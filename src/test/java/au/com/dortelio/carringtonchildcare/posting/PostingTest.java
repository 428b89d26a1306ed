/*
 * Covers text posts, edits and the not-tagged list, using PostingTestCase's helpers against the
 * store's "media" and "pushes" collections. The text post test checks the saved post and its place
 * right after the pinned posts. It also checks the single push to the tagged children's parents.
 * Editing loads post02 into UploadActivity through an intent extra and checks that the stored post
 * keeps its likes. Other tests check that tags survive a room switch, that an empty caption is
 * refused, and that the not-tagged screen lists children in no post, by room.
 */
package au.com.dortelio.carringtonchildcare.posting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.ui.main.MainActivity;
import au.com.dortelio.carringtonchildcare.ui.upload.UploadActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import stubserver.Store;

/**
 * A text post, editing a post, and the children no post tags.
 */
public class PostingTest extends PostingTestCase {

    @Test
    public void staffPostsTextWithTwoTaggedChildren() {
        signIn("staff1");
        Activity upload = popup(start(MainActivity.class), R.drawable.ic_popup_text);
        type(upload, R.id.upload_edt_post, "Leaf rubbings in the garden");
        tagChildren(upload, "Liam", "Noah");
        // The tag line shows full names in the order they were ticked.
        assertEquals("Tagged: Liam Parker, Noah Smith", text(upload, R.id.upload_tv_tag));

        click(upload.findViewById(R.id.toolbar_btn_right));
        waitFor(upload::isFinishing);
        JsonObject post = newest();
        assertEquals("Leaf rubbings in the garden", Store.str(post, "post"));
        // Liam and Noah are stored by id as child1 and child3, in that order.
        assertEquals(List.of("child1", "child3"), Store.strs(post, "childrenid"));
        assertEquals("text", Store.str(post, "mediatype"));
        assertEquals("Your post is up", lastToast());
        // Back on the timeline: the pinned posts stay on top, the new one comes right after them.
        Activity main = next(upload);
        RecyclerView timeline = main.findViewById(R.id.fragment_home_recycler_view);
        // pinned() counts pinned posts that are not drafts. With two pinned, the new post sits at
        // index 2, so the wait needs more rows than that.
        waitFor(() -> timeline.getChildCount() > pinned());
        assertTrue(texts(timeline.getChildAt(pinned())).contains("Leaf rubbings in the garden"));
        // Liam's and Noah's parents are told.
        waitFor(() -> store.all("pushes").size() == 1);
        // Compared as a set, since the order of parent ids in the push is not fixed.
        assertEquals(Set.of("parent1", "parent2"), new HashSet<>(Store.strs(store.all("pushes").get(0), "parentids")));
    }

    @Test
    public void tagsPickedInOneRoomStayWhenAnotherRoomIsShown() {
        signIn("staff1");
        Activity upload = start(UploadActivity.class);
        click(upload.findViewById(R.id.upload_tv_tag));
        Activity people = next(upload);
        tick(people, R.id.tag_people_recycler_view, R.id.item_people_tv_name, R.id.item_people_ll, "Liam");
        // Switching room reloads the list, yet Liam stays ticked and Mia is added.
        pick(people.findViewById(R.id.tag_people_spn_room), "Toddlers Room");
        tick(people, R.id.tag_people_recycler_view, R.id.item_people_tv_name, R.id.item_people_ll, "Mia");
        confirm(people, upload);
        assertEquals("Tagged: Liam Parker, Mia Parker", text(upload, R.id.upload_tv_tag));
    }

    @Test
    public void textPostNeedsCaption() {
        signIn("staff1");
        Activity upload = start(UploadActivity.class);
        // Counting posts beforehand shows the refused send stored nothing.
        int before = store.all("media").size();
        click(upload.findViewById(R.id.toolbar_btn_right));
        settle();
        // An empty caption sets an error on the caption field instead of sending.
        assertNotNull(((EditText) upload.findViewById(R.id.upload_edt_post)).getError());
        assertEquals(before, store.all("media").size());
    }

    @Test
    public void staffEditsCaptionAndTags() {
        signIn("staff1");
        // The timeline's "edit" option on post02 (tags Liam and Noah).
        MediaEntity media = new Gson().fromJson(store.find("media", "post02"), MediaEntity.class);
        Activity upload = start(UploadActivity.class,
                new Intent(context, UploadActivity.class).putExtra("intent_upload_post", media));
        assertEquals("Edit post", text(upload, R.id.toolbar_txt_title));
        assertEquals("Painting with the whole hand today.", text(upload, R.id.upload_edt_post));
        assertEquals("Tagged: Liam Parker, Noah Smith", text(upload, R.id.upload_tv_tag));

        type(upload, R.id.upload_edt_post, "Painting with hands and feet.");
        // Ticking toggles: Noah was already tagged, so he is removed and Jack is added, leaving
        // Liam and Jack (child1 and child5).
        tagChildren(upload, "Noah", "Jack");
        click(upload.findViewById(R.id.toolbar_btn_right));
        waitFor(upload::isFinishing);
        JsonObject post = store.find("media", "post02");
        assertEquals("Painting with hands and feet.", Store.str(post, "post"));
        assertEquals(List.of("child1", "child5"), Store.strs(post, "childrenid"));
        // children holds full names joined by a comma with no space.
        assertEquals("Liam Parker,Jack Wilson", Store.str(post, "children"));
        // The edit keeps the post's existing like count of 2.
        assertEquals(2, Store.num(post, "likes"));
        assertEquals("The post is updated", lastToast());
    }

    @Test
    public void notTaggedChildrenByRoom() {
        signIn("staff1");
        // Olivia and Ava appear in no post once theirs are gone.
        store.all("media").removeIf(p -> Store.strs(p, "childrenid").stream().anyMatch(c -> c.equals("child4") || c.equals("child6")));
        Activity screen = popup(start(MainActivity.class), R.drawable.ic_popup_not_tag);
        waitFor(() -> texts(screen.findViewById(R.id.not_tagged_recycler_view)).contains("Ava Taylor"));
        String shown = texts(screen.findViewById(R.id.not_tagged_recycler_view));
        // (?s) lets .* cross line breaks, so the room heading must come before Olivia and Olivia
        // before Ava in the joined row texts.
        assertTrue(shown, shown.matches("(?s).*Toddlers Room.*Olivia Brown.*Ava Taylor.*"));
        assertFalse(shown.contains("Liam Parker"));
        // Only the start of the title is fixed; what follows "#" is not checked.
        assertTrue(text(screen, R.id.toolbar_txt_title).startsWith("Not tagged - #"));
    }
}

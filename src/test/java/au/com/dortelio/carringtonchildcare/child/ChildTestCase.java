package au.com.dortelio.carringtonchildcare.child;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.carringtonchildcare.testsupport.AppTestCase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the child and injury tests share: the rows a list shows, picking from the profile's "more"
 * menu, and running the upload services the screens start.
 */
public abstract class ChildTestCase extends AppTestCase {

    /** The shown text of each row of the list, its lines joined by "|". */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows.add(shownText(holder(list, i).itemView));
        }
        return rows;
    }

    /** A new holder bound to the row at position, as the list would bind it. */
    protected static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    /** The text of the visible TextViews under the view, joined by "|". */
    protected static String shownText(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = shownText(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) text.append(text.length() == 0 ? "" : "|").append(t);
            }
        }
        return text.toString();
    }

    protected ChildDetailActivity openProfile(String childId) {
        Intent intent = new Intent(context, ChildDetailActivity.class).putExtra("intent_child_details", childId);
        ChildDetailActivity profile = start(ChildDetailActivity.class, intent);
        later(600);
        return profile;
    }

    /** The title the child's profile shows in its own toolbar. */
    protected static String profileTitle(Activity profile) {
        Fragment fragment = ((FragmentActivity) profile).getSupportFragmentManager().findFragmentById(R.id.child_detail_holder);
        return shownText(fragment.getView().findViewById(R.id.toolbar_txt_title));
    }

    /** The page fragment the pager shows at this position. */
    protected static Fragment page(ViewPager pager, int position) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /** A small picture as the gallery or camera returns it in injury mode. */
    protected ArrayList<MediaEntity> photo(String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        writePng(file);
        MediaEntity media = new MediaEntity();
        media.setData(file.getPath());
        media.setMediaType("image");
        ArrayList<MediaEntity> medias = new ArrayList<>();
        medias.add(media);
        return medias;
    }

    /** Taps the entry with this title in the popup menu shown last. */
    protected void pickFromMenu(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /**
     * Runs the services the activity started, one after another as Android would, and lets their
     * answers reach the screen. Returns how many ran.
     */
    @SuppressWarnings("unchecked")
    protected int runServices(Activity activity) {
        int count = 0;
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedService()) != null) {
            try {
                Class<? extends IntentService> service =
                        (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildIntentService(service, intent).create().handleIntent();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            count++;
            settle();
        }
        return count;
    }
}

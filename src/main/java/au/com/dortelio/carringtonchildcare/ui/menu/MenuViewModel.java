/*
 * Fetches side-menu content from the API and pushes it to the IMenuView. Each request reads the
 * stored user id and token from preferences and sends them with the centre id. Responses arrive
 * asynchronously through Retrofit callbacks, and those that touch the view first check that one is
 * attached. getMenuData chains three requests, documents, loyalty points, then programs, and
 * passes one shared list along, so entries keep that order and reach the view in a single
 * displayMenuData call. A failed step still moves on to the next. Child lists from getChildForMenu
 * and searchChild both go to showMenu, and the boolean tells a search result from the plain list.
 */
package au.com.dortelio.carringtonchildcare.ui.menu;

import android.content.Context;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.api.BaseCallBack;
import au.com.dortelio.carringtonchildcare.api.DataApi;
import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.DiaryEntity;
import au.com.dortelio.carringtonchildcare.entity.SettingEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;
import au.com.dortelio.carringtonchildcare.utility.ConfigUtilities;
import au.com.dortelio.carringtonchildcare.utility.CustomPreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loads the side menu: a parent's own children or every child of the centre, a search by name,
 * and the parent's menu entries (documents, loyalty points, the centre's QIP and the programs).
 */
public class MenuViewModel extends AbstractViewModel<IMenuView> {

    /**
     * @param isParent true for the parent's own children, false for every child of the centre
     */
    void getChildForMenu(boolean isParent) {
        // Both values default to an empty string when nothing is stored, and are sent as they are.
        String uid = CustomPreferences.getPreferences("pref_user_id", "");
        String tkn = CustomPreferences.getPreferences("pref_user_tkn", "");
        // The two endpoints take the same arguments, so only the chosen call differs and the
        // response handling below is shared.
        Call<List<UserEntity>> call = isParent
                ? new DataApi().getInterface().getChildOfParent(ConfigUtilities.CENTRE_ID, uid, tkn)
                : new DataApi().getInterface().getChild(ConfigUtilities.CENTRE_ID, uid, tkn);
        call.enqueue(new BaseCallBack<List<UserEntity>>() {
            @Override
            public void onResponse(Call<List<UserEntity>> call, Response<List<UserEntity>> response) {
                // A response with no body, or one that arrives after the view has detached, is
                // dropped without telling the view; no onFailure is overridden here.
                if (getView() == null || response.body() == null) return;
                getView().showMenu(response.body(), false);
            }
        });
    }

    /**
     * Builds the entries one call after another, then shows them at once: the documents under a
     * header, the loyalty points, and the programs under a header after the QIP entry (an empty
     * id).
     */
    void getMenuData(final Context context) {
        final String uid = CustomPreferences.getPreferences("pref_user_id", "");
        final String tkn = CustomPreferences.getPreferences("pref_user_tkn", "");
        // One list is created per call and handed down the chain, so each step appends after the
        // earlier ones and nothing reaches the view until the last step.
        final List<DiaryEntity> menu = new ArrayList<>();
        new DataApi().getInterface().getPolicies(ConfigUtilities.CENTRE_ID, uid, tkn)
                .enqueue(new BaseCallBack<List<SettingEntity>>() {
                    @Override
                    public void onResponse(Call<List<SettingEntity>> call, Response<List<SettingEntity>> response) {
                        List<SettingEntity> documents = response.body();
                        // The documents header is added only when there is at least one document,
                        // so a missing or empty list leaves no bare header.
                        if (documents != null && !documents.isEmpty()) {
                            menu.add(header(context.getString(R.string.useful_document)));
                            for (SettingEntity document : documents) {
                                DiaryEntity item = new DiaryEntity();
                                item.setTitle(document.getTitle());
                                item.setDocument(document.getDocument());
                                menu.add(item);
                            }
                        }
                        // The next step runs whether or not any documents were found.
                        getLoyalty(context, uid, tkn, menu);
                    }

                    @Override
                    public void onFailure(Call<List<SettingEntity>> call, Throwable t) {
                        // A failed documents request still continues to the loyalty step, so the
                        // menu still shows, just without documents.
                        getLoyalty(context, uid, tkn, menu);
                    }
                });
    }

    private void getLoyalty(final Context context, final String uid, final String tkn, final List<DiaryEntity> menu) {
        new DataApi().getInterface().getLoyaltyProgram(ConfigUtilities.CENTRE_ID, uid, tkn)
                .enqueue(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        // The result holds the points balance.
                        BaseEntity loyalty = response.body();
                        // An entry is added only when a balance is present. For example, a result
                        // of 120 gives the loyalty_points string followed by ": 120". The entry
                        // also carries the loyalty flag and an empty document.
                        if (loyalty != null && loyalty.getResult() != null) {
                            DiaryEntity item = new DiaryEntity();
                            item.setLoyalty(true);
                            item.setTitle(context.getString(R.string.loyalty_points) + ": " + loyalty.getResult());
                            item.setDocument("");
                            menu.add(item);
                        }
                        // Programs are fetched whether or not a loyalty entry was added.
                        getPrograms(context, uid, tkn, menu);
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        getPrograms(context, uid, tkn, menu);
                    }
                });
    }

    private void getPrograms(final Context context, String uid, String tkn, final List<DiaryEntity> menu) {
        new DataApi().getInterface().getPrograms(ConfigUtilities.CENTRE_ID, uid, tkn, "latest")
                .enqueue(new BaseCallBack<List<DiaryEntity>>() {
                    @Override
                    public void onResponse(Call<List<DiaryEntity>> call, Response<List<DiaryEntity>> response) {
                        // This is the only step of the chain that touches the view, so the
                        // attachment check sits here.
                        if (getView() == null) return;
                        // On success the programs header and the QIP entry are always added, even
                        // when the body is null or empty; fetched programs follow after them.
                        menu.add(header(context.getString(R.string.curriculum_program)));
                        DiaryEntity qip = new DiaryEntity();
                        qip.setId("");
                        qip.setTitle(context.getString(R.string.view_centre_qip));
                        menu.add(qip);
                        if (response.body() != null) menu.addAll(response.body());
                        getView().displayMenuData(menu);
                    }

                    @Override
                    public void onFailure(Call<List<DiaryEntity>> call, Throwable t) {
                        if (getView() == null) return;
                        // On failure the view still gets the documents and loyalty entries
                        // gathered so far, but without the programs header or the QIP entry.
                        getView().displayMenuData(menu);
                    }
                });
    }

    /**
     * Header rows carry only the header flag and a title; no id or document is set.
     */
    private static DiaryEntity header(String title) {
        DiaryEntity header = new DiaryEntity();
        header.setHeader(true);
        header.setTitle(title);
        return header;
    }

    void searchChild(String name) {
        String uid = CustomPreferences.getPreferences("pref_user_id", "");
        String tkn = CustomPreferences.getPreferences("pref_user_tkn", "");
        // Loading is shown before the request and dismissed in both callbacks whenever the view is
        // still attached.
        getView().showLoading();
        new DataApi().getInterface().searchChild(ConfigUtilities.CENTRE_ID, uid, tkn, name)
                .enqueue(new BaseCallBack<List<UserEntity>>() {
                    @Override
                    public void onResponse(Call<List<UserEntity>> call, Response<List<UserEntity>> response) {
                        if (getView() == null) return;
                        getView().dismissLoading();
                        List<UserEntity> users = response.body();
                        // A null body becomes an empty list, so the view always receives a list;
                        // true marks this as a search result.
                        getView().showMenu(users == null ? new ArrayList<>() : users, true);
                    }

                    @Override
                    public void onFailure(Call<List<UserEntity>> call, Throwable t) {
                        if (getView() == null) return;
                        // A failed search only hides the loading indicator; the view's list is not
                        // touched.
                        getView().dismissLoading();
                    }
                });
    }
}

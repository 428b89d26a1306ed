/*
 * View contract for the gallery: besides IView's members, it receives each loaded page, or null
 * when the query found no rows.
 */
package au.com.dortelio.carringtonchildcare.ui.gallery;

import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

interface IGalleryView extends IView {
    void showMedias(List<MediaEntity> medias);
}

/*
 * Callbacks the post detail screen receives: the loaded post with its comments, a comment deletion
 * outcome, and one changed row.
 */
package au.com.dortelio.carringtonchildcare.ui.postdetails;

import au.com.dortelio.carringtonchildcare.entity.BaseEntity;
import au.com.dortelio.carringtonchildcare.entity.MediaEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

import java.util.List;

public interface IPostDetailView extends IView {

    void showDetails(List<BaseEntity> entities);

    void showDeleteResult(boolean isSuccess);

    void notifyItemChanged(MediaEntity post, int position);
}

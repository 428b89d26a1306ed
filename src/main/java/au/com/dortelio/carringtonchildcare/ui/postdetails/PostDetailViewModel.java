package au.com.dortelio.carringtonchildcare.ui.postdetails;

import au.com.dortelio.carringtonchildcare.mvvm.AbstractViewModel;

// TODO(home): placeholder so the build compiles.
public class PostDetailViewModel extends AbstractViewModel<IPostDetailView> {
    void getPostById(String id) {}
    void postComment(String postId, String comment) {}
    void deleteComment(String postId, String commentId) {}
    void likePost(au.com.dortelio.carringtonchildcare.entity.MediaEntity media, int position) {}
}

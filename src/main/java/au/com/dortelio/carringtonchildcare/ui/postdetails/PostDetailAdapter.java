package au.com.dortelio.carringtonchildcare.ui.postdetails;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import au.com.dortelio.carringtonchildcare.entity.CommentEntity;

import java.util.List;

// TODO(home): placeholder so the build compiles.
public class PostDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PostDetailAdapter(List<au.com.dortelio.carringtonchildcare.entity.BaseEntity> comments, PostDetailActivity activity) {}
    public void removeItem(CommentEntity comment) {}
    public void notifyItemChanged(au.com.dortelio.carringtonchildcare.entity.MediaEntity post, int position) {}
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
    @Override public int getItemCount() { return 0; }
}

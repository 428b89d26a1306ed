package au.com.dortelio.carringtonchildcare.ui.notattending;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;

import java.util.List;

// TODO(parent): placeholder so the build compiles.
public class SelectChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SelectChildAdapter(Context context, List<UserEntity> children) {}
    public String getSelectedIds() { return null; }
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}
    @Override public int getItemCount() { return 0; }
}

/*
 * Shared base for RecyclerView adapters that holds the item list, context and click listener for
 * subclasses. The count treats a null list as empty, so no rows are shown.
 */
package au.com.dortelio.carringtonchildcare.mvvm.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import au.com.dortelio.carringtonchildcare.ui.view.viewitf.OnItemClickListener;

import java.util.List;

public abstract class BaseAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
	protected List<T> mItems;
	protected Context mCtx;
	protected OnItemClickListener mItemClick;

	@Override
	public int getItemCount() {
		return mItems == null ? 0 : mItems.size ();
	}
}

/*
 * Fills a child spinner from a list of UserEntity. Both the closed spinner and its drop-down rows
 * come from ArrayAdapter's own inflation of the given layout. Their text, by default the item's
 * toString(), is then overwritten with getName().
 */
package au.com.dortelio.carringtonchildcare.ui.casualbooking;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.entity.UserEntity;

import java.util.List;

/**
 * Child spinner adapter: each row (a TextView layout such as item_spn_daily) shows the child's
 * name. Positions index the list it was given.
 */
public class ChildSpnAdapter extends ArrayAdapter<UserEntity> {

    public ChildSpnAdapter(Context context, int resource, List<UserEntity> children) {
        super(context, resource, children);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The cast holds only when the layout's root view is a TextView, which this three-argument
        // ArrayAdapter constructor needs as well.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}

/*
 * Spinner adapter over UserEntity items that writes each item's parent name into the item_daily_tv
 * text, both in the closed spinner row and in every drop-down row.
 */
package au.com.dortelio.carringtonchildcare.ui.signinchildattendance;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;

import java.util.List;

/**
 * Parent spinner adapter of the sign-in dialog: each row shows the parent's name.
 */
public class ParentAdapter extends ArrayAdapter<UserEntity> {

    public ParentAdapter(Context context, List<UserEntity> parents) {
        super(context, R.layout.item_spn_daily, R.id.item_daily_tv, parents);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The base adapter first fills the text view with the item's toString(); setName then
        // overwrites it.
        return setName(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return setName(super.getDropDownView(position, convertView, parent), position);
    }

    private View setName(View view, int position) {
        TextView tvName = view.findViewById(R.id.item_daily_tv);
        // This runs on recycled rows too, since the base call returns convertView when it can, so
        // each row is renamed on every call.
        tvName.setText(getItem(position).getParentName());
        return view;
    }
}

package au.com.dortelio.carringtonchildcare.ui.view.viewitf;

import android.view.View;

/**
 * Interface handles item click event
 */

public interface OnItemClickListener {

    /**
     * Receives the clicked item, its view and its position.
     */
    void onItemClick(Object item, View v, int pos);
}

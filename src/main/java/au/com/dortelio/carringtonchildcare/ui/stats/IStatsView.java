package au.com.dortelio.carringtonchildcare.ui.stats;

import au.com.dortelio.carringtonchildcare.entity.StatEntity;
import au.com.dortelio.carringtonchildcare.mvvm.IView;

interface IStatsView extends IView {
    /**
     * Receives the staff member's figures, or null when none came back.
     */
    void showStats(StatEntity stats);
}

/*
 * Shows the signed-in staff member's counts and check-in log, loaded once when the screen opens.
 * initView registers the activity as the model's view and then asks StatsViewModel for the data,
 * which comes back through showStats. Each call to showStats rebuilds the log list from scratch.
 */
package au.com.dortelio.carringtonchildcare.ui.stats;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.dortelio.carringtonchildcare.R;
import au.com.dortelio.carringtonchildcare.entity.StatEntity;
import au.com.dortelio.carringtonchildcare.entity.UserEntity;
import au.com.dortelio.carringtonchildcare.mvvm.base.BaseViewModelActivity;

import butterknife.BindView;

/**
 * The staff member's own figures: posts, sleep checks and nappy changes recorded, and the log of
 * their check-ins.
 */
public class StatsActivity extends BaseViewModelActivity<IStatsView, StatsViewModel> implements IStatsView {

    @BindView(R.id.stats_tv_posts)
    TextView tvPosts;
    @BindView(R.id.stats_tv_sleep_checks)
    TextView tvSleepChecks;
    @BindView(R.id.stats_tv_nappy_changes)
    TextView tvNappyChanges;
    @BindView(R.id.stats_ll_logs)
    LinearLayout llLogs;

    @Override
    public Class<StatsViewModel> getViewModelClass() {
        return StatsViewModel.class;
    }

    @Override
    protected int addView() {
        return R.layout.activity_stats;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        // The right toolbar button stays in the layout but hidden; the left one becomes a back
        // arrow.
        btnBarRight.setVisibility(View.INVISIBLE);
        btnBarLeft.setImageResource(R.drawable.ic_action_back);
        txtBarTitle.setText(R.string.stats_title);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This must come before getMyStats, which calls getView() straight away to show loading.
        setModelView(this);
        getViewModel().getMyStats();
    }

    @Override
    public void showStats(StatEntity stats) {
        // A null body leaves the counts and any earlier log rows untouched.
        if (stats == null) return;

        tvPosts.setText(getString(R.string.stats_posts, stats.getPosts()));
        tvSleepChecks.setText(getString(R.string.stats_sleep_checks, stats.getSleepChecks()));
        tvNappyChanges.setText(getString(R.string.stats_nappy_changes, stats.getNappyChanges()));

        // One line per log entry, e.g. "Babies Room - signin (16/12 08:30AM)".
        llLogs.removeAllViews();
        // The old rows are already removed at this point, so a null log list leaves the section
        // empty.
        if (stats.getLogs() == null) return;
        for (UserEntity log : stats.getLogs()) {
            TextView tvLog = new TextView(this);
            // An entry without a date gets an empty time in its line.
            String time = log.getStatusDate() == null ? "" : log.getStatusDate().getDateString("dd/MM hh:mma");
            tvLog.setText(getString(R.string.stats_log, log.getRoomName(), log.getStatus(), time));
            llLogs.addView(tvLog);
        }
    }
}

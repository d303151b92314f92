/*
 * Lists the apps used since local midnight with their foreground minutes, for the usage screen
 * and, through its subclass, the network screen. onCreateView stores four views in protected
 * fields, and onViewCreated reads them, so a subclass must set the same fields in its own
 * onCreateView. onViewCreated logs the event named by getOpenedEvent, runs getItems on a worker
 * thread, then hands the list to showItems on the main thread. A subclass changes the layout, the
 * event and the data by overriding those three methods and reuses the rest unchanged.
 */
package com.mk.applocker.fragment.tools;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.databinding.FragmentAppUsageStatsBinding;
import com.mk.applocker.models.UsageItem;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.utils.Utils;
import com.mk.applocker.view.adapter.RWUsageStatsAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Apps used today, most used first, with their minutes in the foreground.
 */
public class AppUsageStatsFragment extends BaseFragment {

    // The views that this screen and the network screen both bind.
    protected ProgressBar pbApps;
    protected TextView tvUsedApps;
    protected RecyclerView rvApps;
    protected ImageView ivBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept only as a local; the four fields are all that later code reads,
        // which lets the network screen bind its own layout into the same fields.
        FragmentAppUsageStatsBinding binding = FragmentAppUsageStatsBinding.inflate(inflater, container, false);
        pbApps = binding.pbApps;
        tvUsedApps = binding.tvUsedApps;
        rvApps = binding.rvApps;
        ivBack = binding.ivBack;
        return binding.getRoot();
    }

    /**
     * Overridden by the network screen, so the two screens log separate open events through the
     * same onViewCreated.
     */
    protected String getOpenedEvent() {
        return Constants.APP_USAGE_STATS_OPENED;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavBarVisibility(false);
        App.getInstance().getAnalyticManager().logEvent(getOpenedEvent(), null);

        // Back pops the top entry of the parent fragment manager's back stack instead of finishing
        // the activity.
        ivBack.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        rvApps.setLayoutManager(new LinearLayoutManager(getContext()));

        // The query and the icon loading run off the main thread; the list is shown back on it.
        pbApps.setVisibility(View.VISIBLE);
        // The application context is taken here on the main thread because requireContext throws
        // once the fragment is detached, and the worker may still be running by then.
        final Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            final List<UsageItem> items = getItems(context);
            view.post(() -> showItems(items));
        }).start();
    }

    private void showItems(List<UsageItem> items) {
        // The user may have gone back while the list was loading.
        if (!isAdded()) {
            return;
        }
        pbApps.setVisibility(View.GONE);
        // The count is the number of rows, e.g. 12 apps fill used_apps with 12.
        tvUsedApps.setText(getString(R.string.used_apps, items.size()));
        rvApps.setAdapter(new RWUsageStatsAdapter(getContext(), items));
    }

    /**
     * Foreground time since midnight, in minutes, for each installed app that was used. Apps
     * uninstalled since are left out.
     */
    protected List<UsageItem> getItems(Context context) {
        // The range runs from today's 00:00:00.000 in the default time zone up to now; at 14:30 it
        // covers fourteen and a half hours.
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        PackageManager pm = context.getPackageManager();
        Calendar calendar = Calendar.getInstance();
        long end = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        List<UsageItem> items = new ArrayList<>();
        // Only the values of the aggregated map are read; apps with no foreground time in the
        // range are skipped.
        for (UsageStats stats : usageStatsManager.queryAndAggregateUsageStats(calendar.getTimeInMillis(), end).values()) {
            if (stats.getTotalTimeInForeground() == 0) {
                continue;
            }
            try {
                ApplicationInfo info = pm.getApplicationInfo(stats.getPackageName(), 0);
                // Milliseconds become fractional minutes, e.g. 5400000 ms / 60000 = 90.0; false
                // tells the adapter to print minutes.
                items.add(new UsageItem(stats.getTotalTimeInForeground() / 60000f,
                        pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info), false));
            } catch (PackageManager.NameNotFoundException e) {
                // A package that is no longer installed throws here; the error is only logged and
                // that app gets no row.
                e.printStackTrace();
            }
        }
        // The network screen sorts with the same comparator, since both keep their amount in the
        // item's first constructor value.
        Collections.sort(items, new Utils.UsageTimeComparator());
        return items;
    }
}

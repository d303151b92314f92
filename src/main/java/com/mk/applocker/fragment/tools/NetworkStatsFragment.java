/*
 * Shows apps by data received and sent since local midnight, in megabytes, reusing the usage
 * screen's loading and display flow. It swaps in its own layout and open event, and replaces
 * getItems. getItems adds received and sent bytes per uid from the Wi-Fi and mobile summaries into
 * one map, then turns each uid with traffic into a row named after its first package.
 */
package com.mk.applocker.fragment.tools;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.applocker.databinding.FragmentNetworkStatsBinding;
import com.mk.applocker.models.UsageItem;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apps by data sent and received today over Wi-Fi and mobile, most first, in megabytes.
 */
public class NetworkStatsFragment extends AppUsageStatsFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same four fields as the parent are filled, so the inherited onViewCreated and
        // showItems work on this layout.
        FragmentNetworkStatsBinding binding = FragmentNetworkStatsBinding.inflate(inflater, container, false);
        pbApps = binding.pbApps;
        tvUsedApps = binding.tvUsedApps;
        rvApps = binding.rvApps;
        ivBack = binding.ivBack;
        return binding.getRoot();
    }

    @Override
    protected String getOpenedEvent() {
        return Constants.APP_NETWORK_STATS_OPENED;
    }

    /**
     * Bytes since midnight are summed per uid over both networks, and each uid is shown as its
     * first package. Uids without a package (system ones) are left out.
     */
    @Override
    protected List<UsageItem> getItems(Context context) {
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        PackageManager pm = context.getPackageManager();
        Calendar calendar = Calendar.getInstance();
        long end = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        HashMap<Integer, Long> bytesByUid = new HashMap<>();
        for (int networkType : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            try {
                // Each network type has its own try, so a failure on one still keeps the totals
                // gathered from the other; one Bucket object is refilled by every getNextBucket
                // call.
                NetworkStats networkStats = networkStatsManager.querySummary(networkType, null, calendar.getTimeInMillis(), end);
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                while (networkStats.getNextBucket(bucket)) {
                    Long bytes = bytesByUid.get(bucket.getUid());
                    // A missing key starts at 0, so buckets for one uid add up across both
                    // networks, e.g. 3 MB on Wi-Fi plus 2 MB on mobile gives 5 MB.
                    bytesByUid.put(bucket.getUid(), (bytes == null ? 0 : bytes) + bucket.getRxBytes() + bucket.getTxBytes());
                }
                networkStats.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        List<UsageItem> items = new ArrayList<>();
        for (Map.Entry<Integer, Long> entry : bytesByUid.entrySet()) {
            String[] packages = pm.getPackagesForUid(entry.getKey());
            // Uids with no package name, and uids whose total is zero, get no row.
            if (packages == null || entry.getValue() == 0) {
                continue;
            }
            try {
                // When several packages share a uid, the first package's label and icon stand for
                // the whole total.
                ApplicationInfo info = pm.getApplicationInfo(packages[0], 0);
                // Bytes become megabytes, e.g. 5242880 / 1048576 = 5.0; true tells the adapter to
                // print megabytes.
                items.add(new UsageItem(entry.getValue() / (1024f * 1024f),
                        pm.getApplicationLabel(info).toString(), pm.getApplicationIcon(info), true));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        Collections.sort(items, new Utils.UsageTimeComparator());
        return items;
    }
}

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.databinding.FragmentNetworkStatsBinding;
import com.mk.applocker.models.UsageItem;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.utils.Utils;
import com.mk.applocker.view.adapter.RWUsageStatsAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apps by data sent and received today over Wi-Fi and mobile, most first, in megabytes.
 */
public class NetworkStatsFragment extends BaseFragment {

    private FragmentNetworkStatsBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentNetworkStatsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavBarVisibility(false);
        App.getInstance().getAnalyticManager().logEvent(Constants.APP_NETWORK_STATS_OPENED, null);

        mBinding.ivBack.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        mBinding.rvApps.setLayoutManager(new LinearLayoutManager(getContext()));

        // The query and the icon loading run off the main thread; the list is shown back on it.
        mBinding.pbApps.setVisibility(View.VISIBLE);
        final Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            final List<UsageItem> items = getNetworkItems(context);
            mBinding.getRoot().post(() -> showItems(items));
        }).start();
    }

    private void showItems(List<UsageItem> items) {
        // The user may have gone back while the list was loading.
        if (!isAdded()) {
            return;
        }
        mBinding.pbApps.setVisibility(View.GONE);
        mBinding.tvUsedApps.setText(getString(R.string.used_apps, items.size()));
        mBinding.rvApps.setAdapter(new RWUsageStatsAdapter(getContext(), items));
    }

    /**
     * Bytes since midnight are summed per uid over both networks, and each uid is shown as its
     * first package. Uids without a package (system ones) are left out.
     */
    private static List<UsageItem> getNetworkItems(Context context) {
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
                NetworkStats networkStats = networkStatsManager.querySummary(networkType, null, calendar.getTimeInMillis(), end);
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                while (networkStats.getNextBucket(bucket)) {
                    Long bytes = bytesByUid.get(bucket.getUid());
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
            if (packages == null || entry.getValue() == 0) {
                continue;
            }
            try {
                ApplicationInfo info = pm.getApplicationInfo(packages[0], 0);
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

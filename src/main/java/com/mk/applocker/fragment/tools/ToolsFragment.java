/*
 * Hub screen that reads RAM use and battery temperature once when its view is created, and opens
 * the usage and network statistics screens from its two cards. Both cards go through
 * openStatistics, which shows the screen only when usage access is already granted and otherwise
 * sends the user to the usage access settings.
 */
package com.mk.applocker.fragment.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.databinding.FragmentToolsBinding;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.utils.Utils;

import java.util.Locale;

/**
 * Tools hub. Shows RAM use and battery temperature, and its cards open the app usage and network
 * statistics screens.
 */
public class ToolsFragment extends BaseFragment implements View.OnClickListener {

    private FragmentToolsBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentToolsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavBarVisibility(true);
        App.getInstance().getAnalyticManager().logEvent(Constants.TOOLS_OPENED, null);

        // Read once per view, e.g. "63%" and "31.5°C".
        mBinding.tvRam.setText(String.format(Locale.getDefault(), "%.0f%%", Utils.getRamUsage(getMainActivity())));
        // The default locale sets the decimal mark, so the same reading can show as "31,5°C".
        mBinding.tvTemperature.setText(String.format(Locale.getDefault(), "%.1f°C", Utils.batteryTemperature(getContext())));

        mBinding.cvUsageStatics.setOnClickListener(this);
        mBinding.cvNetworkStatics.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by view identity; any other view that reaches this listener is
        // ignored.
        if (view == mBinding.cvUsageStatics) {
            // A new instance on each click, so every visit queries the statistics again.
            openStatistics(new AppUsageStatsFragment());
        } else if (view == mBinding.cvNetworkStatics) {
            openStatistics(new NetworkStatsFragment());
        }
    }

    /**
     * Both screens read system statistics that need usage access, so without it the usage access
     * settings open instead.
     */
    private void openStatistics(Fragment fragment) {
        if (Utils.isUsageStatsPermitted(getMainActivity())) {
            setFragment(fragment, R.id.containerLayout, true, true);
        } else {
            // No result is awaited here; after granting access, the user taps the card again to
            // open the screen.
            Utils.permitUsageStats(getMainActivity(), null);
        }
    }
}

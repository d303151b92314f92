/*
 * Exercises the Tools tab from a started main activity. The RAM and battery cards read values fed
 * in through shadow system services and a sticky battery broadcast. The usage statistics card
 * either sends the user to usage-access settings or opens a screen that lists apps by foreground
 * time. openTools must run before the helpers that read the activity field.
 */
package com.mk.applocker.fragment.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import com.mk.applocker.R;
import com.mk.applocker.TestApps;
import com.mk.applocker.core.MainActivity;
import com.mk.applocker.databinding.FragmentAppUsageStatsBinding;
import com.mk.applocker.databinding.FragmentToolsBinding;
import com.mk.applocker.databinding.ItemUsageStatsRowBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

/** The Tools tab and its statistics screens. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openTools; fragment and row lookups read from it, so it is null until openTools has
     * run.
     */
    private MainActivity activity;

    @Test
    public void toolsShowsRamUseAndBatteryTemperature() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // With 250 of 1000 bytes available, 750 are in use, which the tab shows as 75%.
        memory.availMem = 250;
        memory.totalMem = 1000;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        FragmentToolsBinding b = openTools();
        assertEquals("75%", b.tvRam.getText().toString());
        // The sticky broadcast sent in openTools carries 315 tenths of a degree, shown as 31.5°C.
        assertEquals("31.5°C", b.tvTemperature.getText().toString());
    }

    @Test
    public void usageScreenListsAppsMostUsedFirstOnceUsageAccessIsGiven() throws Exception {
        // Both records run from one second before now up to now, so only their foreground times
        // differ: 2 minutes for Chat and 10 for Maps.
        long now = System.currentTimeMillis();
        // Registers the two apps under the labels the rows are later checked against.
        TestApps.addLauncherApp("com.example.chat", "Chat");
        TestApps.addLauncherApp("com.example.maps", "Maps");
        ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.chat").setFirstTimeStamp(now - 1000).setLastTimeStamp(now)
                .setTotalTimeInForeground(120_000).build());
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.maps").setFirstTimeStamp(now - 1000).setLastTimeStamp(now)
                .setTotalTimeInForeground(600_000).build());
        FragmentToolsBinding tools = openTools();

        // Without usage access the card offers the usage access settings.
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        tools.cvUsageStatics.performClick();
        // getNextStartedActivity also removes the intent from the queue, so later checks start
        // from an empty queue.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // Once the usage op is allowed, the same card opens the statistics fragment instead of
        // settings.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        tools.cvUsageStatics.performClick();
        idle();
        FragmentAppUsageStatsBinding b = FragmentAppUsageStatsBinding.bind(TestApps.shown(activity).requireView());
        // Polls up to 100 times, 20 ms apart (about 2 s), until pbApps hides. Real sleeps give
        // work off the main looper time to finish, and idling applies whatever it posted back.
        for (int i = 0; i < 100 && b.pbApps.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(activity.getString(R.string.used_apps, 2), b.tvUsedApps.getText().toString());
        // Maps has 600000 ms in front against Chat's 120000, so it comes first; 600000 ms is the
        // 10 minutes that usage_minutes formats.
        assertEquals("Maps", row(b, 0).twAppName.getText().toString());
        assertEquals(activity.getString(R.string.usage_minutes, 10f), row(b, 0).tvMinutes.getText().toString());
        assertEquals("Chat", row(b, 1).twAppName.getText().toString());

        b.ivBack.performClick();
        idle();
        assertEquals(ToolsFragment.class, TestApps.shown(activity).getClass());
    }

    private FragmentToolsBinding openTools() {
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius. The broadcast is sent sticky so the
        // last battery state is still there when the tab reads it after starting.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        TestApps.storeKey("1234", "pin");
        activity = TestApps.startMain();
        // Lets startup work queued on the main looper run before the tab is selected.
        idle();
        TestApps.selectTab(activity, activity.getString(R.string.tools_nav));
        return FragmentToolsBinding.bind(TestApps.shown(activity).requireView());
    }

    private void setUsageAccess(int mode) {
        // The mode is set for this app's own uid and package name, the pair a usage-access check
        // for the running app looks up.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), mode);
    }

    private static ItemUsageStatsRowBinding row(FragmentAppUsageStatsBinding b, int position) {
        // Only positions the RecyclerView has laid out have a view holder; any other position
        // returns null, and reading itemView then throws.
        return ItemUsageStatsRowBinding.bind(b.rvApps.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void idle() {
        // idleFor moves the looper clock forward 2 s, so tasks delayed within that time also run,
        // not just those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}

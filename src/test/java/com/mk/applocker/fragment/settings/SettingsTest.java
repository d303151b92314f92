/*
 * Tests a returning user's Settings and Premium tabs. start() stores a PIN and starts
 * MainActivity, TestApps.selectTab switches tabs by title, and cards on the Settings screen open a
 * setup screen in update mode, the relock-interval dialog or the permissions screen. Checks read
 * Hawk, App, intents started on the application and dialog contents. In update mode the setup
 * screens return to SettingsFragment once saved, instead of going on as in first setup.
 */
package com.mk.applocker.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mk.applocker.R;
import com.mk.applocker.TestApps;
import com.mk.applocker.core.App;
import com.mk.applocker.core.MainActivity;
import com.mk.applocker.databinding.FragmentPasswordRecoveryBinding;
import com.mk.applocker.databinding.FragmentPermitBinding;
import com.mk.applocker.databinding.FragmentPinCodeBinding;
import com.mk.applocker.databinding.FragmentSettingsBinding;
import com.mk.applocker.fragment.permit.PermitFragment;
import com.mk.applocker.fragment.premium.PremiumFragment;
import com.mk.applocker.fragment.register.PasswordRecoveryFragment;
import com.mk.applocker.utils.Constants;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** A returning user's Settings and Premium tabs, and the setup screens in update mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainActivity activity;

    @Test
    public void changeLockInUpdateModeStoresNewPinAndGoesBack() {
        FragmentSettingsBinding s = openSettings();
        s.cwChangeLock.performClick();
        idle();
        FragmentPinCodeBinding b = FragmentPinCodeBinding.bind(TestApps.shown(activity).requireView());
        // The change header shows that the PIN screen opened in update mode.
        assertEquals(activity.getString(R.string.pin_code_change_header), b.twHeader.getText().toString());
        for (int pass = 0; pass < 2; pass++) {
            TestApps.pressPin(b.pinView, "4321");
            b.btnCreate.performClick();
            idle();
        }
        assertEquals("4321", Hawk.get("passCode"));
        // Saving in update mode returns to Settings instead of opening onboarding.
        assertTrue(TestApps.shown(activity) instanceof SettingsFragment);
    }

    @Test
    public void changeSecretQuestionInUpdateModeStoresAnswerAndGoesBack() {
        openSettings().cwChangeSecretQuestion.performClick();
        idle();
        assertTrue(TestApps.shown(activity) instanceof PasswordRecoveryFragment);
        FragmentPasswordRecoveryBinding b = FragmentPasswordRecoveryBinding.bind(TestApps.shown(activity).requireView());
        // Only the answer is entered here; it alone is checked after saving.
        b.etAnswer.setText("blue");
        b.btnCreate.performClick();
        idle();
        assertEquals("blue", Hawk.get(activity.getString(R.string.recovery_answer)));
        assertTrue(TestApps.shown(activity) instanceof SettingsFragment);
    }

    @Test
    public void relockIntervalDialogStoresInterval() {
        // The flag is set true first so the test can see it kept by the 30 option and cleared by
        // the last.
        Hawk.put(Constants.isLockedBeforeScreenOff, true);
        openSettings().cwSetTimeOut.performClick();
        idle();
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rvOptions);
        // The second option stores 30 in Hawk and as App's time interval.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(30L, (long) Hawk.get(Constants.lockInterval));
        assertEquals(30L, App.getInstance().getTimeInterval());
        assertTrue(Hawk.get(Constants.isLockedBeforeScreenOff, false));
        idle();
        // "Until screen off" also clears the locked-before-screen-off flag.
        options.findViewHolderForAdapterPosition(4).itemView.performClick();
        // The fifth option, position 4, stores 100000 as the interval.
        assertEquals(100000L, (long) Hawk.get(Constants.lockInterval));
        assertFalse(Hawk.get(Constants.isLockedBeforeScreenOff, true));
    }

    @Test
    public void permissionRowsOpenTheirSettings() {
        FragmentPermitBinding b = openPermit();
        Application app = RuntimeEnvironment.getApplication();
        b.llUsageStats.performClick();
        // getNextStartedActivity takes the oldest started intent off the queue, so the next call
        // sees the overlay intent.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        b.llOpenOver.performClick();
        Intent overlay = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // The package: URI names this app, so the overlay settings open on its own entry.
        assertEquals(Uri.parse("package:" + app.getPackageName()), overlay.getData());
    }

    @Test
    public void grantedPermissionRowsAreHidden() {
        Application app = RuntimeEnvironment.getApplication();
        // With both permissions granted their rows are hidden, while the don't-kill row stays
        // visible.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        FragmentPermitBinding b = openPermit();
        assertEquals(View.GONE, b.llOpenOver.getVisibility());
        assertEquals(View.GONE, b.llUsageStats.getVisibility());
        assertEquals(View.VISIBLE, b.llDontKillMyApp.getVisibility());
    }

    @Test
    public void dontKillMyAppOpensWebViewOnItsUrl() {
        openPermit().llDontKillMyApp.performClick();
        idle();
        // The dialog's WebView is read through its shadow, which records the last URL loaded.
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.wvText);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Constants.DONT_KILL_MY_APP_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void premiumTabShowsItsScreen() {
        start();
        // The tab is matched by the literal title "Premium".
        TestApps.selectTab(activity, "Premium");
        assertTrue(TestApps.shown(activity) instanceof PremiumFragment);
        // isShown needs the button and all its ancestors to be visible.
        assertTrue(TestApps.shown(activity).requireView().findViewById(R.id.btnBuy).isShown());
    }

    private void start() {
        // The key is stored before MainActivity starts, so the splash routes to Home and the tabs
        // are reachable.
        TestApps.storeKey("1234", "pin");
        activity = TestApps.startMain();
        idle();
    }

    private FragmentSettingsBinding openSettings() {
        start();
        // selectTab matches the menu item's title against the settings_nav string and clicks that
        // item.
        TestApps.selectTab(activity, activity.getString(R.string.settings_nav));
        assertTrue(TestApps.shown(activity) instanceof SettingsFragment);
        return FragmentSettingsBinding.bind(TestApps.shown(activity).requireView());
    }

    private FragmentPermitBinding openPermit() {
        // The control-permissions card opens PermitFragment in the same container.
        openSettings().cwControlPermissions.performClick();
        idle();
        assertTrue(TestApps.shown(activity) instanceof PermitFragment);
        return FragmentPermitBinding.bind(TestApps.shown(activity).requireView());
    }

    private static void idle() {
        // Two seconds of looper time covers the splash delay and the screen changes each tap
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}

/*
 * Checks the lock service by feeding it foreground-app events through the shadow UsageStatsManager
 * and watching which activity it starts. Setup starts the main activity to get the service intent,
 * locks Maps, then creates and starts the service. Each test moves the looper clock so the
 * service's periodic poll sees the new event. Hawk keys such as the lock interval, the solved flag
 * and the last-closed time decide whether a lock screen appears. The last test covers the window
 * shown when a new launcher app is found.
 */
package com.mk.applocker.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mk.applocker.R;
import com.mk.applocker.TestApps;
import com.mk.applocker.core.App;
import com.mk.applocker.core.FingerPrintActivity;
import com.mk.applocker.models.AppItem;
import com.mk.applocker.utils.Constants;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EndlessServiceTest {

    private static final String MAPS = "com.example.maps";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Time of the last added event; each new one is at least 1 ms later, so events stay strictly
     * ordered.
     */
    private long lastEventTime;
    /**
     * Kept so a test can destroy the service.
     */
    private ServiceController<EndlessService> service;

    /** MainActivity starts the service; Maps is locked as the Apps tab's lock icon does it. */
    @Before
    public void startService() {
        TestApps.addLauncherApp(MAPS, "Maps");
        TestApps.startMain();
        // The intent MainActivity started for the service is the one the service is built with
        // below.
        Intent intent = shadowOf(app).getNextStartedService();
        // Loads the installed list before getAllApps is read, so the loop has items to match Maps
        // against.
        App.getInstance().getAllInstalledApps();
        for (AppItem item : App.getInstance().getAllApps()) {
            if (item.getPackageName().equals(MAPS)) App.getInstance().changeLock(item, true);
        }
        // startCommand(0, 1): no flags, start id 1.
        service = Robolectric.buildService(EndlessService.class, intent).create().startCommand(0, 1);
        // Two seconds of looper time let the service's first delayed work run before a test adds
        // events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The device reports the app in front; the service polls every 200 ms. */
    private void bringToFront(String packageName) {
        // Events are read from the last 10 s of wall-clock time, in order.
        lastEventTime = Math.max(lastEventTime + 1, System.currentTimeMillis() - 1000);
        // One second before now lies inside the 10 s read window. If two calls fall in the same
        // millisecond, the +1 above keeps the later event after the earlier one.
        shadowOf(app.getSystemService(UsageStatsManager.class))
                .addEvent(packageName, lastEventTime, UsageEvents.Event.ACTIVITY_RESUMED);
        // 400 ms of looper time covers two 200 ms polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private String nextLockScreen() {
        // getNextStartedActivity removes what it returns, so each call sees only activities
        // started since the previous call; null means no lock screen came up.
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void lockedAppInFrontBringsTheLockScreen() {
        bringToFront(MAPS);

        assertEquals(FingerPrintActivity.class.getName(), nextLockScreen());
        assertEquals(MAPS, Hawk.get(Constants.lastLockedAppName));
        // It stays in front: no second lock screen.
        bringToFront(MAPS);
        assertNull(nextLockScreen());
    }

    @Test
    public void unlockedAppRelocksOnlyAfterTheInterval() {
        // A 60 s relock interval; the last step sets lastClosedTime 61 s back so the interval has
        // passed.
        Hawk.put(Constants.lockInterval, 60L);
        bringToFront(MAPS);
        // Takes the first lock screen off the queue so the later asserts see only new ones.
        nextLockScreen();
        Hawk.put(Constants.isLockSolved, true); // as the lock screen does on unlock
        // Moving to the launcher takes Maps out of the front before it comes back.
        bringToFront("com.android.launcher");

        bringToFront(MAPS);
        assertNull(nextLockScreen());

        bringToFront("com.android.launcher");
        // 61000 ms ago is 1 s past the 60 s interval.
        Hawk.put(Constants.lastClosedTime, System.currentTimeMillis() - 61_000);
        bringToFront(MAPS);
        assertEquals(FingerPrintActivity.class.getName(), nextLockScreen());
    }

    @Test
    public void lockedAppStillInFrontLocksAgainAfterScreenOffAndOn() {
        // "Until screen off", as the relock interval dialog stores it.
        Hawk.put(Constants.lockInterval, 100000L);
        // Cleared first so the first visit locks; the unlock step below sets it as the lock screen
        // would.
        Hawk.put(Constants.isLockedBeforeScreenOff, false);
        bringToFront(MAPS);
        nextLockScreen();
        Hawk.put(Constants.isLockedBeforeScreenOff, true); // as the lock screen does on unlock
        Hawk.put(Constants.isLockSolved, true);
        bringToFront(MAPS);
        assertNull(nextLockScreen());

        // Plain broadcasts reach only receivers already registered, which here means the one the
        // service set up.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        bringToFront(MAPS);
        assertEquals(FingerPrintActivity.class.getName(), nextLockScreen());
    }

    @Test
    public void destroyedServiceStopsPollingAndListeningForTheScreen() {
        // After destroy, no screen-off receiver remains and foreground events get no lock screen.
        service.destroy();

        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).isEmpty());
        bringToFront(MAPS);
        assertNull(nextLockScreen());
    }

    /** Installs an app and lets the next scan find it; returns the new-app window. */
    private View install(String packageName, String label) {
        TestApps.addLauncherApp(packageName, label);
        // The scan runs once per 10 s of wall-clock time, which the looper clock does not move.
        App.getInstance().setLastInstalledAppControlledAt(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The window is found by its lock button, and its name field must show the new app's
        // label.
        View window = TestApps.windowView(R.id.btnLock);
        assertEquals(label, ((TextView) window.findViewById(R.id.twAppName)).getText().toString());
        return window;
    }

    @Test
    public void eachNewAppBringsItsOwnInstalledWindowAndLockStoresIt() {
        // Don't lock leaves no true value stored under the package name.
        install("com.example.notes", "Notes").findViewById(R.id.btnDontLock).performClick();
        assertFalse(Hawk.get("com.example.notes", false));

        install("com.example.zoo", "Zoo").findViewById(R.id.btnLock).performClick();

        // Lock stores true under the package name, and the Hawk helper reads that back as locked.
        assertTrue(Hawk.get("com.example.zoo", false));
        assertTrue(App.getInstance().getHawkHelper().getIsAppLockedOrNot("com.example.zoo"));
        // Once both choices are made, no window with a lock button is left.
        assertNull(TestApps.windowView(R.id.btnLock));
    }
}

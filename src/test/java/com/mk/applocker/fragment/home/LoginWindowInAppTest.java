/*
 * Tests LoginWindowInApp, the lock window shown when a returning user opens the app. A right PIN
 * removes the window and sets Constants.appLockerSolved. Five wrong patterns lock the window for a
 * minute, after which the count starts again. A lockout start stored in Hawk under
 * "errorLimitExceed" carries over into a new window. The lock view is found among the window
 * manager's views or through the window's getView.
 */
package com.mk.applocker.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mk.applocker.R;
import com.mk.applocker.TestApps;
import com.mk.applocker.utils.Constants;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginWindowInAppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Checks the lockout state: error panel visible, the given input view gone, and the counter
     * text starting with the to_open_your_app string.
     */
    private void assertLockedOut(View lock, int input) {
        assertEquals(View.VISIBLE, lock.findViewById(R.id.llErrorLimit).getVisibility());
        assertEquals(View.GONE, lock.findViewById(input).getVisibility());
        String counter = ((TextView) lock.findViewById(R.id.twLockedCounter)).getText().toString();
        assertTrue(counter, counter.startsWith(app.getString(R.string.to_open_your_app)));
    }

    @Test
    public void returningUserMeetsTheLockAndTheRightPinOpensTheApp() {
        TestApps.storeKey("1234", "pin");
        TestApps.startMain();
        // Two seconds lets the splash route the returning user and put up the lock window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The lock window is found among the window manager's views, not in the activity's own
        // layout.
        View lock = TestApps.windowView(R.id.llErrorLimit);
        assertNotNull(lock);
        TestApps.pressPin(lock, "1234");

        assertNull(TestApps.windowView(R.id.llErrorLimit));
        // appLockerSolved, not isLockSolved, is the flag this window sets when unlocked.
        assertTrue(Hawk.get(Constants.appLockerSolved, false));
    }

    @Test
    public void fiveWrongPatternsLockForAMinuteAndFiveMoreAfterItLockAgain() throws Exception {
        TestApps.storeKey("0148", "pattern");
        LoginWindowInApp window = new LoginWindowInApp(app, null);
        window.open();
        idle();
        // getView returns the window's root view, which holds both the pattern view and the error
        // panel.
        View lock = window.getView();
        for (int i = 0; i < 5; i++) TestApps.drawPattern(lock, 2, 5, 8);
        idle();
        assertLockedOut(lock, R.id.patternView);

        // The countdown reads the wall clock (Calendar), which the looper clock does not move:
        // its start is moved back past the minute instead.
        Field start = LoginWindowInApp.class.getDeclaredField("lastLockedTime");
        start.setAccessible(true);
        start.set(window, System.currentTimeMillis() - 61_000);
        idle();
        // Once the minute has passed the error panel is INVISIBLE, so the check is on that value
        // rather than GONE.
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.llErrorLimit).getVisibility());
        for (int i = 0; i < 4; i++) TestApps.drawPattern(lock, 2, 5, 8);
        idle();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.patternView).getVisibility());

        TestApps.drawPattern(lock, 2, 5, 8);
        idle();
        assertLockedOut(lock, R.id.patternView);
    }

    @Test
    public void storedLockoutGoesOnInANewWindow() {
        TestApps.storeKey("1234", "pin");
        // The lockout began 30 s ago, so about 30 s of the minute remain and the counter should
        // show only seconds.
        Hawk.put("errorLimitExceed", System.currentTimeMillis() - 30_000);
        // The window is never opened; its view alone is idled and checked, and it already reads
        // the stored lockout.
        View lock = new LoginWindowInApp(app, null).getView();
        idle();

        assertLockedOut(lock, R.id.pinView);
        String counter = ((TextView) lock.findViewById(R.id.twLockedCounter)).getText().toString();
        // A counter ending in a space and the seconds unit, with no minutes unit, shows that under
        // a minute is left.
        assertTrue(counter, counter.endsWith(" " + app.getString(R.string.second)));
        assertTrue(counter, !counter.contains(app.getString(R.string.minute)));
    }
}

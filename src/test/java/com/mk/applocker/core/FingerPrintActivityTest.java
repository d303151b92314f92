/*
 * Robolectric tests drive the lock screen that FingerPrintActivity and LoginWindow put up, through
 * its PIN pad, its pattern view, its recovery question and a shadowed fingerprint sensor. Each
 * test stores a key and login method with TestApps.storeKey, builds the activity or window, and
 * idles the main looper before finding the lock view among the window manager's views with
 * TestApps.windowView. An unlock is judged by three signs together: the Constants.isLockSolved
 * flag set in Hawk, the activity finishing, and no window left that holds the error-limit panel.
 * The lockout tests enter five wrong keys and check that the error panel replaces the input while
 * the screen stays open.
 */
package com.mk.applocker.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mk.applocker.R;
import com.mk.applocker.TestApps;
import com.mk.applocker.fragment.login.LoginWindow;
import com.mk.applocker.utils.Constants;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FingerPrintActivityTest {

    /**
     * The Robolectric application, used for string resources, system services and permission
     * grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The lock screen as EndlessService starts it over a locked app. */
    private FingerPrintActivity lockScreen(String key, String method) {
        // Stored before the activity is built, so the lock screen built next finds this key and
        // method in Hawk.
        TestApps.storeKey(key, method);
        FingerPrintActivity activity = Robolectric.buildActivity(FingerPrintActivity.class).setup().get();
        // One second of looper time covers the 500 ms delayed start of fingerprint listening as
        // well as other posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private void assertUnlocked(FingerPrintActivity activity) {
        assertTrue(Hawk.get(Constants.isLockSolved, false));
        assertTrue(activity.isFinishing());
        // windowView returns null only when no window still holds the error-limit panel, so this
        // shows the lock view was removed from the window manager.
        assertNull(TestApps.windowView(R.id.llErrorLimit));
    }

    @Test
    public void rightPinUnlocksAndCloses() {
        FingerPrintActivity activity = lockScreen("1234", "pin");
        // No submit button is pressed: the fourth digit alone is enough for the entry to be
        // checked and the screen to unlock.
        TestApps.pressPin(TestApps.windowView(R.id.pinView), "1234");
        assertUnlocked(activity);
    }

    @Test
    public void fiveWrongPinsStartTheOneMinuteLockout() {
        FingerPrintActivity activity = lockScreen("1234", "pin");
        View lock = TestApps.windowView(R.id.pinView);
        // Four wrong entries stay under the limit, so the error panel is still hidden; the limit
        // is reached on the fifth.
        for (int i = 0; i < 4; i++) TestApps.pressPin(lock, "9999");
        assertEquals(View.GONE, lock.findViewById(R.id.llErrorLimit).getVisibility());

        TestApps.pressPin(lock, "9999");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, lock.findViewById(R.id.llErrorLimit).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.pinView).getVisibility());
        // The two-argument assertTrue prints the actual counter text if the check fails.
        String counter = ((TextView) lock.findViewById(R.id.twLockedCounter)).getText().toString();
        assertTrue(counter, counter.startsWith(app.getString(R.string.to_open_your_app)));
        // A lockout keeps the activity open rather than finishing it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void recoveryAnswerUnlocksAndAWrongOneShowsAToast() {
        // The recovery answer is stored under the text of the recovery_answer string resource, the
        // same key the recovery screen reads.
        Hawk.put(app.getString(R.string.recovery_answer), "rex");
        FingerPrintActivity activity = lockScreen("1234", "pin");
        // windowView finds the window holding the link, and the click then goes to the link view
        // inside it.
        TestApps.windowView(R.id.twRecoverPassword).findViewById(R.id.twRecoverPassword).performClick();
        View recovery = TestApps.windowView(R.id.etAnswer);
        // No question index is stored in this test, and the screen shows the first of App's
        // recovery questions.
        assertEquals(App.getInstance().getRecoveryQuestions().get(0),
                ((TextView) recovery.findViewById(R.id.twQuestion)).getText().toString());
        EditText answer = recovery.findViewById(R.id.etAnswer);

        answer.setText("max");
        recovery.findViewById(R.id.btnCreate).performClick();
        // A wrong answer only raises a toast; the lock stays and the activity keeps running.
        assertEquals(app.getString(R.string.password_is_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        answer.setText("rex");
        recovery.findViewById(R.id.btnCreate).performClick();
        assertUnlocked(activity);
        // The recovery window is removed as well as the lock window.
        assertNull(TestApps.windowView(R.id.etAnswer));
    }

    @Test
    public void rightPatternUnlocks() {
        // The key is the dot ids joined in drawing order, with id = row * 3 + column: 0 top-left,
        // 1 top-middle, 4 centre, 8 bottom-right, so drawing 0, 1, 4, 8 gives "0148".
        FingerPrintActivity activity = lockScreen("0148", "pattern");
        View lock = TestApps.windowView(R.id.patternView);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.patternView).getVisibility());
        TestApps.drawPattern(lock, 0, 1, 4, 8);
        assertUnlocked(activity);
    }

    @Test
    public void afterALockoutFiveWrongPatternsLockAgain() throws Exception {
        // The overlay lock screen that EndlessService opens on Settings and the listed ROMs.
        TestApps.storeKey("0148", "pattern");
        LoginWindow window = new LoginWindow(app, null, null);
        window.open();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View lock = TestApps.windowView(R.id.patternView);
        // Dots 2, 5, 8 run down the right column, giving "258", which never matches "0148".
        for (int i = 0; i < 5; i++) TestApps.drawPattern(lock, 2, 5, 8);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.llErrorLimit).getVisibility());

        // The countdown reads the wall clock: its start is moved back past the minute.
        Field start = LoginWindow.class.getDeclaredField("lastLockedTime");
        start.setAccessible(true);
        // 61 000 ms puts the start one second past the one-minute lockout.
        start.set(window, System.currentTimeMillis() - 61_000);
        // Idling lets the countdown read the clock, see that the minute is over and bring the
        // pattern back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Four wrong patterns after the lockout leave the pattern showing, so the count starts
        // again from zero instead of carrying over the earlier five.
        for (int i = 0; i < 4; i++) TestApps.drawPattern(lock, 2, 5, 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.patternView).getVisibility());

        // The fifth wrong pattern after the lockout reaches the limit again and hides the pattern.
        TestApps.drawPattern(lock, 2, 5, 8);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.llErrorLimit).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.patternView).getVisibility());
    }

    /** A device with an enrolled finger and a secure keyguard. */
    private ShadowFingerprintManager enrolledFinger() {
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // All four conditions are set together: hardware present, a finger enrolled, a secure
        // keyguard and the USE_FINGERPRINT permission.
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        return fingerprints;
    }

    @Test
    public void fingerprintMatchUnlocks() {
        ShadowFingerprintManager fingerprints = enrolledFinger();
        // Listening starts 500 ms after the lock screen opens.
        FingerPrintActivity activity = lockScreen("1234", "pin");

        // The shadow passes a success to the callback the activity registered when it started
        // listening, which unlocks just as a correct PIN does.
        fingerprints.authenticationSucceeds();
        assertUnlocked(activity);
    }

    @Test
    public void lockScreenGoneBeforeListeningStartsLeavesNoFingerprintListening() {
        ShadowFingerprintManager fingerprints = enrolledFinger();
        TestApps.storeKey("1234", "pin");
        // The activity is destroyed before the looper is idled, so its delayed start of listening
        // is due only after it is gone.
        Robolectric.buildActivity(FingerPrintActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The shadow throws IllegalStateException when no authentication is pending, which is how
        // the test shows that nothing started listening.
        assertThrows(IllegalStateException.class, fingerprints::authenticationSucceeds);
    }
}

/*
 * Tests the first-setup flow, which begins on the PIN screen the splash opens when no key is
 * stored. Each code is entered twice, set and then confirm, with btnCreate pressed after each
 * pass. Only a matching second pass stores passCode and loginMethod in Hawk and moves on: PIN and
 * pattern go to OnboardingFragment, knock goes to PasswordRecoveryFragment. The recovery screen
 * stores the chosen question index and the answer, then goes Home, and leaving onboarding brings
 * the banner back.
 */
package com.mk.applocker.fragment.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.PatternLockView;
import com.mk.applocker.R;
import com.mk.applocker.TestApps;
import com.mk.applocker.core.MainActivity;
import com.mk.applocker.databinding.FragmentKnockCodeBinding;
import com.mk.applocker.databinding.FragmentOnboardingBinding;
import com.mk.applocker.databinding.FragmentPasswordRecoveryBinding;
import com.mk.applocker.databinding.FragmentPatternCodeBinding;
import com.mk.applocker.databinding.FragmentPinCodeBinding;
import com.mk.applocker.fragment.home.HomeFragment;
import com.mk.applocker.fragment.onboarding.OnboardingFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** First setup, from the PIN screen the splash opens on first run. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = TestApps.startMain();
        // Idling lets the splash delay run out so the PIN setup screen is in the container.
        idle();
    }

    @Test
    public void pinTwoMatchingPassesStoreKeyAndOpenOnboarding() {
        // The first pass sets the PIN and the second confirms it; the key is stored only after the
        // second.
        submitPin("1234");
        submitPin("1234");
        assertEquals("1234", Hawk.get("passCode"));
        assertEquals("pin", Hawk.get("loginMethod"));
        assertTrue(TestApps.shown(activity) instanceof OnboardingFragment);
    }

    @Test
    public void pinTooShortOrMismatchedShowsToast() {
        // Three digits are refused with the too-short toast; the next pair, 1234 then 4321, is a
        // mismatch.
        submitPin("123");
        assertEquals(activity.getString(R.string.password_is_too_short), ShadowToast.getTextOfLatestToast());
        submitPin("1234");
        submitPin("4321");
        assertEquals(activity.getString(R.string.password_is_wrong), ShadowToast.getTextOfLatestToast());
        // A mismatch stores nothing and leaves the PIN screen up.
        assertFalse(Hawk.contains("passCode"));
        assertTrue(TestApps.shown(activity) instanceof PinCodeFragment);
    }

    @Test
    public void patternTabSetsPattern() {
        // The pattern tab on the PIN screen swaps in the pattern setup screen.
        pin().ctlPattern.performClick();
        idle();
        FragmentPatternCodeBinding b = FragmentPatternCodeBinding.bind(TestApps.shown(activity).requireView());
        for (int pass = 0; pass < 2; pass++) {
            // Dots 0, 1, 2, 4 are the whole top row then the centre, stored as "0124".
            draw(b.patternView, 0, 1, 2, 4);
            b.btnCreate.performClick();
            idle();
        }
        assertEquals("0124", Hawk.get("passCode"));
        assertEquals("pattern", Hawk.get("loginMethod"));
        assertTrue(TestApps.shown(activity) instanceof OnboardingFragment);
    }

    @Test
    public void knockCodeSetsKnockAndAsksRecovery() {
        setKnock();
        // The corners knocked in order top-left, top-right, bottom-left, bottom-right are stored
        // as 0, 1, 2, 3, giving "0123".
        assertEquals("0123", Hawk.get("passCode"));
        assertEquals("knock", Hawk.get("loginMethod"));
        // Unlike PIN and pattern, knock setup goes on to the recovery question rather than
        // onboarding.
        assertTrue(TestApps.shown(activity) instanceof PasswordRecoveryFragment);
    }

    @Test
    public void recoveryStoresChosenQuestionAndGoesHome() {
        setKnock();
        FragmentPasswordRecoveryBinding b = FragmentPasswordRecoveryBinding.bind(TestApps.shown(activity).requireView());
        // Tapping the question text opens a dialog listing the questions.
        b.twQuestion.performClick();
        idle();
        RecyclerView questions = ShadowDialog.getLatestDialog().findViewById(R.id.rwQuestions);
        // Position 2 is the third question, and its index 2 is what gets stored.
        questions.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.twQuestion).performClick();
        assertEquals(activity.getString(R.string.question_3), b.twQuestion.getText().toString());
        b.etAnswer.setText("blue");
        b.btnCreate.performClick();
        idle();
        // Hawk holds the question as its 0-based index, not its text.
        assertEquals(2, (int) Hawk.get(activity.getString(R.string.recovery_question)));
        assertEquals("blue", Hawk.get(activity.getString(R.string.recovery_answer)));
        assertTrue(TestApps.shown(activity) instanceof HomeFragment);
    }

    @Test
    public void recoveryAnswerUnderTwoCharactersIsRefused() {
        setKnock();
        FragmentPasswordRecoveryBinding b = FragmentPasswordRecoveryBinding.bind(TestApps.shown(activity).requireView());
        // A one-character answer is refused with a toast and nothing is stored.
        b.etAnswer.setText("a");
        b.btnCreate.performClick();
        idle();
        assertEquals(activity.getString(R.string.password_should_be_longer_than), ShadowToast.getTextOfLatestToast());
        assertFalse(Hawk.contains(activity.getString(R.string.recovery_answer)));
        assertTrue(TestApps.shown(activity) instanceof PasswordRecoveryFragment);
    }

    @Test
    public void onboardingContinueGoesHomeAndBringsBackBanner() {
        submitPin("1234");
        submitPin("1234");
        View banner = activity.findViewById(R.id.llBannerAd);
        // The banner stays hidden throughout setup.
        assertEquals(View.GONE, banner.getVisibility());
        FragmentOnboardingBinding.bind(TestApps.shown(activity).requireView()).btnContinue.performClick();
        idle();
        // Leaving onboarding makes the banner visible and shows Home.
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(TestApps.shown(activity) instanceof HomeFragment);
    }

    private FragmentPinCodeBinding pin() {
        return FragmentPinCodeBinding.bind(TestApps.shown(activity).requireView());
    }

    private void submitPin(String code) {
        FragmentPinCodeBinding b = pin();
        TestApps.pressPin(b.pinView, code);
        b.btnCreate.performClick();
        idle();
    }

    /** Knocks top-left, top-right, bottom-left, bottom-right on two passes, as first setup. */
    private void setKnock() {
        // The knock screen is put into the container directly through MainActivity.setFragment
        // rather than by tapping a tab.
        activity.setFragment(KnockCodeFragment.newInstance(false), R.id.containerLayout, false);
        idle();
        FragmentKnockCodeBinding b = FragmentKnockCodeBinding.bind(TestApps.shown(activity).requireView());
        for (int pass = 0; pass < 2; pass++) {
            for (int id : new int[]{R.id.knockLeftTop, R.id.knockRightTop, R.id.knockLeftBottom, R.id.knockRightBottom}) {
                b.knockView.findViewById(id).performClick();
            }
            b.btnCreate.performClick();
            idle();
        }
    }

    /** Drags a finger through the centres of the given dots (ids 0-8, row by row). */
    private static void draw(PatternLockView view, int... dots) {
        // All events share one timestamp, so the drag has no timing between points.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Each point is its cell's centre: x = (column + 0.5) × width / 3 and y = (row + 0.5)
            // × height / 3, so dot 4 lands at the middle of the view.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action,
                    (dots[i] % 3 + 0.5f) * view.getWidth() / 3, (dots[i] / 3 + 0.5f) * view.getHeight() / 3, 0));
        }
        // The UP event ends the gesture so the view finishes the pattern.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}

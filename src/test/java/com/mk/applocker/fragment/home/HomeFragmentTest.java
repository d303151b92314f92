/*
 * Tests for the Apps tab. setUp stores a PIN, adds three launcher apps, grants usage access and
 * overlay permission, starts MainActivity and settles until HomeFragment shows, then binds to its
 * view. The tests tap row lock icons, the search field, the lock-all dialog, the permission dialog
 * and the critical-app warning. They check row counts, the Hawk flags stored under each package
 * name, and App's lists of locked and unlocked apps. settle() mixes looper idling with short real
 * sleeps because building the list and filtering run on other threads.
 */
package com.mk.applocker.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mk.applocker.R;
import com.mk.applocker.TestApps;
import com.mk.applocker.core.App;
import com.mk.applocker.core.MainActivity;
import com.mk.applocker.databinding.FragmentHomeBinding;
import com.mk.applocker.view.adapter.RWAppsAdapter;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

/** The Apps tab reached from MainActivity with a stored PIN, over three launcher apps. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;
    private HomeFragment home;
    /**
     * Bound over the fragment's existing view, so its fields reach the widgets on screen rather
     * than new copies.
     */
    private FragmentHomeBinding b;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        TestApps.storeKey("1234", "pin");
        TestApps.addLauncherApp("com.example.maps", "Maps");
        TestApps.addLauncherApp("com.example.mail", "Mail");
        TestApps.addLauncherApp("com.example.notes", "Notes");
        // Usage access and overlay permission are both granted, so tapping a lock goes straight to
        // locking; the permission test withdraws the overlay grant to get the dialog.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        activity = TestApps.startMain();
        settle();
        // The cast holds only if settle() waited long enough for the splash to route a stored key
        // to Home.
        home = (HomeFragment) TestApps.shown(activity);
        b = FragmentHomeBinding.bind(home.requireView());
    }

    @Test
    public void lockOneAppMovesItToLockedTab() {
        assertEquals(3, rows());
        assertEquals(View.GONE, b.pbApps.getVisibility());
        clickLock(1); // Mail, Maps, Notes by name
        // Locking stores true in Hawk under the app's package name.
        assertTrue(Hawk.get("com.example.maps", false));
        // The locked app leaves the unlocked list: 3 rows become 2.
        assertEquals(2, rows());
        // The Locked tab lists only Maps, the one locked app.
        b.ctlLocked.performClick();
        settle();
        assertEquals(1, rows());
        assertEquals("com.example.maps", App.getInstance().getLockedApps().get(0).getPackageName());
    }

    @Test
    public void searchNarrowsListAndEmptyTabShowsMessage() {
        // The filter's worker half (synchronous under Robolectric) leaves the shown rows alone.
        ReflectionHelpers.callInstanceMethod(((RWAppsAdapter) b.rwApps.getAdapter()).getFilter(),
                "performFiltering", ReflectionHelpers.ClassParameter.from(CharSequence.class, "MA"));
        // performFiltering alone does not change what is shown; rows change only once results are
        // published after setText and settle().
        assertEquals(3, rows());
        b.etSearch.setText("MA");
        settle();
        // Two rows, Maps and Mail, so the match ignores case: neither label holds "MA" as typed,
        // and Notes has no "ma".
        assertEquals(2, rows());
        b.etSearch.setText("xyz");
        settle();
        // A search with no match shows the empty-list message, and clearing the text hides it
        // again.
        assertEquals(View.VISIBLE, b.llEmptyList.getVisibility());
        b.etSearch.setText("");
        settle();
        assertEquals(View.GONE, b.llEmptyList.getVisibility());
    }

    @Test
    public void allButtonLocksWholeTabOnlyAfterYes() {
        // Answering No in the confirmation leaves all three apps unlocked.
        answerAll(R.id.btnNo);
        assertEquals(3, rows());
        answerAll(R.id.btnYes);
        // Yes locks every row of the current tab: the Apps tab empties and App reports three
        // locked apps.
        assertEquals(0, rows());
        assertEquals(3, App.getInstance().getLockedApps().size());
        b.ctlLocked.performClick();
        // On the Locked tab the same button and Yes unlock all three again.
        answerAll(R.id.btnYes);
        assertEquals(3, App.getInstance().getUnlockedApps().size());
    }

    @Test
    public void missingPermissionOpensDialogAndResultUpdatesIt() {
        // The overlay grant is withdrawn before the tap, so the fragment shows the dialog tagged
        // "PermissionDialog" and locks nothing.
        ShadowSettings.setCanDrawOverlays(false);
        clickLock(0);
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("PermissionDialog");
        assertNotNull(dialog);
        assertTrue(App.getInstance().getLockedApps().isEmpty());
        dialog.getDialog().findViewById(R.id.btnDrawOverlay).performClick();
        // The permission is granted before the result comes back, and after it the dialog is gone.
        ShadowSettings.setCanDrawOverlays(true);
        // The intent the button sent is taken from the activity's queue and fed back to it as
        // RESULT_OK.
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, null);
        settle();
        assertNull(home.getChildFragmentManager().findFragmentByTag("PermissionDialog"));
    }

    @Test
    public void lockingCriticalAppWarnsAndUnlockAllUndoesIt() {
        // Notes is made a critical app, so locking it at position 2 raises a warning dialog
        // instead of a plain lock.
        App.getInstance().setCriticalApps(Collections.singletonList("com.example.notes"));
        clickLock(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnUnlockAll).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // The default of true in Hawk.get means this passes only if false was actually stored for
        // Notes.
        assertFalse(Hawk.get("com.example.notes", true));
        // Unlock-all leaves every row back on the Apps tab.
        assertEquals(3, rows());
    }

    /** Lets the splash delays, the list-building thread and the filter thread finish. */
    private void settle() {
        // Ten rounds of one second of looper time plus 30 ms of real time, about 10 s and 300 ms
        // in total, give background threads time to post their results and the looper time to run
        // them.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private int rows() {
        return b.rwApps.getAdapter().getItemCount();
    }

    private void clickLock(int position) {
        RecyclerView rw = b.rwApps;
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows; before
        // layout findViewHolderForAdapterPosition returns null.
        rw.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rw.layout(0, 0, 1080, 1920);
        rw.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivEnd).performClick();
        settle();
    }

    private void answerAll(int buttonId) {
        b.btnAllLockOrUnlock.performClick();
        // The latest dialog is the confirmation the lock-all button just opened.
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        settle();
    }
}

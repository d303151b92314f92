/*
 * Drives the Themes tab from a started main activity. The test picks the third colour in the
 * picker dialog, then checks that the choice is stored under "selectedColor", shown in the preview
 * swatch, and used as the background of llLogin in a newly opened LoginWindow.
 */
package com.mk.applocker.fragment.themes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mk.applocker.R;
import com.mk.applocker.TestApps;
import com.mk.applocker.core.MainActivity;
import com.mk.applocker.databinding.FragmentThemesBinding;
import com.mk.applocker.fragment.login.LoginWindow;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The Themes tab. */
@RunWith(RobolectricTestRunner.class)
public class ThemesFragmentTest {

    @Test
    public void pickedColourIsStoredAndColoursTheLockScreen() {
        TestApps.storeKey("1234", "pin");
        MainActivity activity = TestApps.startMain();
        TestApps.selectTab(activity, activity.getString(R.string.themes_nav));
        FragmentThemesBinding b = FragmentThemesBinding.bind(TestApps.shown(activity).requireView());

        // Opens the colour dialog; the next line clicks list position 2, which the asserts expect
        // to be #388E3C.
        b.pickColorButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        // Runs the main-looper tasks that the item click queued, so the asserts below see their
        // effects.
        shadowOf(Looper.getMainLooper()).idle();

        int green = Color.parseColor("#388E3C");
        assertEquals(green, (int) Hawk.get("selectedColor"));
        assertEquals(green, ((ColorDrawable) b.previewSelectedColor.getBackground()).getColor());

        Application app = RuntimeEnvironment.getApplication();
        // LoginWindow puts its view in the window manager rather than in the activity, so the lock
        // colour is read back through the shadow window manager's view list.
        new LoginWindow(app, activity, null).open();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The window just opened is the last entry in that list.
        View llLogin = windows.get(windows.size() - 1).findViewById(R.id.llLogin);
        assertEquals(green, ((ColorDrawable) llLogin.getBackground()).getColor());
    }
}

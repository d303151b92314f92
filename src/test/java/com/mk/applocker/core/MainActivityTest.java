/*
 * Tests MainActivity's splash routing: with no stored key it leads to PinCodeFragment and starts
 * EndlessService, and with a stored key it leads to HomeFragment.
 */
package com.mk.applocker.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mk.applocker.R;
import com.mk.applocker.TestApps;
import com.mk.applocker.fragment.home.HomeFragment;
import com.mk.applocker.fragment.register.PinCodeFragment;
import com.mk.applocker.services.EndlessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstRunShowsSplashThenPinSetupAndStartsTheService() {
        MainActivity activity = TestApps.startMain();
        assertEquals("app locker", ((TextView) activity.findViewById(R.id.tvAppName)).getText().toString());

        // Two seconds of looper time covers the splash delay before the fragment is swapped in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerLayout) instanceof PinCodeFragment);
        // getNextStartedService returns the intent of the first service the app started, here
        // EndlessService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(EndlessService.class.getName(), service.getComponent().getClassName());
        // No ad is served, so the banner's place is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.llBannerAd).getVisibility());
        // Without extra set-up, App's critical-app list holds only the system Settings package.
        assertEquals(Collections.singletonList("com.android.settings"), App.getInstance().getCriticalApps());
    }

    @Test
    public void storedKeyRoutesHome() {
        // Stored before the activity starts, so the splash sees a returning user.
        TestApps.storeKey("1234", "pin");
        MainActivity activity = TestApps.startMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerLayout) instanceof HomeFragment);
    }
}

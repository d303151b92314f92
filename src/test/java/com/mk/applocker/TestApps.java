package com.mk.applocker;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.mk.applocker.core.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

/** The device's part that tests need: a home screen, launcher apps, a stored key. */
public final class TestApps {

    private TestApps() {
    }

    /** A home-screen app, which Utils.getLauncherName looks up when MainActivity starts. */
    public static void addHomeApp() {
        addActivity("com.android.launcher", "Launcher", Intent.CATEGORY_HOME, Intent.CATEGORY_DEFAULT);
    }

    /** An app that the launcher lists, labelled as given. */
    public static void addLauncherApp(String packageName, String label) {
        addActivity(packageName, label, Intent.CATEGORY_LAUNCHER);
    }

    private static void addActivity(String packageName, String label, String... categories) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo info = pm.addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        info.applicationInfo.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        for (String category : categories) filter.addCategory(category);
        pm.addIntentFilterForActivity(component, filter);
    }

    /** Stores a login key as the setup screens do, so the splash routes a returning user Home. */
    public static void storeKey(String key, String method) {
        Hawk.put("passCode", key);
        Hawk.put("loginMethod", method);
    }

    /** Starts MainActivity with a home-screen app present. */
    public static MainActivity startMain() {
        addHomeApp();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the bottom navigation tab titled as given and lets the new screen come up. */
    public static void selectTab(MainActivity activity, String title) {
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        Menu menu = nav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                nav.findViewById(menu.getItem(i).getItemId()).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The fragment MainActivity shows in its container. */
    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
    }

    /** The newest window (an activity's or an overlay) holding a view with this id, or null. */
    public static View windowView(int id) {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).findViewById(id) != null) return views.get(i);
        }
        return null;
    }

    private static final int[] DIGITS = {R.id.number0, R.id.number1, R.id.number2, R.id.number3,
            R.id.number4, R.id.number5, R.id.number6, R.id.number7, R.id.number8, R.id.number9};

    /** Presses the digits on the PIN pad inside the given lock screen. */
    public static void pressPin(View lockScreen, String digits) {
        for (char digit : digits.toCharArray()) {
            lockScreen.findViewById(DIGITS[digit - '0']).performClick();
        }
    }

    /** Drags through the dots (id = row * 3 + column) at their cells' centres on the lock screen's pattern. */
    public static void drawPattern(View lockScreen, int... dots) {
        PatternLockView pattern = lockScreen.findViewById(R.id.patternView);
        float cell = pattern.getWidth() / 3f;
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i < dots.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            pattern.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (dot % 3 + .5f) * cell, (dot / 3 + .5f) * cell, 0));
        }
    }
}

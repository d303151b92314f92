package com.mk.applocker;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.mk.applocker.core.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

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
        try {
            pm.addIntentFilterForActivity(component, filter);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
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
}

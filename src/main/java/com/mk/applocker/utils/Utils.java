/*
 * Static helpers used across the app. They store and read open-count maps as JSON in Hawk and
 * decide whether to load an ad from those counts. They open and check the usage-access, overlay
 * and auto-start settings screens, show the rate dialog and store page, and read RAM use and
 * battery temperature. The ad decision sorts total opens per package, then opens per package for
 * the current hour, and returns true if any of the top three packages has true stored in Hawk
 * under its own name. permitAutoStart sets an autoStartAsked flag that
 * shouldShowAutoStartPermission and isPermissionsGiven later read.
 */
package com.mk.applocker.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mk.applocker.core.App;
import com.mk.applocker.models.UsageItem;
import com.mk.applocker.view.layout.RateAppDialog;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Utils {


    public void log(String message) {
        Log.d("AppLocker", message);
    }
    /**
     * Resolves the default activity for the HOME intent and returns its package; a null result
     * from resolveActivity throws a NullPointerException on the next line.
     */
    public static String getLauncherName(Context con) {
        PackageManager pm = con.getPackageManager();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo homeInfo = pm.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return homeInfo.activityInfo.packageName;
    }




    /**
     * Written as a JSON object of package name to count, the form getHashmapFromSharedPref reads
     * back.
     */
    public static String hashMapToString(HashMap<String, Integer> map) {
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    /**
     * Gson writes the Integer hour keys as JSON strings, so hour 14 becomes the key "14"; the
     * TypeToken in getHashMapForAppHoursCount turns them back into Integer.
     */
    public static String hashMapToStringHours(HashMap<Integer, HashMap<String, Integer>> map) {
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    public static HashMap<String, Integer> getHashmapFromSharedPref(String key) {
        Gson gson = new Gson();
        String json = Hawk.get(key, "");
        // A missing key and a stored empty string both give null, not an empty map, so callers
        // must handle null; the ad checks below do.
        if(json.equals("")){
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds Integer values
        // instead of a raw map holding Double numbers.
        java.lang.reflect.Type type = new TypeToken<HashMap<String, Integer>>(){}.getType();
        return gson.fromJson(json, type);
    }

    public static HashMap<Integer,HashMap<String,Integer>> getHashMapForAppHoursCount(String key){
        Gson gson = new Gson();
        String json = Hawk.get(key, "");
        if(json.equals("")){
            return null;
        }
        java.lang.reflect.Type type = new TypeToken<HashMap<Integer,HashMap<String,Integer>>>(){}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Tries the all-time top three first and only then the current hour's top three; if both maps
     * are null the result is false.
     */
    public static boolean shouldLoadAd(HashMap<String, Integer> hashMapFromSharedPref, HashMap<Integer, HashMap<String, Integer>> hashMapFromSharedPrefForHour) {
        if (isTop3LockedApp(hashMapFromSharedPref))
            return true;
        else return isTop3AppOpensInThisHour(hashMapFromSharedPrefForHour);

    }

    // True if one of the three most opened apps in the current hour is locked.
    private static boolean isTop3AppOpensInThisHour(HashMap<Integer, HashMap<String, Integer>> hashMapFromSharedPref) {
        if (hashMapFromSharedPref == null)
            return false;
        // Uses the local hour 0-23 as the map key; if this hour has no entry, get returns null,
        // sortByValue passes it through and the method returns false.
        int hr = getHourFromTimeStamp(Calendar.getInstance().getTimeInMillis());
        HashMap<String, Integer> map  = sortByValue(hashMapFromSharedPref.get(hr));

        if (map == null)
            return false;
        int count = 0;
        for (Map.Entry<String, Integer> item : map.entrySet()) {
            // The lock state is the boolean stored in Hawk under the package name itself; a
            // package with no stored value or a stored false does not count.
            if (Hawk.contains(item.getKey())) {
                if (Hawk.get(item.getKey(), false)) {
                    return true;
                }
            }
            // count grows for every entry inspected, locked or not, so at most three are checked:
            // counts {a=9, b=7, c=5, d=4} check a, b and c but never d.
            if (++count == 3)
                break;
        }
        return false;
    }

    // True if one of the three most opened apps overall is locked.
    private static boolean isTop3LockedApp(HashMap<String, Integer> hashMapFromSharedPref) {
        if (hashMapFromSharedPref == null)
            return false;
        int count = 0;
        HashMap<String, Integer> map = sortByValue(hashMapFromSharedPref);
        for (Map.Entry<String, Integer> item : map.entrySet()) {
            if (Hawk.contains(item.getKey())) {
                if (Hawk.get(item.getKey(), false)) {
                    return true;
                }
            }
            if (++count == 3)
                break;
        }
        return false;
    }

    /**
     * Sorts entries by count, highest first, and copies them into a LinkedHashMap so iteration
     * keeps that order even though the declared type is HashMap. Collections.sort is stable, so
     * equal counts keep their source iteration order. A null count in the map makes compareTo
     * throw.
     */
    public static HashMap<String, Integer> sortByValue(HashMap<String, Integer> hashMapFromSharedPref) {
        if(hashMapFromSharedPref == null){
            return null;
        }
        List<Map.Entry<String, Integer>> list = new LinkedList<>(hashMapFromSharedPref.entrySet());
        Collections.sort(list, new java.util.Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                return (o2.getValue()).compareTo(o1.getValue());
            }
        });

        HashMap<String, Integer> result = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;

    }
    /**
     * Hour of day 0-23 in the default time zone: a time of 14:35 local gives 14.
     */
    public static int getHourFromTimeStamp(long timeMillis) {
        Date date = new Date(timeMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * The event and the autoStartAsked flag are recorded before any screen opens, so
     * shouldShowAutoStartPermission turns false even when no screen opens or the launch throws.
     */
    public static void permitAutoStart(Activity activity, ActivityResultLauncher activityResultLauncher) {
        App.getInstance().getAnalyticManager().logEvent(Constants.RESTART_PERMISSION_OPENED, null);
        Hawk.put("autoStartAsked", true);
        try {
            Intent intent = new Intent();
            String manufacturer = Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
            } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
            } else if ("Honor".equalsIgnoreCase(manufacturer)) {
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
            }

            // The intent is launched only when the package manager resolves it to at least one
            // activity; for an explicit component this means that settings activity exists on the
            // device.
            List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                // With a launcher the caller's result callback runs when the user returns; without
                // one the screen is started with no result.
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                } else {
                    activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            Log.e("exc", String.valueOf(e));
        }
    }

    public static void permitUsageStats(Activity activity, ActivityResultLauncher activityResultLauncher) {
        try {
            App.getInstance().getAnalyticManager().logEvent(Constants.USAGE_STATS_PERMISSION_OPENED, null);
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // Launch errors are printed and swallowed, so the caller gets no sign that the screen
            // did not open.
            if (activityResultLauncher != null || activity == null) {
                activityResultLauncher.launch(intent);
            } else {
                activity.startActivity(intent);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void permitDrawingOver(Activity activity, ActivityResultLauncher activityResultLauncher) {
        try {
            App.getInstance().getAnalyticManager().logEvent(Constants.DRAW_OVERLAY_PERMISSION_OPENED, null);
            // The package: URI opens this app's own overlay switch rather than the list of all
            // apps.
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            if (activityResultLauncher == null) {
                activity.startActivity(myIntent);
            } else {
                activityResultLauncher.launch(myIntent);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the same five manufacturer names as Helper.isChineseRom and the branches of
     * permitAutoStart.
     */
    public static boolean isAutoStartPermissionRequired() {
        String manufacturer = Build.MANUFACTURER;
        return "xiaomi".equalsIgnoreCase(manufacturer) || "oppo".equalsIgnoreCase(manufacturer) || "vivo".equalsIgnoreCase(manufacturer) || "Letv".equalsIgnoreCase(manufacturer) || "Honor".equalsIgnoreCase(manufacturer);
    }

    /**
     * True only while permitAutoStart has never run and the device is one of the listed
     * manufacturers; on any other device it is always false.
     */
    public static boolean shouldShowAutoStartPermission() {
        return !Hawk.get("autoStartAsked", false) && Utils.isAutoStartPermissionRequired();
    }

    public static boolean isUsageStatsPermitted(Activity activity) {
        if (activity == null)
            return false;
        boolean granted = false;

        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), activity.getPackageName());

        // MODE_DEFAULT means the app-op defers to the PACKAGE_USAGE_STATS permission, so that
        // grant decides; any other mode counts as granted only if it is MODE_ALLOWED, so ignored
        // or errored modes count as denied.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            granted = (activity.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED);
        } else {
            granted = (mode == AppOpsManager.MODE_ALLOWED);
        }
        return granted;
    }

    public static boolean isPermissionsGiven(Activity activity) {
        // All three must hold: usage access, permission to draw overlays, and no auto-start prompt
        // still pending; on devices outside the list the last condition is always met.
        return isUsageStatsPermitted(activity) && Settings.canDrawOverlays(activity) && !Utils.shouldShowAutoStartPermission();
    }

    public static void rateAppDialog(Activity activity, RateAppDialog.RateAppListener rateAppListener) {
        RateAppDialog rateAppDialog = new RateAppDialog(activity);
        rateAppDialog.build(rateAppListener);
        // The dialog is built even when activity is null but shown only when there is one; its
        // transparent background and full-width layout are applied after show.
        if (activity != null) {
            rateAppDialog.show();
            rateAppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setWidth(rateAppDialog.getWindow());
        }
    }

    /**
     * Makes the window full screen width with height fitting its content, and asks for the soft
     * keyboard to be shown when the window opens.
     */
    private static void setWidth(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void goStoreToRate(Context con) {
        if(con == null)
            return;
        final String appPackageName = con.getPackageName();
        try {
            // Tries the store app's market: link first; if no app handles it, it falls back to the
            // web page for the same package id. That second start is not caught, so it can still
            // throw.
            con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public static class UsageTimeComparator implements Comparator<UsageItem> {
        @Override
        public final int compare(UsageItem a, UsageItem b) {
            // Largest usage time first.
            return Float.compare(b.getmUsageTime(), a.getmUsageTime());
        }
    }

    public static class LastTimeUsedComparator implements Comparator<UsageStats> {
        @Override
        public final int compare(UsageStats a, UsageStats b) {
            // Most recently used first.
            return Long.compare(b.getLastTimeUsed(), a.getLastTimeUsed());
        }
    }

    /**
     * Orders by the label mapped to each package, using case-sensitive String.compareTo; a package
     * missing from the map has a null label, which makes compareTo throw. The constructor is
     * package-private, so only code in this package can build one.
     */
    public static class AppNameComparator implements Comparator<UsageStats> {
        private Map<String, String> mAppLabelList;

        AppNameComparator(Map<String, String> appList) {
            mAppLabelList = appList;
        }

        @Override
        public final int compare(UsageStats a, UsageStats b) {
            String alabel = mAppLabelList.get(a.getPackageName());
            String blabel = mAppLabelList.get(b.getPackageName());
            return alabel.compareTo(blabel);
        }
    }

    // Percentage of RAM currently in use.
    public static Double getRamUsage(Activity activity) {
        if (activity == null)
            return 0.0;
        try {
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            Long availMem = memoryInfo.availMem;
            Long totalMem = memoryInfo.totalMem;
            // Used percentage is 100 minus the free share: 1 GB free of 4 GB gives 100 - 25 = 75.
            // Any exception gives 0.0.
            return 100 - (((Double.valueOf(availMem)) / (Double.valueOf(totalMem))) * 100);
        } catch (Exception e) {
            return 0.0;
        }

    }

    public static Double batteryTemperature(Context context) {
        if (context == null)
            return 0.0;
        // A null receiver reads the sticky battery broadcast without registering anything. The
        // extra is in tenths of a degree Celsius, so 315 becomes 31.5, and a missing extra gives
        // 0.0.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int temp = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        return temp / 10.0;
    }

    /**
     * Only asks the runtime to run pending finalizers and collect garbage in this process; the VM
     * may ignore both requests.
     */
    public static void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}

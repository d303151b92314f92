/*
 * Keeps a foreground service that checks every 200 ms which app is in front and shows a lock
 * screen when a locked app comes forward. Each tick of the Handler loop calls openOver, which
 * reads the most recently resumed package from usage events. That package drives either the
 * Hawk-flag path or the HawkHelper-map path, and both end in openLoginWindow or closeLoginWindow.
 * These methods share state through Hawk keys (last opened app, last locked app, whether the lock
 * was solved, last close time, lock interval). A screen receiver slows or restarts the loop, and
 * about every 10 seconds the launcher app count is checked for newly installed apps.
 */
package com.mk.applocker.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.FingerPrintActivity;
import com.mk.applocker.core.MainActivity;
import com.mk.applocker.fragment.login.LoginWindow;
import com.mk.applocker.fragment.window.NewAppInstalledWindow;
import com.mk.applocker.models.AppItem;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.utils.HawkHelper;
import com.mk.applocker.utils.Helper;
import com.mk.applocker.utils.Utils;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class EndlessService extends Service {
    private LoginWindow loginWindow;
    private NewAppInstalledWindow newAppInstalledWindow;
    private App mAppInstance;
    private final ServiceTracker serviceTracker = new ServiceTracker();
    /**
     * Lock grace period in seconds, re-read from Hawk on every tick; openLoginWindow multiplies it
     * by 1000 to compare it with millisecond timestamps.
     */
    private long mLockInterval = 0;
    /**
     * Set when the screen turns off, so that the first non-launcher app resumed afterwards is
     * counted once in the open statistics.
     */
    private boolean mShouldLogOpenedApp = false;
    private HashMap<String, Integer> appsOpenCountAfterScreenLock = new HashMap<>();
    /**
     * Maps hour of day to a map of package name to open count; it is reloaded from storage before
     * each update.
     */
    private HashMap<Integer, HashMap<String, Integer>> appsOpenCountHours = new HashMap<>();


    private final int MIN_INTERVAL = 200;
    /**
     * Delay before the next tick: 200 ms normally, and 10,000,000 ms (about 2.8 hours) while the
     * screen is off, which in effect pauses the loop until screen-on restarts it.
     */
    private int mDelayMillis = MIN_INTERVAL;

    Handler handler = new Handler();
    Runnable runnable = new Runnable(){
        @Override
        public void run() {
            openOver();
            // The runnable reschedules itself with whatever delay is current, so the loop runs
            // until removeCallbacks is called.
            handler.postDelayed(this, mDelayMillis);
        }
    };

    // Slows the polling loop while the screen is off and resumes it when it comes back on
    private final BroadcastReceiver mScreenStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                // The key is only reset when it already exists; openLoginWindow treats an existing
                // false value as "lock regardless of the grace period".
                if(Hawk.contains(Constants.isLockedBeforeScreenOff)){
                    Hawk.put(Constants.isLockedBeforeScreenOff, false);
                }
                // Clearing the last opened app makes the app shown after wake-up count as newly
                // opened, so it can be locked again.
                mAppInstance.getHawkHelper().setLastOpened("");
                mDelayMillis = 10000000;
                mShouldLogOpenedApp = true;
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                mDelayMillis = MIN_INTERVAL;
                // The pending long-delay tick is dropped and a new tick is posted at once.
                startRunnable();
            }
        }
    };

    public EndlessService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("TAG", "Some component want to bind ");
        // Binding is not supported; the service only runs as a started service.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Hawk must be ready before the loop starts, because every tick reads it.
        Hawk.init(getApplicationContext()).build();
        // Notification id 100 keeps the service in the foreground before polling begins.
        startForeground(100, createNotification());
        mAppInstance = App.getInstance();
        startService();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Restarts only when the removed task's root intent carries ACTION_MAIN.
        if (rootIntent != null && rootIntent.getAction() != null) {
            if (rootIntent.getAction().equals(Intent.ACTION_MAIN)) {
                restartService();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the loop and the receiver before scheduling a restart, so the dying instance
        // leaves no callbacks behind.
        handler.removeCallbacks(runnable);
        unregisterReceiver(mScreenStateReceiver);
        restartService();
        super.onDestroy();
    }

    private void restartService() {
        final Intent intent = new Intent(getApplicationContext(), EndlessService.class);
        intent.setPackage(getPackageName());
        // The same intent and request code give the same PendingIntent, so repeated calls replace
        // one pending alarm instead of adding more.
        final PendingIntent pendingIntent = PendingIntent.getService(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        final AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME does not wake the device, so the restart happens one second later or
        // when the device next wakes.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000, pendingIntent);
    }

    private void startService() {
        // Writes "STARTED" into the ServiceTracker preferences.
        serviceTracker.setServiceState(this, "STARTED");
        startRunnable();
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStateReceiver, screenStateFilter);
    }

    private void startRunnable() {
        // Removing first means calls from onCreate and from screen-on never leave two loops
        // running.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }


    private Notification createNotification() {
        NotificationManager notificationManager;
        NotificationChannel mChannel;
        // Notification channels exist only on API 26 and later; older builders are made without a
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mChannel = new NotificationChannel("AppLocker Service Channel", "AppLocker Service Channel", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("AppLocker Service Channel");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }

        // Tapping the notification opens MainActivity.
        Intent notificationIntent = new Intent(this, MainActivity.class);

        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, "AppLocker Service Channel");
        } else {
            builder = new Notification.Builder(this);
        }

            return builder
                    .setContentText(getString(R.string.notif_content))
                    .setContentIntent(pendingIntent).setShowWhen(true)
                    .setWhen(Calendar.getInstance().getTimeInMillis())
                    .setSmallIcon(R.mipmap.notif_icon)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .build();

    }

    public void openOver() {
        mLockInterval = Hawk.get(Constants.lockInterval, 0L);
        // With no earlier check (time 0) the sum is 10000, which is already in the past, so the
        // first tick runs the check; after that it runs at most once every 10 seconds.
        long nextInstalledAppCheckAt = App.getInstance().getLastInstalledAppControlledAt() + 10000;
        if (nextInstalledAppCheckAt > 1 && nextInstalledAppCheckAt < Calendar.getInstance().getTimeInMillis()) {
            if (detectIfNewAppInstalled()) {
                // When a new app is found, this tick skips lock handling and only the new-app
                // window is shown.
                return;
            }
        }

        // Returns "" when no activity resumed in the last 10 seconds.
        String appName = getLauncherTopApp();
        if (appName.equals("com.mk.applocker")) {
            return;
        }

        // Without an ad activity, lock flags are read straight from Hawk by package name;
        // otherwise the HawkHelper map is used.
        if (mAppInstance.getAdActivity() == null) {
            noActivityLoginWindow(appName);
        } else {

            withActivityLoginWindow(appName);
        }
    }

    private void withActivityLoginWindow(String appName) {
        // An empty map falls back to the Hawk-flag path.
        if (mAppInstance.getHawkHelper().getmLockedOrUnlockedAppMap().size() == 0) {
            noActivityLoginWindow(appName);
        } else {
            // A locked app opens the lock only when it differs from the last opened app; recording
            // it stops the next 200 ms ticks from opening the lock again.
            if (mAppInstance.getHawkHelper().getIsAppLockedOrNot(appName)
                    && !mAppInstance.getHawkHelper().getLastOpened().equals(appName)) {
                openLoginWindow(appName);
                mAppInstance.getHawkHelper().setLastOpened(appName);
            } else if (!appName.equals("") && !mAppInstance.getHawkHelper().getLastOpened().equals(appName)
                    && !mAppInstance.getHawkHelper().getIsAppLockedOrNot(appName)
                    && !appName.equals("com.mk.applocker")) {
                mAppInstance.getHawkHelper().setLastOpened(appName);
                closeLoginWindow(appName);
            } else if (appName.equals("com.mk.applocker") && !mAppInstance.getHawkHelper().getLastOpened().equals(appName)) {
                mAppInstance.getHawkHelper().setLastOpened("com.mk.applocker");
                openLoginWindow(appName);
            } else if (mAppInstance.getHawkHelper().getLastOpened().equals("com.mk.applocker") && appName.equals("com.mk.applocker")) {
                mAppInstance.getHawkHelper().setLastOpened(appName);
                if (mAppInstance.getHawkHelper().getmLockedOrUnlockedAppMap().containsKey(appName) && mAppInstance.getHawkHelper().getmLockedOrUnlockedAppMap().get(appName)) {
                    closeLoginWindow(appName);
                }
            }
        }
        // For an app flagged locked in Hawk, the stored last-opened value and the helper's copy
        // are both set, so later ticks treat it as already handled.
        if (Hawk.get(appName, false)) {
            Hawk.put(Constants.lastOpened, appName);
            mAppInstance.getHawkHelper().setLastOpened(appName);
        }
    }

    private void noActivityLoginWindow(String appName) {
        if (appName == null) {
            return;
        }
        // The "EMPTY" default makes any locked app count as new when no last-opened value has been
        // stored yet.
        if (Hawk.get(appName, false)
                && !Hawk.get(Constants.lastOpened, "EMPTY").equals(appName)) {
            openLoginWindow(appName);
            mAppInstance.getHawkHelper().setLastOpened(appName);
        } else if (!appName.equals("") && !appName.equals(Hawk.get(Constants.lastOpened))
                && !Hawk.get(appName, false)
                && !appName.equals("com.ccgames.applocker")) {
            mAppInstance.getHawkHelper().setLastOpened(appName);
            closeLoginWindow(appName);
        } else if (appName.equals("com.mk.applocker")
                && !((String) Hawk.get(HawkHelper.Keys.LAST_OPENED)).equals(appName)) {
            Hawk.put(HawkHelper.Keys.LAST_OPENED, "com.mk.applocker");
            mAppInstance.getHawkHelper().setLastOpened(appName);
            openLoginWindow(appName);
        } else if (Hawk.get(HawkHelper.Keys.LAST_OPENED, "")
                .equals("com.mk.applocker") && appName.equals("com.mk.applocker")) {
            Hawk.put(HawkHelper.Keys.LAST_OPENED, appName);
            mAppInstance.getHawkHelper().setLastOpened(appName);
            if (Hawk.get(appName, false)) {
                closeLoginWindow(appName);
            }
        }
        if (Hawk.get(appName, false)) {
            Hawk.put(Constants.lastOpened, appName);
            mAppInstance.getHawkHelper().setLastOpened(appName);
        }
    }

    private void openLoginWindow(String appName) {

        // A missing key leaves lastClosedTime at 0, which always allows the lock.
        long lastClosedTime = 0;
        if (Hawk.contains(Constants.lastClosedTime)) {
            lastClosedTime = Hawk.get(Constants.lastClosedTime, 0L);
        }

        // Because && binds tighter than ||, the lock opens if the grace period has passed, nothing
        // was ever closed, or the screen-off flag exists and is false. Example: with a 30 s
        // interval and a close at time T, the lock reopens only after T+30000 ms.
        if (System.currentTimeMillis() > (mLockInterval * 1000) + lastClosedTime || lastClosedTime == 0
                || Hawk.contains(Constants.isLockedBeforeScreenOff)
                && !Hawk.get(Constants.isLockedBeforeScreenOff, false)) {
            // Records which app is locked and marks it unsolved; closeLoginWindow reads both to
            // decide when to start the grace timer.
            Hawk.put(Constants.lastLockedAppName, appName);
            Hawk.put(Constants.isLockSolved, false);

            // When Helper.isChineseRom() is false and the app is not system settings, an activity
            // is launched; otherwise an overlay window is used.
            if (!Helper.isChineseRom() && !appName.equals("com.android.settings")) {
                try {
                    Intent dialogIntent = new Intent(this, FingerPrintActivity.class);
                    // NEW_TASK is required to start an activity from a service context.
                    dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialogIntent);

                } catch (Exception e) {
                    // A failed launch is only logged, and no fallback window is opened.
                    e.printStackTrace();
                }
            } else {

                loginWindow = new LoginWindow(this, null, null);
                loginWindow.open();
            }

        }
    }

    private void closeLoginWindow(String appName) {
        // Only the overlay window is closed here; an activity-based lock is not touched.
        if (loginWindow != null) {
            loginWindow.close(null, false);
            loginWindow = null;
        }
        // The grace timer starts only after the user leaves the locked app, isLockSolved is true,
        // and a locked app name is recorded; clearing the name makes the timestamp get written
        // once per unlock.
        if (!Hawk.get(Constants.lastLockedAppName, "dummyclosedapp").equals(appName)
                && !appName.equals("com.mk.applocker")
                && Hawk.get(Constants.isLockSolved, false)
                && !Hawk.get(Constants.lastLockedAppName, "").equals("")) {
            Hawk.put(Constants.lastClosedTime, System.currentTimeMillis());
            Hawk.put(Constants.lastLockedAppName, "");
        }
    }


    public String getLauncherTopApp() {
        long ts = System.currentTimeMillis();

        UsageEvents.Event event = new UsageEvents.Event();
        UsageStatsManager usageStatsManager = (UsageStatsManager) this.getSystemService(Context.USAGE_STATS_SERVICE);
        // Reads the events of the last 10 seconds and keeps the last ACTIVITY_RESUMED, which is
        // the activity most recently brought forward.
        UsageEvents usageEvents = usageStatsManager.queryEvents(ts - 10000, ts);
        String lastResumePackageName = "";
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                lastResumePackageName = event.getPackageName();
            }
        }
        if (!TextUtils.isEmpty(lastResumePackageName)) {

            // The launcher is skipped and the flag stays set, so logging waits for the first real
            // app after wake-up.
            if (mShouldLogOpenedApp && !App.getInstance().getLauncherPackageName().equals(lastResumePackageName)) {
                logOpenedApp(lastResumePackageName);
                logOpenedAppHour(lastResumePackageName);
                mShouldLogOpenedApp = false;
            }
            return lastResumePackageName;
        }
        return "";
    }


    private void logOpenedAppHour(String packageName) {

        // A null result from storage is replaced by an empty map below.
        appsOpenCountHours = Utils.getHashMapForAppHoursCount(Constants.openedAppHours);

        // Example: at hour 14, a package stored with 3 opens becomes 4, and one that has not been
        // seen before starts at 1.
        int hour = Utils.getHourFromTimeStamp(Calendar.getInstance().getTimeInMillis());
        int count = 1;
        if (appsOpenCountHours == null) {
            appsOpenCountHours = new HashMap<>();
        }
        if (appsOpenCountHours.containsKey(hour)) {
            if (appsOpenCountHours.get(hour).containsKey(packageName)) {
                count = appsOpenCountHours.get(hour).get(packageName);
                count++;
            }
        }

        HashMap<String, Integer> map = appsOpenCountHours.get(hour);
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(packageName, count);
        appsOpenCountHours.put(hour, map);

        // The whole map is written back as a string, replacing the earlier value.
        Hawk.put(Constants.openedAppHours, Utils.hashMapToStringHours(appsOpenCountHours));
    }

    private void logOpenedApp(String packageName) {
        // Reloads the totals from storage so that the stored value stays the reference; null
        // becomes an empty map.
        appsOpenCountAfterScreenLock = Utils.getHashmapFromSharedPref(Constants.openedAppCounts);

        int count = 1;
        if (appsOpenCountAfterScreenLock == null) {
            appsOpenCountAfterScreenLock = new HashMap<>();
        }
        if (appsOpenCountAfterScreenLock.containsKey(packageName)) {
            count = appsOpenCountAfterScreenLock.get(packageName);
            count++;
        }
        appsOpenCountAfterScreenLock.put(packageName, count);
        Hawk.put(Constants.openedAppCounts, Utils.hashMapToString(appsOpenCountAfterScreenLock));
        Log.d("TAG", "LOGAPPOPENED COUNT: " + appsOpenCountAfterScreenLock);

    }

    private boolean detectIfNewAppInstalled() {
        // The time is stamped first, so the next check waits 10 seconds whatever this one finds.
        App.getInstance().setLastInstalledAppControlledAt(Calendar.getInstance().getTimeInMillis());
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> pkgAppsList = getPackageManager().queryIntentActivities(intent, 0);

        // The count is one less than the number of launcher activities, and it is compared with
        // the stored app count; if either is zero, nothing happens.
        int count = pkgAppsList.size() - 1;
        if (count != 0 && App.getInstance().getAppCount() != 0) {
            if (count > App.getInstance().getAppCount()) {

                // Only the first unknown package other than this app is handled; any others wait
                // for later checks, 10 seconds apart.
                for (ResolveInfo info : pkgAppsList) {
                    if (!App.getInstance().getAllPackageNames().contains(info.activityInfo.packageName)
                            && !info.activityInfo.packageName.equals("com.mk.applocker")) {
                        String appName = info.activityInfo.loadLabel(getPackageManager()).toString();
                        openNewAppInstalledWindow(info.activityInfo.packageName, appName, info);
                        Drawable icon = info.activityInfo.loadIcon(getPackageManager());
                        AppItem appItem = new AppItem(info, R.drawable.ic_not_locked,
                                appName, getPackageManager(), icon);
                        // Adding the app to the shared lists and saving the new count stops it
                        // from being reported again.
                        App.getInstance().getAllApps().add(appItem);
                        App.getInstance().getAllPackageNames().add(info.activityInfo.packageName);
                        App.getInstance().setAppCount(count);
                        return true;
                    }

                }
            } else if (count < App.getInstance().getAppCount()) {
                // When apps are removed, only the stored count is lowered, so later installs are
                // compared with the current number.
                App.getInstance().setAppCount(count);
            }
        }
        return false;
    }


    private void openNewAppInstalledWindow(String packageName, String appName, ResolveInfo info) {
        // The field is overwritten on each detection and keeps only the most recent window.
        newAppInstalledWindow = new NewAppInstalledWindow(this, packageName, appName, info.activityInfo.loadIcon(getPackageManager()));
        newAppInstalledWindow.open();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }
}

/*
 * Application subclass kept as a process-wide singleton that holds the app's shared state: login
 * settings, recovery questions, installed launcher apps split into locked and unlocked lists, and
 * one cached PrineRel banner. onCreate sets the instance, creates the HawkHelper and loads the
 * question list, so getInstance and getHawkHelper return null until it runs. getAllInstalledApps
 * scans launcher activities and routes every app through changeLock, which keeps the item flag,
 * both lists and two stored copies of the lock state in step. loadPrineRelBanner reuses a single
 * banner view and remembers the activity it used, which FingerPrintActivity later reads through
 * getAdActivity.
 */
package com.mk.applocker.core;

import prinerel.sdk.PrineRelView;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelConfiguration;
import prinerel.sdk.listener.PrineRelInitListener;
import prinerel.sdk.listener.PrineRelViewListener;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mk.applocker.R;
import com.mk.applocker.fragment.login.LoginWindow;
import com.mk.applocker.models.AppItem;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.utils.HawkHelper;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class App extends Application {
    private static App sInstance;




    /**
     * Set true only in onCreate when HawkHelper reports a first run; setFirstTimeLaunch is the
     * only other writer, and it also stores the value.
     */
    private boolean isFirstTimeLaunch;
    private String loginKey;
    private String loginMethod = "";
    private int recoveryQuestion;
    private String recoveryAnswer;
    private HawkHelper hawkHelper;
    private long lastInstalledAppControlledAt;
    private AnalyticManager analyticManager;
    /**
     * The getters hand out these list objects themselves, so callers that add or remove entries
     * change the shared state directly.
     */
    private List<AppItem> allApps = new ArrayList<>();
    private int appCount = 0;
    /**
     * Filled by getAllInstalledApps, with one package name for each launcher entry it keeps.
     */
    private List<String> allPackageNames = new ArrayList<>();
    private List<AppItem> lockedApps = new ArrayList<>();
    private List<AppItem> unlockedApps = new ArrayList<>();
    private List<String> recoveryQuestions = new ArrayList<>();
    private List<String> criticalApps = new ArrayList<>();
    PrineRelView currentBanner;

    private String launcherPackageName = "";
    /**
     * Starts null and is set on each loadPrineRelBanner call that gets past the early return.
     */
    private Activity adActivity = null;
    private long timeInterval = 0;
    PrineRelView banner;
    /**
     * Created on the first loadPrineRelBanner call and reused afterwards; nothing in this class
     * sets it back to null.
     */
    PrineRelView loadedBanner;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        hawkHelper = new HawkHelper(getApplicationContext());
        // Starts at process start time in milliseconds; only the setter changes it later.
        lastInstalledAppControlledAt = Calendar.getInstance().getTimeInMillis();
        if (hawkHelper.isFirstTime()) {
            isFirstTimeLaunch = true;
        }
        // Five questions in fixed order, so index 0 is question_1 and index 4 is question_5.
        setRecoveryQuestionList();
    }

    public boolean isFirstTimeLaunch() {
        return isFirstTimeLaunch;
    }

    public void setFirstTimeLaunch(boolean firstTimeLaunch) {
        isFirstTimeLaunch = firstTimeLaunch;
        // The flag is written twice, once under the generic "isFirstTime" key and once through
        // setIsFirstTime.
        hawkHelper.setBooleanValue("isFirstTime", firstTimeLaunch);
        hawkHelper.setIsFirstTime(isFirstTimeLaunch);
    }

    private void setRecoveryQuestionList() {
        recoveryQuestions.add(getString(R.string.question_1));
        recoveryQuestions.add(getString(R.string.question_2));
        recoveryQuestions.add(getString(R.string.question_3));
        recoveryQuestions.add(getString(R.string.question_4));
        recoveryQuestions.add(getString(R.string.question_5));
    }

    public static App getInstance(){
        return sInstance;
    }

    public List<AppItem> getLockedApps() {
        return lockedApps;
    }

    public void setLockedApps(List<AppItem> lockedApps) {
        this.lockedApps = lockedApps;
    }

    public List<AppItem> getUnlockedApps() {
        return unlockedApps;
    }

    public void setUnlockedApps(List<AppItem> unlockedApps) {
        this.unlockedApps = unlockedApps;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public int getRecoveryQuestion() {
        return recoveryQuestion;
    }

    public void setRecoveryQuestion(int recoveryQuestion) {
        this.recoveryQuestion = recoveryQuestion;
    }

    public String getRecoveryAnswer() {
        return recoveryAnswer;
    }

    public void setRecoveryAnswer(String recoveryAnswer) {
        this.recoveryAnswer = recoveryAnswer;
    }

    public List<AppItem> getAllApps() {
        return allApps;
    }

    public void setAllApps(List<AppItem> allApps) {
        this.allApps = allApps;
    }

    /**
     * Stores the new state in the HawkHelper map and in Hawk under the package name, sets the
     * item's flag, and moves the item to the front of the matching list. Removal from the other
     * list relies on AppItem equality and does nothing if the item is absent.
     */
    public void changeLock(AppItem item, boolean isLocked) {
        hawkHelper.getmLockedOrUnlockedAppMap()
                .put(item.getPackageName(), isLocked);
        item.setmIsLocked(isLocked);
        if (isLocked) {
            getUnlockedApps().remove(item);
            getLockedApps().add(0, item);
        } else {
            getLockedApps().remove(item);
            getUnlockedApps().add(0, item);
        }
        Hawk.put(item.getPackageName(), isLocked);
    }

    public void sortApps(boolean isLocked) {
        List<AppItem> appList = isLocked ? getLockedApps() : getUnlockedApps();
        // Sorts the live list in place with the AppItem.AppName comparator.
        Collections.sort(appList, AppItem.AppName);
    }

    public Activity getAdActivity(){
        return this.adActivity;
    }

    public PrineRelView getPrineRelMPUBanner(){
        return this.loadedBanner;
    }

    /**
     * Keeps one banner for the whole process: the first call creates and loads it. Later calls
     * reattach it to the given activity. With a listener, they report the banner at once if it is
     * loaded, or when it becomes ready if not. A loaded banner with no listener returns early and
     * changes nothing, not even adActivity.
     */
    public void loadPrineRelBanner(Activity activity, final LoginWindow.AdListener adListener){

        if(this.loadedBanner != null){
            if(this.loadedBanner.isAdLoaded() && adListener == null){
                return;
            }
        }

        // A null activity falls back to the one recorded last time; if that is also null, null is
        // recorded and passed on.
        if(activity == null){
            activity = this.adActivity;
        }

        PrineRelViewListener viewListener = new PrineRelViewListener() {
            @Override
            public void onReady(String networkName, int failCount, View view) {
                if(adListener != null){
                    // Reports the cached loadedBanner, not the view handed to this callback.
                    adListener.onReady(loadedBanner);
                }
            }
            @Override
            public void onFail(int failCount) {}
            @Override
            public void onClick(String s) {}
        };

        this.adActivity = activity;
        if(this.loadedBanner == null){
            this.loadedBanner = new PrineRelView(activity, Constants.MPU_ID, 250, viewListener, null);
            this.loadedBanner.load();
        }else {
            if(adListener != null){
                if(this.loadedBanner.isAdLoaded()){
                    adListener.onReady(loadedBanner);
                }else {
                    this.loadedBanner.setListener(viewListener);
                }
            }else {
                this.loadedBanner.setListener(null);
            }

            // Whichever branch ran above, the banner ends with this call's listener and activity
            // attached.
            this.loadedBanner.setListener(viewListener);
            this.loadedBanner.setAttachedActivity(activity);
            // A loaded banner was handed over above, so only one still loading is refreshed.
            if (!this.loadedBanner.isAdLoaded()) {
                this.loadedBanner.forceRefresh();
            }
        }
    }

    public void getAllInstalledApps() {
        // Runs only while allApps is empty, so a scan that found no apps, or threw before
        // setAllApps, is retried on the next call.
        if (allApps.size() > 0) {
            return;
        }
        List<AppItem> apps = new ArrayList<>();
        // The lists are cleared in place, so anyone holding them sees them emptied before the scan
        // refills them.
        getUnlockedApps()
                .clear();
        getLockedApps()
                .clear();
        getAllApps()
                .clear();
        try {
            Intent i = new Intent(Intent.ACTION_MAIN, null);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            List < ResolveInfo > launcherActivities = getPackageManager().queryIntentActivities(i, 0);
            getApplicationContext().getPackageManager();
            for (ResolveInfo ri: launcherActivities) {

                // The app's own launcher entry is left out of every list built here.
                if(!ri.activityInfo.packageName.equals("com.mk.applocker")) {
                    final String packageName = ri.activityInfo.packageName;
                    final String label = ri.loadLabel(getPackageManager()).toString();
                    allPackageNames.add(packageName);

                    // A missing stored flag defaults to unlocked.
                    boolean isLocked = hawkHelper.getBooleanValue(packageName, false);
                    int imageId = isLocked ? R.drawable.ic_locked : R.drawable.ic_not_locked;
                    Drawable icon = ri.activityInfo.loadIcon(getPackageManager());
                    AppItem app = new AppItem(ri, imageId, label, getPackageManager(), icon);
                    // changeLock puts the item at index 0 of its list and writes the flag back, so
                    // apps A then B, both locked, give lockedApps [B, A].
                    changeLock(app, isLocked);
                    apps.add(app);
                }
            }
            // Skipped when the loop throws: allApps then stays empty, while the locked and
            // unlocked lists keep the items already handled.
            setAllApps(apps);
            setAppCount(apps.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failure. Only the unlocked list is sorted; the locked list stays in
        // reverse scan order.
        sortApps(false);
    }

    public List<String> getRecoveryQuestions() {
        return recoveryQuestions;
    }

    public List<String> getAllPackageNames() {
        return allPackageNames;
    }

    public void setAllPackageNames(List<String> allPackageNames) {
        this.allPackageNames = allPackageNames;
    }

    public int getAppCount() {
        return appCount;
    }

    public void setAppCount(int appCount) {
        this.appCount = appCount;
    }

    public HawkHelper getHawkHelper() {
        return hawkHelper;
    }

    public long getLastInstalledAppControlledAt() {
        return lastInstalledAppControlledAt;
    }

    public void setLastInstalledAppControlledAt(long timeStamp) {
        lastInstalledAppControlledAt = timeStamp;
    }

    public List<String> getCriticalApps() {
        return criticalApps;
    }

    public void setCriticalApps(List<String> criticalApps) {
        this.criticalApps = criticalApps;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    /**
     * PrineRel is initialised only for a non-null activity that has an application context. Both
     * init callbacks ignore the result.
     */
    public void prinerelConfig(Activity activity) {
        if(activity != null && activity.getApplicationContext() != null){
            PrineRelConfiguration.Builder builder = new PrineRelConfiguration.Builder(activity, "YOUR_PRINEREL_APP_ID");
            PrineRel.getInstance().init(builder.build(), new PrineRelInitListener() {
                @Override
                public void onInitCompleted() {

                }
                @Override
                public void onInitFailed(int failCount) {

                }
            });
            PrineRel.getInstance();

        }
    }

    public String getLauncherPackageName() {
        return launcherPackageName;
    }

    public void setLauncherPackageName(String launcherPackageName) {
        this.launcherPackageName = launcherPackageName;
    }

    public FirebaseAnalytics getAnalyticManager() {
        // Needs setAnalyticManager first, or this throws NullPointerException; before
        // AnalyticManager.init it returns null.
        return analyticManager.mFirebaseAnalytics;
    }

    public void setAnalyticManager(AnalyticManager analyticManager) {
        this.analyticManager = analyticManager;
    }
}

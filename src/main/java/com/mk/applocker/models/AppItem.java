/*
 * Holds one launchable app for the app list: its resolve info, which supplies the package name,
 * its display name, its icon, and a lock flag. The lock flag starts false until setmIsLocked is
 * called. The static AppName comparator sorts items by name, ignoring case.
 */
package com.mk.applocker.models;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.Comparator;
import java.util.Locale;

public class AppItem {
    private ResolveInfo mResolveInfo;
    private Integer mImageEnd;
    private String mAppName;
    private Drawable mAppLogo;
    private PackageManager mPackageManager;
    private boolean mIsLocked;

    public AppItem(ResolveInfo mResolveInfo, Integer mImageEnd, String mAppName,PackageManager packageManager, Drawable mAppLogo) {
        this.mResolveInfo = mResolveInfo;
        this.mImageEnd = mImageEnd;
        this.mAppName = mAppName;
        this.mAppLogo = mAppLogo;
        this.mPackageManager = packageManager;
    }

    public boolean ismIsLocked() {
        return mIsLocked;
    }

    public void setmIsLocked(boolean mIsLocked) {
        this.mIsLocked = mIsLocked;
    }

    public String getPackageName(){
        return mResolveInfo.activityInfo.packageName;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String mAppName) {
        this.mAppName = mAppName;
    }

    public Drawable getAppLogo() {
        return mAppLogo;
    }

    /**
     * Both names are lower-cased with Locale.ENGLISH so the order does not depend on the device
     * locale; for example "camera" sorts before "Clock". A null app name throws here.
     */
    public static Comparator<AppItem> AppName = new Comparator<AppItem>(){
        public int compare(AppItem s1, AppItem s2) {

            String AppNameA = s1.getAppName().toLowerCase(Locale.ENGLISH);
            String AppNameB = s2.getAppName().toLowerCase(Locale.ENGLISH);

            //ascending order
            return AppNameA.compareTo(AppNameB);
        }
    };
}

/*
 * Holds one entry of usage data: a usage time as a Float, the app's name and icon, and a flag
 * marking whether the entry is a network item. The constructor takes that flag as a boxed Boolean
 * and stores it in a primitive field.
 */
package com.mk.applocker.models;

import android.graphics.drawable.Drawable;

public class UsageItem {
    private Float mUsageTime;
    private String mAppName;
    private Drawable mAppLogo;
    private boolean isNetworkItem;

    public UsageItem(Float mUsageTime, String mAppName, Drawable mAppLogo,Boolean isNetworkItemLocal) {
        this.mUsageTime = mUsageTime;
        this.mAppName = mAppName;
        // Unboxing happens here, so passing a null isNetworkItemLocal throws NullPointerException.
        this.isNetworkItem = isNetworkItemLocal;
        this.mAppLogo = mAppLogo;
    }

    public Float getmUsageTime() {
        return mUsageTime;
    }

    public void setmUsageTime(Float mUsageTime) {
        this.mUsageTime = mUsageTime;
    }

    public String getmAppName() {
        return mAppName;
    }

    public void setmAppName(String mAppName) {
        this.mAppName = mAppName;
    }

    public Drawable getmAppLogo() {
        return mAppLogo;
    }

    public void setmAppLogo(Drawable mAppLogo) {
        this.mAppLogo = mAppLogo;
    }

    public boolean isNetworkItem() {
        return isNetworkItem;
    }

    public void setNetworkItem(boolean networkItem) {
        isNetworkItem = networkItem;
    }
}

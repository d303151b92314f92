/*
 * Gives the app one shared helper over Hawk key-value storage. getInstance builds that helper on
 * its first call, and the constructor initialises Hawk with that context and caches the stored
 * last-opened value and first-time flag. The plain set/get methods go straight to Hawk, while
 * getLastOpened and isFirstTime return the cached copies. A map of package names to locked flags
 * is also kept; it lives only in memory and starts empty.
 */
package com.mk.applocker.utils;

import android.content.Context;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import java.util.HashMap;

public class HawkHelper {
    private static HawkHelper sInstance;

    private String mLastOpened="";
    private boolean mIsFirstTime = true;

    private HashMap<String, Boolean> mLockedOrUnlockedAppMap = new HashMap<>();


    public HawkHelper(Context con) {
        Hawk.init(con).build();
        if (mLastOpened.equals("")) {
            mLastOpened = Hawk.get(Keys.LAST_OPENED, "");
            mIsFirstTime = Hawk.get(Keys.IS_FIRST_TIME, true);
        }
    }

    public static class Keys {
        public static final String LAST_OPENED = Constants.lastOpened;
        public static final String DUMMY_EMPTY = "EMPTY";
        public static final String IS_FIRST_TIME = "isFirstTime";
        public static final String APPLOCKER_PACKAGE_NAME = "com.mk.applocker";

    }

    public static HawkHelper getInstance(Context con) {
        // Later calls ignore their context argument and return the instance built by the first
        // call.
        if (sInstance == null)
            sInstance = new HawkHelper(con);
        return sInstance;
    }

    public void setStringValue(String key, String value) {
        Hawk.put(key, value);
    }

    public void setLongValue(String key, long value) {
        Hawk.put(key, value);
    }

    public void setBooleanValue(String key, Boolean value) {
        Log.d("TAG", "setBooleanValue: "+key);
        Hawk.put(key, value);
    }

    public boolean getBooleanValue(String key, boolean value) {
        return Hawk.get(key, value);
    }


    public String getStringValue(String key, String value) {
        return Hawk.get(key, value);
            }

    public String getLastOpened() {
        return mLastOpened;
    }

    public boolean isFirstTime() {
        return mIsFirstTime;
    }

    /**
     * Updates the cache and Hawk together so getLastOpened and the stored lastOpened key hold the
     * same value.
     */
    public void setLastOpened(String lastOpened) {
        mLastOpened = lastOpened;
        setStringValue(Keys.LAST_OPENED, lastOpened);
    }

    /**
     * Only the cached field changes; Hawk's isFirstTime key is left as it was, so a newly
     * constructed helper would read the old stored value.
     */
    public void setIsFirstTime(boolean isFirstTime) {
        mIsFirstTime = isFirstTime;
    }

    /**
     * A package absent from the map counts as unlocked.
     */
    public boolean getIsAppLockedOrNot(String packageName) {
        if (mLockedOrUnlockedAppMap.containsKey(packageName))
            return mLockedOrUnlockedAppMap.get(packageName);
        return false;
    }

    public HashMap<String, Boolean> getmLockedOrUnlockedAppMap() {
        return mLockedOrUnlockedAppMap;
    }

}

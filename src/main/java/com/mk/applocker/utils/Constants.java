/*
 * Holds the shared string values and one integer used across the app as static fields: identifiers
 * for ad units and a push service, key names under which values are stored, and names of analytics
 * events. Utils logs the three permission-screen *_OPENED events, and HawkHelper reuses lastOpened
 * as the storage key for the last-opened value.
 */
package com.mk.applocker.utils;

public class Constants {

    /**
     * These are ordinary static fields, not final, so each is read at runtime from whatever value
     * it currently holds.
     */
    public static String ONE_SIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    public static String MPU_ID = "YOUR_MPU_AD_UNIT_ID";
    public static String BANNER_50_ID = "YOUR_BANNER_50_AD_UNIT_ID";
    public static String INTS_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String APP_OPEN_ID = "YOUR_APP_OPEN_AD_UNIT_ID";


    /**
     * Storage key names; each field's value is the same text as its own name, so the key written
     * to storage can be read straight from the field.
     */
    public static String openedAppHours = "openedAppHours";
    public static String openedAppCounts = "openedAppCounts";
    public static String isLockedBeforeScreenOff = "isLockedBeforeScreenOff";
    public static String lastOpened = "lastOpened";
    public static String lastClosedTime = "lastClosedTime";
    public static String lockInterval = "lockInterval";
    public static String lastLockedAppName = "lastLockedAppName";
    public static String isLockSolved = "isLockSolved";
    public static String appLockerSolved = "appLockerSolved";

    /**
     * Analytics event names for the permission screens; Utils logs the usage-access, overlay and
     * auto-start *_OPENED events just before opening each settings screen.
     */
    public static String USAGE_STATS_PERMISSION_OPENED = "USAGE_STATS_PERMISSION_OPENED";
    public static String USAGE_STATS_PERMISSION_GIVEN = "USAGE_STATS_PERMISSION_GIVEN";
    public static String USAGE_STATS_PERMISSION_NOT_GIVEN = "USAGE_STATS_PERMISSION_NOT_GIVEN";
    public static String DRAW_OVERLAY_PERMISSION_OPENED = "DRAW_OVERLAY_PERMISSION_OPENED";
    public static String DRAW_OVERLAY_PERMISSION_GIVEN = "DRAW_OVERLAY_PERMISSION_GIVEN";
    public static String DRAW_OVERLAY_PERMISSION_NOT_GIVEN = "DRAW_OVERLAY_PERMISSION_NOT_GIVEN";
    public static String RESTART_PERMISSION_OPENED = "RESTART_PERMISSION_OPENED";

    public static String PIN_CODE_SET = "PIN_CODE_SET";
    public static String PATTERN_CODE_SET = "PATTERN_CODE_SET";
    public static String SECRET_QUESTION_SET = "SECRET_QUESTION_SET";

    public static String PIN_CODE_UPDATE = "PIN_CODE_UPDATE";
    public static String PATTERN_CODE_UPDATE = "PATTERN_CODE_UPDATE";
    /**
     * The value is SECRET_QUESTION_SET_UPDATE rather than the field's name, so anything that
     * matches on the logged or stored text must use that string.
     */
    public static String SECRET_QUESTION_UPDATE = "SECRET_QUESTION_SET_UPDATE";
    public static String CODE_UPDATE = "CODE_UPDATE";
    public static String RELOCK_TIME_CHANGED = "RELOCK_TIME_CHANGED";
    public static String CODE_SET = "CODE_SET";
    public static String COLOR_UPDATE = "COLOR_UPDATE";

    public static int USAGE_PERMISSION = 0;
    public static String url = "http://test.example";

    public static String SETTINGS_OPENED = "SETTINGS_OPENED";
    public static String TOOLS_OPENED = "TOOLS_OPENED";
    public static String THEMES_OPENED = "THEMES_OPENED";
    public static String APP_USAGE_STATS_OPENED = "APP_USAGE_STATS_OPENED";
    public static String APP_NETWORK_STATS_OPENED = "APP_NETWORK_STATS_OPENED";
    public static String APP_LOCKED = "APP_LOCKED";

    public static String BOOST_BUTTON_CLICKED = "BOOST_BUTTON_CLICKED";

    public static String DONT_KILL_MY_APP_URL = "https://dontkillmyapp.com/";

}

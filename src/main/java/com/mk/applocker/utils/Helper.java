/*
 * Returns true only when Build.MANUFACTURER equals, ignoring case, one of five listed names, the
 * same list that Utils.isAutoStartPermissionRequired and permitAutoStart use; any other
 * manufacturer, or null, gives false.
 */
package com.mk.applocker.utils;

import android.os.Build;

public class Helper {
    public static boolean isChineseRom() {
        String manufacturer = Build.MANUFACTURER;
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            return true;
        } else if ("oppo".equalsIgnoreCase(manufacturer)) {
            return true;
        } else if ("vivo".equalsIgnoreCase(manufacturer)) {
            return true;
        } else if ("Letv".equalsIgnoreCase(manufacturer)) {
            return true;
        } else if ("Honor".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }
}

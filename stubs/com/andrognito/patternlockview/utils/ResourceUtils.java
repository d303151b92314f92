// Stand-in for andrognito's PatternLockView library, com.andrognito.patternlockview.utils.ResourceUtils (not served).
package com.andrognito.patternlockview.utils;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Resource lookups.
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}

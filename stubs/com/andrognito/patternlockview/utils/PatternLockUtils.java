// Stand-in for andrognito's PatternLockView library, com.andrognito.patternlockview.utils.PatternLockUtils (not served).
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Pattern conversions.
 */
public class PatternLockUtils {

    private PatternLockUtils() {
    }

    /** The dots' ids in order, e.g. "0124". */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        StringBuilder builder = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            builder.append(dot.getId());
        }
        return builder.toString();
    }
}

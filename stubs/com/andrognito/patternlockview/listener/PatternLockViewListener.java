// Stand-in for andrognito's PatternLockView library, com.andrognito.patternlockview.listener.PatternLockViewListener (not served).
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Events of a PatternLockView while a pattern is drawn.
 */
public interface PatternLockViewListener {

    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();
}

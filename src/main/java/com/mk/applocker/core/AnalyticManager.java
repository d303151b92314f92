/*
 * Holds the FirebaseAnalytics instance that init fetches for an activity; App.getAnalyticManager
 * returns it.
 */
package com.mk.applocker.core;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticManager {

    FirebaseAnalytics mFirebaseAnalytics;

    public void init(Activity activity){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

}

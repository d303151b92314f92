/*
 * Saves the service's state string in a private SharedPreferences file and reads it back,
 * returning "STOPPED" when nothing has been saved yet.
 */
package com.mk.applocker.services;

import android.content.Context;
import android.content.SharedPreferences;

public class ServiceTracker {
    private String name = "WORKERSERVICE_KEY";
    private String key = "WORKERSERVICE_STATE";

    public void setServiceState(Context context, String state) {
        getPreferences(context).edit().putString(key, state).apply();
    }

    public String getServiceState(Context context) {
        return getPreferences(context).getString(key, "STOPPED");
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}

// Stand-in for the Mintegral (mbridge) SDK's logger; the SDK is not served.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

/**
 * Logging.
 */
public class v {

    /**
     * A debug line.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

// Stand-in for the Mintegral (mbridge) SDK's network error helper; the SDK is not served.
package com.mbridge.msdk.foundation.same.net.f;

/**
 * Network error helpers.
 */
public class a {

    /**
     * The error's message.
     */
    public static String a(com.mbridge.msdk.foundation.same.net.a.a error) {
        return error.getMessage();
    }
}

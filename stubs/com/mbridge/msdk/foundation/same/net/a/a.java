// Stand-in for the Mintegral (mbridge) SDK's network error; the SDK is not served.
package com.mbridge.msdk.foundation.same.net.a;

/**
 * A failed request; a is its error code.
 */
public class a extends Exception {

    public final int a;

    public a(int a, String message) {
        super(message);
        this.a = a;
    }
}

// Stand-in for the Mintegral (mbridge) SDK's response header; the SDK is not served.
package com.mbridge.msdk.foundation.same.net.c;

/**
 * One response header: name a, value b.
 */
public class b {

    public final String a;
    public final String b;

    public b(String a, String b) {
        this.a = a;
        this.b = b;
    }
}

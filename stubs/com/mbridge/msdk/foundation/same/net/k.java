// Stand-in for the Mintegral (mbridge) SDK's network response; the SDK is not served.
package com.mbridge.msdk.foundation.same.net;

import com.mbridge.msdk.foundation.same.net.c.c;

/**
 * A response: a is the parsed body, c the raw response with its headers.
 */
public class k<T> {

    public final T a;
    public final c c;

    public k(T a, c c) {
        this.a = a;
        this.c = c;
    }
}

// Stand-in for the Mintegral (mbridge) SDK's raw network response; the SDK is not served.
package com.mbridge.msdk.foundation.same.net.c;

import java.util.List;

/**
 * The raw response; d holds its headers.
 */
public class c {

    public final List<b> d;

    public c(List<b> d) {
        this.d = d;
    }
}

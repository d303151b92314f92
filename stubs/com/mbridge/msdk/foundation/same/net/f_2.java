// Stand-in for the Mintegral (mbridge) SDK's network response listener base; the SDK is not served.
package com.mbridge.msdk.foundation.same.net;

/**
 * Listener of one request whose response is parsed as T: a() when it starts, a(k) with the
 * response, a(error) when it fails.
 */
public abstract class f_2<T> {

    /**
     * The request has started. Nothing to do in this stand-in.
     */
    public void a() {
    }

    /**
     * A response arrived. Nothing to do here; subclasses read it.
     */
    public void a(k<T> response) {
    }

    public abstract void a(com.mbridge.msdk.foundation.same.net.a.a error);

    /**
     * A mark from the subclass (a time, a count). Nothing to do in this stand-in.
     */
    public void a(long value) {
    }
}

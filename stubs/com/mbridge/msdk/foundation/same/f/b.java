// Stand-in for the Mintegral (mbridge) SDK's background executor holder; the SDK is not served.
package com.mbridge.msdk.foundation.same.f;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's shared background executor.
 */
public class b {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorService a() {
        return executor;
    }
}

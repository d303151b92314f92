// Stand-in for the AAS ad SDK's AASWebViewCache; the SDK is not served.
package prinerel.sdk.aasads.core;

import java.util.HashMap;

/**
 * Loaded web view controllers, by the callback identifier of their load result.
 */
public class AASWebViewCache {

    private static AASWebViewCache instance;
    private final HashMap<Long, AASWebViewController> cache = new HashMap<>();

    public static AASWebViewCache getInstance() {
        if (instance == null) {
            instance = new AASWebViewCache();
        }
        return instance;
    }

    public void addToCache(long callbackIdentifier, AASWebViewController controller) {
        cache.put(callbackIdentifier, controller);
    }

    public AASWebViewController getFromCache(long callbackIdentifier) {
        return cache.get(callbackIdentifier);
    }
}

// Stand-in for the PrineRel ad SDK's full-screen ad prinerel.sdk.PrineRelInterstitial (not served; no ad is ever served).
package prinerel.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import prinerel.sdk.listener.PrineRelAdListener;

/**
 * An interstitial or app-open ad. No ad is ever filled: refreshAd reports onFail on the main
 * thread, and isLoaded and isReadyToShow stay false.
 */
public class PrineRelInterstitial {

    /** The error code reported when no ad fills the request. */
    public static final int NO_FILL = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String zoneId;
    private final PrineRelAdListener listener;

    public PrineRelInterstitial(Activity activity, String zoneId, PrineRelAdListener listener) {
        this.activity = activity;
        this.zoneId = zoneId;
        this.listener = listener;
    }

    /** Requests an ad; fromCache is ignored here. */
    public void refreshAd(boolean fromCache) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isReadyToShow() {
        return false;
    }

    /** Shows the loaded ad. None is ever loaded, so nothing is shown. */
    public void show() {
    }

    /** Drops pending callbacks. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}

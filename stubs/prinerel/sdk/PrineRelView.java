// Stand-in for the PrineRel ad SDK's banner view prinerel.sdk.PrineRelView (not served; no ad is ever served).
package prinerel.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import prinerel.sdk.listener.PrineRelViewListener;

/**
 * A banner ad of the given height. No ad is ever filled: load and forceRefresh report onFail on
 * the main thread, isAdLoaded stays false and getView stays null.
 */
public class PrineRelView {

    /** The error code reported when no ad fills the request. */
    public static final int NO_FILL = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PrineRelViewListener listener;

    /** extras: further request options, null in this app. */
    public PrineRelView(Activity activity, String zoneId, int height, PrineRelViewListener listener, Object extras) {
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(NO_FILL);
            }
        });
    }

    public void forceRefresh() {
        load();
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** The ad's view, null until an ad fills. */
    public View getView() {
        return null;
    }

    public void setListener(PrineRelViewListener listener) {
        this.listener = listener;
    }

    public void setAttachedActivity(Activity activity) {
    }

    public void resume() {
    }

    public void pause() {
    }

    /** Drops pending callbacks. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}

// Stand-in for the PrineRel ad SDK's entry point prinerel.sdk.base.PrineRel (not served; no ad is ever served).
package prinerel.sdk.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import prinerel.sdk.listener.PrineRelInitListener;

/**
 * The SDK singleton. init completes on the main thread INIT_TIME_MS after the call, the time a
 * real SDK's round trip to its server takes (by then the caller's first frame is drawn), and from
 * then on isInitCompleted answers true, until stop.
 */
public class PrineRel {

    private static final long INIT_TIME_MS = 500;

    private static PrineRel instance;

    private boolean initCompleted = false;

    public static PrineRel getInstance() {
        if (instance == null) {
            instance = new PrineRel();
        }
        return instance;
    }

    public void init(PrineRelConfiguration configuration, final PrineRelInitListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                initCompleted = true;
                listener.onInitCompleted();
            }
        }, INIT_TIME_MS);
    }

    public boolean isInitCompleted() {
        return initCompleted;
    }

    /** The activity ads are shown over. Nothing is shown here. */
    public void setLauncherActivity(Activity activity) {
    }

    /** Stops the SDK; it must be initialised again. */
    public void stop() {
        initCompleted = false;
    }
}

// Stand-in for the AAS ad SDK's ad contract (AASAd and its listeners); the SDK is not served.
package prinerel.sdk.aasads.core;

import java.util.Hashtable;

/**
 * What AASAdViewController needs from an ad: its space, size, type, parameters and listener.
 */
public interface AASAd {

    boolean isLoaded();

    void load();

    void destroy();

    String getAdSpace();

    String getAdSize();

    String getAdType();

    boolean isParametersValid();

    Hashtable<String, Object> getCustomData();

    void setCustomData(Hashtable<String, Object> customData);

    AASAdListener getAdListener();

    /**
     * Lifecycle callbacks. AASAdViewController delivers each of them at most once per ad.
     */
    interface AASAdListener {
        void onShow();

        void onClick();

        void onReady();

        void onFailToLoad(AASError error);

        void onDismiss();
    }

    interface BannerAdListener extends AASAdListener {
    }

    interface FullScreenAdListener extends AASAdListener {
        /**
         * Only rewarded ads report completion.
         */
        void onComplete();

        void onFailToShow();
    }
}

/*
 * Interstitial or rewarded ad, chosen by the constructor flag, that passes loading, showing and
 * destroy to its own AASAdViewController. show() starts the full-screen activity only after the ad
 * is ready.
 */
package prinerel.sdk.aasads.core;

import android.app.Activity;

import java.util.Hashtable;

public class AASFullScreenAd implements AASAd {

    private final String mAdSpace;
    private final AASAdViewController mADViewController;
    private final boolean isRewarded;
    private AASAd.FullScreenAdListener mADListener;
    private Hashtable<String, Object> customData;

    public AASFullScreenAd(Activity activity, String adSpace, boolean isRewarded) {
        this.mAdSpace = adSpace;
        this.isRewarded = isRewarded;
        // The controller reads custom data when load() builds the request, so set it beforehand.
        mADViewController = new AASAdViewController(activity, AASFullScreenAd.this);
    }

    @Override
    public boolean isLoaded() {
        return mADViewController.isLoaded();
    }

    @Override
    public void load() {
        mADViewController.loadAd();
    }

    /**
     * Does nothing unless the controller is in the ready state.
     */
    public void show() {
        mADViewController.showInterstitial();
    }

    @Override
    public void destroy() {
        mADViewController.cleanUp();
    }

    @Override
    public String getAdSpace() {
        return mAdSpace;
    }

    @Override
    public String getAdSize() {
        // This empty size is what the controller passes to AASAdLoadResult for full-screen ads.
        return "";
    }

    @Override
    public String getAdType() {
        // The controller delivers ACTION_AD_COMPLETE and onComplete only when this returns
        // "rewarded".
        return isRewarded ? "rewarded" : "interstitial";
    }

    @Override
    public boolean isParametersValid() {
        // Only the ad space is checked; a null space makes loadAd fail with "Invalid parameters".
        return mAdSpace != null;
    }

    @Override
    public Hashtable<String, Object> getCustomData() {
        return customData;
    }

    @Override
    public FullScreenAdListener getAdListener() {
        return mADListener;
    }

    @Override
    public void setCustomData(Hashtable<String, Object> customData) {
        this.customData = customData;
    }

    public void setAdListener(AASAd.FullScreenAdListener adListener) {
        this.mADListener = adListener;
    }

}

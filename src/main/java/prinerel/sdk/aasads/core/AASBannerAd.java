/*
 * Banner ad that holds its ad space, size, listener and custom data, and passes load, readiness,
 * destroy and view creation to its own AASAdViewController. That controller reads these values
 * back through the AASAd methods.
 */
package prinerel.sdk.aasads.core;

import android.app.Activity;
import android.view.View;

import java.util.Hashtable;

public class AASBannerAd implements AASAd {

    private final String mAdSpace;
    private final String mAdSize;
    private Hashtable<String, Object> customData;
    private BannerAdListener mADListener;

    protected final AASAdViewController mADViewController;

    public AASBannerAd(Activity activity, String adSize, String adSpace) {
        mAdSpace = adSpace;
        mAdSize = adSize;
        // The controller reads custom data when load() builds the request, so set it beforehand;
        // it reads the listener only when a callback fires.
        mADViewController = new AASAdViewController(activity, this);
    }

    @Override
    public boolean isLoaded() {
        return mADViewController.isLoaded();
    }

    @Override
    public void load() {
        mADViewController.loadAd();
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
    public BannerAdListener getAdListener() {
        return mADListener;
    }

    @Override
    public void setCustomData(Hashtable<String, Object> customData) {
        this.customData = customData;
    }

    @Override
    public String getAdSize() {
        return mAdSize;
    }

    @Override
    public boolean isParametersValid() {
        // Only "banner", "leaderboard" and "mpu" pass; null or any other size makes loadAd fail
        // with "Invalid parameters".
        return mAdSize != null && (mAdSize.equals("banner") || mAdSize.equals("leaderboard") || mAdSize.equals("mpu"));
    }

    @Override
    public Hashtable<String, Object> getCustomData() {
        return customData;
    }

    @Override
    public String getAdType() {
        return "banner";
    }

    public void setAdListener(BannerAdListener adListener) {
        mADListener = adListener;
    }

    public View getAdView() {
        // Returns null when the result is not a web view ad; each call also triggers the
        // controller's once-only ACTION_AD_SHOW.
        return mADViewController != null ? mADViewController.getBannerView() : null;
    }
}

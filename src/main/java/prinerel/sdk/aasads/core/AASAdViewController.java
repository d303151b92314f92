/*
 * Runs one ad through load, readiness and display, using mStatus as shared state (0 idle, 1
 * loading, 2 ready, 3 show requested, 4 shown). loadAd checks preconditions, builds a query string
 * of device, app and custom fields, and sends an asynchronous request; its JSON becomes an
 * AASAdLoadResult stamped with this controller's identifier. HTML results are rendered into a web
 * view controller, which is cached under that identifier and later fetched by getBannerView, and
 * native results go to the native ad. Full-screen ads start AASFullscreenActivity and receive
 * events from the shared AASFullScreenAdObservable. All listener events pass through
 * returnCallback, which delivers each action name at most once per controller.
 */
package prinerel.sdk.aasads.core;

import prinerel.sdk.aasads.html.AASHtmlController;
import prinerel.sdk.aasads.html.BaseWebViewListener;
import prinerel.sdk.aasads.model.AASAdLoadResult;
import prinerel.sdk.aasads.sdk.AASSdk;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class AASAdViewController {
    /**
     * Set from hashCode, stamped onto the load result, and used both as the web view cache key and
     * to tell this controller's full-screen events apart from those of other controllers.
     */
    private final long mCallbackIdentifier;
    private Activity mActivity;
    private AASAd mAd;
    private AASAdLoadResult mAdLoadResponse;
    // 0: idle, 1: loading, 2: loaded, 3: show requested, 4: shown
    private int mStatus = 0;
    private AASWebViewController mWebViewController;
    /**
     * Holds action names already delivered; nothing in this class removes entries, cleanUp
     * included, so each action reaches the listener at most once for the life of this controller.
     */
    private Hashtable<String, Boolean> mCallbackFired = new Hashtable();

    public AASAdViewController(Activity activity, AASAd ad) {
        this.mCallbackIdentifier = hashCode();
        // Built before mActivity and mAd are assigned, but it only receives events after
        // showInterstitial registers it. Each event is an Object[] with the callback identifier at
        // index 0 and the action name at index 1.
        this.mFullScreenCallbackObserver = new Observer() {
            @Override
            public void update(Observable observable, Object o) {
                Object[] dataObjects = (Object[]) o;
                long callBackIdentifier = (long) dataObjects[0];
                String action = (String) dataObjects[1];
                boolean callAction = false;
                Log.i("AASLOG", "AASCallBack : " + dataObjects[0] + " - " + dataObjects[1]);
                // The observable is shared by every full-screen ad, so events carrying another
                // identifier, or arriving when no load result exists, are ignored.
                if (mAdLoadResponse != null && mAdLoadResponse.getCallBackIdentifier() == callBackIdentifier) {
                    if (action.equals("ACTION_AD_SHOW")) {
                        // A show event is accepted only in state 3 and moves the state to 4, so a
                        // show event arriving before showInterstitial or after the ad is shown is
                        // dropped.
                        if (mStatus != 3)
                            return;
                        mStatus = 4;
                        callAction = true;
                    } else if (action.equals("ACTION_AD_CLICK") || action.equals("ACTION_AD_DISMISS") || action.equals("ACTION_AD_COMPLETE") && mAd.getAdType().equals("rewarded") || action.equals("ACTION_AD_FAIL_TO_SHOW")) {
                        callAction = true;
                    }
                    if (callAction)
                        returnCallback(action, null);
                }
            }
        };
        this.mActivity = activity;
        this.mAd = ad;
    }

    public boolean isLoaded() {
        return mStatus == 2;
    }

    public void loadAd() {
        // Each early exit reports error 999 through returnCallback and leaves mStatus unchanged.
        if (!AASSdk.getInstance().isInitialised()) {
            returnCallback("ACTION_AD_FAIL_TO_LOAD", new AASError(999, "AdServer is not initialized ..!"));
            return;
        }
        // Only an idle controller may load, so calling loadAd while loading, ready or shown fails.
        if (mStatus != 0) {
            returnCallback("ACTION_AD_FAIL_TO_LOAD", new AASError(999, "Illegal State for Ad Load ..!"));
            return;
        }
        if (mAd == null || !mAd.isParametersValid()) {
            returnCallback("ACTION_AD_FAIL_TO_LOAD", new AASError(999, "Invalid parameters ..!"));
            return;
        }
        // State 1 blocks another load until failToLoad resets it to 0 or the web view's onLoaded
        // sets it to 2.
        mStatus = 1;
        String baseRequestParams = generateBaseRequestParams();
        try {
            AASAPIRequest<JSONObject> data = new AASAPIRequest<>(AASAPIRequest.RequestName.AAS_LOAD_REQUEST, null, baseRequestParams);
            // A result that is not a JSONObject, such as null, leaves isFail true with no specific
            // error, so the generic 999 "Load Request Failed" is reported.
            new AASAPIRequest.TaskRunner().executeAsync(data, (jsonObject) -> {
                AASError loadError = null;
                boolean isFail = true;
                if (jsonObject instanceof JSONObject) {
                    // The field mAdLoadResponse is only assigned in onAdResponseReceived.
                    AASAdLoadResult loadResult = new AASAdLoadResult(jsonObject, mActivity, mAd != null ? mAd.getAdSize() : null);
                    if (loadResult.isAdAvailable()) {
                        // cleanUp nulls mActivity and mAd, so a response that arrives after destroy
                        // is reported as error 996.
                        if (mActivity != null) {
                            isFail = false;
                            onAdResponseReceived(loadResult);
                        } else {
                            loadError = new AASError(996, "Ad already destroyed ..!");
                        }
                    } else {
                        loadError = new AASError(999, "AAS Ad load result is not suitable for any type ...");
                    }
                }
                if (isFail) {
                    Log.i("AASLOG", String.format(Locale.ENGLISH, "Ad : %s ** Load request failed", mCallbackIdentifier + ""));
                    failToLoad(loadError != null ? loadError : new AASError(999, "Load Request Failed"));
                }
            });
        } catch (Exception e) {
            // Exceptions from building or starting the request are only printed; no callback fires
            // and mStatus stays at 1.
            e.printStackTrace();
        }
    }

    protected Activity getActivity() {
        return mActivity;
    }

    private String generateBaseRequestParams() {
        DisplayMetrics dm = AASSdk.getInstance().getContext().getResources().getDisplayMetrics();
        StringBuilder builder = new StringBuilder("?k=" + mAd.getAdSpace());
        builder.append("&uId=");
        builder.append(AASPreferences.getInstance(AASSdk.getInstance().getContext()).getGUID());
        // Width is sent in density-independent units: 1080 px at density 3.0 gives w=360.
        builder.append("&w=" + (int) (dm.widthPixels / dm.density));
        builder.append("&channel=3");
        builder.append("&sdk=1");
        builder.append("&gsm_op=");
        builder.append(AASUtil.networkOperatorName(AASSdk.getInstance().getContext()));
        builder.append("&version=");
        builder.append(AASUtil.appVersion(AASSdk.getInstance().getContext()));
        builder.append("&ei=");
        builder.append(AASUtil.encrypt(AASConfigurationManager.getInstance().getIdfa(), "YOUR_ENCRYPT_KEY", AASUtil.getAlphaNumericString16()));
        builder.append("&fe_device_model=");
        builder.append(AASUtil.deviceModel());
        builder.append("&fe_device_brand=");
        builder.append(AASUtil.deviceBrand());
        builder.append("&fe_os_version=");
        builder.append(Build.VERSION.SDK_INT);
        builder.append("&fe_locale=");
        builder.append(Locale.getDefault().toString().toLowerCase(Locale.ENGLISH));
        builder.append("&fe_tz=");
        // An English NumberFormat keeps a dot as the decimal separator whatever the device locale;
        // by default it rounds to at most three fraction digits.
        builder.append(NumberFormat.getNumberInstance(Locale.ENGLISH).format(AASUtil.timeZone()));
        builder.append("&fe_src_app_id=");
        builder.append(AASConfigurationManager.getInstance().getApplicationId());
        builder.append("&fe_amr_user_id=");
        builder.append(AASConfigurationManager.getInstance().getPrinerelUserId());
        // Appended with no separator or key here, so any parameter name has to come from the
        // returned string itself.
        builder.append(AASUtil.getNetworkClass(AASSdk.getInstance().getContext()));
        if (mAd.getCustomData() != null && mAd.getCustomData().size() > 0) {
            try {
                for (Map.Entry<String, Object> entry : mAd.getCustomData().entrySet()) {
                    // String values are URL-encoded, Integer and Long values are written in
                    // decimal, and null or any other type becomes an empty value; keys are not
                    // encoded. For example, age=30 and tag="a b" append &age=30 and &tag=a+b in
                    // Hashtable iteration order.
                    String value = "";
                    if (entry.getValue() != null) {
                        if (entry.getValue() instanceof String) {
                            value = URLEncoder.encode((String) entry.getValue(), "UTF8");
                        } else if (entry.getValue() instanceof Integer || entry.getValue() instanceof Long)
                            value = entry.getValue() + "";
                    }
                    builder.append("&");
                    builder.append(entry.getKey());
                    builder.append("=");
                    builder.append(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * Resetting to 0 lets loadAd be called again, but returnCallback delivers only the first
     * ACTION_AD_FAIL_TO_LOAD from this controller.
     */
    private void failToLoad(AASError aasError) {
        mStatus = 0;
        returnCallback("ACTION_AD_FAIL_TO_LOAD", aasError);
    }

    public void showInterstitial() {
        // Only a ready ad can be shown; any other state returns silently with no callback.
        if (mStatus != 2) {
            return;
        }
        mStatus = 3;

        // This registration is undone when returnCallback delivers ACTION_AD_DISMISS.
        AASFullScreenAdObservable.getInstance().addObserver(mFullScreenCallbackObserver);
        AASFullscreenActivity.start(mActivity, mAdLoadResponse);
    }

    private void onAdResponseReceived(AASAdLoadResult aasAdLoadResponse) {
        // Covers cleanUp having run between the load callback's check and this call.
        if (mActivity == null) {
            return;
        }
        mAdLoadResponse = aasAdLoadResponse;
        // This identifier is what the full-screen observer and AASWebViewCache use to route events
        // and views back to this controller.
        mAdLoadResponse.setCallBackIdentifier(mCallbackIdentifier);
        evaluateResponse();
    }

    private void evaluateResponse() {
        AASAdLoadResult aasAdLoadResponse = this.mAdLoadResponse;
        // Only native ads may use a non-web-view result; on that path this class leaves mStatus at
        // 1.
        if (!aasAdLoadResponse.showInWebView()) {
            if (this.mAd instanceof AASNativeAd) {
                ((AASNativeAd) this.mAd).cacheFilesAndReturn(this.mAdLoadResponse);
            } else {
                failToLoad(new AASError(999, "Undefined Ad Type/Format : " +aasAdLoadResponse.getAdFormatForLog()));
            }
            return;
        }
        String adType = aasAdLoadResponse.getAdFormat();
        // Only "html" is rendered; "mraid" and any other format fail with error 999, and the
        // message names the format.
        if ("html".equals(adType)) {
            // The field mWebViewController stays null until getBannerView takes the controller
            // from the cache.
            AASWebViewController webViewController = new AASHtmlController(mActivity);
            webViewController.setAASWebViewListener(new BaseWebViewListener() {

                @Override
                public void onLoaded(View view) {
                    // The ready state is set only when a listener is attached. Without one,
                    // mStatus stays 1, so isLoaded is false and showInterstitial does nothing.
                    if (mAd != null && mAd.getAdListener() != null) {
                        mStatus = 2;
                        Log.i("AASLOG", String.format(Locale.ENGLISH, "Ad : %s ** Ad Loaded", mCallbackIdentifier + ""));
                        returnCallback("ACTION_AD_READY", null);
                    }
                }

                @Override
                public void onFailedToLoad(int errorCode) {
                    failToLoad(new AASError(errorCode, "HTML Load Error"));
                }
            });
            try {
                if (mAdLoadResponse != null) {
                    webViewController.fillContent(mAdLoadResponse, mAdLoadResponse.getViewabilityVendors(),null);
                    // The controller is cached right after fillContent and before onLoaded fires;
                    // getBannerView fetches it with the same identifier.
                    AASWebViewCache.getInstance().addToCache(mAdLoadResponse.getCallBackIdentifier(), webViewController);
                } else
                    failToLoad(new AASError(101, "HTML Load Error."));
            } catch (Exception e) {
                e.printStackTrace();
                failToLoad(new AASError(101, "HTML Load Error.."));
            } catch (Error e) {
                e.printStackTrace();
                failToLoad(new AASError(101, "HTML Load Error..."));
            }
        } else if ("mraid".equals(adType)) {
            failToLoad(new AASError(999, "Mraid ad not supported : "+aasAdLoadResponse.getAdFormatForLog()));
        } else
            failToLoad(new AASError(999, "Load Error (AdType) : "+aasAdLoadResponse.getAdFormatForLog()));
    }

    protected void returnCallback(String broadcast, AASError aasError) {
        // Once cleanUp has nulled mAd, every callback stops here, before it is marked as fired.
        AASAd.AASAdListener adListener = mAd != null ? mAd.getAdListener() : null;
        if (adListener == null) {
            Log.w("AASLOG", "no listener to return callback ..!");
            return;
        }
        if (aasError != null) {
            Log.w("AASLOG", broadcast + " - " + aasError.errorCode + " - " + aasError.message);
        }

        // The error is logged before this check, so a duplicate error is still logged even though
        // the listener is not called.
        if (mCallbackFired.containsKey(broadcast)) {
            Log.w("AASLOG", broadcast + " - Already fired");
            return;
        }
        Log.i("AASLOG", "Ad : " + mCallbackIdentifier + " ** " + broadcast);
        mCallbackFired.put(broadcast, true);

        // Impression tracking runs before onShow. Because this action fires only once, each
        // controller tracks at most one impression.
        if (broadcast.equals("ACTION_AD_SHOW")) {
            trackImpression();
            adListener.onShow();
        } else if (broadcast.equals("ACTION_AD_CLICK")) {
            adListener.onClick();
        } else if (broadcast.equals("ACTION_AD_READY")) {
            adListener.onReady();
        } else if (broadcast.equals("ACTION_AD_FAIL_TO_LOAD")) {
            adListener.onFailToLoad(aasError);
        } else if (broadcast.equals("ACTION_AD_DISMISS")) {
            adListener.onDismiss();
            // Dismiss also unregisters the full-screen observer, so events sent later through the
            // shared observable no longer reach this controller.
            AASFullScreenAdObservable.getInstance().deleteObserver(mFullScreenCallbackObserver);
        } else if (adListener instanceof AASAd.FullScreenAdListener) {
            AASAd.FullScreenAdListener fullScreenAdListener = (AASAd.FullScreenAdListener) mAd.getAdListener();
            if (broadcast.equals("ACTION_AD_COMPLETE")) {
                if (mAd.getAdType().equals("rewarded")) {
                    fullScreenAdListener.onComplete();
                }
            } else if (broadcast.equals("ACTION_AD_FAIL_TO_SHOW")) {
                fullScreenAdListener.onFailToShow();
            }
        }
    }

    private final Observer mFullScreenCallbackObserver;

    private void trackImpression() {

        String impTrackingId = null;
        if (mAdLoadResponse != null) {
            impTrackingId = mAdLoadResponse.getImpTrackingId();
        }

        // The ad server's tracking call is sent only for ids longer than 10 characters. Both
        // requests are asynchronous, and their results are only logged.
        if (impTrackingId != null && impTrackingId.length() > 10) {
            AASAPIRequest<String> data = new AASAPIRequest<>(AASAPIRequest.RequestName.AAS_TRACK_REQUEST, "http://track.adserver.example/adx/track.ashx?pbk=" + impTrackingId + "&g=1", "");
            new AASAPIRequest.TaskRunner().executeAsync(data, (result) -> {
                Log.w("AASLOG", "IMP AAS_TRACK_REQUEST(PBK) : " + (result == null ? "NoData" : result));
            });
        }

        String thirdPartyImpURL = null;
        if (mAdLoadResponse != null) {
            thirdPartyImpURL = mAdLoadResponse.getThirdPartyImpURL();
        }
        // Any URL starting with "http" passes, https included.
        if (thirdPartyImpURL != null && thirdPartyImpURL.length() > 0 && thirdPartyImpURL.startsWith("http")) {
            AASAPIRequest<String> data = new AASAPIRequest<>(AASAPIRequest.RequestName.AAS_TRACK_REQUEST, thirdPartyImpURL, "");
            new AASAPIRequest.TaskRunner().executeAsync(data, (result) -> {
                Log.w("AASLOG", "IMP AAS_TRACK_REQUEST(ThirdParty) : " + (result == null ? "NoData" : result));
            });
        }
    }

    /**
     * Fires ACTION_AD_SHOW on every call without checking mStatus; deduplication in returnCallback
     * limits onShow and tracking to the first call. The view is set up only once, and later calls
     * reuse mWebViewController and just reapply the close button.
     */
    public View getBannerView() {
        returnCallback("ACTION_AD_SHOW", null);
        if (mAdLoadResponse.showInWebView()) {
            if (mWebViewController == null) {
                // The cache key matches because onAdResponseReceived stamped the load result with
                // mCallbackIdentifier before evaluateResponse cached the controller under it.
                mWebViewController = AASWebViewCache.getInstance().getFromCache(mCallbackIdentifier);
                // After display, clicks are reported as ACTION_AD_CLICK and close as
                // ACTION_AD_DISMISS; the other overrides only call through to the base listener.
                mWebViewController.setAASWebViewListener(new BaseWebViewListener() {

                    @Override
                    public void onVisibilityChanged(boolean isVisible) {
                        super.onVisibilityChanged(isVisible);
                    }

                    @Override
                    public void onClicked(String url) {
                        super.onClicked(url);
                        returnCallback("ACTION_AD_CLICK", null);
                    }

                    @Override
                    public void onExpand() {
                        super.onExpand();
                    }

                    @Override
                    public void onResize(boolean isClosable) {
                        super.onResize(isClosable);
                    }

                    @Override
                    public void onClose() {
                        Log.i("AASLOG", "Close button PRESSED ..!");
                        returnCallback("ACTION_AD_DISMISS", null);
                        try {
                            // Detaches the ad container from its parent; if there is no parent,
                            // the resulting exception is caught and printed.
                            ViewGroup containerParent = ((ViewGroup) (mWebViewController.getAdContainer().getParent()));
                            containerParent.removeView(mWebViewController.getAdContainer());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onVideoDuration(double duration, double skipOffSet) {

                    }
                });
                // onShow runs only once, when the controller is first taken from the cache.
                mWebViewController.onShow(mActivity);
            }
            mWebViewController.showCloseButton(mAdLoadResponse);
            return mWebViewController.getAdContainer();
        } else
            return null;
    }

    /**
     * After this, a late load response is reported as error 996 and all callbacks are dropped;
     * mCallbackFired, the observer registration and the cache entry are left untouched.
     */
    public void cleanUp() {
        Log.w("AASLOG", "cleanup worked ..!");
        mActivity = null;
        mAd = null;
        mAdLoadResponse = null;
        mStatus = 0;
        mWebViewController = null;
    }

}

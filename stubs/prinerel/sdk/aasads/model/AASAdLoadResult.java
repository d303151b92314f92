// Stand-in for the AAS ad SDK's AASAdLoadResult; the SDK is not served. It reads the JSON that
// the ad server set in AASAPIRequest.server answers to a load request.
package prinerel.sdk.aasads.model;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One ad as the ad server sent it. Fields of the JSON: format ("html", "mraid" or "native"); for
 * web ads html, closable (default true) and viewabilityVendors (script URLs); for native ads
 * title, desc, cta, ctaUrl, icon, image, video, autoPlay (default true) and muted (default true);
 * for every ad impTrackingId and thirdPartyImpUrl.
 */
public class AASAdLoadResult {

    private final JSONObject json;
    private final String adSize;
    private long callBackIdentifier;

    /**
     * @param activity the Activity the ad is loaded for
     * @param adSize   the requested size, kept for logs
     */
    public AASAdLoadResult(JSONObject json, Activity activity, String adSize) {
        this.json = json;
        this.adSize = adSize;
    }

    public boolean isAdAvailable() {
        return getAdFormat().length() > 0;
    }

    public String getAdFormat() {
        return json.optString("format");
    }

    public String getAdFormatForLog() {
        return getAdFormat() + " (" + adSize + ")";
    }

    /**
     * Every format but "native" is shown in a web view.
     */
    public boolean showInWebView() {
        return !"native".equals(getAdFormat());
    }

    public long getCallBackIdentifier() {
        return callBackIdentifier;
    }

    public void setCallBackIdentifier(long callBackIdentifier) {
        this.callBackIdentifier = callBackIdentifier;
    }

    public String getHtml() {
        return json.optString("html");
    }

    public boolean isClosable() {
        return json.optBoolean("closable", true);
    }

    public List<String> getViewabilityVendors() {
        List<String> vendors = new ArrayList<>();
        JSONArray array = json.optJSONArray("viewabilityVendors");
        for (int i = 0; array != null && i < array.length(); i++) {
            vendors.add(array.optString(i));
        }
        return vendors;
    }

    public String getImpTrackingId() {
        return json.optString("impTrackingId");
    }

    public String getThirdPartyImpURL() {
        return json.optString("thirdPartyImpUrl");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDesc() {
        return json.optString("desc");
    }

    public String getCtaText() {
        return json.optString("cta");
    }

    public String getCtaURL() {
        return json.optString("ctaUrl");
    }

    public String getIconURL() {
        return json.optString("icon");
    }

    public String getImageURL() {
        return json.optString("image");
    }

    public String getVideoURL() {
        return json.optString("video");
    }

    public boolean isAutoPlay() {
        return json.optBoolean("autoPlay", true);
    }

    public boolean isMuted() {
        return json.optBoolean("muted", true);
    }
}

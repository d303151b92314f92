// Stand-in for the AAS ad SDK's AASNativeAdData; the SDK is not served.
package prinerel.sdk.aasads.core;

/**
 * Assets of a native ad, filled by AASNativeAd from its load result.
 */
public class AASNativeAdData {

    public String header;
    public String detail;
    public String callToAction;
    public String clickUrl;
    public String iconUrl;
    public String imageUrl;
    public String videoUrl;
    public String privacyIconUrl;
    public boolean autoPlay;
    // true to play the video with sound
    public boolean sound;
}

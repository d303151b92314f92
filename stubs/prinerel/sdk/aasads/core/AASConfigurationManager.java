// Stand-in for the AAS ad SDK's AASConfigurationManager; the SDK is not served.
package prinerel.sdk.aasads.core;

/**
 * Settings the host app gives AASSdk.init, sent with every ad request.
 */
public class AASConfigurationManager {

    private static AASConfigurationManager instance;
    private String applicationId;
    private String prinerelUserId;
    private boolean showPersonalizedAds;

    public static AASConfigurationManager getInstance() {
        if (instance == null) {
            instance = new AASConfigurationManager();
        }
        return instance;
    }

    public void configure(String applicationId, String prinerelUserId, boolean showPersonalizedAds) {
        this.applicationId = applicationId;
        this.prinerelUserId = prinerelUserId;
        this.showPersonalizedAds = showPersonalizedAds;
    }

    /**
     * The advertising id comes from Google Play services, which this build does not have, so it
     * is always empty.
     */
    public String getIdfa() {
        return "";
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getPrinerelUserId() {
        return prinerelUserId;
    }

    /**
     * Also decides whether ad web views accept third-party cookies.
     */
    public boolean showPersonalizedAds() {
        return showPersonalizedAds;
    }
}

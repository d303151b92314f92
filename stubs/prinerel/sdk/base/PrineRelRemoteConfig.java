// Stand-in for the PrineRel ad SDK's prinerel.sdk.base.PrineRelRemoteConfig (not served; no remote values are fetched).
package prinerel.sdk.base;

/**
 * Remote values of the ad SDK. None can be fetched, so every getter answers the given default.
 */
public class PrineRelRemoteConfig {

    private static PrineRelRemoteConfig instance;

    public static PrineRelRemoteConfig getInstance() {
        if (instance == null) {
            instance = new PrineRelRemoteConfig();
        }
        return instance;
    }

    public long getLong(String key, long defaultValue) {
        return defaultValue;
    }
}

// Stand-in for the PrineRel ad SDK's prinerel.sdk.base.PrineRelConfiguration (not served; no ad is ever served).
package prinerel.sdk.base;

import android.content.Context;

/**
 * The settings PrineRel.init is given: the caller's context and the app id.
 */
public class PrineRelConfiguration {

    private final Context context;
    private final String appId;

    private PrineRelConfiguration(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static class Builder {

        private final Context context;
        private final String appId;

        public Builder(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        public PrineRelConfiguration build() {
            return new PrineRelConfiguration(context, appId);
        }
    }
}

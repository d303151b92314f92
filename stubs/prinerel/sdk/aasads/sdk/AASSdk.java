// Stand-in for the AAS ad SDK's entry point AASSdk; the SDK is not served.
package prinerel.sdk.aasads.sdk;

import prinerel.sdk.aasads.core.AASConfigurationManager;

import android.content.Context;

/**
 * The host app calls init once; ads fail to load until it has.
 */
public class AASSdk {

    private static AASSdk instance;
    private Context context;
    private boolean initialised;

    public static AASSdk getInstance() {
        if (instance == null) {
            instance = new AASSdk();
        }
        return instance;
    }

    /**
     * @param showPersonalizedAds the user's consent to personalized ads (and third-party cookies)
     */
    public void init(Context context, String applicationId, String prinerelUserId, boolean showPersonalizedAds) {
        this.context = context.getApplicationContext();
        AASConfigurationManager.getInstance().configure(applicationId, prinerelUserId, showPersonalizedAds);
        initialised = true;
    }

    public boolean isInitialised() {
        return initialised;
    }

    /**
     * The application context given to init.
     */
    public Context getContext() {
        return context;
    }
}

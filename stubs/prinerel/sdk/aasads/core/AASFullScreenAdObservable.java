// Stand-in for the AAS ad SDK's AASFullScreenAdObservable; the SDK is not served.
package prinerel.sdk.aasads.core;

import java.util.Observable;

/**
 * Shared channel from AASFullscreenActivity to every AASAdViewController. Each event is an
 * Object[] of the load result's callback identifier (Long) and the action name.
 */
public class AASFullScreenAdObservable extends Observable {

    private static AASFullScreenAdObservable instance;

    public static AASFullScreenAdObservable getInstance() {
        if (instance == null) {
            instance = new AASFullScreenAdObservable();
        }
        return instance;
    }

    public void notifyAction(long callbackIdentifier, String action) {
        setChanged();
        notifyObservers(new Object[]{callbackIdentifier, action});
    }
}

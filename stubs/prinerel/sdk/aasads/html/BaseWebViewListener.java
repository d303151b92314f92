// Stand-in for the AAS ad SDK's BaseWebViewListener; the SDK is not served.
package prinerel.sdk.aasads.html;

import android.view.View;

/**
 * Events of an ad web view controller. Every method does nothing unless overridden.
 */
public abstract class BaseWebViewListener {

    /**
     * @param view the ad's container
     */
    public void onLoaded(View view) {
    }

    public void onFailedToLoad(int errorCode) {
    }

    public void onVisibilityChanged(boolean isVisible) {
    }

    public void onClicked(String url) {
    }

    public void onExpand() {
    }

    public void onResize(boolean isClosable) {
    }

    public void onClose() {
    }

    public void onVideoDuration(double duration, double skipOffSet) {
    }
}

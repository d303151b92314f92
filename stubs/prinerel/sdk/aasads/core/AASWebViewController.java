// Stand-in for the AAS ad SDK's AASWebViewController; the SDK is not served.
package prinerel.sdk.aasads.core;

import prinerel.sdk.aasads.html.BaseWebViewListener;
import prinerel.sdk.aasads.model.AASAdLoadResult;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows one loaded ad in a container with a close button and reports load, click and close to its
 * listener. Views are built on the application context, as AASBaseWebView is, so a cached
 * controller does not hold the Activity that loaded it.
 */
public abstract class AASWebViewController {

    protected final FrameLayout mAdContainer;
    protected final ImageView mCloseButton;
    protected BaseWebViewListener mListener;
    // Set by fillContent; AASFullscreenActivity reads it for the close button.
    protected AASAdLoadResult mAdLoadResult;

    public AASWebViewController(Activity activity) {
        mAdContainer = new FrameLayout(activity.getApplicationContext());
        mCloseButton = new ImageView(activity.getApplicationContext());
        mCloseButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mCloseButton.setVisibility(View.GONE);
        mCloseButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClose();
            }
        });
        int size = (int) (32 * activity.getResources().getDisplayMetrics().density);
        mAdContainer.addView(mCloseButton, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    /**
     * Replaces the listener; only the latest one hears events.
     */
    public void setAASWebViewListener(BaseWebViewListener listener) {
        mListener = listener;
    }

    /**
     * Loads the ad; the listener hears onLoaded or onFailedToLoad when it has finished.
     *
     * @param baseUrl base URL for the ad's relative links, or null
     */
    public abstract void fillContent(AASAdLoadResult result, List<String> viewabilityVendors, String baseUrl);

    /**
     * Called when the container is about to be shown in activity.
     */
    public abstract void onShow(Activity activity);

    public View getAdContainer() {
        return mAdContainer;
    }

    /**
     * Shows the close button unless the ad server marked the ad as not closable.
     */
    public void showCloseButton(AASAdLoadResult result) {
        mCloseButton.setVisibility(result.isClosable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Click-through: opens url in the browser, then reports the click.
     */
    protected void onClicked(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mAdContainer.getContext().startActivity(intent);
        } catch (Exception e) {
            Log.w("AASLOG", "cannot open " + url + " : " + e);
        }
        if (mListener != null) {
            mListener.onClicked(url);
        }
    }
}

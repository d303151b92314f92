// Stand-in for the AAS ad SDK's AASHtmlController; the SDK is not served.
package prinerel.sdk.aasads.html;

import prinerel.sdk.aasads.core.AASBaseWebView;
import prinerel.sdk.aasads.core.AASWebViewController;
import prinerel.sdk.aasads.model.AASAdLoadResult;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Shows an "html" ad in an AASBaseWebView. The end of the page load is onLoaded, a failed page
 * onFailedToLoad, and every link the page opens a click.
 */
public class AASHtmlController extends AASWebViewController {

    private final AASBaseWebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    public AASHtmlController(Activity activity) {
        super(activity);
        mWebView = new AASBaseWebView(activity);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mListener != null) {
                    mListener.onLoaded(mAdContainer);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && mListener != null) {
                    mListener.onFailedToLoad(error.getErrorCode());
                }
            }

            // The WebResourceRequest variant calls this one by default.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                onClicked(url);
                return true;
            }
        });
        // Below the close button, which the base class added first.
        mAdContainer.addView(mWebView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Each viewability vendor is a script URL added after the ad's HTML.
     */
    @Override
    public void fillContent(AASAdLoadResult result, List<String> viewabilityVendors, String baseUrl) {
        mAdLoadResult = result;
        StringBuilder html = new StringBuilder(result.getHtml());
        for (String vendor : viewabilityVendors) {
            html.append("<script src=\"").append(vendor).append("\"></script>");
        }
        mWebView.loadDataWithBaseURL(baseUrl, html.toString(), "text/html", "UTF-8", null);
    }

    @Override
    public void onShow(Activity activity) {
        mWebView.onResume();
    }
}

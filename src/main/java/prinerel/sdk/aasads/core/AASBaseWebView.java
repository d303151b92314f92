/*
 * WebView used for ad content. Construction blocks file and content access and installs a chrome
 * client that logs and auto-confirms every JavaScript dialog. Attaching to a window applies the
 * third-party cookie policy from the personalised-ads setting. destroy runs once, detaching the
 * view and, when delayDestroy is set, deferring WebView teardown by one second on the main looper.
 * JavaScript, DOM storage and the app cache stay off unless enableJavascriptCaching is called.
 */
package prinerel.sdk.aasads.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class AASBaseWebView extends WebView {

    public AASBaseWebView(Context context) {
        // The view is built with the application context, not the context passed in.
        super(context.getApplicationContext());
        restrictDeviceContentAccess();
        setDisableJSChromeClient(this);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        manageThirdPartyCookies(this);
    }

    @Override
    public void destroy() {
        // mIsDestroyed makes repeated destroy calls no-ops.
        if (mIsDestroyed)
            return;
        mIsDestroyed = true;
        AASUtil.removeFromParent(this);
        removeAllViews();
        // With delayDestroy set, the view is removed from its parent at once, but WebView.destroy
        // runs 1000 ms later on the main thread.
        if (delayDestroy) {
            handler.postDelayed(this::delayedDestroy, 1000);
        } else {
            super.destroy();
        }
    }

    protected boolean mIsDestroyed;
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected boolean delayDestroy = false;

    /**
     * Calls WebView.destroy directly, bypassing the override above, whose guard is already set by
     * then.
     */
    private void delayedDestroy() {
        super.destroy();
    }

    /**
     * Not called from the constructor, so JavaScript and storage stay off until this runs; the
     * cache path is the app's cache directory.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void enableJavascriptCaching() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setAppCachePath(getContext().getCacheDir().getAbsolutePath());
    }

    private void restrictDeviceContentAccess() {
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowContentAccess(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * When stopLoading is true, the current load is stopped and an empty URL is loaded before the
     * WebView is paused.
     */
    public static void onPause(WebView webView, boolean stopLoading) {
        if (stopLoading) {
            webView.stopLoading();
            webView.loadUrl("");
        }
        webView.onPause();
    }

    public void setDisableJSChromeClient(WebView webView) {
        // Each dialog is logged and confirmed at once; returning true marks it handled, so no
        // dialog UI appears and the page always gets a positive result.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.i("AASLOG", message);
                result.confirm();
                return true;
            }


            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Log.i("AASLOG", message);
                result.confirm();
                return true;
            }


            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.i("AASLOG", message);
                result.confirm();
                return true;
            }


            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                Log.i("AASLOG", message);
                result.confirm();
                return true;
            }

        });
    }

    public void manageThirdPartyCookies(WebView webView) {
        CookieManager cookieManager = CookieManager.getInstance();
        // setAcceptThirdPartyCookies exists from API 21; on older versions no third-party cookie
        // policy is set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, AASConfigurationManager.getInstance().showPersonalizedAds());
        }
    }

}

/*
 * Dialog that shows a web page sized to the screen. build inflates dialog_web_view, hides the
 * progress bar when a page finishes loading, and sets the container to 90% of the screen's width
 * and height. The WebView itself gets a fixed share of the screen height that depends on a 1280 px
 * threshold. build must run before setUrl, which loads the page or shows a toast when the URL is
 * empty.
 */
package com.mk.applocker.view.layout;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mk.applocker.R;

public class WebViewDialog extends Dialog {

    private WebView wvText;
    private ProgressBar pbWebView;
    private ImageView ivClose;
    private Activity activity;
    private ConstraintLayout clMain;

    private float screenMultiplier = .90f;
    private float highDpDevice = .75f, lowDpDevice = .62f;
    private int heightThreshold = 1280;

    public WebViewDialog(Activity activity) {
        super(activity);
        this.activity = activity;

    }

    public void build() {
        setContentView(R.layout.dialog_web_view);

        pbWebView = findViewById(R.id.pbWebView);
        wvText = findViewById(R.id.wvText);
        ivClose = findViewById(R.id.ivClose);
        clMain = findViewById(R.id.clMain);


        wvText.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pbWebView.setVisibility(View.GONE);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });

        //set height of dialog based on screen height and screenMultiplier.
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        // For example, a 1080×1920 px screen gives a 972×1728 px container.
        clMain.getLayoutParams().height = (int) (screenHeight * screenMultiplier);
        clMain.getLayoutParams().width = (int) (screenWidth * screenMultiplier);

        int fixedHeight;

        //This is for small screen mobile devices
        if (screenHeight <= heightThreshold)
            fixedHeight = (int) (screenHeight * lowDpDevice);
        else
            fixedHeight = (int) (screenHeight * highDpDevice);
        // Screens 1280 px tall or less give the WebView 62% of the height (1280 → 793 px), and
        // taller ones give it 75% (1920 → 1440 px).
        wvText.getLayoutParams().height = fixedHeight;

        ivClose.setOnClickListener(view -> dismiss());
    }

    public void setWidth(Window window) {
        // The window spans the full width and wraps its content's height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setUrl(String url) {
        // TextUtils.isEmpty is true for both null and "", so either case loads an empty string and
        // shows a toast.
        if (!TextUtils.isEmpty(url) && url != null) {
            wvText.loadUrl(url);
        } else {
            wvText.loadUrl("");
            Toast.makeText(getContext(), "No URL found.", Toast.LENGTH_SHORT).show();
        }
    }

}

// Stand-in for the AAS ad SDK's AASFullscreenActivity; the SDK is not served.
package prinerel.sdk.aasads.core;

import prinerel.sdk.aasads.html.BaseWebViewListener;
import prinerel.sdk.aasads.model.AASAdLoadResult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a loaded full-screen ad from AASWebViewCache and posts its show, click and dismiss to
 * AASFullScreenAdObservable under the load result's callback identifier.
 */
public class AASFullscreenActivity extends Activity {

    private static final String EXTRA_CALLBACK_IDENTIFIER = "callbackIdentifier";

    private long mCallbackIdentifier;
    private AASWebViewController mController;

    public static void start(Activity activity, AASAdLoadResult result) {
        Intent intent = new Intent(activity, AASFullscreenActivity.class);
        intent.putExtra(EXTRA_CALLBACK_IDENTIFIER, result.getCallBackIdentifier());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mCallbackIdentifier = getIntent().getLongExtra(EXTRA_CALLBACK_IDENTIFIER, 0);
        mController = AASWebViewCache.getInstance().getFromCache(mCallbackIdentifier);
        // The cache is in memory, so an activity recreated in a new process finds no ad.
        if (mController == null) {
            AASFullScreenAdObservable.getInstance().notifyAction(mCallbackIdentifier, "ACTION_AD_FAIL_TO_SHOW");
            finish();
            return;
        }
        mController.setAASWebViewListener(new BaseWebViewListener() {
            @Override
            public void onClicked(String url) {
                AASFullScreenAdObservable.getInstance().notifyAction(mCallbackIdentifier, "ACTION_AD_CLICK");
            }

            @Override
            public void onClose() {
                finish();
            }
        });
        AASUtil.removeFromParent(mController.getAdContainer());
        setContentView(mController.getAdContainer());
        mController.onShow(this);
        mController.showCloseButton(mController.mAdLoadResult);
        AASFullScreenAdObservable.getInstance().notifyAction(mCallbackIdentifier, "ACTION_AD_SHOW");
    }

    /**
     * Closing by the close button or by back both end here. The cached container is detached so it
     * does not keep this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mController != null) {
            AASUtil.removeFromParent(mController.getAdContainer());
            AASFullScreenAdObservable.getInstance().notifyAction(mCallbackIdentifier, "ACTION_AD_DISMISS");
        }
    }
}

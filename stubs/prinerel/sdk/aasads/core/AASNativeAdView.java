// Stand-in for the AAS ad SDK's AASNativeAdView; the SDK is not served.
package prinerel.sdk.aasads.core;

import prinerel.sdk.aas.R;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Holds the publisher's native layout and fills it from the ad's data. The layout marks its views
 * with the ids R.id.aas_native_title, aas_native_description, aas_native_cta, aas_native_icon and
 * aas_native_media (an ImageView, or a VideoView for video ads); a missing view is left out.
 * Images come from the files AASUtil.downloadFile saved while the ad loaded.
 */
public class AASNativeAdView extends FrameLayout {

    public AASNativeAdView(Activity activity, View rootView, AASNativeAd nativeAd) {
        super(activity);
        AASUtil.removeFromParent(rootView);
        addView(rootView);
        AASNativeAdData data = nativeAd.getData();
        setText(rootView.findViewById(R.id.aas_native_title), data.header);
        setText(rootView.findViewById(R.id.aas_native_description), data.detail);
        setText(rootView.findViewById(R.id.aas_native_cta), data.callToAction);
        setImage(rootView.findViewById(R.id.aas_native_icon), data.iconUrl);
        View media = rootView.findViewById(R.id.aas_native_media);
        if (media instanceof VideoView && data.videoUrl != null && !data.videoUrl.isEmpty()) {
            ((VideoView) media).setVideoPath(AASUtil.getFile(activity, data.videoUrl).getPath());
        } else {
            setImage(media, data.imageUrl);
        }
    }

    private void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private void setImage(View view, String url) {
        if (view instanceof ImageView && url != null) {
            ((ImageView) view).setImageBitmap(BitmapFactory.decodeFile(AASUtil.getFile(getContext(), url).getPath()));
        }
    }
}

/*
 * Loads one native ad's assets into local files and then drives how it is shown.
 * cacheFilesAndReturn maps the load result into nativeAdData, downloads the icon and/or main
 * asset, and reports ACTION_AD_READY or ACTION_AD_FAIL_TO_LOAD through mADViewController. The host
 * passes in its layout views through the setters, then calls setClickableViews and render. render
 * reports ACTION_AD_SHOW and, for a VideoView media view, starts a check every 2000 ms that pauses
 * or resumes the video depending on whether the title view is on screen. onClick routes each click
 * by view id, and destroy stops playback and ends the repeating check.
 */
package prinerel.sdk.aasads.core;

import prinerel.sdk.aas.R;
import prinerel.sdk.aasads.model.AASAdLoadResult;
import prinerel.sdk.aasads.sdk.AASSdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

public class AASNativeAd extends AASBannerAd implements View.OnClickListener {

    private AASNativeAdData nativeAdData;
    /**
     * Either the host sets this or the ad's autoPlay flag forces it on during loading; while it is
     * true, render does not resume the video.
     */
    private boolean isVideoAutoStartDisabled;
    /**
     * Holds the current sound state; during loading the ad's sound flag can only turn it on, and a
     * tap on the sound icon flips it.
     */
    private boolean playWithSound;
    /**
     * Holds the player the VideoView hands over once prepared; it stays null until then, so
     * setVolume does nothing before preparation and onPrepared applies the sound state again.
     */
    private MediaPlayer mMediaPlayer;
    private TextView titleView;
    private TextView descriptionView;
    private TextView callToActionView;
    private ImageView iconImageView;
    private ImageView privacyIconImageView;
    private ImageView soundIconView;
    /**
     * onClick acts only on views whose ids are listed here, even though setClickableViews puts
     * listeners on every view that has been set.
     */
    private int[] clickableViewIds;
    private View mediaView;
    /**
     * Stores the playback position in ms that pause records and resume seeks back to; destroy
     * resets it to 0.
     */
    private int videoPausePosition = 0;
    private Handler mHandler;
    /**
     * Set by render; isVisible counts the ad as visible only while this root has a parent.
     */
    private View mRootView;
    /**
     * Set when the user taps the video to pause it, so the visibility check does not resume it on
     * its own.
     */
    private boolean isPausedByUser = false;
    /**
     * Runs 2000 ms after each post and then posts itself again, so the loop keeps going until
     * destroy removes the callback.
     */
    private final Runnable mVisibilityCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isVisible()) {
                pause();
            } else if (!isPausedByUser) {
                resume();
            }
            postDelayed();
        }
    };

    public AASNativeAd(Activity activity, String adSize, String adSpace) {
        super(activity, adSize, adSpace);
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a thread that has one, such as the main thread.
        mHandler = new Handler();
    }

    /**
     * For the "banner" size only the icon is downloaded. Other sizes need a main asset, which is
     * the video URL when it is non-empty and the image URL otherwise. Every download failure or
     * non-zero response code fails the load with error code 111.
     */
    protected void cacheFilesAndReturn(AASAdLoadResult prinerelResult) {
        convertResultToNativeData(prinerelResult);
        if (getAdSize().equals("banner")) {
            if (nativeAdData.iconUrl != null && nativeAdData.iconUrl.length() > 1) {
                AASUtil.downloadFile(AASSdk.getInstance().getContext(), nativeAdData.iconUrl, new AASResponseListener<Integer>() {
                    @Override
                    public void onResponse(Integer response) {
                        if (response == 0) {
                            mADViewController.returnCallback("ACTION_AD_READY", null);
                        } else {
                            Log.d("PRINEREL", "icon downloadFile error. Response:" + response);
                            mADViewController.returnCallback("ACTION_AD_FAIL_TO_LOAD", new AASError(111, "downloadFile error!"));
                        }
                    }

                    @Override
                    public void onError(String msg, Exception e) {
                        Log.e("PRINEREL", "downloadFile error! message : " + msg);
                        mADViewController.returnCallback("ACTION_AD_FAIL_TO_LOAD", new AASError(111, "downloadFile error!"));
                    }
                });
            } else {
                mADViewController.returnCallback("ACTION_AD_READY", null);
            }
        }else {
            // The host's choice to disable auto start stays in place; the ad's autoPlay=false can
            // only add to it and never clears it.
            isVideoAutoStartDisabled = (isVideoAutoStartDisabled || !nativeAdData.autoPlay);
            // Sound is on if either the host or the ad asks for it; for example, host false with
            // an ad that is not muted gives true.
            playWithSound(playWithSound || nativeAdData.sound);

            // For example, a null videoUrl with an imageUrl that contains a '/' makes the image
            // the main asset.
            String url = nativeAdData.videoUrl != null && !nativeAdData.videoUrl.isEmpty() ? nativeAdData.videoUrl : nativeAdData.imageUrl;

            if (url != null && url.length() > 0 && url.contains("/")) {
                // If a cached copy of the main asset exists, all downloads are skipped, the icon's
                // included.
                if (AASUtil.getFile(AASSdk.getInstance().getContext(), url).exists()) {
                    mADViewController.returnCallback("ACTION_AD_READY", null);
                } else {
                    // The icon is downloaded only when its URL is longer than one character, and
                    // it is fetched before the main asset.
                    if (nativeAdData.iconUrl != null && nativeAdData.iconUrl.length() > 1) {
                        AASUtil.downloadFile(AASSdk.getInstance().getContext(), nativeAdData.iconUrl, new AASResponseListener<Integer>() {
                            @Override
                            public void onResponse(Integer response) {
                                // The main asset download starts from the icon's onResponse
                                // whatever code the icon returned; only the icon's onError ends
                                // the chain early.
                                AASUtil.downloadFile(AASSdk.getInstance().getContext(), url, new AASResponseListener<Integer>() {
                                    @Override
                                    public void onResponse(Integer response) {
                                        if (response == 0) {
                                            mADViewController.returnCallback("ACTION_AD_READY", null);
                                        } else {
                                            Log.d("PRINEREL", "downloadFile error. Response:" + response);
                                            mADViewController.returnCallback("ACTION_AD_FAIL_TO_LOAD", new AASError(111, "downloadFile error response : " + response));
                                        }
                                    }

                                    @Override
                                    public void onError(String msg, Exception e) {
                                        Log.e("PRINEREL", "downloadFile error! message : " + msg + " , ex:" + e);
                                        mADViewController.returnCallback("ACTION_AD_FAIL_TO_LOAD", new AASError(111, "downloadFile error main asset!"));
                                    }
                                });
                            }

                            @Override
                            public void onError(String msg, Exception e) {
                                mADViewController.returnCallback("ACTION_AD_FAIL_TO_LOAD", new AASError(111, "downloadFile error iconURL!"));
                            }
                        });
                    } else {
                        AASUtil.downloadFile(AASSdk.getInstance().getContext(), url, new AASResponseListener<Integer>() {
                            @Override
                            public void onResponse(Integer response) {
                                if (response == 0) {
                                    mADViewController.returnCallback("ACTION_AD_READY", null);
                                } else {
                                    Log.d("PRINEREL", "downloadFile error. Response:" + response);
                                    mADViewController.returnCallback("ACTION_AD_FAIL_TO_LOAD", new AASError(111, "downloadFile error response : " + response));
                                }
                            }

                            @Override
                            public void onError(String msg, Exception e) {
                                Log.e("PRINEREL", "downloadFile error! message : " + msg + " , ex:" + e);
                                mADViewController.returnCallback("ACTION_AD_FAIL_TO_LOAD", new AASError(111, "downloadFile error main asset!"));
                            }
                        });
                    }
                }
            } else {
                // Reached when both URLs are null or empty, or when the chosen URL has no '/'.
                mADViewController.returnCallback("ACTION_AD_FAIL_TO_LOAD", new AASError(111, "MPU doesn't have main asset!"));
            }
        }
    }

    /**
     * Builds a new AASNativeAdData that replaces any earlier one; sound is the inverse of the
     * result's muted flag.
     */
    private AASNativeAdData convertResultToNativeData(AASAdLoadResult result) {
        this.nativeAdData = new AASNativeAdData();
        nativeAdData.callToAction = result.getCtaText();
        nativeAdData.clickUrl = result.getCtaURL();
        nativeAdData.detail = result.getDesc();
        nativeAdData.header = result.getTitle();
        nativeAdData.iconUrl = result.getIconURL();
        nativeAdData.imageUrl = result.getImageURL();
        nativeAdData.videoUrl = result.getVideoURL();
        nativeAdData.autoPlay = result.isAutoPlay();
        nativeAdData.sound = !result.isMuted();
        return nativeAdData;
    }

    /**
     * Starts the visibility checks for a video media view and, unless auto start is disabled, resumes the video.
     *
     * @return AASNativeAdView which is rendered with current native properties
     */
    public AASNativeAdView render(View rootView) {
        // Only a VideoView media view gets visibility checks, so setMediaView must be called
        // before render for the pause and resume loop to start.
        if (mediaView instanceof VideoView) {
            postDelayed();
        }
        // The first check runs 2000 ms later, and isVisible needs this root to be attached by
        // then.
        this.mRootView = rootView;
        if (!isVideoAutoStartDisabled)
            resume();
        mADViewController.returnCallback("ACTION_AD_SHOW", null);
        return new AASNativeAdView(mADViewController.getActivity(), rootView, AASNativeAd.this);
    }

    private void postDelayed() {
        // Schedules the next visibility check 2000 ms ahead on the handler's thread.
        mHandler.postDelayed(mVisibilityCheckRunnable, 2000);
    }

    /**
     * @return returns AASNativeAdData. use this to check assets
     */
    public AASNativeAdData getData() {
        return nativeAdData;
    }


    /**
     * @param mediaView set this property of the MediaView which is placed in your layout.
     */
    public void setMediaView(View mediaView) {
        // Once the video is prepared, its player is kept for volume control and set to loop, and
        // the current sound state is applied; any volume change made before this point had no
        // player to act on.
        this.mediaView = mediaView;
        if(mediaView instanceof VideoView)
            ((VideoView) mediaView).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    if(mediaPlayer != null){
                        mMediaPlayer = mediaPlayer;
                        mMediaPlayer.setLooping(true);
                        playWithSound(playWithSound);
                    }
                }
            });
    }

    /**
     * Sets both channels to 0 when muted and to 1 otherwise.
     */
    private void setVolume() {
        if (mMediaPlayer == null) {
            return;
        }

        if (isVideoSoundMuted()) {
            mMediaPlayer.setVolume(0, 0);
        } else {
            mMediaPlayer.setVolume(1, 1);
        }
    }

    /**
     * @param iconImageView set this property of the ImageView which is placed in your layout.
     */
    public void setIconImageView(ImageView iconImageView) {
        this.iconImageView = iconImageView;
    }

    /**
     * @param titleView set this property of the TextView which is placed in your layout.
     */
    public void setTitle(TextView titleView) {
        this.titleView = titleView;
    }

    /**
     * @param callToActionView set this property of the TextView which is placed in your layout.
     */
    public void setCallToAction(TextView callToActionView) {
        this.callToActionView = callToActionView;
    }

    /**
     * @param privacyIconImageView set this property of the ImageView which is placed in your layout.
     */
    public void setPrivacyIcon(ImageView privacyIconImageView) {
        this.privacyIconImageView = privacyIconImageView;
    }

    /**
     * @param soundIconImageView set this property of the ImageView which is placed in your layout.
     */
    public void setSoundIcon(ImageView soundIconImageView) {
        this.soundIconView = soundIconImageView;
    }

    /**
     * @param descriptionView set this property of the TextView which is placed in your layout.
     */
    public void setDescription(TextView descriptionView) {
        this.descriptionView = descriptionView;
    }

    /**
     * @param clickableViewIds when clicked on any views. This method will listen the click events and redirect to cta url
     */
    public void setClickableViews(int[] clickableViewIds) {
        // titleView and callToActionView are used without null checks, so both must be set before
        // this call; the other views are optional.
        this.clickableViewIds = clickableViewIds;
        if (mediaView != null) {
            mediaView.setOnClickListener(this);
        }
        titleView.setOnClickListener(this);
        if (descriptionView != null) {
            descriptionView.setOnClickListener(this);
        }
        callToActionView.setOnClickListener(this);
        if (iconImageView != null) {
            iconImageView.setOnClickListener(this);
        }
        if (privacyIconImageView != null) {
            privacyIconImageView.setOnClickListener(this);
        }
        if (soundIconView != null) {
            soundIconView.setOnClickListener(this);
        }
    }

    /**
     * You should never need to call this method.
     */
    public void goToContentUrl() {
        // Returns early before any ad has loaded; otherwise ACTION_AD_CLICK is reported even when
        // openWebPage skips a null or empty click URL.
        if (getData() == null) {
            return;
        }
        openWebPage(AASSdk.getInstance().getContext(), getData().clickUrl);

        mADViewController.returnCallback("ACTION_AD_CLICK", null);
    }

    /**
     * You should never need to call this method.
     */
    public void startVideo() {
        // Non-video media views are ignored, and a video that is already playing is not started
        // again.
        if (mediaView instanceof VideoView) {
            if (!((VideoView) mediaView).isPlaying()) {
                ((VideoView) mediaView).start();
            }
        }
    }

    /**
     * Set this to true to keep the video from starting automatically, e.g. to play it in fullscreen mode.
     * In that case call nativeAd.startVideo() yourself. Default is false.
     *
     * @param isVideoAutoStartDisabled isAutoVideoStartDisabled
     */
    public void isAutoVideoStartDisabled(boolean isVideoAutoStartDisabled) {
        this.isVideoAutoStartDisabled = isVideoAutoStartDisabled;
    }

    /**
     * Sets whether the video plays with sound and updates the sound icon and player volume.
     * @param playWithSound true to play the video unmuted
     */
    public void playWithSound(boolean playWithSound) {
        // Updates the sound icon and then the volume; with no prepared player, only the flag and
        // the icon change.
        this.playWithSound = playWithSound;
        if (soundIconView != null) {
            soundIconView.setImageResource(playWithSound ? R.drawable.icon_soundon : R.drawable.icon_soundoff);
        }
        setVolume();
    }

    /**
     * @return true if your video is sound off
     */
    public boolean isVideoSoundMuted() {
        return !playWithSound;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until setClickableViews has run and an ad has loaded.
        if (clickableViewIds == null || getData() == null) {
            return;
        }
        int viewId = view.getId();
        // The clicked id must appear in clickableViewIds; the first match decides, and every
        // branch returns after it.
        for (int i = 0; i < clickableViewIds.length; i++) {
            if (viewId == clickableViewIds[i]) {
                try {
                    // The video branch is tested first, so tapping a VideoView only toggles play
                    // and pause; a media view that is not a VideoView falls through to the
                    // click-URL branch.
                    if (mediaView != null && viewId == mediaView.getId() && mediaView instanceof VideoView) {
                        // Tapping the video toggles play/pause
                        if (((VideoView) mediaView).isPlaying()) {
                            isPausedByUser = true;
                            pause();
                        } else {
                            isPausedByUser = false;
                            resume();
                        }
                        return;
                    } else if (privacyIconImageView != null && viewId == privacyIconImageView.getId()) {
                        // openWebPage returns without action when privacyIconUrl is null or empty.
                        openWebPage(view.getContext(), getData().privacyIconUrl);
                        return;
                    } else if ((descriptionView != null && viewId == descriptionView.getId()) || viewId == titleView.getId() || viewId == callToActionView.getId() || (iconImageView != null && viewId == iconImageView.getId()) || mediaView != null && viewId == mediaView.getId()) {
                        goToContentUrl();
                        return;
                    } else if (soundIconView != null && viewId == soundIconView.getId()) {
                        // Flips the sound state, which also changes the icon and the player
                        // volume.
                        playWithSound(!playWithSound);
                    }
                    return;
                } catch (Exception ex) {
                    // Any exception, such as a null title or call-to-action view, is logged and
                    // the click is dropped.
                    Log.w("PRINEREL", "Error: please check your native layout. There are some missing assets!");
                    return;
                }
            }
        }
    }

    /**
     * Releases the video player and the views. Call this when the hosting Activity or fragment view is destroyed.
     */
    @Override
    public void destroy() {
        // Resetting the position to 0 makes any later resume start from the beginning.
        videoPausePosition = 0;
        if (mediaView instanceof VideoView) {
            ((VideoView) mediaView).stopPlayback();
        }
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMediaPlayer = null;
        mediaView = null;
        titleView = null;
        descriptionView = null;
        callToActionView = null;
        privacyIconImageView = null;
        iconImageView = null;
        // Removing the callback before clearing the handler ends the self-reposting check;
        // mHandler is null afterwards, so destroy must run only once.
        mHandler.removeCallbacks(mVisibilityCheckRunnable);
        mHandler = null;
        mADViewController.cleanUp();
    }

    public void pause() {
        if (mediaView instanceof VideoView) {
            if (((VideoView) mediaView).isPlaying()) {
                Log.i("PRINEREL", "video pasue");
                // The position is recorded before pausing so that resume can seek back to it.
                videoPausePosition = ((VideoView) mediaView).getCurrentPosition();
                ((VideoView) mediaView).pause();
            }
        }
    }

    public void resume() {
        // Seeks to the last recorded position, which is 0 before any pause, and then starts
        // playback.
        if (mediaView instanceof VideoView && !((VideoView) mediaView).isPlaying()) {
            Log.i("PRINEREL", "video resume");
            if (((VideoView) mediaView).isPlaying()) {
                return;
            }
            ((VideoView) mediaView).seekTo(videoPausePosition);
            startVideo();
        }
    }

    public void openWebPage(Context context, String webpage) {
        // A null or empty URL does nothing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context,
        // such as the SDK context passed from goToContentUrl, start the activity, and any
        // Exception or Error is printed and swallowed.
        if (webpage == null || webpage.isEmpty())
            return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webpage));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Visibility is judged from the title view. The activity must exist, must not be destroyed
     * (checked on API 17 and above), and must have window focus. The title's screen position must
     * be non-negative and within the screen size, with 120 extra allowed past the height, and the
     * rendered root must have a parent. For example, a title at y=2000 on a screen 1920 high
     * passes, because 2000 is not above 2040.
     */
    boolean isVisible() {
        Activity activity = mADViewController.getActivity();
        if (activity == null) {
            Log.v("PRINEREL", " PrinerelNative activity is null. ID : " + AASNativeAd.this.getClass().hashCode());
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity != null && activity.isDestroyed()) {
            Log.v("PRINEREL", " PrinerelNative activity destroyed. ID : " + AASNativeAd.this.getClass().hashCode());
            return false;
        }
        if (activity != null && !activity.hasWindowFocus()) {
            Log.v("PRINEREL", " PrinerelNative activity in on background. ID : " + AASNativeAd.this.getClass().hashCode());
            return false;
        }
        // A title that is hidden, or that sits inside a hidden parent, makes the ad count as not
        // visible.
        if (titleView.isShown() && titleView.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            try {
                titleView.getLocationOnScreen(location);
                // If getLocationOnScreen throws, location stays {0,0} and the bounds checks below
                // pass.
                if (location[0] < 0 || location[1] < 0) {
                    Log.v("PRINEREL", " PrinerelNative view not on screen. ID : " + AASNativeAd.this.getClass().hashCode());
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null screen size skips the bounds check.
            Point point = AASUtil.getScreenDims(activity);
            if (point != null && (location[0] > point.x || location[1] > point.y + 120)) {
                Log.v("PRINEREL", "PrineRelNative view not on screen out of bounds. ID : " + AASNativeAd.this.getClass().hashCode());
                return false;
            }

            if (mRootView != null && mRootView.getParent() != null) {
                return true;
            } else {
                Log.v("PRINEREL", "PrineRelNative view not attached. ID : " + AASNativeAd.this.getClass().hashCode());
                return false;
            }
        }
        Log.v("PRINEREL", " PrinerelNative view not on screen. ID : " + AASNativeAd.this.getClass().hashCode());
        return false;
    }
}

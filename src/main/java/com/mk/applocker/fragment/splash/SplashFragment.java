/*
 * Shows a loading animation while a full-screen app-open ad loads from the PrineRel SDK, then
 * routes the user. If the SDK is not yet initialized it is initialized first, and the completion
 * callback sets the ad timeout from remote config and also requests a banner and an interstitial.
 * A countdown timer races the ad: a ready ad is shown, a failure or timer expiry without an ad
 * redirects, and closing a shown ad redirects. redirect sends users without a valid stored key to
 * PIN setup and others to the home screen.
 */
package com.mk.applocker.fragment.splash;

import prinerel.sdk.PrineRelInterstitial;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelConfiguration;
import prinerel.sdk.base.PrineRelRemoteConfig;
import prinerel.sdk.listener.PrineRelFullScreenCallBack;
import prinerel.sdk.listener.PrineRelInitListener;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.databinding.FragmentSplashBinding;
import com.mk.applocker.fragment.home.HomeFragment;
import com.mk.applocker.fragment.home.LoginWindowInApp;
import com.mk.applocker.fragment.register.PinCodeFragment;
import com.mk.applocker.utils.Constants;
import com.orhanobut.hawk.Hawk;

import java.util.Locale;

public class SplashFragment extends BaseFragment {
    private FragmentSplashBinding mBinding = null;
    /**
     * Created by initAppOpenTimer with the timeout current at that moment; cancelled by every ad
     * callback and in onDestroy.
     */
    private CountDownTimer mOpenAdTimer;
    /**
     * Used as-is when PrineRel was already initialized. Otherwise onInitCompleted replaces it from
     * remote config.
     */
    private Long appOpenTimeout = 15000L;

    /**
     * Null until getOpenAd runs; set back to null when the timer expires before the ad is ready.
     */
    private PrineRelInterstitial mOpenAd;

    public SplashFragment() {
    }

    /**
     * The progress bar is hidden here and not shown again by this class.
     */
    private void showLottie() {
        mBinding.llLottie.setVisibility(View.VISIBLE);
        mBinding.lottieLoading.playAnimation();
        mBinding.progressBar.setVisibility(View.GONE);
    }

    private void hideLottie() {
        mBinding.lottieLoading.cancelAnimation();
        mBinding.llLottie.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        mBinding = FragmentSplashBinding.inflate(layoutInflater, viewGroup, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setNavBarVisibility(false);

        setSpannableText();

        // PrineRel is already initialized, so the ad is requested at once using the default timeout.
        if (PrineRel.getInstance().isInitCompleted()) {
            PrineRel.getInstance().setLauncherActivity(getMainActivity());

            // Guards getOpenAd, whose requireActivity throws on a fragment that is not attached.
            if (isAdded()) {
                initAppOpenTimer();

                mOpenAdTimer.start();

                showLottie();

                getOpenAd();
            }
        } else {
            prineRelInit(getActivity());
        }
    }

    private PrineRelInitListener initListener = new PrineRelInitListener() {

        @Override
        public void onInitCompleted() {
            // If the fragment is not added or not visible, the callback does nothing, so no timer,
            // ad or redirect starts from it.
            if (isAdded() && !isDetached() && isVisible()) {
                if (getMainActivity() != null) {
                    // A stored login key marks a returning user, who gets app_open_timer with a
                    // 15000 ms default; a first run uses app_open_first_timer with 20000 ms.
                    if (Hawk.contains(getResources().getString(R.string.login_key))) {
                        appOpenTimeout = PrineRelRemoteConfig.getInstance().getLong(
                                "app_open_timer", 15000);
                    } else {
                        appOpenTimeout = PrineRelRemoteConfig.getInstance().getLong(
                                "app_open_first_timer", 20000);
                    }

                    // Must follow the timeout assignment, since the timer reads appOpenTimeout
                    // only when it is constructed.
                    initAppOpenTimer();

                    mOpenAdTimer.start();

                    showLottie();

                    getOpenAd();

                    getMainActivity().getBottomBanner();

                    App.getInstance().loadPrineRelBanner(getMainActivity(), null);

                    getMainActivity().getInterstitial();
                }
            }
        }

        @Override
        public void onInitFailed(int errorCode) {
            // Without the SDK the splash skips the ad and routes straight on.
            redirect();
        }
    };

    private void getOpenAd() {
        // Whichever of these callbacks or the timer fires first decides the outcome; each callback
        // cancels the timer so onFinish cannot also show or redirect.
        mOpenAd = new PrineRelInterstitial(requireActivity(), Constants.APP_OPEN_ID, new PrineRelFullScreenCallBack() {

            @Override
            public void onReady(String network, int failCount) {
                mOpenAdTimer.cancel();
                hideLottie();
                mOpenAd.show();
            }

            @Override
            public void onFail(int errorCode) {
                mOpenAdTimer.cancel();
                hideLottie();
                redirect();
            }

            @Override
            public void onDismiss(String network) {
                // For a shown ad, the redirect happens here, after the user closes it.
                mOpenAdTimer.cancel();
                hideLottie();
                redirect();
            }

        });

        // Starts the load; readiness arrives through onReady.
        mOpenAd.refreshAd(false);
    }

    public void prineRelInit(Activity mainActivity) {
        // Returns without initializing, and without redirecting, when no activity is attached.
        if (mainActivity == null || mainActivity.getApplicationContext() == null) return;

        PrineRelConfiguration.Builder configurationBuilder = new PrineRelConfiguration.Builder(mainActivity, "YOUR_PRINEREL_APP_ID");

        PrineRel.getInstance().init(configurationBuilder.build(), initListener);

    }

    private void initAppOpenTimer() {
        // Ticks every second but only onFinish acts; with a 15000 ms timeout the ad has 15 seconds
        // to become ready.
        mOpenAdTimer = new CountDownTimer(appOpenTimeout, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // An ad that finished loading just as time ran out is still shown, and its dismiss
                // callback redirects.
                if (mOpenAd != null && mOpenAd.isReadyToShow()) {
                    mOpenAdTimer.cancel();
                    mOpenAd.show();
                } else {
                    if (mOpenAd != null) {
                        mOpenAd.destroy();
                    }
                    mOpenAd = null;

                    redirect();
                }
            }
        };
    }

    private void redirect() {
        hideLottie();

        if (isAdded() && !isDetached()) {
            Handler handler = new Handler(Looper.getMainLooper());

            // A key that is missing, null or shorter than four characters leads to PIN setup, the
            // same minimum PinCodeFragment enforces; a stored 123, for example, leads to setup
            // again.
            if (!Hawk.contains(getString(R.string.login_key)) || Hawk.get(getString(R.string.login_key)) == null || Hawk.get(getString(R.string.login_key)).toString().length() < 4) {
                if (isAdded() && !isDetached()) {
                    setFragment(new PinCodeFragment(), R.id.containerLayout, false, true);
                }
            } else {

                App.getInstance().setLoginKey(Hawk.get(getString(R.string.login_key)));
                App.getInstance().setLoginMethod(Hawk.get(getString(R.string.login_method)));

                // A returning user meets the in-app lock once per MainActivity before the app list.
                if (!getMainActivity().isLockScreenShowed) {
                    getMainActivity().isLockScreenShowed = true;
                    new LoginWindowInApp(requireContext(), getMainActivity()).open();
                }

                // Home opens 100 ms later on the main looper, and only if the fragment is still
                // attached then.
                handler.postDelayed(() -> {
                    if (isAdded() && !isDetached()) {
                        setFragment(new HomeFragment(), R.id.containerLayout, false, true);
                    }
                }, 100);
            }
        }
    }

    private void setSpannableText() {
        // Locale.ROOT keeps the lowercasing the same in every device language. The first three
        // characters are tinted white at partial alpha, so the app name needs at least three
        // characters or setSpan throws.
        SpannableString spannableString = new SpannableString(getString(R.string.app_name).toLowerCase(Locale.ROOT));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#B2FFFFFF")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvAppName.setText(spannableString);
    }

    @Override
    public void onDestroy() {
        // Releases the ad, cancels the timer so onFinish cannot fire after destruction, and drops
        // the init listener reference.
        if (mOpenAd != null) {
            mOpenAd.destroy();
        }

        try {
            if (mOpenAdTimer != null) {
                mOpenAdTimer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mOpenAdTimer = null;

        initListener = null;

        super.onDestroy();
    }
}

/*
 * Shows one onboarding screen with an ad banner at the top and a continue button. When the view is
 * created it hides the activity's bottom banner. It then places the app-wide MPU banner at once if
 * that banner is already loaded; otherwise it asks App to load one and places it when the listener
 * reports it ready. Pressing continue shows the bottom banner again and moves on to HomeFragment
 * through showInterstitial.
 */
package com.mk.applocker.fragment.onboarding;

import prinerel.sdk.PrineRelView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.databinding.FragmentOnboardingBinding;
import com.mk.applocker.fragment.home.HomeFragment;
import com.mk.applocker.fragment.login.LoginWindow;

public class OnboardingFragment extends BaseFragment implements View.OnClickListener {

    private FragmentOnboardingBinding mBinding = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setListeners() {
        mBinding.btnContinue.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentOnboardingBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity can be absent at this point, so the bottom banner is hidden only when one
        // is attached.
        if(getMainActivity() != null){
            getMainActivity().setBottomBannerVisibility(View.GONE);
        }
        setListeners();
        PrineRelView mPrineRelView = App.getInstance().getPrineRelMPUBanner();
        // A banner that exists but has not finished loading counts as missing and starts a new
        // load.
        if(mPrineRelView!=null && mPrineRelView.isAdLoaded()){
            addPrineRelView(mPrineRelView);
        }else{
            App.getInstance().loadPrineRelBanner(getMainActivity(), new LoginWindow.AdListener() {
                @Override
                public void onReady(PrineRelView mPrineRelView) {
                    addPrineRelView(mPrineRelView);
                }
            });
        }
    }

    private void addPrineRelView(PrineRelView mPrineRelView) {
        // An Android view can have only one parent, so the shared banner view is first detached
        // from wherever it was shown before; adding it while it is still attached would throw.
        if (mPrineRelView.getView() != null && mPrineRelView.getView().getParent() != null) {
            (((ViewGroup) mPrineRelView.getView().getParent())).removeView(mPrineRelView.getView());
        }
        // Clearing the container first keeps exactly one banner in it if this runs more than once.
        mBinding.llTopBanner.removeAllViews();
        mBinding.llTopBanner.addView(mPrineRelView.getView());
    }

    @Override
    public void onClick(View v) {
        if(v == mBinding.btnContinue){
            getMainActivity().setBottomBannerVisibility(View.VISIBLE);
            showInterstitial(new HomeFragment(),R.id.containerLayout);
        }
    }
}

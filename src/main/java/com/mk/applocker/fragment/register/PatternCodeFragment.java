/*
 * Lets the user set or change a pattern login in two passes: draw, press the button to enter the
 * confirm step, draw again, then press to save. The pattern view's listener turns each finished
 * pattern into a string and stores it as either the first code or the confirm code, depending on
 * mIsVerify. It also switches the surrounding scroll container off and on so drawing does not
 * scroll it. A matching pair is saved to Hawk and App with the pattern method and logged. A new
 * setup then continues to OnboardingFragment and an update goes back; the pin tile swaps to the
 * pin setup in the same mode.
 */
package com.mk.applocker.fragment.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.databinding.FragmentPatternCodeBinding;
import com.mk.applocker.fragment.onboarding.OnboardingFragment;
import com.mk.applocker.utils.Constants;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class PatternCodeFragment extends BaseFragment implements View.OnClickListener {

    private FragmentPatternCodeBinding mBinding = null;
    private String mPatternCode = "";
    /**
     * Empty until a pattern is drawn in the confirm step, which makes the first button press
     * switch to verify instead of saving.
     */
    private String mVerifyCode = "";
    private boolean mIsVerify = false;
    private boolean mIsUpdateMode = false;

    public PatternCodeFragment() {

    }

    public static PatternCodeFragment newInstance(Boolean isUpdateMode) {
        PatternCodeFragment fragment = new PatternCodeFragment();
        Bundle args = new Bundle();
        args.putBoolean("isUpdateMode", isUpdateMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPatternCodeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsUpdateMode = bundle.getBoolean(getString(R.string.is_update_mode));
        }
        if (mIsUpdateMode) {
            updateUI();
        }
    }

    private void updateUI() {
        mBinding.twHeader.setText(getString(R.string.pattern_code_change_header));
        mBinding.btnCreate.setText(getString(R.string.change_pattern));
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnCreate) {
            createCode();
        } else if (v == mBinding.ctlPin) {
            setFragment(PinCodeFragment.newInstance(mIsUpdateMode), R.id.containerLayout, false, false);
        }
    }

    private void createCode() {
        // The length check applies only to the string form of the first pattern; a pattern that is
        // too short is cleared and the user stays in the current step.
        if (mPatternCode.length() > 3) {
            if (mPatternCode.equals(mVerifyCode)) {
                Hawk.put(getString(R.string.login_key), mPatternCode);
                Hawk.put(getString(R.string.login_method), getString(R.string.method_pattern));
                App.getInstance().setLoginKey(Hawk.get(getString(R.string.login_key)));
                App.getInstance().setLoginMethod(Hawk.get(getString(R.string.login_method)));
                if (mIsUpdateMode) {
                    // A pattern-specific event and a general code event are both logged, for
                    // updates and for first setup alike.
                    App.getInstance().getAnalyticManager().logEvent(Constants.PATTERN_CODE_UPDATE, null);
                    App.getInstance().getAnalyticManager().logEvent(Constants.CODE_UPDATE, null);
                    getMainActivity().onBackPressed();
                } else {
                    App.getInstance().getAnalyticManager().logEvent(Constants.PATTERN_CODE_SET, null);
                    App.getInstance().getAnalyticManager().logEvent(Constants.CODE_SET, null);
                    // First setup goes to OnboardingFragment here, whereas the knock-code flow
                    // goes to PasswordRecoveryFragment.
                    setFragment(new OnboardingFragment(), R.id.containerLayout, false, true);
                }
            } else if (!mIsVerify) {
                mIsVerify = true;
                setVerifyUI();
            } else {
                // In the confirm step a mismatch clears the drawing but keeps the first pattern,
                // so only the confirm pattern has to be redrawn.
                Toast.makeText(getContext(), getString(R.string.password_is_wrong), Toast.LENGTH_SHORT).show();
                mBinding.patternView.clearPattern();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.password_is_too_short), Toast.LENGTH_SHORT).show();
            mBinding.patternView.clearPattern();
        }
    }

    private void setVerifyUI() {
        mIsVerify = true;
        mBinding.patternView.clearPattern();
        mBinding.btnCreate.setText(getString(R.string.save));
        mBinding.twHeader.setText(mBinding.twHeader.getText() + " " + getString(R.string.again));
    }

    private void setListeners() {
        mBinding.ctlPattern.setOnClickListener(this);
        mBinding.ctlPin.setOnClickListener(this);
        mBinding.btnCreate.setOnClickListener(this);
        mBinding.patternView.addPatternLockListener(mPatternLockViewListener);
    }

    private final PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
            // Scrolling of svPattern is turned off while a finger is on the grid, so the drag
            // draws the pattern instead of moving the container.
            mBinding.svPattern.setScrollEnabled(false);
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            // Scrolling comes back as soon as the pattern is finished.
            mBinding.svPattern.setScrollEnabled(true);
            if (mIsVerify) {
                // Each finished drawing replaces the stored string, so only the latest pattern in
                // a step counts.
                mVerifyCode = PatternLockUtils.patternToString(mBinding.patternView, pattern);
            } else {
                mPatternCode = PatternLockUtils.patternToString(mBinding.patternView, pattern);
            }
        }

        @Override
        public void onCleared() {
        }
    };

}

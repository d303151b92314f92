/*
 * Collects a PIN of at least four characters twice, as the new code and then as its confirmation,
 * and on a match stores it with Hawk as the login key with the PIN login method and loads both
 * into App. Key presses reach onPinClick, which copies the view's current text into the field
 * chosen by the verify flag, and the create button runs createCode to check length and match. In
 * update mode a save returns to the previous screen; otherwise it opens onboarding.
 */
package com.mk.applocker.fragment.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.databinding.FragmentPinCodeBinding;
import com.mk.applocker.fragment.onboarding.OnboardingFragment;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.view.layout.PinCodeLayout;
import com.orhanobut.hawk.Hawk;

public class PinCodeFragment extends BaseFragment implements View.OnClickListener, PinCodeLayout.OnPinClickedListener {
    private FragmentPinCodeBinding mBinding = null;
    /**
     * First entry; written while mIsVerify is false and left unchanged once confirmation starts.
     */
    private String mPinCode = "";
    /**
     * Confirmation entry; empty until the second pass, so a first-pass PIN never equals it.
     */
    private String mVerifyCode = "";
    /**
     * Chooses which field key presses and createCode write to; only ever set to true within this
     * fragment.
     */
    private boolean mIsVerify = false;
    private boolean mIsUpdateMode = false;

    /**
     * Keeps the mode in the argument bundle so it survives re-creation of the fragment.
     */
    public static PinCodeFragment newInstance(Boolean isUpdateMode) {
        PinCodeFragment fragment = new PinCodeFragment();
        Bundle arg = new Bundle();
        arg.putBoolean("isUpdateMode", isUpdateMode);
        fragment.setArguments(arg);
        return fragment;
    }

    public PinCodeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {

        mBinding = FragmentPinCodeBinding.inflate(layoutInflater, viewGroup, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // Missing arguments leave the fragment in create mode.
        if (args != null) {
            mIsUpdateMode = args.getBoolean(getString(R.string.is_update_mode));
        }

        if (mIsUpdateMode) {
            updateUI();
        }

        mBinding.pinView.isUpdateMode(mIsUpdateMode);
        mBinding.pinView.setFingerPrintVisibility(View.INVISIBLE);


        setListeners();

    }

    private void updateUI() {
        setNavBarVisibility(false);
        mBinding.twHeader.setText(getString(R.string.pin_code_change_header));
        mBinding.btnCreate.setText(getString(R.string.change_pin));
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnCreate) {
            createCode();
        } else if (v == mBinding.ctlPattern) {
            setFragment(PatternCodeFragment.newInstance(mIsUpdateMode), R.id.containerLayout, false, false);
        }
    }

    /**
     * Trace: typing 1234 and pressing create stores mPinCode 1234, and since mVerifyCode is still
     * empty the flow enters verify mode. Typing 1234 again matches and saves; typing 1235 shows
     * the wrong-password toast, clears the dots and stays in verify mode.
     */
    private void createCode() {
        if (mIsVerify) {
            mVerifyCode = mBinding.pinView.getPinCode();
        } else {
            mPinCode = mBinding.pinView.getPinCode();
        }

        // Above 3 means at least four characters, so 123 is rejected as too short; the check is on
        // the first code in both passes.
        if (mPinCode.length() > 3) {
            if (mPinCode.equals(mVerifyCode)) {
                Hawk.put(getString(R.string.login_key), mPinCode);
                Hawk.put(getString(R.string.login_method), getString(R.string.method_pin));

                // Reading back from Hawk keeps App's in-memory key and method equal to what was
                // stored.
                App.getInstance().setLoginKey(Hawk.get(getString(R.string.login_key)));
                App.getInstance().setLoginMethod(Hawk.get(getString(R.string.login_method)));

                if (mIsUpdateMode) {
                    App.getInstance().getAnalyticManager().logEvent(Constants.PIN_CODE_UPDATE, null);
                    App.getInstance().getAnalyticManager().logEvent(Constants.CODE_UPDATE, null);
                    getMainActivity().onBackPressed();
                } else {
                    App.getInstance().getAnalyticManager().logEvent(Constants.PIN_CODE_SET, null);
                    App.getInstance().getAnalyticManager().logEvent(Constants.CODE_SET, null);

                    setFragment(new OnboardingFragment(), R.id.containerLayout, false, true);
                }
            } else if (!mIsVerify) {
                // On the first pass a mismatch is expected because mVerifyCode is empty; it only
                // opens the confirmation step.
                mIsVerify = true;
                setVerifyUI();
            } else {
                Toast.makeText(getContext(), getString(R.string.password_is_wrong), Toast.LENGTH_SHORT).show();
                mBinding.pinView.resetPinCode();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.password_is_too_short), Toast.LENGTH_SHORT).show();
            mBinding.pinView.resetPinCode();
        }
    }

    private void setVerifyUI() {
        mIsVerify = true;
        mBinding.pinView.resetPinCode();
        mBinding.btnCreate.setText(getString(R.string.save));
        // Appends to the current header text; the verify guard in createCode lets this run at most
        // once per fragment instance.
        mBinding.twHeader.setText(mBinding.twHeader.getText() + " " + getString(R.string.again));
    }

    private void setListeners() {
        mBinding.btnCreate.setOnClickListener(this);
        mBinding.pinView.setListener(this);
        mBinding.ctlPattern.setOnClickListener(this);

    }

    @Override
    public void onPinClick(String command) {

        if (mIsVerify) {
            mVerifyCode = mBinding.pinView.getPinCode();
        } else {
            mPinCode = mBinding.pinView.getPinCode();
        }

        if (command.equals("remove")) {
            mBinding.pinView.handleDots(false, false);
        } else {
            mBinding.pinView.handleDots(true, false);
        }
    }
}

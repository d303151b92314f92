/*
 * Lets the user set or change a knock-code login in two steps: the first code is captured, a
 * button press switches to a confirm step, and a second matching code is saved. Codes arrive from
 * KnockCodeLayout through onKnocked, which fills either the first code or the confirm code
 * depending on mIsVerify. When both match, the code and the knock method are written to Hawk and
 * copied into App. A new setup then continues to PasswordRecoveryFragment, while update mode just
 * goes back. The pin and pattern tiles replace this screen with the matching setup in the same
 * mode.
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
import com.mk.applocker.databinding.FragmentKnockCodeBinding;
import com.mk.applocker.view.layout.KnockCodeLayout;
import com.orhanobut.hawk.Hawk;

public class KnockCodeFragment extends BaseFragment implements View.OnClickListener, KnockCodeLayout.KnockedListener {

    private FragmentKnockCodeBinding mBinding = null;
    /**
     * First entered code; it must be longer than three characters before any comparison is made.
     */
    private String mKnockCode = "";
    /**
     * Confirm code; it stays empty until a knock arrives in the verify step, so the first button
     * press can never match.
     */
    private String mVerifyCode = "";
    private boolean mIsVerify = false;
    private boolean mIsUpdateMode = false;

    public KnockCodeFragment(){

    }

    /**
     * The update flag travels in the fragment arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static KnockCodeFragment newInstance(Boolean isUpdateMode) {
        KnockCodeFragment fragment = new KnockCodeFragment();
        Bundle args = new Bundle();
        args.putBoolean("isUpdateMode", isUpdateMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentKnockCodeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the fragment stays in first-setup mode.
            mIsUpdateMode = bundle.getBoolean(getString(R.string.is_update_mode));
        }
        if (mIsUpdateMode) {
            updateUI();
        }
        setListeners();
    }

    private void updateUI() {
        mBinding.twHeader.setText(getString(R.string.knock_code_change_header));
        mBinding.btnCreate.setText(getString(R.string.change_knock));
    }

    private void setListeners() {
        mBinding.ctlPattern.setOnClickListener(this);
        mBinding.ctlPin.setOnClickListener(this);
        mBinding.btnCreate.setOnClickListener(this);
        mBinding.knockView.setListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnCreate) {
            createCode();
        } else if (v == mBinding.ctlPin) {
            setFragment(PinCodeFragment.newInstance(mIsUpdateMode), R.id.containerLayout, false, false);
        } else if (v == mBinding.ctlPattern) {
            setFragment(PatternCodeFragment.newInstance(mIsUpdateMode), R.id.containerLayout, false, false);
        }
    }

    private void createCode() {
        // Example: a four-knock code passes the length test. On the first press the confirm code
        // is still empty, so the screen switches to verify. On the second press an identical code
        // is saved; a different one shows the wrong-password toast and clears the pad.
        if (mKnockCode.length() > 3) {
            if (mKnockCode.equals(mVerifyCode)) {
                // Values are written to Hawk first and then read back for App, so App holds what
                // was actually stored.
                Hawk.put(getString(R.string.login_key), mKnockCode);
                Hawk.put(getString(R.string.login_method), getString(R.string.method_knock));
                App.getInstance().setLoginKey(Hawk.get(getString(R.string.login_key)));
                App.getInstance().setLoginMethod(Hawk.get(getString(R.string.login_method)));
                if (mIsUpdateMode) {
                    getMainActivity().onBackPressed();
                } else {
                    setFragment(new PasswordRecoveryFragment(), R.id.containerLayout, false, true);
                }
            } else if (!mIsVerify) {
                mIsVerify = true;
                setVerifyUI();
            } else {
                Toast.makeText(getContext(), getString(R.string.password_is_wrong), Toast.LENGTH_SHORT).show();
                mBinding.knockView.resetCode();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.password_is_too_short), Toast.LENGTH_SHORT).show();
            mBinding.knockView.resetCode();
        }
    }

    private void setVerifyUI() {
        mIsVerify = true;
        mBinding.knockView.resetCode();
        mBinding.btnCreate.setText(getString(R.string.save));
        // Appends to whatever header is showing, including the update-mode header set earlier.
        mBinding.twHeader.setText(mBinding.twHeader.getText() + " " + getString(R.string.again));
    }

    @Override
    public void onKnocked(String code) {
        if (mIsVerify) {
            mVerifyCode = mBinding.knockView.getKnockCode();
        } else {
            mKnockCode = mBinding.knockView.getKnockCode();
        }
    }

}

/*
 * Routes each settings card to a screen or dialog: the lock and secret-question cards open the PIN
 * and recovery screens in update mode, the permissions card opens the permission screen, and the
 * timeout card shows a lock-interval dialog. The dialog is built in onViewCreated and reports the
 * chosen interval through a listener that stores it with the Hawk helper and in App.
 */
package com.mk.applocker.fragment.settings;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.databinding.FragmentSettingsBinding;
import com.mk.applocker.fragment.permit.PermitFragment;
import com.mk.applocker.fragment.register.PasswordRecoveryFragment;
import com.mk.applocker.fragment.register.PinCodeFragment;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.view.layout.LockTimeIntervalDialog;
import com.orhanobut.hawk.Hawk;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    private FragmentSettingsBinding mBinding;
    private LockTimeIntervalDialog mLockTimeIntervalDialog;

    public SettingsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {

        mBinding = FragmentSettingsBinding.inflate(layoutInflater, viewGroup, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setNavBarVisibility(true);
        App.getInstance().getAnalyticManager().logEvent(Constants.SETTINGS_OPENED, null);

        // The listener field is set by its initializer when the fragment is constructed, so it is
        // non-null here even though it is declared below.
        mLockTimeIntervalDialog = new LockTimeIntervalDialog(getActivity());
        mLockTimeIntervalDialog.build(getActivity(), mLockTimeIntervalListener);

        setListeners();
    }


    private void setListeners() {
        mBinding.cwChangeLock.setOnClickListener(this);
        mBinding.cwChangeSecretQuestion.setOnClickListener(this);
        mBinding.cwSetTimeOut.setOnClickListener(this);
        mBinding.cwControlPermissions.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mBinding.cwChangeSecretQuestion == view) {
            // Passing true opens the target screen in update mode.
            setFragment(PasswordRecoveryFragment.newInstance(true), R.id.containerLayout, true, true);
        } else if (mBinding.cwChangeLock == view) {
            setFragment(PinCodeFragment.newInstance(true), R.id.containerLayout, true, true);
        } else if (mBinding.cwControlPermissions == view) {
            setFragment(new PermitFragment(), R.id.containerLayout, true, true);
        } else if (mBinding.cwSetTimeOut == view) {
            openTimeIntervalDialog();
        }
    }

    private void openTimeIntervalDialog() {
        mLockTimeIntervalDialog.show();
        // The window is configured after show(). A transparent background leaves only the
        // dialog's own layout visible.
        mLockTimeIntervalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Sizing uses the same window as the background, obtained after show().
        mLockTimeIntervalDialog.setWidth(mLockTimeIntervalDialog.getWindow());

    }

    /**
     * Runs on each selection. An interval of exactly 100000 also stores false under
     * isLockedBeforeScreenOff; every interval is then saved as a long through the Hawk helper and
     * set on App, so stored and in-memory values agree.
     */
    private LockTimeIntervalDialog.LockIntervalSelectedListener mLockTimeIntervalListener = interval -> {
        if(interval == 100000)Hawk.put(Constants.isLockedBeforeScreenOff, false);
        App.getInstance().getHawkHelper().setLongValue(Constants.lockInterval, interval);
        App.getInstance().setTimeInterval(interval);
    };

}

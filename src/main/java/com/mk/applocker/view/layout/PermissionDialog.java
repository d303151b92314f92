/*
 * Shows a non-cancelable permission checklist with three buttons (usage stats, draw over other
 * apps, auto-start). It marks each granted row by swapping the button's text and background and
 * removing its click handler. onStart reads the current state through Utils and Settings each time
 * the dialog becomes visible, and the host can push results through updatePermissions, which can
 * also close the dialog. A button tap passes the host activity and the stored launcher to the
 * matching Utils request method and tells the listener which permission was opened. setListener
 * and setLauncher should be called before the user can tap.
 */
package com.mk.applocker.view.layout;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mk.applocker.R;
import com.mk.applocker.databinding.DialogPermissionBinding;
import com.mk.applocker.utils.Utils;

public class PermissionDialog extends DialogFragment implements View.OnClickListener {
    private DialogPermissionBinding mBinding;
    private PermissionListener mListener;
    private ActivityResultLauncher mLauncher;

    public PermissionDialog() {
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw. Any other exception from the transaction is printed, and the dialog
     * then stays hidden.
     */
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // mBinding is null until this runs, so setListeners, updatePermissions and the row setters
        // all depend on the dialog having been created first.
        mBinding = DialogPermissionBinding.inflate(LayoutInflater.from(getContext()));

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setView(mBinding.getRoot());
        final AlertDialog dialog = builder.create();
        // Listeners are attached only after the binding exists, because they are set on the bound
        // buttons.
        this.setListeners();
        return dialog;
    }

    public void setListener(PermissionListener listener) {
        mListener = listener;
    }

    private void setListeners() {
        mBinding.btnDrawOverlay.setOnClickListener(this);

        mBinding.btnUsageStats.setOnClickListener(this);

        mBinding.btnAutoStart.setOnClickListener(this);
    }

    /**
     * Refreshes rows from results the caller already has. A true usageStats or drawOverlay marks
     * that row permitted, while the auto-start row is marked when autoStart is false. The dialog
     * closes only for usageStats true, drawOverlay true and autoStart false: (true, true, false)
     * dismisses, but (true, true, true) leaves it open with the auto-start button still clickable.
     */
    public void updatePermissions(boolean usageStats, boolean drawOverlay, boolean autoStart) {
        if (usageStats)
            setUsageStatsPermitted();

        if (drawOverlay)
            setDrawOverlayPermitted();

        if (!autoStart)
            setAutostartOpened();

        if (!autoStart && drawOverlay && usageStats)
            dismissAllowingStateLoss();

    }

    private void setAutostartOpened() {
        mBinding.btnAutoStart.setText(getResources().getString(R.string.permitted));
        mBinding.btnAutoStart.setBackground(getResources().getDrawable(R.drawable.ic_rectangle_5));
        // Removing the listener makes the row inert, so another tap cannot relaunch the settings
        // screen. The other two row setters follow the same pattern.
        mBinding.btnAutoStart.setOnClickListener(null);
    }

    public void setLauncher(ActivityResultLauncher launcher) {
        mLauncher = launcher;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside taps cannot close the dialog, so it goes away only through
        // dismissAllowingStateLoss in updatePermissions or through the host.
        getDialog().setCancelable(false);
        if (Utils.isUsageStatsPermitted(getActivity()))
            setUsageStatsPermitted();

        if (Settings.canDrawOverlays(getActivity()))
            setDrawOverlayPermitted();

        // The auto-start card is hidden entirely when Utils reports that auto-start is not
        // required on this device.
        if (!Utils.isAutoStartPermissionRequired())
            mBinding.cvAutoStart.setVisibility(View.GONE);

        // When the auto-start prompt should not be shown, the row is marked done, which also
        // removes its click handler.
        if (!Utils.shouldShowAutoStartPermission())
            setAutostartOpened();
    }

    private void setDrawOverlayPermitted() {
        mBinding.btnDrawOverlay.setText(getResources().getString(R.string.permitted));
        mBinding.btnDrawOverlay.setBackground(getResources().getDrawable(R.drawable.ic_rectangle_5));
        mBinding.btnDrawOverlay.setOnClickListener(null);
    }

    private void setUsageStatsPermitted() {
        mBinding.btnUsageStats.setText(getResources().getString(R.string.permitted));
        mBinding.btnUsageStats.setBackground(getResources().getDrawable(R.drawable.ic_rectangle_5));
        mBinding.btnUsageStats.setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {

        // Buttons are matched by reference. The listener receives id 0 for usage stats and 1 for
        // draw over other apps. Auto-start taps send no listener callback.
        if (view == mBinding.btnUsageStats) {
            if (getActivity() != null)
                Utils.permitUsageStats(getActivity(), mLauncher);

            if (mListener != null)
                mListener.onPermissionOpened(0);

        } else if (view == mBinding.btnDrawOverlay) {
            if (getActivity() != null)
                Utils.permitDrawingOver(getActivity(), mLauncher);

            if (mListener != null)
                mListener.onPermissionOpened(1);

        } else if (view == mBinding.btnAutoStart) {
            if (getActivity() != null)
                Utils.permitAutoStart(getActivity(), mLauncher);
        }

    }

    public interface PermissionListener {
        void onPermissionOpened(int id);
    }
}

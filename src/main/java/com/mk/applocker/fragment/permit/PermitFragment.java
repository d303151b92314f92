/*
 * Lists the permissions the app needs as tappable rows and sends each tap to the Utils helper that
 * opens the matching system setting. The rows for drawing over other apps and for usage access are
 * hidden when those are already granted. The auto-start row is shown only when Utils reports the
 * device needs it. The last row opens a WebViewDialog on a fixed page; that dialog is created once
 * per view and reused on every tap.
 */
package com.mk.applocker.fragment.permit;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.databinding.FragmentPermitBinding;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.utils.Utils;
import com.mk.applocker.view.layout.WebViewDialog;

public class PermitFragment extends BaseFragment implements View.OnClickListener {

    private FragmentPermitBinding mBinding;
    private WebViewDialog mWebViewDialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPermitBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavBarVisibility(false);
        mWebViewDialog = new WebViewDialog(getActivity());
        setListeners();
        // Auto-start visibility is set before setUI runs, and setUI only ever hides rows, never
        // shows them.
        mBinding.llAutoStart.setVisibility(Utils.isAutoStartPermissionRequired() ? View.VISIBLE : View.GONE);
        setUI();
    }

    private void setUI() {
        // Grant state is read only when the view is created, so a permission granted from settings
        // hides its row the next time the view is built.
        if(Settings.canDrawOverlays(getContext())){
            mBinding.llOpenOver.setVisibility(View.GONE);
        }
        if(getMainActivity()!=null && Utils.isUsageStatsPermitted(getMainActivity())){
            mBinding.llUsageStats.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        mBinding.llUsageStats.setOnClickListener(this);
        mBinding.llAutoStart.setOnClickListener(this);
        mBinding.llOpenOver.setOnClickListener(this);
        mBinding.llDontKillMyApp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == mBinding.llAutoStart){
            // Each settings helper needs the hosting activity, so these taps do nothing while the
            // fragment has no activity.
            if(getMainActivity()!=null){
                Utils.permitAutoStart(getMainActivity(),null);
            }
        }else if(v == mBinding.llUsageStats){
            if(getMainActivity()!=null){
                Utils.permitUsageStats(getMainActivity(),null);
            }
        }else if(v == mBinding.llOpenOver){
            if(getMainActivity()!=null){
                Utils.permitDrawingOver(getMainActivity(),null);
            }
        }else if(v == mBinding.llDontKillMyApp){
            showDontKillMyAppDialog();
        }
    }

    private void showDontKillMyAppDialog() {
        // The same dialog instance is rebuilt and loaded again on each tap rather than replaced.
        mWebViewDialog.build();
        mWebViewDialog.setUrl(Constants.DONT_KILL_MY_APP_URL);
        mWebViewDialog.show();
        // A transparent window background leaves only the dialog's own layout visible.
        mWebViewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWebViewDialog.setWidth(mWebViewDialog.getWindow());
    }
}

package com.mk.applocker.fragment.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.core.WrapContentLinearLayoutManager;
import com.mk.applocker.databinding.DialogCriticalAppsLockedBinding;
import com.mk.applocker.databinding.FragmentHomeBinding;
import com.mk.applocker.models.AppItem;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.utils.Utils;
import com.mk.applocker.view.adapter.RWAppsAdapter;
import com.mk.applocker.view.layout.AreYouSureDialog;
import com.mk.applocker.view.layout.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * App list with Unlocked and Locked tabs. The lock icon moves one app between the tabs, the all
 * button moves the whole tab after a confirmation, and the search box filters the shown tab.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,
        RWAppsAdapter.OnLockClickedListener, PermissionDialog.PermissionListener {

    private FragmentHomeBinding mBinding;
    private RWAppsAdapter mAdapter;
    private boolean mIsLockedTab = false;
    private PermissionDialog mPermissionDialog;
    /**
     * 0 for usage stats, 1 for draw overlay, as PermissionDialog reports them; -1 when no
     * permission screen is waiting for its result.
     */
    private int mOpenedPermission = -1;

    /**
     * Registered at construction, as the Activity Result API requires. PermissionDialog launches
     * the settings screens through it.
     */
    private final ActivityResultLauncher<Intent> mPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onPermissionResult());

    public HomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentHomeBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setNavBarVisibility(true);

        mBinding.rwApps.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        setListeners();
        loadApps();
    }

    private void setListeners() {
        mBinding.ctlUnlocked.setOnClickListener(this);
        mBinding.ctlLocked.setOnClickListener(this);
        mBinding.btnAllLockOrUnlock.setOnClickListener(this);
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAdapter != null) {
                    filterApps();
                }
            }
        });
    }

    /**
     * The lists are built off the main thread while the progress bar shows. App builds them only
     * once, so later visits show the Unlocked tab almost at once.
     */
    private void loadApps() {
        mBinding.pbApps.setVisibility(View.VISIBLE);
        new Thread(() -> {
            App.getInstance().getAllInstalledApps();
            new Handler(Looper.getMainLooper()).post(() -> {
                // The fragment may have been replaced while the lists were built.
                if (isAdded()) {
                    mBinding.pbApps.setVisibility(View.GONE);
                    showTab(false);
                }
            });
        }).start();
    }

    /**
     * The adapter works on App's own list for the tab, so changeLock updates it directly. The
     * current search text is applied again.
     */
    private void showTab(boolean isLocked) {
        mIsLockedTab = isLocked;
        mBinding.ctlLocked.setIsSelected(isLocked);
        mBinding.ctlUnlocked.setIsSelected(!isLocked);
        mBinding.btnAllLockOrUnlock.setText(isLocked ? R.string.unlock_all : R.string.lock_all);

        App.getInstance().sortApps(isLocked);
        List<AppItem> apps = isLocked ? App.getInstance().getLockedApps() : App.getInstance().getUnlockedApps();
        mAdapter = new RWAppsAdapter(getContext(), apps, this);
        mBinding.rwApps.setAdapter(mAdapter);
        filterApps();
    }

    /**
     * Filtering runs on the filter's own thread. The empty message follows the rows shown once
     * the result is published.
     */
    private void filterApps() {
        mAdapter.getFilter().filter(mBinding.etSearch.getText(), count ->
                mBinding.llEmptyList.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE));
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ctlUnlocked) {
            showTab(false);
        } else if (v == mBinding.ctlLocked) {
            showTab(true);
        } else if (v == mBinding.btnAllLockOrUnlock) {
            if (Utils.isPermissionsGiven(getActivity())) {
                openAreYouSureDialog();
            } else {
                openPermissionDialog();
            }
        }
    }

    @Override
    public void onLockClick(AppItem item, boolean locked, int position) {
        // Locking is useless until the service can see and cover other apps, so the permissions
        // are asked for first.
        if (!Utils.isPermissionsGiven(getActivity())) {
            openPermissionDialog();
            return;
        }
        App.getInstance().changeLock(item, !locked);
        if (!locked) {
            App.getInstance().getAnalyticManager().logEvent(Constants.APP_LOCKED, null);
            List<AppItem> lockedApps = new ArrayList<>();
            lockedApps.add(item);
            checkCriticalApps(lockedApps);
        }
        filterApps();
    }

    private void openAreYouSureDialog() {
        AreYouSureDialog dialog = new AreYouSureDialog(getActivity());
        dialog.build(isButtonYes -> {
            if (isButtonYes) {
                changeAllLocks();
            }
        });
        dialog.setQuestion(getString(mIsLockedTab ? R.string.unlock_all_question : R.string.lock_all_question));
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setWidth(dialog.getWindow());
    }

    /**
     * Every app of the shown tab, not only the filtered rows, moves to the other tab. A copy is
     * walked because changeLock removes each item from the tab's list.
     */
    private void changeAllLocks() {
        List<AppItem> apps = new ArrayList<>(mIsLockedTab ? App.getInstance().getLockedApps() : App.getInstance().getUnlockedApps());
        for (AppItem item : apps) {
            App.getInstance().changeLock(item, !mIsLockedTab);
        }
        if (!mIsLockedTab) {
            checkCriticalApps(apps);
        }
        filterApps();
    }

    /**
     * Warns when any of the newly locked apps is in the remote-config critical list.
     */
    private void checkCriticalApps(List<AppItem> lockedApps) {
        List<String> names = new ArrayList<>();
        for (AppItem item : lockedApps) {
            if (App.getInstance().getCriticalApps().contains(item.getPackageName())) {
                names.add(item.getAppName());
            }
        }
        if (!names.isEmpty()) {
            openCriticalAppsDialog(TextUtils.join(", ", names));
        }
    }

    /**
     * Continue keeps the locks. Unlock all unlocks every locked critical app.
     */
    private void openCriticalAppsDialog(String appNames) {
        DialogCriticalAppsLockedBinding dialogBinding = DialogCriticalAppsLockedBinding.inflate(getLayoutInflater());
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(dialogBinding.getRoot()).create();
        dialogBinding.twInfo.setText(getString(R.string.critical_apps_locked, appNames));
        dialogBinding.btnContinue.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.btnUnlockAll.setOnClickListener(v -> {
            for (AppItem item : new ArrayList<>(App.getInstance().getLockedApps())) {
                if (App.getInstance().getCriticalApps().contains(item.getPackageName())) {
                    App.getInstance().changeLock(item, false);
                }
            }
            dialog.dismiss();
            filterApps();
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void openPermissionDialog() {
        mPermissionDialog = new PermissionDialog();
        mPermissionDialog.setListener(this);
        mPermissionDialog.setLauncher(mPermissionLauncher);
        mPermissionDialog.show(getChildFragmentManager(), "PermissionDialog");
    }

    @Override
    public void onPermissionOpened(int id) {
        mOpenedPermission = id;
    }

    /**
     * Back from a settings screen: logs whether the permission opened there was given, and lets
     * the dialog mark what is granted (it closes itself once all are).
     */
    private void onPermissionResult() {
        boolean usageStats = Utils.isUsageStatsPermitted(getActivity());
        boolean drawOverlay = Settings.canDrawOverlays(getActivity());
        if (mOpenedPermission == 0) {
            App.getInstance().getAnalyticManager().logEvent(usageStats
                    ? Constants.USAGE_STATS_PERMISSION_GIVEN : Constants.USAGE_STATS_PERMISSION_NOT_GIVEN, null);
        } else if (mOpenedPermission == 1) {
            App.getInstance().getAnalyticManager().logEvent(drawOverlay
                    ? Constants.DRAW_OVERLAY_PERMISSION_GIVEN : Constants.DRAW_OVERLAY_PERMISSION_NOT_GIVEN, null);
        }
        mOpenedPermission = -1;
        if (mPermissionDialog != null) {
            mPermissionDialog.updatePermissions(usageStats, drawOverlay, Utils.shouldShowAutoStartPermission());
        }
    }
}

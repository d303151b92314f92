/*
 * Premium screen that inflates its layout and makes the navigation bar visible; it has no other
 * behaviour.
 */
package com.mk.applocker.fragment.premium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.databinding.FragmentPremiumBinding;

public class PremiumFragment extends BaseFragment {

    private FragmentPremiumBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentPremiumBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns the navigation bar back on, because screens such as the permissions screen hide
        // it.
        setNavBarVisibility(true);
    }
}

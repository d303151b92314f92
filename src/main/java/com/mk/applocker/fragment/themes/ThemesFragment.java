package com.mk.applocker.fragment.themes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.mk.applocker.R;
import com.mk.applocker.core.App;
import com.mk.applocker.core.BaseFragment;
import com.mk.applocker.databinding.FragmentThemesBinding;
import com.mk.applocker.utils.Constants;
import com.orhanobut.hawk.Hawk;

/**
 * Lock screen colour. The picked colour is stored as an int under "selectedColor", which the lock
 * windows and keypads read as their background.
 */
public class ThemesFragment extends BaseFragment implements View.OnClickListener {

    private FragmentThemesBinding mBinding;

    // Lines up by index with the colours built in openColorDialog.
    private static final int[] COLOR_NAMES = {R.string.color_default, R.string.color_purple,
            R.string.color_green, R.string.color_orange, R.string.color_red};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentThemesBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavBarVisibility(true);
        App.getInstance().getAnalyticManager().logEvent(Constants.THEMES_OPENED, null);

        // Without a stored colour the lock screens keep the primary colour, so the preview shows it.
        Integer color = Hawk.get("selectedColor", getPrimaryColor());
        mBinding.previewSelectedColor.setBackgroundColor(color);
        mBinding.pickColorButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.pickColorButton) {
            openColorDialog();
        }
    }

    /**
     * The first choice is the app's own primary colour, the one the lock screens use by default.
     */
    private void openColorDialog() {
        final int[] colors = {getPrimaryColor(), Color.parseColor("#7B1FA2"),
                Color.parseColor("#388E3C"), Color.parseColor("#F57C00"), Color.parseColor("#D32F2F")};
        String[] names = new String[COLOR_NAMES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = getString(COLOR_NAMES[i]);
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.pick_color)
                .setItems(names, (dialog, which) -> onColorPicked(colors[which]))
                .show();
    }

    private void onColorPicked(int color) {
        mBinding.previewSelectedColor.setBackgroundColor(color);
        Hawk.put("selectedColor", color);
        App.getInstance().getAnalyticManager().logEvent(Constants.COLOR_UPDATE, null);
    }

    private int getPrimaryColor() {
        return ContextCompat.getColor(requireContext(), R.color.colorPrimary);
    }
}

/*
 * Fragment helpers for activities that replace the fragment in a container, optionally after
 * showing an interstitial.
 */
package com.mk.applocker.core;

import prinerel.sdk.PrineRelInterstitial;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mk.applocker.R;

public abstract class BaseActivity extends AppCompatActivity {

    public void setFragment(Fragment fragment, int containerId, boolean shouldBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        if (shouldBackStack) {
            transaction.addToBackStack(null);
        }
        // Commits even after the state is saved; such a change can be lost when that state is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * An unloaded interstitial places the fragment at once in containerId. A loaded one is shown
     * first; then, as with no interstitial, placement waits 250 ms and goes into
     * R.id.containerLayout.
     */
    public void showInterstitial(final Fragment fragment, final int containerId, PrineRelInterstitial interstitial){
        if(interstitial != null){
            if (!interstitial.isLoaded()) {
                setFragment(fragment, containerId, false);
                return;
            } else {
                interstitial.show();
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setFragment(fragment, R.id.containerLayout, false);
            }
        }, 250);
    }
}

/*
 * Helpers for fragments hosted in MainActivity: they swap fragments in a container with a slide
 * animation, toggle the bottom navigation bar, and show MainActivity's interstitial before a swap.
 */
package com.mk.applocker.core;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mk.applocker.R;

public abstract class BaseFragment extends Fragment {

    /**
     * Null when the fragment is detached or hosted by another activity; getGlobalVM, setFragment
     * and setNavBarVisibility dereference it, so they need a MainActivity host.
     */
    public MainActivity getMainActivity(){
        return getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
    }

    public GlobalVM getGlobalVM(){
        return getMainActivity().getmGlobalVM();
    }

    public void setFragment(Fragment fragment, int containerId, boolean shouldBackStack, boolean animate) {
        FragmentTransaction transaction = getMainActivity().getSupportFragmentManager().beginTransaction();
        if(animate){
            // These animations cover only enter and exit; popping the back stack uses none set
            // here.
            transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
        transaction.replace(containerId, fragment);
        if (shouldBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * false uses GONE, so the bar also stops taking layout space.
     */
    public void setNavBarVisibility(boolean visibility){
        ((BottomNavigationView) getMainActivity().findViewById(R.id.bottomNavigation)).setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void showInterstitial(final Fragment fragment, final int containerId){
        if(getMainActivity() != null){
            // A missing or unloaded interstitial swaps at once. A loaded one is shown, and the
            // swap into R.id.containerLayout follows 500 ms later.
            if (getMainActivity().mInterstitial == null || !getMainActivity().mInterstitial.isLoaded()) {
                setFragment(fragment, containerId, false, true);
                return;
            } else {
                getMainActivity().mInterstitial.show();
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setFragment(fragment, R.id.containerLayout, false, true);
            }
        }, 500);
    }
}

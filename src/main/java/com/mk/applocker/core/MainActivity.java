/*
 * Sets up the app's main screen and its background work. onCreate copies the stored login values
 * into the App singleton, sets up analytics, starts a Remote Config fetch, shows the splash
 * fragment and loads ads when the ad SDK is ready. It then counts launches, starts EndlessService
 * and wires the bottom navigation. The Remote Config reply arrives later and is parsed into the
 * App's list of critical app packages. Navigation swaps fragments in containerLayout: Home goes
 * straight through setFragment and the other tabs go through showInterstitial with the shared
 * interstitial. The ad objects are paused, resumed and destroyed with the activity.
 */
package com.mk.applocker.core;

import prinerel.sdk.PrineRelInterstitial;
import prinerel.sdk.PrineRelView;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.listener.PrineRelViewListener;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mk.applocker.R;
import com.mk.applocker.fragment.home.HomeFragment;
import com.mk.applocker.fragment.premium.PremiumFragment;
import com.mk.applocker.fragment.settings.SettingsFragment;
import com.mk.applocker.fragment.splash.SplashFragment;
import com.mk.applocker.fragment.themes.ThemesFragment;
import com.mk.applocker.fragment.tools.ToolsFragment;
import com.mk.applocker.services.EndlessService;
import com.mk.applocker.services.ServiceTracker;
import com.mk.applocker.utils.Constants;
import com.mk.applocker.utils.HawkHelper;
import com.mk.applocker.utils.Utils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Used only by actionOnService, to read the service state before a stop request.
     */
    private ServiceTracker serviceTracker = new ServiceTracker();
    public Boolean isLockScreenShowed = false;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private PrineRelView mBannerAd;
    private LinearLayout mBannerView;
    public PrineRelInterstitial mInterstitial;

    /**
     * Title of the last tab that was handled. setNavBar sets it to "Apps" and compares later taps
     * against it.
     */
    private String mSelectedItem;
    /**
     * Null until onCreate creates it, so getmGlobalVM returns null to anyone who calls it earlier.
     */
    private GlobalVM mGlobalVM = null;
    public GlobalVM getmGlobalVM(){
        return mGlobalVM;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The login key and method are read from Hawk, with string resources as the storage keys.
        App.getInstance().setLoginKey(Hawk.get(getString(R.string.login_key)));
        App.getInstance().setLoginMethod(Hawk.get(getString(R.string.login_method)));

        if(App.getInstance().getHawkHelper().isFirstTime()) {
            Hawk.put(HawkHelper.Keys.LAST_OPENED, "");
        }

        AnalyticManager manager = new AnalyticManager();
        manager.init(this);
        App.getInstance().setAnalyticManager(manager);

        PrineRel.getInstance().stop();

        // Only starts the fetch; the critical-app list is filled later in the completion callback.
        firebaseConfig();

        setSplashFragment();

        App.getInstance().setLauncherPackageName(Utils.getLauncherName(getApplicationContext()));

        // Ads are requested here only if the PrineRel SDK has already finished initialising;
        // otherwise this activity loads neither the banner nor the interstitial.
        if(PrineRel.getInstance().isInitCompleted()) {
            PrineRel.getInstance().setLauncherActivity(MainActivity.this);
            getBottomBanner();
            getInterstitial();
        }

        // Launch counter. If the key exists, it is read with a default of 0, pre-incremented and
        // stored, so a stored 4 is logged as 4 and saved as 5. A post-increment would store the
        // old value again. The first launch stores 1.
        if(Hawk.contains("appStartCount")) {
            Log.d("TAG", "appStartCount: "+Hawk.get("appStartCount"));
            int count = Hawk.get("appStartCount", 0);
            Hawk.put("appStartCount", ++count);
        }
        else Hawk.put("appStartCount", 1);

        // Created after the ad and config setup, so code reached from those steps cannot use it
        // yet.
        mGlobalVM = new GlobalVM();

        actionOnService("START");

        // Runs last. If the ad block above was skipped, mInterstitial is still null here, and that
        // is the value the tabs pass to showInterstitial.
        setNavBar();
    }

    private void setSplashFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setReorderingAllowed(true);
        // Replaces by class with null arguments, so the fragment manager creates the
        // SplashFragment itself; commit only schedules the transaction.
        fragmentTransaction.replace(R.id.containerLayout, SplashFragment.class, null);
        fragmentTransaction.commit();
    }

    public void getBottomBanner(){
        mBannerView = findViewById(R.id.llBannerAd);
        // Banner 50 units high. Its callbacks drive the visibility of the llBannerAd container.
        mBannerAd = new PrineRelView(this, Constants.BANNER_50_ID, 50, new PrineRelViewListener() {
            @Override
            public void onReady(String network, int failCount, View view) {
                // Clears the container first so that another ready callback replaces the old
                // banner instead of stacking a second one.
                mBannerView.removeAllViews();
                mBannerView.setVisibility(View.VISIBLE);
                mBannerView.addView(view);
            }

            @Override
            public void onFail(int prineRelErrorCode) {
                // Hides the container when loading fails, so no empty strip stays on screen.
                mBannerView.setVisibility(View.GONE);
            }

            @Override
            public void onClick(String network) {

            }
        }, null);
        mBannerAd.load();
    }

    /**
     * Builds the interstitial and loads it once. Each dismissal loads the next one, so
     * mInterstitial stays ready for showInterstitial.
     */
    public void getInterstitial() {
        PrineRel.getInstance().setLauncherActivity(this);
        mInterstitial = new PrineRelInterstitial(this, Constants.INTS_ID, new PrineRelAdListener() {

	        @Override
	        public void onDismiss(String s) {
		        refreshAd();
	        }

	        @Override
	        public void onClicked(String s) {

	        }

	        @Override
	        public void onComplete(String s) {

	        }

	        @Override
	        public void onFail(int i) {

	        }

	        @Override
	        public void onReady(String s, int i) {

	        }

	        @Override
	        public void onShown(String s) {

	        }

	        @Override
	        public void onStatusChanged(int i) {

	        }
        });
        // First load. Later loads come from refreshAd when an ad is dismissed, using the same
        // argument.
        mInterstitial.refreshAd(false);
    }

    private void firebaseConfig(){
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(100).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults give getString a value before any fetch has been activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_config_values);

        mFirebaseRemoteConfig
                .fetchAndActivate()
                .addOnCompleteListener(MainActivity.this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            JSONObject jsonObject;
                            try {
                                // The "criticalApps" value is a JSON object held as a string. Any
                                // parse error is logged and leaves the App's critical-app list
                                // unchanged.
                                jsonObject = new JSONObject(mFirebaseRemoteConfig.getString("criticalApps"));
                                handleConfigArray(jsonObject);
                            } catch (JSONException e) {
                                Log.d("TAG", "onError: "+e.toString());
                                e.printStackTrace();
                            }
                        } else
                            Toast.makeText(MainActivity.this, "Fetch failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Expects {"apps":[{"packageName":...}, ...]} and keeps the order of the array, so two entries
     * "x.y" and "z.w" give the list [x.y, z.w]. An empty array stores an empty list. A missing
     * "apps" key or "packageName" throws before setCriticalApps, so nothing is stored.
     */
    private void handleConfigArray(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = jsonObject.getJSONArray("apps");
        ArrayList<String> criticalApps = new ArrayList<>();

        for(int i=0; i< jsonArray.length(); i++){
            criticalApps.add(jsonArray.getJSONObject(i).getString("packageName"));
        }

        App.getInstance().setCriticalApps(criticalApps);
    }

    private void setNavBar() {
        mSelectedItem = "Apps";

        final BottomNavigationView bottomNav = findViewById(R.id.bottomNavigation);
        // Tabs are matched by their displayed title against string resources, except "Premium",
        // which is compared as a literal.
        bottomNav.setOnItemSelectedListener(item -> {
            final CharSequence selectedNavTitle = item.getTitle();
            // Tapping the tab that is already current does nothing. A title that matches no branch
            // still updates mSelectedItem but changes no fragment.
            if ( !mSelectedItem.equals(selectedNavTitle.toString())) {
                mSelectedItem = selectedNavTitle.toString();

                if (getString(R.string.home_nav).equals(selectedNavTitle.toString())) {
                    setFragment(new HomeFragment(), R.id.containerLayout, false);
                } else if (getString(R.string.settings_nav).equals(selectedNavTitle.toString()))
	                showInterstitial(new SettingsFragment(), R.id.containerLayout, mInterstitial);
                else if (getString(R.string.themes_nav).equals(selectedNavTitle.toString()))
	                showInterstitial(new ThemesFragment(), R.id.containerLayout, mInterstitial);
                else if (getString(R.string.tools_nav).equals(selectedNavTitle.toString()))
	                showInterstitial(new ToolsFragment(), R.id.containerLayout, mInterstitial);
                else if ("Premium".equals(selectedNavTitle.toString()))
                    showInterstitial(new PremiumFragment(), R.id.containerLayout, mInterstitial);
            }
            // Returning true makes the tapped item show as selected in every case.
            return true;
        });
    }

    public void setBottomBannerVisibility(int visibility){
        // mBannerView is only set by getBottomBanner, so it stays null when ads were not loaded.
        if(mBannerView != null) mBannerView.setVisibility(visibility);
    }

    private void actionOnService(String action) {
        // Returns early only for a stop request while the tracker reports STOPPED. Every other
        // call sends an intent whose action is "START", whatever the argument.
        if (serviceTracker.getServiceState(this).equals("STOPPED") && action.equals("STOP")) return;
        Intent intent = new Intent(this, EndlessService.class);
        intent.setAction("START");
        // On API 26 and later the service is started as a foreground service, and the platform
        // requires it to call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("TAG", "actionOnService Starting the service in >=26 Mode");
            startForegroundService(intent);
            return;
        }
        Log.d("TAG", "actionOnService: Starting the service in < 26 Mode");
        startService(intent);

    }

    private void refreshAd() {
        // Reached only from the interstitial's onDismiss, so mInterstitial has already been built.
        mInterstitial.refreshAd(false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Null when the SDK was not initialised in onCreate.
        if(mBannerAd != null) mBannerAd.pause();
    }

    @Override
    protected void onResume() {
        // Any exception from super.onResume is printed and swallowed, so the banner is still
        // resumed.
        try{
            super.onResume();
        }catch (Exception e){
            e.printStackTrace();
        }

        if(mBannerAd != null) mBannerAd.resume();
    }

    @Override
    public void onDestroy() {
        // Ads are destroyed before super.onDestroy while the activity is still valid; each one is
        // null when it was never built.
        if(mInterstitial != null) mInterstitial.destroy();
        if(mBannerAd != null) mBannerAd.destroy();

        super.onDestroy();
    }
}

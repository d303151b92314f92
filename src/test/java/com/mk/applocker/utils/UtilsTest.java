/*
 * Checks the rating dialog and store link from Utils against a started main activity, and the ad
 * decision Utils.shouldLoadAd makes from open counts stored in Hawk. The ad tests write counts as
 * strings with the Utils serialisers that loadAd reads back through. They mark an app locked by
 * storing true under its package name.
 */
package com.mk.applocker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import com.mk.applocker.R;
import com.mk.applocker.TestApps;
import com.mk.applocker.core.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/** The rate dialog and store link; the ad decision from stored open counts. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void rateDialogReportsRatingAboveThreeAndStoreLinkOpens() {
        MainActivity activity = TestApps.startMain();
        List<Boolean> ratings = new ArrayList<>();
        // Four stars should report true and three false, so the cut is strictly above three.
        for (int stars : new int[]{4, 3}) {
            // Each pass opens a new dialog, and getLatestDialog returns that one.
            Utils.rateAppDialog(activity, (clicked, rating) -> ratings.add(rating));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
            dialog.findViewById(R.id.btnRate).performClick();
            // Pressing rate closes the dialog whatever the rating.
            assertFalse(dialog.isShowing());
        }
        assertEquals(true, ratings.get(0));
        assertEquals(false, ratings.get(1));

        // Starts an ACTION_VIEW intent for this package's store page.
        Utils.goStoreToRate(activity);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.mk.applocker", store.getDataString());
    }

    @Test
    public void adLoadsOnlyWhenOneOfTopThreeOpenedAppsIsLocked() {
        // Counts fall from a to d, so a, b and c are the top three and d is fourth.
        HashMap<String, Integer> counts = new HashMap<>();
        counts.put("a", 9);
        counts.put("b", 8);
        counts.put("c", 7);
        counts.put("d", 6);
        Hawk.put(Constants.openedAppCounts, Utils.hashMapToString(counts));
        // Locking only d, fourth by count, leaves the top three unlocked, so no ad.
        Hawk.put("d", true);
        assertFalse(loadAd());
        // Locking c, the third, is enough.
        Hawk.put("c", true);
        assertTrue(loadAd());
    }

    @Test
    public void adLoadsWhenATopAppOfThisHourIsLocked() {
        // With nothing locked and no hour data, the answer is false.
        assertFalse(loadAd());
        HashMap<String, Integer> thisHour = new HashMap<>();
        thisHour.put("x", 2);
        HashMap<Integer, HashMap<String, Integer>> hours = new HashMap<>();
        // Keyed by the current hour, so x counts as opened this hour.
        hours.put(Utils.getHourFromTimeStamp(Calendar.getInstance().getTimeInMillis()), thisHour);
        Hawk.put(Constants.openedAppHours, Utils.hashMapToStringHours(hours));
        // An hour entry alone is not enough; x must also be locked.
        assertFalse(loadAd());
        Hawk.put("x", true);
        assertTrue(loadAd());
    }

    private static boolean loadAd() {
        // Reads both maps back through Utils, so each check runs on what the test wrote to Hawk.
        return Utils.shouldLoadAd(Utils.getHashmapFromSharedPref(Constants.openedAppCounts),
                Utils.getHashMapForAppHoursCount(Constants.openedAppHours));
    }
}

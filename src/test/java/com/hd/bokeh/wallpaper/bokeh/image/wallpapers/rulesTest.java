/*
 * Tests chest's and aqua's rules directly, apart from any launch flow: parsing a rule string into
 * fields, the every-Nth request gate and its limit, counters keyed by today's date, and the
 * separate counting of Unity flows by name. The Unity test checks the log lines of the Unity ad
 * class through adsTest's helpers.
 */
package com.hd.bokeh.wallpaper.bokeh.image.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.sql.Date;

/** The rules that the ad jobs rest on: rule parsing, every-Nth gating and a day's counts. */
@RunWith(RobolectricTestRunner.class)
public class rulesTest {

    @Test
    public void aquaParsesARuleAndRejectsMalformedOnes() {
        // Spaces are trimmed, the network is lower-cased, and fields after the eighth are ignored.
        aqua rule = new aqua(" 3, 500 ,2,1,0,7, AdMob ,ca-app-pub#1, ignored");
        assertEquals(3, rule.showLimit);
        assertEquals(500, rule.officeMillis);
        assertEquals(2, rule.clickLimit);
        assertEquals(1, rule.skipFirst);
        assertEquals(1, rule.everyNth);
        assertEquals(7, rule.drawLimit);
        assertEquals("admob", rule.network);
        assertEquals("ca-app-pub#1", rule.adId);

        // Seven fields, a non-numeric or blank number, or an empty string are each rejected.
        for (String malformed : new String[]{"3,500,2,1,1,7,admob", "3,soon,2,1,1,7,admob,id", "3,500,2, ,1,7,admob,id",
                "3,500,2,one,1,7,admob,id", "3,500,2,1,one,7,admob,id", "3,500,2,1,1, ,admob,id", ""}) {
            aqua rejected = new aqua(malformed);
            // A rejected rule keeps every number at zero and both strings empty.
            assertEquals(0, rejected.showLimit + rejected.officeMillis + rejected.clickLimit + rejected.skipFirst + rejected.everyNth + rejected.drawLimit);
            assertEquals("", rejected.network + rejected.adId);
        }
    }

    @Test
    public void everyNthRequestPassesWhileTheDrawIsBelowTheLimit() {
        rafting activity = Robolectric.buildActivity(rafting.class).setup().get();
        // Stores 5 under "bloodslot", below the last argument, 6.
        activity.getSharedPreferences("gamecube", 0).edit().putLong("bloodslot", 5).apply();
        StringBuilder passed = new StringBuilder();
        for (int request = 1; request <= 9; request++) {
            passed.append(chest.countRequestAndCheck(activity, "slot", 2L, 3L, 6L) ? "y" : "n");
        }
        // Nine requests on one slot pass only on the 3rd, 6th and 9th.
        assertEquals("nnynnynny", passed.toString());
        // With the last argument at 5, equal to the stored 5, the request fails.
        assertFalse(chest.countRequestAndCheck(activity, "slot", 2L, 1L, 5L));
    }

    @Test
    public void aDaysShowsAndClicksAreCountedForThatDayOnly() {
        rafting activity = Robolectric.buildActivity(rafting.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("gamecube", 0);
        // java.sql.Date prints yyyy-mm-dd, so removing the dashes gives yesterday's date digits,
        // used in the same key form as the counters.
        String yesterday = new Date(System.currentTimeMillis() - 86_400_000L).toString().replace("-", "");
        prefs.edit().putLong("metadata" + yesterday + "slot", 9).putLong("stake" + yesterday + "slot", 9).apply();
        // Yesterday's counts of 9 do not show up in today's totals.
        assertEquals(0, chest.todayShows(activity, "slot"));
        assertEquals(0, chest.todayClicks(activity, "slot"));

        chest.autoShow(activity, 0, "slot");
        chest.autoShow(activity, 0, "slot");
        assertEquals(2, chest.todayShows(activity, "slot"));
        // Each autoShow also adds to the total under the stored "raghuvir" key.
        assertEquals(2, chest.todayShows(activity, prefs.getString("raghuvir", "")));
        assertEquals(0, chest.todayClicks(activity, "slot"));
    }

    @Test
    public void eachUnityFlowShowsItsOwnPlacementAndCountsUnderItsOwnName() {
        rafting activity = Robolectric.buildActivity(rafting.class).setup().get();
        // Sets chest's network to the stored "garner" value, which the earlier rules show to be
        // Unity.
        chest.setAdType(activity.getSharedPreferences("gamecube", 0).getString("garner", ""));
        chest.loadAndShow("game#pending", activity, 0L, "launch");
        chest.isPreloaded(activity);
        adsTest.idle();
        assertEquals(1, adsTest.logged("UnityAds", "show pending"));

        chest.preload("game#preloaded", activity, "browse");
        adsTest.idle();
        chest.showPreloaded(activity, 0, "browse");
        // The browse show counts a click under "browse", and the earlier launch click stays 1.
        assertEquals(1, chest.todayClicks(activity, "browse"));
        assertEquals(1, chest.todayClicks(activity, "launch"));

        // A browse preload of the same placement does not stop the launch flow from showing it
        // once.
        chest.preload("game#again", activity, "browse");
        adsTest.idle();
        chest.loadAndShow("game#again", activity, 0L, "launch");
        assertEquals(1, adsTest.logged("UnityAds", "show again"));
    }
}

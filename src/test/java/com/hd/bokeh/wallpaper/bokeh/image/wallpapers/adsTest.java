/*
 * Launches rafting under Robolectric against the remote store and checks how settings and ad rules
 * flow through it. Each test publishes a jayawant under a version one above the local one,
 * relaunches, and then reads the outcome from three places: the cached JSON in the "gamecube"
 * preferences, the "load id" and "show id" lines the ad classes log, and chest's daily counters.
 * Keys and values are read from those preferences instead of being written as literals, so the
 * test follows whatever the app stored. The prefs field is set in firstLaunch, and every helper
 * relies on it.
 */
package com.hd.bokeh.wallpaper.bokeh.image.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Gallery;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The remote settings and the ad rules that they carry, through rafting as it is launched, with
 * Play services on the device and the remote store seeded through the Firebase stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class adsTest {
    /**
     * Installed before each launch so the app finds Play services; the first test deletes it to
     * check the no-download path, then installs it again.
     */
    final PackageInfo playServices = new PackageInfo();
    ActivityController<rafting> launched;
    rafting activity;
    SharedPreferences prefs;

    @Before
    public void firstLaunch() {
        // Runs each AsyncTask inline on the calling thread, so loaders have finished before any
        // assertion runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        // The same preferences file the app writes, read here for the remote path, the version,
        // the cached settings and the stored key names.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("gamecube", 0);
        // Every test starts after one launch, so the remote store already holds what the app
        // published on its first run.
        launch();
    }

    @After
    public void emptyTheRemoteStore() {
        // Clears the remote path so that a test's published settings do not carry into the next
        // test.
        remote().setValue(null);
    }

    void launch() {
        // Takes the previous activity through pause, stop and destroy before building a new one,
        // so only one rafting is live at a time.
        if (launched != null) launched.pause().stop().destroy();
        launched = Robolectric.buildActivity(rafting.class).setup();
        activity = launched.get();
        idle();
    }

    static void idle() {
        // Runs posted main-looper work, such as ad load callbacks, remote listeners and the work
        // behind a selection change.
        shadowOf(Looper.getMainLooper()).idle();
    }

    DatabaseReference remote() {
        // The remote path is two stored strings joined together; each one is empty if the app
        // never stored it.
        return FirebaseDatabase.getInstance().getReference(prefs.getString("kinetic", "") + prefs.getString("prey", ""));
    }

    pcmcia readRemote() {
        // A one-element array, because the anonymous listener can only write through an
        // effectively final local.
        pcmcia[] read = new pcmcia[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) { read[0] = snapshot.getValue(pcmcia.class); }
            public void onCancelled(DatabaseError error) { }
        });
        // The value only arrives once the main looper idles; without this step, read[0] would
        // still be null.
        idle();
        return read[0];
    }

    /** The settings that the app keeps locally and applies. */
    jayawant cached() {
        return new Gson().fromJson(prefs.getString("lolitas", ""), jayawant.class);
    }

    /** Remote settings that let every rule through the launch draw, with the two ad rules. */
    jayawant settings(String launchRule, String browseRule) {
        jayawant settings = new jayawant();
        // Appending " not" keeps metal unequal to the stored "deeper" value; the debug test sets
        // them equal to turn debug mode on.
        settings.metal = prefs.getString("deeper", "") + " not";
        settings.widescreen = 1000;
        settings.leeds = 1000;
        settings.linkin = 1000;
        settings.recruits21 = launchRule;
        settings.recruits22 = browseRule;
        return settings;
    }

    /** Publishes the settings under a new version, as the app's owner does. */
    void publish(jayawant settings) {
        pcmcia published = new pcmcia();
        published.chiang = settings;
        // One above the locally stored version, so the next launch treats the settings as newer;
        // the second test shows that an equal version is not downloaded.
        published.circular = prefs.getLong("adjunct", 0) + 1;
        remote().setValue(published);
    }

    /** An ad rule: today's show limit, office time, today's click limit, every Nth, network, id. */
    String rule(long shows, long office, long clicks, String network, String id) {
        // Builds eight comma-separated fields: shows, office, clicks, then 0, 1 and 1000 for the
        // next three, then network and id. For example, rule(5, 0, 5, "shipments", "u") gives
        // "5,0,5,0,1,1000,<stored shipments value>,u". A network key with no stored value is used
        // as it stands.
        return shows + "," + office + "," + clicks + ",0,1,1000," + prefs.getString(network, network) + "," + id;
    }

    static long logged(String tag, String what) {
        // Counts exact message matches under one tag, for example "show admob-unit" logged under
        // AdMob.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(what)).count();
    }

    static long logged(String what) {
        // Counts prefix matches across all tags, so "load " catches a load on any network.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith(what)).count();
    }

    @Test
    public void remoteSettingsArePublishedDownloadedOrCached() {
        pcmcia defaults = readRemote();
        // Right after the first launch, the remote version equals the local one and the remote
        // settings serialize to the cached JSON.
        assertEquals(prefs.getLong("adjunct", -1), defaults.circular);
        assertEquals(new Gson().toJson(defaults.chiang), prefs.getString("lolitas", ""));

        jayawant newer = settings("", "");
        newer.leeds = 4321;
        publish(newer);
        launch();
        assertEquals(readRemote().circular, prefs.getLong("adjunct", -1));
        assertEquals(4321, cached().leeds);

        // Changes the content but keeps the version; after relaunch, the cache still holds 4321.
        pcmcia sameVersion = readRemote();
        sameVersion.chiang.leeds = 1;
        remote().setValue(sameVersion);
        launch();
        assertEquals(4321, cached().leeds);

        publish(settings("", ""));
        // Without Play services, the launch leaves the local version behind the remote one.
        shadowOf(activity.getPackageManager()).deletePackage("com.google.android.gms");
        launch();
        assertNotEquals(readRemote().circular, prefs.getLong("adjunct", -1));
        shadowOf(activity.getPackageManager()).installPackage(playServices);
        // With no active network, the download is skipped as well, and the cached settings stay as
        // they were.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertNotEquals(readRemote().circular, prefs.getLong("adjunct", -1));
        assertEquals(4321, cached().leeds);
    }

    @Test
    public void launchAdShowsOnEachNetwork() {
        publish(settings(rule(5, 0, 5, "shipments", "admob-unit"), ""));
        launch();
        assertEquals(1, logged("AdMob", "show admob-unit"));
        // One AdMob show is counted under the "opus" key and also under "raghuvir", which
        // rulesTest shows collects the shows of every slot.
        assertEquals(1, chest.todayShows(activity, prefs.getString("opus", "")));
        assertEquals(1, chest.todayShows(activity, prefs.getString("raghuvir", "")));

        publish(settings(rule(5, 0, 5, "fateh", "facebook-unit"), ""));
        launch();
        assertEquals(1, logged("FacebookAds", "show facebook-unit"));

        publish(settings(rule(5, 0, 5, "garner", "game#placement"), ""));
        launch();
        // The Unity id is split on '#', and only the placement after it appears in the log.
        assertEquals(1, logged("UnityAds", "show placement"));
        // In this flow, a Unity show raises the click counts rather than the show counts.
        assertEquals(1, chest.todayClicks(activity, prefs.getString("opus", "")));
        assertEquals(1, chest.todayClicks(activity, prefs.getString("raghuvir", "")));
    }

    /** Opens the office screen that the last step asked for, and returns its result to rafting. */
    void passOffice(Activity from, boolean back) {
        // Fails unless the activity's last start-for-result went to office.
        Intent toOffice = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(office.class.getName(), toOffice.getComponent().getClassName());
        office screen = Robolectric.buildActivity(office.class, toOffice).setup().get();
        if (back) screen.onBackPressed();
        else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(toOffice.getLongExtra("endurance", 0)));
        assertTrue(screen.isFinishing());
        // Hands office's result code and data back to the activity that started it, then idles so
        // that activity can react.
        shadowOf(from).receiveResult(toOffice, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    @Test
    public void officeComesFirstAndBackSkipsTheAd() {
        publish(settings(rule(5, 700, 5, "shipments", "after-office"), ""));
        launch();
        // With an office time of 700, the ad waits for office and is not shown at launch.
        assertEquals(0, logged("AdMob", "show after-office"));
        passOffice(activity, true);
        assertEquals(0, logged("AdMob", "show after-office"));

        launch();
        passOffice(activity, false);
        assertEquals(1, logged("AdMob", "show after-office"));
    }

    @Test
    public void browsingAdShowsAfterTheGivenViewsAndReloadsOnResume() {
        jayawant browsing = settings("", rule(5, 0, 5, "shipments", "browse-unit"));
        browsing.leeds = 0;
        publish(browsing);
        launch();
        // The browsing ad is preloaded at launch but not yet shown.
        assertEquals(1, logged("AdMob", "load browse-unit"));
        assertEquals(0, logged("AdMob", "show browse-unit"));

        Gallery gallery = activity.findViewById(R.id.jake);
        // Changes the selection up to six times and stops at the first show; i % getCount() keeps
        // each index in range.
        for (int i = 0; i < 6 && logged("AdMob", "show browse-unit") == 0; i++) {
            gallery.setSelection(i % gallery.getCount());
            idle();
        }
        assertEquals(1, logged("AdMob", "show browse-unit"));
        assertEquals(1, chest.todayShows(activity, prefs.getString("skates", "")));

        // Pause and resume load the browsing ad again, which gives a second load line.
        launched.pause().resume();
        idle();
        assertEquals(2, logged("AdMob", "load browse-unit"));
        launched.pause().stop().destroy();
        launched = null;
        // Destroying the activity leaves chest's static preloaded AdMob interstitial at null.
        assertNull(chest.preloadAdMobInterstitial);
    }

    @Test
    public void capsAndMalformedRulesShowNothing() {
        // A daily show limit of 1: the second launch shows nothing.
        publish(settings(rule(1, 0, 5, "shipments", "once-a-day"), ""));
        launch();
        launch();
        assertEquals(1, logged("AdMob", "show once-a-day"));

        // A daily click limit of 1 caps Unity, since Unity shows count as clicks here.
        publish(settings(rule(5, 0, 1, "garner", "game#finish-once"), ""));
        launch();
        launch();
        assertEquals(1, logged("UnityAds", "show finish-once"));

        // Clears the log so that only the malformed and unknown-network launches below are
        // counted.
        ShadowLog.clear();
        // The first rule loses a field and is left with seven, which aqua rejects; the second has
        // a non-numeric show limit.
        publish(settings(rule(5, 0, 5, "shipments", "x").replaceFirst(",0,1,", ",0,"),
                rule(5, 0, 5, "shipments", "y").replaceFirst("5", "five")));
        launch();
        // A network name with no stored mapping passes through rule() unchanged.
        publish(settings(rule(5, 0, 5, "no-such-network", "z"), ""));
        launch();
        assertEquals(0, logged("load "));
        assertEquals(0, logged("show "));
    }

    @Test
    public void debugSettingsTurnOnErrorToastsInsteadOfAds() {
        jayawant debug = settings(rule(5, 0, 5, "shipments", "never"), rule(5, 0, 5, "no-such-network", "z"));
        // A metal equal to the stored "deeper" value turns on the debug flag "karl", and then
        // nothing loads.
        debug.metal = prefs.getString("deeper", "");
        publish(debug);
        launch();
        assertTrue(prefs.getBoolean("karl", false));
        assertEquals(0, logged("load "));

        launched.pause().resume().pause().stop().destroy();
        launched = null;
        // After a full lifecycle, the latest toast shows the stored "wider" text instead of any
        // ad.
        assertEquals(prefs.getString("wider", ""), ShadowToast.getTextOfLatestToast());
    }
}

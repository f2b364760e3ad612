/*
 * Loads and shows interstitial ads from AdMob, Facebook or Unity Ads, choosing the network by
 * comparing adType with type names that loadConfig reads from the "gamecube" preferences, so
 * loadConfig and setAdType must run before loading. loadAndShow shows an ad as soon as it loads,
 * while preload only loads one for isPreloaded and showPreloaded to use later. autoFlow tells
 * showAd which instance set to use. Shows go into daily "metadata" counters and clicks or Unity
 * finishes into daily "stake" counters, read back by todayShows and todayClicks. All state is
 * static and shared, and a nonzero officeMillis routes showing through the office screen and
 * onOfficeResult.
 */
package com.hd.bokeh.wallpaper.bokeh.image.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class chest {
    /**
     * Name passed to the most recent loadAndShow or preload call, whichever ran last.
     */
    public static String lastLoadName;
    public static String autoUnityGameId = "";
    public static String autoUnityPlacement = "";
    /**
     * Name whose show was most recently counted, written by autoShow and showPreloaded.
     */
    public static String lastShownName;
    /**
     * True after autoShow and false after showPreloaded. showAd reads it to pick the auto or the
     * preload instances.
     */
    private static boolean autoFlow;
    public static String preloadName;
    /**
     * Static, so a later loadAndShow call replaces it. Unity finish callbacks from an earlier load
     * then count under the new name.
     */
    public static String autoName;
    private static InterstitialAd autoAdMobInterstitial;
    public static InterstitialAd preloadAdMobInterstitial;
    private static com.facebook.ads.InterstitialAd preloadFacebookInterstitial;
    private static com.facebook.ads.InterstitialAd autoFacebookInterstitial;
    public static String preloadUnityGameId = "";
    public static String preloadUnityPlacement = "";

    /**
     * Activity of the latest loadAndShow or preload call. It is used for Unity shows, for the
     * office screen in autoShow and for the class-name checks in isPreloaded and showPreloaded.
     */
    private static Activity currentActivity;
    /**
     * Set only in showPreloaded, which opens the office screen from this activity.
     */
    private static Activity resumedActivity;
    /**
     * Set by the load calls, and used for toasts from load callbacks and autoShow. appContext, in
     * contrast, is set only in showPreloaded.
     */
    private static Context toastContext;
    private static Context appContext;
    /**
     * Parsed once in loadConfig. onOfficeResult compares it with the returned request code.
     */
    private static int requestCode;
    private static AdRequest adRequest;
    /**
     * Reassigned at the start of nearly every method, and callbacks read whatever instance was
     * stored last. Every assignment opens the same "gamecube" file, so all of them see the same
     * stored values.
     */
    private static SharedPreferences prefs;
    private static String adType;
    private static String emptyString;
    private static String errorSuffix;
    /**
     * The three type names default to empty when their keys are missing. If all three are empty,
     * an adType of "" matches adMobType first, because that comparison runs first everywhere.
     */
    private static String adMobType;
    private static String facebookType;
    private static String unityType;
    /**
     * Incremented by each load call and reset only by the first loadConfig. isPreloaded treats 0
     * as nothing loaded.
     */
    private static int loadCount;
    private static String dateSeparator;
    private static String numberDefault;

    /**
     * Sets which network is used. It is matched against the stored type names, so it must be set
     * before loadAndShow, preload, isPreloaded or showAd run. If it is left null, those calls throw
     * and land in their catch blocks.
     */
    public static void setAdType(String type){
        // A null argument throws NullPointerException here, outside any catch.
        adType = type.toLowerCase();
    }

    /**
     * Runs its body only while facebookType is null, so only the first call reads the preferences.
     * Later calls keep the first values even if the stored strings change.
     */
    public static void loadConfig(Activity activity){
        if (facebookType == null) {
            prefs = activity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("increased", emptyString);
            numberDefault = prefs.getString("kosovo", emptyString);
            facebookType = prefs.getString("fateh", emptyString);
            adMobType = prefs.getString("shipments", emptyString);
            unityType = prefs.getString("garner", emptyString);
            // Uses "kosovo" as the fallback when "veterinary" is missing. If neither key holds an
            // integer, parseInt throws NumberFormatException out of this method.
            requestCode =
                    Integer.parseInt(prefs.getString("veterinary", numberDefault));
            dateSeparator = "-";
        }
    }

    public static long todayShows(Activity activity, String name){
        // daily counters are keyed by prefix + date without separators + name
        String now = new Date(System.currentTimeMillis()).toString();
        // java.sql.Date prints yyyy-mm-dd in the local time zone, so removing "-" gives an
        // eight-digit yyyymmdd part, and the key changes at local midnight. The key depends on
        // loadConfig having set dateSeparator and emptyString, because replace throws on null.
        now = now.replace(dateSeparator,emptyString)+name;
        prefs = activity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
        // Returns 0 when no show has been counted for this name today.
        return prefs.getLong("metadata"+now,0);
    }

    /**
     * Reads the daily "stake" counter. It is raised by AdMob leave-application events, Facebook
     * clicks, and Unity finishes that end COMPLETED or ERROR.
     */
    public static long todayClicks(Activity activity, String name){
        String now = new Date(System.currentTimeMillis()).toString();
        now = now.replace(dateSeparator,emptyString)+name;
        prefs = activity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
        return prefs.getLong("stake"+now,0);
    }

    public static Boolean countRequestAndCheck(Activity activity, String name, Long skipFirst, Long everyNth, Long drawLimit){
        prefs = activity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String requestsKey = "vegan" + name;
        // The "vegan" count is cumulative rather than per day, and every call adds one before the
        // check, including calls that return false.
        Long requests = prefs.getLong(requestsKey, 0) + 1;
        editor.putLong(requestsKey, requests);
        editor.apply();
        prefs = activity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);

        // The "blood" total is only read here and is compared against drawLimit.
        Long drawn = prefs.getLong("blood"+name,0);
        // With skipFirst=2 and everyNth=3, the result is true when the count reaches 3, 6, 9 and so
        // on, as long as the "blood" total is below drawLimit. If everyNth is 0, the modulo throws
        // ArithmeticException.
        Long afterSkipped = requests-skipFirst-1;
        if (requests>skipFirst&&afterSkipped%everyNth==0&&drawn<drawLimit)
            return true;
        else
            return false;
    }

    public static void loadAndShow(String adId, Activity activity, Long officeMillis, String name){
        prefs = activity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;
            autoName = name;
            lastLoadName = name;

            // A nonzero count is what lets isPreloaded report readiness at all.
            loadCount++;
            // adType is compared with the three names in a fixed order. A null adType throws here,
            // and the catch below handles it.
            if(adType.equals(adMobType)) {
                autoAdMobInterstitial = new InterstitialAd(activity);
                autoAdMobInterstitial.setAdUnitId(adId);
                adRequest = new
                        AdRequest.Builder().
                        build();
                // The listener keeps this call's officeMillis and name, so a load that finishes
                // later still counts and shows under them.
                autoAdMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        if (autoAdMobInterstitial!=null)
                            autoShow(currentActivity, officeMillis, name);
                    }

                    // Errors are printed. A toast appears only when the "karl" preference is true,
                    // and that flag gates every toast in this class.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        System.out.println(errorCode+errorSuffix);
                        if(prefs.getBoolean("karl",false))Toast.makeText(toastContext, errorCode+errorSuffix,
                                Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                        SharedPreferences.Editor editor = prefs.edit();
                        // Leaving the app through the ad is counted as a click in two "stake"
                        // keys: one for this name and one for the name stored under "raghuvir",
                        // which gives a shared daily total.
                        String now = new Date(System.currentTimeMillis()).toString();
                        // Counts the name that this ad was loaded with, even after a later
                        // loadAndShow call.
                        now = "stake"+now.replace(dateSeparator,emptyString)+ name;
                        long old =
                                prefs.getLong(now,0);
                                                editor.putLong(now,old+1);
                        now = new Date(System.currentTimeMillis()).toString();
                        // Both old values are read from prefs and not from the editor. If
                        // "raghuvir" equals name, both puts write the same key with old+1, so the
                        // count rises by 1 rather than 2.
                        now = "stake"+now.replace(dateSeparator,emptyString)+prefs.getString("raghuvir",emptyString);
                        old =
                                prefs.getLong(now,0);
                                                editor.putLong(now,old+1);
                        editor.apply();
                        // Refreshed from currentActivity, which may already be a later activity
                        // than the one this ad was loaded in.
                        prefs = currentActivity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when when the interstitial ad is closed.
                    }
                });
                // Loading is asynchronous. The ad shows from onAdLoaded, through autoShow, only
                // after this call returns.
                autoAdMobInterstitial.loadAd(adRequest);
            }else if(adType.equals(facebookType)){
                autoFacebookInterstitial =
                        new com.facebook.ads.InterstitialAd(activity, adId);
                // Callbacks reach autoFacebookInterstitial through the static field. A later
                // loadAndShow replaces that field, so a pending onAdLoaded shows the newer
                // instance.
                autoFacebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        // Ad error callback
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("karl",false))Toast.makeText(toastContext, adError
                                .getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    // Facebook ads loaded here are shown right away. They do not go through
                    // autoShow, so this path adds no "metadata" count.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        // Show the ad
                        if (autoFacebookInterstitial!=null)
                            autoFacebookInterstitial.show();
                    }

                    // A Facebook click adds one to the same two daily "stake" keys as the AdMob
                    // leave-app event.
                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        SharedPreferences.Editor editor = prefs.edit();
                        String now = new Date(System.currentTimeMillis()).toString();
                        now = "stake"+now.replace(dateSeparator,emptyString)+name;
                        long old =
                                prefs.getLong(now,0);
                                                editor.putLong(now,old+1);
                        now = new Date(System.currentTimeMillis()).toString();
                        now = "stake"+now.replace(dateSeparator,emptyString)+prefs.getString("raghuvir",emptyString);
                        old =
                                prefs.getLong(now,0);
                                                editor.putLong(now,old+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                autoFacebookInterstitial.loadAd();
            }else if(adType.equals(unityType)){
                // adId must be "gameId#placement". For example, "123#video" gives game "123" and
                // placement "video". Any other number of '#' parts shows the "wider" message
                // instead.
                String arr[]= adId.split("#");
                autoUnityGameId = "";
                autoUnityPlacement = "";
                if(arr.length==2){
                    autoUnityGameId = arr[0];
                    autoUnityPlacement = arr[1];
                    // Initialization is skipped when the placement is already ready. In that case
                    // the placement is shown at once.
                    if(!UnityAds.isReady(autoUnityPlacement)){
                        // The last argument is Unity's test-mode switch, taken from the "karl"
                        // flag. The Unity path never calls autoShow, so it counts no "metadata"
                        // show and opens no office screen.
                        UnityAds.initialize(currentActivity,autoUnityGameId,new IUnityAdsListener(){
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Implement functionality for an ad being ready to show.
                                if(placementId.equals(autoUnityPlacement)) UnityAds.show(currentActivity,
                                        autoUnityPlacement);
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                                // Implement functionality for a user starting to watch an ad.
                            }

                            // COMPLETED and ERROR both add a "stake" count under the static
                            // autoName, and SKIPPED adds nothing. The AdMob and Facebook listeners
                            // use the captured name instead.
                            @Override
                            public void onUnityAdsFinish
                                    (String placementId,
                                     UnityAds
                                             .FinishState
                                             result){
                                // Implement functionality for a user finishing an ad.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String now = new Date(System.currentTimeMillis()).toString();
                                    now = "stake"+now.replace(dateSeparator,emptyString)+ autoName;
                                    long old =
                                            prefs.getLong(now,0);
                                                                        editor.putLong(now,old+1);
                                    now = new Date(System.currentTimeMillis()).toString();
                                    now = "stake"+now.replace(dateSeparator,emptyString)+prefs.getString("raghuvir",emptyString);
                                    old =
                                            prefs.getLong(now,0);
                                                                        editor.putLong(now,old+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
                                } else if(result == UnityAds.FinishState.SKIPPED){}
                                else if(result== UnityAds.FinishState.ERROR){
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String now = new Date(System.currentTimeMillis()).toString();
                                    now = "stake"+now.replace(dateSeparator,emptyString)+ autoName;
                                    long old =
                                            prefs.getLong(now,0);
                                                                        editor.putLong(now,old+1);
                                    now = new Date(System.currentTimeMillis()).toString();
                                    now = "stake"+now.replace(dateSeparator,emptyString)+prefs.getString("raghuvir",emptyString);
                                    old =
                                            prefs.getLong(now,0);
                                                                        editor.putLong(now,old+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
                                }
                            }

                            // Service errors are printed and optionally toasted. Nothing is
                            // retried.
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                // Implement functionality for detecting an error in the Ads service.
                                System.out.println(message);
                                if(prefs.getBoolean("karl",false))Toast.makeText(toastContext, message,
                                        Toast.LENGTH_LONG).show();
                            }
                        },prefs.getBoolean("karl",false));
                    }else UnityAds.show(currentActivity, autoUnityPlacement);
                }else{
                    if(prefs.getBoolean("karl",false))Toast.makeText(toastContext, prefs
                            .getString("wider", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if(prefs.getBoolean("karl",false))Toast.makeText(toastContext, e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Preloads an ad without showing it. The ad is later shown by showPreloaded through showAd, and
     * isPreloaded reports whether it is ready. It uses separate instances from loadAndShow, so both
     * flows can be loaded at once.
     */
    public static void preload(String adId, Activity activity, String name){
        prefs = activity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            toastContext = activity;

            // preloadName is the name counted for AdMob and Facebook clicks in this flow.
            preloadName = name;
            lastLoadName = name;

            // This raises the same counter that loadAndShow raises, so either kind of load lets
            // isPreloaded go on to check readiness.
            loadCount++;
            if(adType.equals(adMobType)) {
                // Replaced on every call, so only the most recent preloaded AdMob ad can be shown
                // or checked.
                preloadAdMobInterstitial = new InterstitialAd(activity);
                preloadAdMobInterstitial.setAdUnitId(adId);
                adRequest = new
                        AdRequest.Builder().
                        build();
                preloadAdMobInterstitial.setAdListener(new AdListener() {
                    // Nothing is shown on load. Readiness is read later through isLoaded in
                    // isPreloaded.
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        Log.e("incurred", errorCode+errorSuffix);
                        if(prefs.getBoolean("karl",false))Toast.makeText(toastContext, errorCode+errorSuffix,
                                Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                        SharedPreferences.Editor editor = prefs.edit();
                        String now = new Date(System.currentTimeMillis()).toString();
                        now = "stake"+now.replace(dateSeparator,emptyString)+
                                preloadName;
                        long old =
                                prefs.getLong(now,0);
                                                editor.putLong(now,old+1);
                        now = new Date(System.currentTimeMillis()).toString();
                        now = "stake"+now.replace(dateSeparator,emptyString)+prefs.getString("raghuvir",emptyString);
                        old =
                                prefs.getLong(now,0);
                                                editor.putLong(now,old+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when when the interstitial ad is closed.
                    }
                });
                preloadAdMobInterstitial.loadAd(adRequest);
            }else if(adType.equals(facebookType)){
                preloadFacebookInterstitial =
                        new com.facebook.ads.InterstitialAd(activity, adId);
                preloadFacebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        // Ad error callback
                        Log.e("incurred", adError.getErrorMessage()+errorSuffix);
                        if(prefs.getBoolean("karl",false))Toast.makeText(toastContext, adError
                                .getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    // Left empty, so the ad waits for showAd. isPreloaded reads isAdLoaded to see
                    // when it is ready.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed

                    }

                    // Facebook clicks in this flow are counted under preloadName, like the AdMob
                    // leave-app events.
                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        SharedPreferences.Editor editor = prefs.edit();
                        String now = new Date(System.currentTimeMillis()).toString();
                        now = "stake"+now.replace(dateSeparator,emptyString)+
                                preloadName;
                        long old =
                                prefs.getLong(now,0);
                                                editor.putLong(now,old+1);
                        now = new Date(System.currentTimeMillis()).toString();
                        now = "stake"+now.replace(dateSeparator,emptyString)+prefs.getString("raghuvir",emptyString);
                        old =
                                prefs.getLong(now,0);
                                                editor.putLong(now,old+1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                preloadFacebookInterstitial.loadAd();
            }else if(adType.equals(unityType)){
                // Same "gameId#placement" format as in loadAndShow. On a bad format the preload
                // fields stay empty, and no message is shown.
                String arr[]= adId.split("#");
                preloadUnityGameId = "";
                preloadUnityPlacement = "";
                if(arr.length==2){
                    preloadUnityGameId = arr[0];
                    preloadUnityPlacement = arr[1];
                    // This listener never shows the ad by itself. Showing happens later, in showAd
                    // using preloadUnityPlacement.
                    if(!UnityAds.isReady(preloadUnityPlacement)){
                        UnityAds.initialize(currentActivity,preloadUnityGameId,new IUnityAdsListener(){
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Implement functionality for an ad being ready to show.
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                                // Implement functionality for a user starting to watch an ad.
                            }

                            // Counts COMPLETED and ERROR finishes like the auto flow, but under
                            // preloadName. A skipped ad adds nothing.
                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result){
                                // Implement functionality for a user finishing an ad.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String now = new Date(System.currentTimeMillis()).toString();
                                    // Unity finishes in this flow are counted under preloadName,
                                    // like its clicks.
                                    now = "stake"+now.replace(dateSeparator,emptyString)+ preloadName;
                                    long old =
                                            prefs.getLong(now,0);
                                                                        editor.putLong(now,old+1);
                                    now = new Date(System.currentTimeMillis()).toString();
                                    now = "stake"+now.replace(dateSeparator,emptyString)+prefs.getString("raghuvir",emptyString);
                                    old =
                                            prefs.getLong(now,0);
                                                                        editor.putLong(now,old+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
                                } else if(result == UnityAds.FinishState.SKIPPED){}
                                else if(result== UnityAds.FinishState.ERROR){
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String now = new Date(System.currentTimeMillis()).toString();
                                    now = "stake"+now.replace(dateSeparator,emptyString)+ preloadName;
                                    long old =
                                            prefs.getLong(now,0);
                                                                        editor.putLong(now,old+1);
                                    now = new Date(System.currentTimeMillis()).toString();
                                    now = "stake"+now.replace(dateSeparator,emptyString)+prefs.getString("raghuvir",emptyString);
                                    old =
                                            prefs.getLong(now,0);
                                                                        editor.putLong(now,old+1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                // Implement functionality for detecting an error in the Ads service.
                                System.out.println(message);
                                if(prefs.getBoolean("karl",false))Toast.makeText(toastContext, message,
                                        Toast.LENGTH_LONG).show();
                            }
                        },prefs.getBoolean("karl",false));
                    }
                }
            }else {
                // An adType that matches none of the three names only shows the stored "wider"
                // text.
                if(prefs.getBoolean("karl",false))Toast.makeText(toastContext, toastContext.getSharedPreferences
                        ("gamecube", Context.MODE_PRIVATE)
                        .getString("wider", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Failures are printed and logged under "incurred", with errorSuffix appended to the
            // log line.
            System.out.println(e.getMessage());
            Log.e("incurred", e.getMessage()+errorSuffix);
            if(prefs.getBoolean("karl",false))Toast.makeText(toastContext, e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Reports whether the ad that preload loaded can be shown. It is false when nothing was
     * loaded, when either activity is null, or when the caller's activity class differs from the
     * one that loaded the ad.
     */
    public static boolean isPreloaded(Activity activity){
        if (currentActivity==null)return false;
        if (activity==null)return false;
        // The class-name check below compares names relative to the app package, so two instances
        // of the same activity class pass it.
        prefs = activity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))return
                false;
        try{
            // A zero count means no load call has run since loadConfig, so every network check is
            // skipped.
            if (loadCount==0) return false;
            if(adType.equals(adMobType)) {
                if (preloadAdMobInterstitial ==null)return false;
                // Only the preload instance is checked. An ad loaded by loadAndShow is not
                // reported here.
                return preloadAdMobInterstitial.isLoaded();
            }else if(adType.equals(facebookType)){
                if (preloadFacebookInterstitial ==null)return false;
                return preloadFacebookInterstitial.isAdLoaded();
            }else if(adType.equals(unityType)){
                // Readiness is looked up by placement name. If preload never set a placement, the
                // empty string is passed.
                return UnityAds.isReady(preloadUnityPlacement);
            }else {
                // Uses appContext, which is set only by showPreloaded.
                if(prefs.getBoolean("karl",false))Toast.makeText(appContext, prefs.getString
                        ("wider", emptyString), Toast.LENGTH_LONG).show();
            }
        }catch(Exception e){
            Log.e("incurred", e.getMessage()+errorSuffix);
            if(prefs.getBoolean("karl",false))Toast.makeText(appContext, e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
        // Reached for an unknown adType and after any exception.
        return false;
    }

    /**
     * Shows the ad that preload loaded. It marks the non-auto flow, so showAd picks
     * preloadAdMobInterstitial, preloadFacebookInterstitial or preloadUnityPlacement.
     */
    public static void showPreloaded(Activity activity, long officeMillis, String placement){
        prefs = activity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
        // Set before the try block, so the flag is already false even when the activity check
        // fails and the method returns early.
        autoFlow = false;
        try
        {
            resumedActivity = activity;
            appContext = resumedActivity.getApplicationContext();
            // currentActivity must already have been set by loadAndShow or preload. Otherwise this
            // throws, and the catch only logs it.
            if (!currentActivity.getLocalClassName().equals(resumedActivity
                    .getLocalClassName()))
            {
                // If a different activity class is in front, the "implant" text is toasted and
                // nothing is counted or shown.
                if(prefs.getBoolean("karl",false))Toast.makeText(appContext, prefs.getString
                                ("implant", emptyString),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // The show is counted here, before the ad appears. It stays counted even if the office
            // screen later returns a result that stops the ad.
            chest.lastShownName = placement;
            SharedPreferences.Editor editor = prefs.edit();
            String now = new Date(System.currentTimeMillis()).toString();
            // Adds one to the daily "metadata" key for placement and to the one for the "raghuvir"
            // name, so todayShows sees it under both names.
            now = "metadata"+now.replace(dateSeparator,emptyString)+placement;
            long old =
                    prefs.getLong(now,0);
                        editor.putLong(now,old+1);
            now = new Date(System.currentTimeMillis()).toString();
            now = "metadata"+now.replace(dateSeparator,emptyString)+prefs.getString("raghuvir",emptyString);
            old =
                    prefs.getLong(now,0);
                        editor.putLong(now,old+1);
            editor.apply();
            prefs = activity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
            // A nonzero officeMillis first opens the office screen with officeMillis as
            // "endurance". The ad is shown only when onOfficeResult later receives a matching
            // successful result.
            if(officeMillis!=0)
            {
                Intent intent = new Intent(appContext, office.class);
                intent.putExtra("endurance",officeMillis);
                intent.putExtra("andersen",prefs.getString("andersen",emptyString));
                // The ad appears only if this activity passes its result on to onOfficeResult with
                // requestCode and RESULT_OK.
                resumedActivity.startActivityForResult(intent, requestCode);
            }
            else
            {
                // With officeMillis at 0, the preloaded ad is shown at once.
                showAd();
            }
        }catch(Exception e)
        {
            Log.e("incurred", e.getMessage()+errorSuffix);
            if(prefs.getBoolean("karl",false))Toast.makeText(appContext, e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Auto-show path used by loadAndShow when an AdMob ad loads. It marks the flow so showAd picks
     * autoAdMobInterstitial or autoFacebookInterstitial.
     */
    public static void autoShow(Activity activity, long officeMillis, String name){
        prefs = activity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
        // Set before the try block, so showAd always uses the auto instances after this call.
        autoFlow = true;
        try{
            // In the auto flow the show is counted under the name given to loadAndShow.
            lastShownName = name;
            SharedPreferences.Editor editor = prefs.edit();
            String now = new Date(System.currentTimeMillis()).toString();
            now = "metadata"+now.replace(dateSeparator,emptyString)+name;
            long old =
                    prefs.getLong(now,0);
                        editor.putLong(now,old+1);
            now = new Date(System.currentTimeMillis()).toString();
            now = "metadata"+now.replace(dateSeparator,emptyString)+prefs.getString("raghuvir",emptyString);
            old =
                    prefs.getLong(now,0);
                        editor.putLong(now,old+1);
            editor.apply();
            prefs = activity.getSharedPreferences("gamecube", Context.MODE_PRIVATE);
            if(officeMillis!=0)
            {
                // Stores the "bhagwant" value under "essentials" before the office screen opens.
                // showAd later overwrites it with "shaker".
                prefs.edit().putString("essentials",prefs.getString("bhagwant",emptyString)).apply();
                // Starts the office screen from currentActivity and toastContext, not from the
                // activity argument. Those are usually the same, since loadAndShow set both.
                Intent intent = new Intent(toastContext, office.class);
                intent.putExtra("endurance",officeMillis);
                intent.putExtra("andersen",prefs.getString("andersen",emptyString));
                currentActivity.startActivityForResult(intent, requestCode);
            }
            else
            {
                // With officeMillis at 0, the auto ad is shown straight after being counted.
                showAd();
            }
        }catch(Exception e)
        {
            // Exceptions only produce an optional toast. Nothing is logged.
            if(prefs.getBoolean("karl",false))Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only the instances of the current adType are handled, and Unity needs no release step. A
     * null adType returns without doing anything.
     */
    public static void release(Activity activity){
        try {
            if (adType!=null) {
                if(adType.equals(adMobType)) {
                    // AdMob instances are released only by dropping the references, so a later
                    // showAd in either flow does nothing for AdMob.
                    if (preloadAdMobInterstitial!=null)
                        preloadAdMobInterstitial =null;
                    if (autoAdMobInterstitial!=null)
                        autoAdMobInterstitial =null;
                } else if(adType.equals(facebookType)){
                    // Facebook instances are destroyed but stay in their fields, so isPreloaded
                    // and showAd still reach them afterwards.
                    if (preloadFacebookInterstitial!=null){
                        preloadFacebookInterstitial.destroy();
                    }
                    if (autoFacebookInterstitial!=null){
                        autoFacebookInterstitial.destroy();
                    }
                }else if(!adType.equals(unityType)){
                    if(prefs.getBoolean("karl",false))Toast.makeText(activity, prefs
                            .getString("wider", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        }catch (Exception e){
            Log.e("incurred", e.getMessage());
            if(prefs.getBoolean("karl",false))Toast.makeText(activity, e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only a successful result (RESULT_OK) for this class's request code goes on to show the ad.
     */
    static void onOfficeResult(int code, int result, Intent data){
        // Any other request code or result, such as RESULT_CANCELED, shows nothing, and the loaded
        // ad stays in place.
        if (code==requestCode&&result==Activity.RESULT_OK){
            showAd();
        }
    }

    /**
     * autoFlow, set by autoShow or showPreloaded, picks which loaded instance to show. Null
     * instances are skipped silently.
     */
    static void showAd(){
        try {
            // Before each show, the "shaker" value is copied into "essentials". In the auto flow
            // this replaces the "bhagwant" value that autoShow stored there.
            String placementName = prefs.getString("shaker", emptyString);
            if(adType.equals(adMobType)) {
                if (autoFlow) {
                    if (autoAdMobInterstitial!=null){
                        prefs.edit().putString("essentials",placementName).apply();
                        // show() runs only when the instance is not null. Whether the ad has
                        // finished loading is not checked here.
                        autoAdMobInterstitial.show();}
                }
                else{
                    if (preloadAdMobInterstitial!=null){
                        prefs.edit().putString("essentials",placementName).apply();
                        preloadAdMobInterstitial.show();}
                }
            }else if(adType.equals(facebookType)){
                if (autoFlow) {
                    if (autoFacebookInterstitial!=null){
                        prefs.edit().putString("essentials",placementName).apply();
                        autoFacebookInterstitial.show();}
                }else{
                    if (preloadFacebookInterstitial!=null){
                        prefs.edit().putString("essentials",placementName).apply();
                        preloadFacebookInterstitial.show();}
                }
            }else if(adType.equals(unityType)){
                // Unity has no readiness or null check here, and the placement is shown in
                // currentActivity even when it is empty.
                if(autoFlow) {
                    prefs.edit().putString("essentials",placementName).apply();
                    UnityAds.show(currentActivity, autoUnityPlacement);
                }
                else{
                    prefs.edit().putString("essentials",placementName).apply();
                    UnityAds.show(currentActivity, preloadUnityPlacement);
                }
            }else {
                // An unrecognised adType only shows the "wider" text, through appContext.
                if(prefs.getBoolean("karl",false))Toast.makeText(appContext, prefs
                        .getString("wider", emptyString), Toast.LENGTH_LONG).show();
            }
        }catch(Exception e){
            Log.e("incurred", e.getMessage());
            if(prefs.getBoolean("karl",false))Toast.makeText(appContext, e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

}

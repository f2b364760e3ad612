// Stand-in for Unity Ads (an ad service that is not rebuilt here). initialize with a game id keeps
// the listener and makes ready, on the main thread, each placement that the app has asked about.
// Showing a ready placement logs it and reports start and then a completed finish; it then has to
// be made ready again. An empty game id, or a placement that is not ready, reports an error.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    /**
     * testMode is ignored here; Unity Ads uses it to serve test ads.
     */
    public static void initialize(Activity activity, final String gameId, final IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameId == null || gameId.isEmpty()) {
                    unityAdsListener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No game id");
                    return;
                }
                for (String placementId : asked) {
                    if (ready.add(placementId)) {
                        Log.i("UnityAds", "load " + gameId + "#" + placementId);
                        unityAdsListener.onUnityAdsReady(placementId);
                    }
                }
            }
        });
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) return;
        if (!ready.remove(placementId)) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement not ready: " + placementId);
            return;
        }
        Log.i("UnityAds", "show " + placementId);
        listener.onUnityAdsStart(placementId);
        // Always COMPLETED here; Unity Ads reports SKIPPED when skipped.
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd: a load reports "loaded" on the main looper a
 * second after the load call, to the listener set by then; with no unit id it never loads. Showing it writes a log line once it has loaded, and does nothing before.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // The real ad throws without a unit id, and it loads over the network rather than after a
        // fixed second.
        if (adUnitId != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }, 1000);
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (loaded) {
            Log.i("Ads", "Google interstitial shown: " + adUnitId);
        }
    }
}

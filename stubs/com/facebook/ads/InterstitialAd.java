package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Audience Network's interstitial: a load reports "loaded" on the main looper a
 * second after the load call, to the config's listener (loadAd() without one reports to nobody);
 * with no placement id it never loads. Showing it writes a log line once it has loaded, and does
 * nothing before.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd() {
        loadAd(buildLoadAdConfig());
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        if (placementId != null) {
            // Nothing is fetched and no error is reported; the real ad loads over the network.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                loaded = true;
                if (config.listener != null) {
                    config.listener.onAdLoaded(this);
                }
            }, 1000);
        }
    }

    /**
     * The real show() returns a boolean.
     */
    public void show() {
        if (loaded) {
            Log.i("Ads", "Facebook interstitial shown: " + placementId);
        }
    }

    public static class InterstitialLoadAdConfig {
        private AbstractAdListener listener;

        public InterstitialLoadAdConfig withAdListener(AbstractAdListener listener) {
            this.listener = listener;
            return this;
        }
    }
}

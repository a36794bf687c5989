package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener; onAdLoaded() is called once loaded. */
public abstract class AdListener {
    /**
     * The real class also has failure and close callbacks.
     */
    public void onAdLoaded() {
    }
}

package com.facebook.ads;

/** Stand-in for Audience Network's AbstractAdListener; onAdLoaded is called once loaded. */
public abstract class AbstractAdListener {
    /**
     * The real class also has onError and click callbacks.
     */
    public void onAdLoaded(Ad ad) {
    }
}

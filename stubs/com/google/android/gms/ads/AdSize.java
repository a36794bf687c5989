package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdSize. */
public class AdSize {
    /**
     * No dimensions here, unlike the real sizes.
     */
    public static final AdSize BANNER = new AdSize();
}

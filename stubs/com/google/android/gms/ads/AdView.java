package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' AdView, the banner: once loaded, after the load call, it shows
 * its unit id as its text; with no unit id it never loads.
 */
public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the real banner needs a size before loadAd, or it throws.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId != null) {
            post(() -> setText(adUnitId));
        }
    }
}

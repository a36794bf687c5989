package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for Audience Network's banner: once loaded, after the load call, it shows its placement
 * id as its text; with no id it never loads.
 */
public class AdView extends TextView {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        if (placementId != null) {
            // Nothing is fetched, unlike the real banner.
            post(() -> setText(placementId));
        }
    }
}

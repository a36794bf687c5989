/*
 * helper is read from the static MainActivity.mInterstitialHelper when the listener is
 * constructed, so a later change to that field leaves this listener showing the earlier ad; the
 * activity argument is ignored.
 */
package callbacks;

import com.brilevex.hair.challenge.game.Activites.MainActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the start interstitial, the activity's helper when this is built, as soon as it has
 * loaded; it does not count toward viewCount.
 */
public class StartInterstitialListener extends AdListener {
    public InterstitialAd helper = MainActivity.mInterstitialHelper;

    public StartInterstitialListener(MainActivity activity) {
    }

    @Override
    public void onAdLoaded() {
        helper.show();
    }
}

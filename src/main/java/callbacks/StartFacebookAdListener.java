/*
 * The constructor keeps nothing, and onAdLoaded casts the loaded Ad to Audience Network's
 * InterstitialAd, so it must listen only to interstitial loads or the cast throws
 * ClassCastException.
 */
package callbacks;

import com.brilevex.hair.challenge.game.Activites.MainActivity;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

/** Shows the activity's start interstitial as soon as it has loaded; it does not count. */
public class StartFacebookAdListener extends AbstractAdListener {
    public StartFacebookAdListener(MainActivity activity) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ((InterstitialAd) ad).show();
    }
}

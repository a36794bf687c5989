package callbacks;

import com.brilevex.hair.challenge.game.Activites.MainActivity;

import d1.b_2;
import d1.j_2;

/**
 * Shows the start interstitial, the activity's helper when this is built, as soon as it has
 * loaded; it does not count toward viewCount.
 */
public class StartInterstitialListener extends b_2 {
    public j_2 helper = MainActivity.mInterstitialHelper;

    public StartInterstitialListener(MainActivity activity) {
    }

    @Override
    public void e() {
        helper.e();
    }
}

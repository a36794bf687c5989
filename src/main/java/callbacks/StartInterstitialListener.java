package callbacks;

import com.brilevex.hair.challenge.game.Activites.MainActivity;

import d1.b_2;

/** Shows the start interstitial as soon as it has loaded; it does not count toward viewCount. */
public class StartInterstitialListener extends b_2 {
    public MainActivity activity;

    public StartInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e() {
        MainActivity.mInterstitialHelper.e();
    }
}

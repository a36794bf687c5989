package d1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' interstitial (shortened name): a load reports "loaded" on the
 * main looper a second after the load call, to the listener set by then; with no unit id it never
 * loads. Showing it writes a log line once it has loaded, and does nothing before.
 */
public class j_2 {
    private String adUnitId;
    private b_2 listener;
    private boolean loaded;

    public j_2(Context context) {
    }

    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d_2 request) {
        if (adUnitId != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                loaded = true;
                if (listener != null) {
                    listener.e();
                }
            }, 1000);
        }
    }

    public void b(b_2 listener) {
        this.listener = listener;
    }

    public void e() {
        if (loaded) {
            Log.i("Ads", "Google interstitial shown: " + adUnitId);
        }
    }
}

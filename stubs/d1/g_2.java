package d1;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' banner view (shortened name): once loaded, after the load call,
 * it shows its unit id as its text; with no unit id it never loads.
 */
public class g_2 extends TextView {
    private String adUnitId;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d_2 request) {
        if (adUnitId != null) {
            post(() -> setText(adUnitId));
        }
    }
}

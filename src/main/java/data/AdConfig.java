/*
 * Downloads the ad config on AsyncTask's background thread. The URL comes from the ad_config_url
 * string through the context kept by g.a, so the Application must have been created first. The
 * whole body is buffered, parsed as one JSON object, and four string values are copied into the
 * public fields, which should be read only once the task has finished.
 */
package data;

import android.os.AsyncTask;

import com.brilevex.hair.challenge.game.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the ad unit ids and the interstitial show rate from the remote config. A failed fetch
 * leaves the fields unset and is thrown, so get() reports it to the caller.
 */
public class AdConfig extends AsyncTask<Void, Void, Void> {
    public String bannerId;
    public String interstitialId;
    public String startInterstitialId;
    public String viewCount;

    @Override
    protected Void doInBackground(Void... voids) {
        try (InputStream in = new URL(g.a.context.getString(R.string.ad_config_url)).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            JSONObject config = new JSONObject(body.toString("UTF-8"));
            // Each getString throws JSONException on a missing key, which is caught below, so
            // fields set before that key keep their values and later ones stay null.
            bannerId = config.getString("bannerId");
            interstitialId = config.getString("interstitialId");
            startInterstitialId = config.getString("startInterstitialId");
            viewCount = config.getString("viewCount");
        } catch (Exception e) {
            throw new RuntimeException("Ad config fetch failed", e);
        }
        return null;
    }
}

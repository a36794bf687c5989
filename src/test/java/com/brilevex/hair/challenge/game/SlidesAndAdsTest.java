/*
 * Drives MainActivity's slide buttons and its ads against the ad classes used here. Ad loads
 * finish on the main looper a second after they are requested, and a shown interstitial is seen
 * only as an Ads-tagged log line, which shownAds collects in order. The config server is started
 * per test where needed and stopped after each test.
 */
package com.brilevex.hair.challenge.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilevex.hair.challenge.game.Activites.MainActivity;
import com.sun.net.httpserver.HttpServer;

import configserver.AdConfigServer;
import data.AdConfig;
import data.SlideData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlidesAndAdsTest {
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void resetCounter() {
        // adCounter is static and outlives each activity, so a count left by an earlier test would
        // shift which load is shown.
        MainActivity.adCounter = 0;
    }

    @After
    public void stopServer() {
        // JUnit makes a new instance per test, so server is still null in tests that never started
        // it.
        if (server != null) {
            server.stop(0);
        }
    }

    private void open(boolean serverUp) throws Exception {
        if (serverUp) {
            server = AdConfigServer.start();
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForAds();
    }

    /** The stand-in ads load a second after their load call. */
    private static void waitForAds() {
        // A load requested during this second falls due after the second ends, so it waits for the
        // next call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap(int id) {
        AppStart.tap(activity.findViewById(id));
        // idle() runs only tasks already due, so the tap's click runs but any ad load it requests
        // stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String pageText() {
        return ((TextView) activity.findViewById(R.id.slide_text)).getText().toString();
    }

    private static List<String> shownAds() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            shown.add(item.msg);
        }
        return shown;
    }

    @Test
    public void adConfigReadsTheServersValues() throws Exception {
        server = AdConfigServer.start();
        AdConfig config = new AdConfig();
        // get() blocks until doInBackground ends and rethrows a failed fetch wrapped in
        // ExecutionException, which fails the test.
        config.execute().get();
        assertEquals("banner-unit-1", config.bannerId);
        assertEquals("interstitial-unit-2", config.interstitialId);
        assertEquals("start-interstitial-unit-3", config.startInterstitialId);
        assertEquals("3", config.viewCount);
    }

    @Test
    public void buttonsWalkThePages() throws Exception {
        open(true);
        View prev = activity.findViewById(R.id.prev);
        View next = activity.findViewById(R.id.next);
        assertEquals(SlideData.texts[0], pageText());
        assertFalse(prev.isClickable());
        // prev is unclickable on the first page, so this tap leaves the guide on page 0.
        tap(R.id.prev);
        assertEquals(SlideData.texts[0], pageText());
        tap(R.id.next);
        assertEquals(SlideData.texts[1], pageText());
        assertTrue(prev.isClickable());
        tap(R.id.next);
        assertEquals(SlideData.texts[2], pageText());
        assertEquals(View.INVISIBLE, next.getVisibility());
        tap(R.id.prev);
        assertEquals(SlideData.texts[1], pageText());
        assertEquals(View.VISIBLE, next.getVisibility());
        tap(R.id.prev);
        assertEquals(SlideData.texts[0], pageText());
        assertFalse(prev.isClickable());
        assertEquals(View.VISIBLE, next.getVisibility());
    }

    @Test
    public void bannersAndStartInterstitialsShowThenEveryThirdCountedLoad() throws Exception {
        open(true);
        ViewGroup strip = activity.findViewById(R.id.adView);
        // Both banner views show banner-unit-1, so both were loaded with the config's banner id.
        assertEquals(2, strip.getChildCount());
        assertEquals("banner-unit-1", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("banner-unit-1", ((TextView) strip.getChildAt(1)).getText().toString());
        // Creation's two counted loads show nothing; only the start interstitials are shown.
        assertEquals(List.of("Google interstitial shown: start-interstitial-unit-3",
                "Facebook interstitial shown: start-interstitial-unit-3"), shownAds());
        // Creation made counted loads one and two, so the load this tap requests is the third and
        // is shown.
        tap(R.id.next);
        waitForAds();
        assertEquals(3, shownAds().size());
        assertEquals("Facebook interstitial shown: interstitial-unit-2", shownAds().get(2));
    }

    @Test
    public void anAdThatLoadsAfterLaterPressesIsTheOneShown() throws Exception {
        server = AdConfigServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No clock time passes between creation and these taps, so every load they request falls
        // due together in the single wait below.
        tap(R.id.next);
        tap(R.id.next);
        tap(R.id.prev);
        waitForAds();
        assertEquals(List.of("Google interstitial shown: start-interstitial-unit-3",
                "Facebook interstitial shown: start-interstitial-unit-3",
                "Facebook interstitial shown: interstitial-unit-2",
                "Google interstitial shown: interstitial-unit-2"), shownAds());
    }

    @Test
    public void withTheServerDownSlidesStillPageAndNoAdShows() throws Exception {
        // With no server the fetch throws and the ids stay null, so neither banners nor
        // interstitials load: the texts stay empty and nothing is logged.
        open(false);
        tap(R.id.next);
        assertEquals(SlideData.texts[1], pageText());
        ViewGroup strip = activity.findViewById(R.id.adView);
        assertEquals("", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("", ((TextView) strip.getChildAt(1)).getText().toString());
        assertTrue(shownAds().isEmpty());
    }
}

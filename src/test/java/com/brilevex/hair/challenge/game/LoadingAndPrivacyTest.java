/*
 * Checks the loading screen's timed steps and the privacy choice by moving the main looper's clock
 * by hand. waitMs advances the clock and runs whatever falls due, and nextStarted pops the next
 * recorded start and returns its class name. The first test expects no saved acceptPolicy, as on a
 * first install, while the last test saves it and then replays the whole loading run.
 */
package com.brilevex.hair.challenge.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brilevex.hair.challenge.game.Activites.ActivityLoading;
import com.brilevex.hair.challenge.game.Activites.ActivityPrivacy;
import com.brilevex.hair.challenge.game.Activites.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoadingAndPrivacyTest {

    private static void waitMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String nextStarted(Activity activity) {
        // When nothing was started, getNextStartedActivity returns null, so this throws
        // NullPointerException instead of failing an assertion.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loadingStepsThenPrivacyOnFirstRun() {
        ActivityLoading loading = Robolectric.buildActivity(ActivityLoading.class).setup().get();
        TextView text = loading.findViewById(R.id.loading);
        ProgressBar progress = loading.findViewById(R.id.progressBar1);
        assertEquals("LOADING.", text.getText().toString());
        // The waits add up to checks at 600, 1800, 3600 and 6000 ms after setup, and to the next
        // screen's start by 6600 ms.
        waitMs(600);
        assertEquals("LOADING..", text.getText().toString());
        waitMs(1200);
        assertEquals("LOADING", text.getText().toString());
        assertEquals(30, progress.getProgress());
        waitMs(1800);
        assertEquals(60, progress.getProgress());
        waitMs(2400);
        assertEquals("LOADING..", text.getText().toString());
        assertEquals(100, progress.getProgress());
        waitMs(600);
        assertEquals(ActivityPrivacy.class.getName(), nextStarted(loading));
        assertTrue(loading.isFinishing());
    }

    @Test
    public void leavingTheLoadingScreenEarlyOpensNothing() {
        ActivityController<ActivityLoading> controller =
                Robolectric.buildActivity(ActivityLoading.class).setup();
        waitMs(600);
        controller.pause().stop().destroy();
        // This is long enough to pass the 6600 ms point where a start would come, so null shows
        // the early exit stopped it.
        waitMs(7000);
        // Read directly, since null is expected here and nextStarted would throw on it.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void acceptIsRememberedAndLaterLoadsSkipPrivacy() {
        ActivityPrivacy privacy = Robolectric.buildActivity(ActivityPrivacy.class).setup().get();
        privacy.findViewById(R.id.accept).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("acceptPolicy", false));
        assertEquals(MainActivity.class.getName(), nextStarted(privacy));
        assertTrue(privacy.isFinishing());

        ActivityLoading loading = Robolectric.buildActivity(ActivityLoading.class).setup().get();
        waitMs(6600);
        // The privacy screen's own start was already taken above, so this is the loading screen's
        // start, which now skips privacy.
        assertEquals(MainActivity.class.getName(), nextStarted(loading));
    }
}

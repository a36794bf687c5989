/*
 * Checks ActivityBina's start button by sending raw touch events at (1, 1) straight to the view. A
 * down must dim it, an up must restore it and then open the loading screen, and a cancel must
 * restore it and open nothing. JUnit builds the fields anew for each test, so no touch state
 * carries over.
 */
package com.brilevex.hair.challenge.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.brilevex.hair.challenge.game.Activites.ActivityBina;
import com.brilevex.hair.challenge.game.Activites.ActivityLoading;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private final ActivityBina activity = Robolectric.buildActivity(ActivityBina.class).setup().get();
    private final View start = activity.findViewById(R.id.btn_start);

    @Test
    public void tapDimsRestoresAndOpensLoading() {
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // A zero delta asks for exact equality, which holds because 0.5 and 1 are exact floats.
        assertEquals(0.5f, start.getAlpha(), 0f);
        start.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(1f, start.getAlpha(), 0f);
        // A view posts its click on touch up rather than running it at once, so the looper is
        // idled first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityLoading.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The start screen stays open under the loading screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelledTouchRestoresWithoutOpening() {
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        assertEquals(1f, start.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

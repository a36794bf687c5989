/*
 * Plays the phone's part around the app under Robolectric. It keeps its own stack of activity
 * controllers, pushing each started activity with a full setup after pausing and stopping the one
 * below, and popping finished ones so the one beneath is restarted and resumed. Time moves only
 * inside waitAndShow, in 100 ms slices, so delayed work such as the loading animation and ad loads
 * runs there. The config server stays up for the whole run and is stopped in finally, even when a
 * tap throws.
 */
package com.brilevex.hair.challenge.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import configserver.AdConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app, with Robolectric as its host in place of the phone:
 * mvn test -Dtest=AppStart -Dtaps="btn_start accept next next back btn_start"
 * Each tap is a view's id name, tapped as a finger does, or back (the back key). After the launch
 * and each tap it waits 10 s; each screen shown is printed, with its screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Bottom to top, the last entry being the front activity; front() and waitAndShow read that
     * entry, so the stack must not be empty after the launch.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int screens;

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        HttpServer server = AdConfigServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            waitAndShow("launch");
            // Split on runs of whitespace after trimming; an unset or blank property gives one
            // empty string, which the check below skips.
            for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
                if (tap.isEmpty()) {
                    continue;
                }
                Activity front = front();
                if (tap.equals("back")) {
                    // The activity acts on the key up that follows a tracked down, so both events
                    // are sent.
                    front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    // An unknown id name gives identifier 0, which matches no view, so tap
                    // receives null and throws, ending the run.
                    tap(front.findViewById(front.getResources().getIdentifier(tap, "id", front.getPackageName())));
                }
                waitAndShow(tap);
            }
        } finally {
            server.stop(0);
        }
    }

    /** A finger's tap: touch down and up on the middle of the view. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private Activity front() {
        return stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // The covered activity is paused and stopped but not destroyed, so a later back press can
        // bring it back.
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /**
     * Lets 10 s pass as the phone does: started activities come to the front, finished ones go.
     * Each screen that comes to the front is printed; if none did, the front one is at the end.
     */
    private void waitAndShow(String step) throws Exception {
        boolean shown = false;
        for (int ms = 0; ms < 10_000; ms += 100) {
            // Runs each main-looper task that falls due within the next 100 ms, firing delayed
            // posts as the clock passes them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Activity before = front();
            Intent started;
            // Every start requested since the last slice is opened on top, in the order it was
            // requested.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                open(started);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing()) {
                    // Only the front activity is resumed; the lower ones were already paused and
                    // stopped by open. For example, the loading screen starts the privacy screen
                    // and finishes in the same slice: privacy is pushed first, so loading is no
                    // longer the front and goes straight to destroy, with no restart below.
                    boolean wasFront = i == stack.size() - 1;
                    stack.remove(i);
                    (wasFront ? controller.pause().stop() : controller).destroy();
                    if (wasFront) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
            }
            // Each change of front is recorded at once, so one step can give several screenshots.
            if (front() != before) {
                show(step);
                shown = true;
            }
        }
        // Every step records at least one screen, even when nothing changed.
        if (!shown) {
            show(step);
        }
    }

    private void show(String step) throws Exception {
        Activity front = front();
        System.out.println("== after " + step + ": " + front.getClass().getName());
        print(front.findViewById(android.R.id.content));
        View decor = front.getWindow().getDecorView();
        // A decor view with zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // For example, target/screen-2-next.png is the second shot, taken after a step named next;
        // FileOutputStream does not create the target folder.
        String file = "target/screen-" + (++screens) + "-" + step + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        String line = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof ProgressBar) {
            line += " progress " + ((ProgressBar) view).getProgress();
        }
        if (view instanceof Button && !view.isClickable()) {
            line += " not clickable";
        }
        if (!line.isEmpty() && view.getId() != android.R.id.content) {
            System.out.println("   " + line.trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

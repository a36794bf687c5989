/*
 * Plays a timed loading animation, then routes to the privacy screen or the main screen. onCreate
 * queues twelve LoadingStepRunnable tasks on one Handler, each built with this activity and its
 * index, with step i due at i times delay. animateStep maps an index to a dot pattern, a progress
 * value or, for step 11, navigation. Both onDestroy and step 11 clear the Handler, so no queued
 * step is left behind when the screen goes away.
 */
package com.brilevex.hair.challenge.game.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brilevex.hair.challenge.game.R;

import callbacks.LoadingStepRunnable;

public class ActivityLoading extends AppCompatActivity {
    public ProgressBar progressBar;
    public TextView loadingText;

    /**
     * Created on the thread that constructs the activity, which is the main thread, so queued
     * steps run where they may touch views.
     */
    public Handler handler = new Handler();
    /**
     * Milliseconds between steps; with twelve steps the last one is due at 11 * 600 = 6600 ms.
     */
    public int delay=600;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        loadingText = findViewById(R.id.loading);
        progressBar = findViewById(R.id.progressBar1);

        for (int i = 0; i < 12; i++) {
            // Step 0 is due at once, step 1 at 600 ms, and so on up to step 11 at 6.6 s.
            handler.postDelayed(new LoadingStepRunnable(this, i), delay * i);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending step, so none runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    // Runs one step of the loading animation; the last step opens the next screen
    public static void animateStep(ActivityLoading loading, int step) {
        String loadingTextValue = "";

        // Steps 0, 1 and 2 show one, two and three dots, and steps 4, 5, 7, 8 and 9 repeat that
        // cycle. Steps 3 and 6 blank the dots and set progress to 30 and 60, and step 10 sets 100
        // with two dots; for example, step 4 shows "LOADING..".
        switch (step){
            case 0:
            case 9:
                loadingTextValue = ".";
                break;
            case 1:
            case 4:
            case 7:
                loadingTextValue = "..";
                break;
            case 2:
            case 5:
            case 8:
                loadingTextValue = "...";
                break;
            case 3:
                // Returning here skips the shared showLoadingText call at the end, since the text
                // has just been set.
                loading.showLoadingText("");
                loading.progressBar.setProgress(30);
                return;
            case 6:
                loading.showLoadingText("");
                loading.progressBar.setProgress(60);
                return;
            case 10:
                loadingTextValue = "..";
                loading.progressBar.setProgress(100);
                break;
            case 11:
                // acceptPolicy is written true only by the privacy screen's accept button. A
                // missing key defaults to false, so a first run goes to the privacy screen.
                if (PreferenceManager.getDefaultSharedPreferences(loading.getApplicationContext()).getBoolean("acceptPolicy", false)) {
                    loading.startActivity(new Intent(loading.getApplicationContext(), MainActivity.class));
                } else {
                    loading.startActivity(new Intent(loading.getApplicationContext(), ActivityPrivacy.class));
                }
                try {
                    // Removes anything still queued on the Handler before finishing; onDestroy
                    // does the same again.
                    loading.handler.removeCallbacksAndMessages(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Finishing drops the loading screen from the back stack, so Back from the next
                // screen does not land here.
                loading.finish();
                return;
            default:
                loadingTextValue = "LOADING...";
                break;
        }

        loading.showLoadingText(loadingTextValue);
    }

    /**
     * Every suffix is prefixed with LOADING, so an empty suffix shows just LOADING.
     */
    public final void showLoadingText(String s) {
        loadingText.setText("LOADING" + s);
    }
}

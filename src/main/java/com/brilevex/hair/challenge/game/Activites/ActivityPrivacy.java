/*
 * Shows the privacy screen and waits for acceptance. Accepting stores acceptPolicy = true in the
 * default SharedPreferences, opens the main screen and finishes this one. The loading screen
 * checks that flag to skip this screen on later launches.
 */
package com.brilevex.hair.challenge.game.Activites;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brilevex.hair.challenge.game.R;

public class ActivityPrivacy extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("acceptPolicy", true);
                // apply writes to disk in the background but updates the in-memory value at once,
                // so a read right after sees true.
                editor.apply();
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                finish();
            }
        });

    }
}

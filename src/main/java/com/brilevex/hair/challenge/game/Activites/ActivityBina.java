/*
 * Shows the start screen and opens the loading screen each time its start button is tapped. The
 * activity does not finish itself, so backing out of later screens returns here.
 */
package com.brilevex.hair.challenge.game.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brilevex.hair.challenge.game.R;
import com.brilevex.hair.challenge.game.UI.ImageViews;

public class ActivityBina extends AppCompatActivity {

    public ImageViews btnPlayGame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bina);
        // The layout must declare btn_start as an ImageViews, because the result is assigned to
        // that type.
        btnPlayGame = findViewById(R.id.btn_start);
        btnPlayGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),ActivityLoading.class));
            }
        });
    }
}

/*
 * An AppCompatImageView that attaches an ImageTouchListener to itself in its only constructor, so
 * every instance inflated from a layout gets that touch handling.
 */
package com.brilevex.hair.challenge.game.UI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import touch.ImageTouchListener;

public class ImageViews extends AppCompatImageView {

    public ImageViews(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setupTouchListener();
    }

    public final void setupTouchListener() {
        setOnTouchListener(new ImageTouchListener(this));
    }
}

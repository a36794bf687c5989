/*
 * A ViewPager whose touch handling can be switched off. When touchEnabled is false, the &&
 * short-circuits, so both handlers return false without calling ViewPager and swipes never change
 * the page.
 */
package com.brilevex.hair.challenge.game.Helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewsPager extends ViewPager {
    public boolean touchEnabled = true;

    public ViewsPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return touchEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    public void setTouched(boolean touched) {
        touchEnabled = touched;
    }
}

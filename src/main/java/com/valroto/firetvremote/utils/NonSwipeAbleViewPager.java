/*
 * A ViewPager that ignores touch input, so users cannot swipe between pages.
 */
package com.valroto.firetvremote.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class NonSwipeAbleViewPager extends ViewPager {
    public NonSwipeAbleViewPager( Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false from both handlers means the pager never claims a touch, so page changes
        // have to come from code.
        return false;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent( MotionEvent event) {
        return false;
    }
}

/*
 * Builds 300 ms horizontal slides, measured in widths of the parent, for swapping one page for the
 * next.
 */
package com.alnezo.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Horizontal slides for flipping pages.
 */
public class AnimationHelper {

    private static final int DURATION = 300;

    public static Animation inFromRightAnimation() {
        return slide(1, 0);
    }

    public static Animation outToLeftAnimation() {
        return slide(0, -1);
    }

    public static Animation inFromLeftAnimation() {
        return slide(-1, 0);
    }

    public static Animation outToRightAnimation() {
        return slide(0, 1);
    }

    /**
     * The offsets are fractions of the parent's width. For example, 1 to 0 brings a view in from
     * the right edge, and 0 to -1 pushes it out to the left. The vertical offset stays 0.
     */
    private static Animation slide(float fromX, float toX) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX,
                Animation.RELATIVE_TO_PARENT, toX, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(DURATION);
        return animation;
    }
}

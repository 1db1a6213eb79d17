package com.alnezo.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view that, once scrolled to its bottom, leaves the touches to the list inside it, until
 * that list, back at its top, clears the flag with setIsScrollViewBottom(false).
 */
public class StickyScrollView extends ScrollView {

    private boolean isScrollViewBottom;

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsScrollViewBottom(boolean isScrollViewBottom) {
        this.isScrollViewBottom = isScrollViewBottom;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (getChildCount() > 0 && getChildAt(0).getBottom() <= t + getHeight()) {
            isScrollViewBottom = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isScrollViewBottom && super.onInterceptTouchEvent(ev);
    }
}

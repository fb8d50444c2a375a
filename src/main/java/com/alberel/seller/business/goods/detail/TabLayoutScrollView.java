/*
 * Forwards each scroll change to one optional listener, passing only the new vertical offset.
 */
package com.alberel.seller.business.goods.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position, so the detail tabs can follow it.
 */
public class TabLayoutScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollChanged(int scrollY);
    }

    /**
     * Holds at most one listener; each setScrollViewListener call replaces it, and passing null
     * stops reporting.
     */
    private ScrollListener scrollListener;

    public TabLayoutScrollView(Context context) {
        super(context);
    }

    public TabLayoutScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayoutScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so its own scroll handling is done before the listener hears
        // of the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only t, the new top offset in pixels, is passed; the horizontal and previous offsets
            // are dropped.
            scrollListener.onScrollChanged(t);
        }
    }
}

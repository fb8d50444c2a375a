/* A small stand-in for the youth Banner library, written for this app. */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Base of the page-turn effects: subclasses move each page after its position. */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /** position is -1 for the page left of the centre, 0 at the centre, 1 to the right. */
    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }
}

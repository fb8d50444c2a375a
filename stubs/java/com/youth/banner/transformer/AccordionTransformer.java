/* A small stand-in for the youth Banner library, written for this app. */
package com.youth.banner.transformer;

import android.view.View;

/** Pages fold in and out from their outer edge, like the bellows of an accordion. */
public class AccordionTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}

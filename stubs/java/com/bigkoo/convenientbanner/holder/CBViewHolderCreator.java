/* A small stand-in for the ConvenientBanner library, written for this app. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Makes the page holders of a ConvenientBanner: the page layout and a holder over it. */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}

/* A small stand-in for the ConvenientBanner library, written for this app. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Binds one page of a ConvenientBanner: the page view and the item it shows. */
public abstract class Holder<T> {
    public final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
    }

    /** Shows the item in itemView. */
    public abstract void updateUI(T data);
}

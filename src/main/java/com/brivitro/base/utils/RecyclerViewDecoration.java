package com.brivitro.base.utils;

import android.content.Context;

/**
 * Same divider as com.brivitro.base.adapter.RecyclerViewDecoration, under its older package.
 */
public class RecyclerViewDecoration extends com.brivitro.base.adapter.RecyclerViewDecoration {

    public RecyclerViewDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}

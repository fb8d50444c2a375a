/* A small stand-in for the BaseRecyclerViewAdapterHelper library, written for this app. */
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which layout it takes. */
public interface MultiItemEntity {
    int getItemType();
}

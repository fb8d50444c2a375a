/*
 * Base row type for a multi-type adapter: item type 0, no floor data, ordered by floorPosition.
 */
package com.alberel.seller.business.home.bean;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ViewItemBean implements MultiItemEntity,Comparable<ViewItemBean> {
    @Override
    public int getItemType() {
        return 0;
    }

    public List<HomeMultiItem.FloorDataBean> getFloorData() {
        return null;
    }

    public int floorPosition;

    @Override
    public int compareTo(@NonNull ViewItemBean o) {
        // Positions 2 and 5 give -3, so smaller positions sort first.
        return this.floorPosition-o.floorPosition;
    }
}

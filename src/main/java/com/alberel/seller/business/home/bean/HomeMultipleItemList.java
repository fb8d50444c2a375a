/*
 * Holds the home screen's floor items and returns them as a new list typed by their ViewItemBean
 * base, keeping their order.
 */
package com.alberel.seller.business.home.bean;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class HomeMultipleItemList {
    private List<HomeMultiItem> list;

    /**
     * Each element is added by reference, not copied.
     */
    public List<ViewItemBean> getList() {
        List<ViewItemBean> vlist = new ArrayList<>();
        for (int i=0;i<list.size();i++){
            Log.i("uuuuuuuuu","list.get(i).getFloorData()==null"+(list.get(i).getFloorData()==null));
            vlist.add(list.get(i));
            Log.i("uuuuuuuuu","vlist.get(i).getFloorData()==null"+(vlist.get(i).getFloorData()==null));
        }
        return vlist;
    }
}

/*
 * Connects OrderManagerActivity's tab layout and view pager fields to views in the given source
 * view, and clears them again on unbind. The constructor throws if either id is missing or has the
 * wrong type. unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.alberel.seller.business.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alberel.seller.R;

public class OrderManagerActivity_ViewBinding<T extends OrderManagerActivity> implements Unbinder {
    protected T target;

    @UiThread
    public OrderManagerActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.orderTabLayout = Utils.findRequiredViewAsType(source, R.id.order_tab_layout, "field 'orderTabLayout'", SlidingTabLayout.class);
        target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderTabLayout = null;
        target.orderPager = null;

        this.target = null;
    }
}

/*
 * Wires the put-on-shelf button to DistributorFragment.onClickListener on top of the parent
 * binding, using DebouncingOnClickListener to drop rapid repeat clicks. unbind clears the listener
 * and the field, so the view no longer refers to the target.
 */
package com.alberel.seller.business.goods.distributor;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alberel.seller.R;
import com.alberel.seller.business.goods.ProductListFragment_ViewBinding;

public class DistributorFragment_ViewBinding<T extends DistributorFragment> extends ProductListFragment_ViewBinding<T> {
    private View view2131689791;

    @UiThread
    public DistributorFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView throws if the layout lacks put_on_shelf; the string names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.put_on_shelf, "method 'onClickListener'");
        view2131689791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();

        view2131689791.setOnClickListener(null);
        view2131689791 = null;
    }
}

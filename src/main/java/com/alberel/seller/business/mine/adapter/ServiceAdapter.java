/*
 * Binds each String in the list to the service_question text view of an item_service row, and
 * leaves view-holder creation and recycling to the quick-adapter base class.
 */
package com.alberel.seller.business.mine.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ServiceAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.item_service, data);
    }
    public ServiceAdapter(@Nullable List<String> data) {
        super(R.layout.item_service, data);
    }
    /**
     * This is the only constructor that passes the caller's layout to the base class, so that
     * layout must still contain service_question, because convert writes to that view.
     */
    public ServiceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.service_question, s);
    }
}

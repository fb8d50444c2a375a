/*
 * Binds distributor product rows on the item_distributor_new layout by reusing the parent's
 * product-row binding. It also registers the share and shelf buttons as child clicks, which
 * DistributorFragment handles.
 */
package com.alberel.seller.business.goods.distributor;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.ProductEditModelAdapter;
import com.alberel.seller.data.common.Product;

import java.util.List;

/**
 * 分销管理商品
 */
public class DistributorAdapter extends ProductEditModelAdapter {

    public DistributorAdapter(List<Product> data) {
        super(R.layout.item_distributor_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        super.convert(helper, item);
        // Child clicks are delivered to the listener set with setOnItemChildClickListener and are
        // told apart by these view ids.
        helper.addOnClickListener(R.id.goods_share); // 分享
        helper.addOnClickListener(R.id.goods_shelf); // 上架
    }
}

/*
 * Product list adapter that reuses ProductEditModelAdapter's row rendering on item_my_goods_new
 * but hides each row's popup menu button.
 */
package com.alberel.seller.business.goods.category;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.ProductEditModelAdapter;
import com.alberel.seller.data.common.Product;

import java.util.List;

public class CategoryProductAdapter extends ProductEditModelAdapter {

    public CategoryProductAdapter(List data) {
        super(R.layout.item_my_goods_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        // The base convert runs first, so the hidden state set next overrides whatever visibility
        // it gave popup_menu.
        super.convert(helper, item);
        helper.setVisible(R.id.popup_menu, false);
        helper.addOnClickListener(R.id.popup_menu);
    }
}

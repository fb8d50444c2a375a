/*
 * Binds rows of the seller's product list with the item_my_goods_new layout. Row content is left
 * to the superclass, and the row's popup_menu view is registered for child clicks, which
 * MyGoodsFragment answers by opening its action menu.
 */
package com.alberel.seller.business.goods.mine;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.ProductEditModelAdapter;
import com.alberel.seller.data.common.Product;

import java.util.List;

public class MyProductAdapter extends ProductEditModelAdapter {


    public MyProductAdapter(List data) {
        super(R.layout.item_my_goods_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        super. convert(helper,item);


        helper.addOnClickListener(R.id.popup_menu);

    }


}

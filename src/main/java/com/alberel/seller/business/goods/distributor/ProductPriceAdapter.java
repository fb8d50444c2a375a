/*
 * Fills rows of a series product price list: two property name/value pairs, the retail price, and
 * the distributor and minimum prices with a "¥" prefix. Only the retail price is registered as a
 * child click. Rows whose getIsOnShelvesYun flag is set are shown dimmed, with an off-shelf
 * marker.
 */
package com.alberel.seller.business.goods.distributor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;
import com.alberel.seller.data.common.SeriesProduct;

import java.util.List;

/**
 * 系列商品价格列表
 */

public class ProductPriceAdapter extends BaseQuickAdapter<SeriesProduct, BaseViewHolder> {

    public ProductPriceAdapter(List<SeriesProduct> data) {
        super(R.layout.item_fix_mask_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesProduct item) {
        helper.setText(R.id.prop1, item.getPropName1()) // 属性表示1
                .setText(R.id.value1, item.getPropValue1()) // 属性值1
                .setText(R.id.prop2, item.getPropName2()) // 属性表示2
                .setText(R.id.value2, item.getPropValue2()) // 属性值2
                .setText(R.id.retail_price, item.getSymbolRetailPriceDouble()) // 零售价，被点击
                .setText(R.id.distribute_price, "¥" + item.getDistributorPriceDouble()) // 批发价
                .setText(R.id.min_price, "¥" + item.getRangeMinPriceDouble()) // 最低价
                .addOnClickListener(R.id.retail_price)
        ;
        // Flagged rows get alpha 0.7 and a visible off-shelf label; other rows stay at full
        // opacity with the label hidden.
        boolean isReOnshelves = item.getIsOnShelvesYun();
        helper.setAlpha(R.id.item_fix_price, isReOnshelves ? 0.7f : 1.0f);
        helper.setVisible(R.id.off_shelf_product, isReOnshelves);
    }

    public void updateData(List<SeriesProduct> seriesProducts) {
        // setNewData replaces the whole list; setSeriesProducts below does the same thing under
        // another name.
        setNewData(seriesProducts);
        notifyDataSetChanged();
    }

    public void setSeriesProducts(List<SeriesProduct> seriesProducts) {
        updateData(seriesProducts);
    }
}

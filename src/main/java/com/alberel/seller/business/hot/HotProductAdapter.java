/*
 * Binds a hot-product row by running the DistributorAdapter binding, then adding badge images and
 * the shelf button label. convert sends every row through convertProduct, which calls the parent's
 * convert for the shared fields before applying these extras.
 */
package com.alberel.seller.business.hot;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alberel.seller.R;
import com.alberel.seller.business.goods.distributor.DistributorAdapter;
import com.alberel.seller.data.common.Product;
import com.brivitro.base.utils.BitmapUtils;

import java.util.List;

public class HotProductAdapter extends DistributorAdapter {
    public HotProductAdapter(List<Product> data) {
        super(data);
    }

    protected void convertProduct(BaseViewHolder helper, Product product) {
        super.convert(helper, product);

        if (product.isStockOut()) {
            setStatusImage(helper, R.mipmap.stockout);
        }

        bindShelfButton(helper, product);
    }
    /**
     * The first label is the default, and only a product already in the seller's list changes
     * anything: on shelves it gets the second label, and off shelves it keeps the default and
     * shows the off-shelves badge.
     */
    private void bindShelfButton(BaseViewHolder helper, Product product) {
        helper.setText(R.id.goods_shelf, "上架");

        if (product.isInMyProductList()) {
            if (product.isOnShelves()) {
                helper.setText(R.id.goods_shelf, "更新");
            } else {
                setStatusImage(helper, R.mipmap.product_img_put_off_shelves);
            }
        }
    }

    /**
     * Stock-out and off-shelves both draw into the same image view, so when a row is both stocked
     * out and off shelves, the later off-shelves image replaces the stock-out one.
     */
    private void setStatusImage(BaseViewHolder helper, int imageId) {
        ImageView ivStatus = helper.getView(R.id.put_off_shelves);
        ivStatus.setVisibility(View.VISIBLE);
        ivStatus.setImageBitmap(BitmapUtils.decodeResource(imageId));
    }

    /**
     * Every item is bound by convertProduct.
     */
    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        convertProduct(helper, item);
    }
}

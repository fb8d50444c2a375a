/*
 * Binds Product rows for a BaseQuickAdapter list with the same image, overlay and label steps as
 * the grid adapter, but copes with missing fields. The name falls back to getName when
 * getProductName is null, and a null retail price leaves the price blank. The share control and
 * the row container are the click targets.
 */
package com.alberel.seller.business.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alberel.seller.R;
import com.alberel.seller.data.common.Product;
import com.brivitro.base.manager.imageload.ImageLoader;

import java.util.List;

public class ActiveLlAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {


    private Context context;

    public ActiveLlAdapter(Context context, int layoutResId, @Nullable List<Product> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Product product) {
        SimpleDraweeView goods_img = baseViewHolder.getView(R.id.goods_img);

        if (product.getMasterImageUrl() != null) {
            ImageLoader.setImage(context, goods_img, product.getMasterImageUrl(), 0);
        }

        // Set in both cases, since a recycled holder would otherwise keep a previous row's
        // overlay.
        if (product.isStockOut() || product.getIsOnShelvesYun()) {
            baseViewHolder.setVisible(R.id.cs_outofstock,true);
        }else{
            baseViewHolder.setVisible(R.id.cs_outofstock,false);
        }
        if (product.isStockOut() ) {
            baseViewHolder.setText(R.id.tv_out_of_stock,"缺货");
        }
        // Checked last, so when both flags are true this label replaces 缺货.
        if (product.getIsOnShelvesYun()) {
            baseViewHolder.setText(R.id.tv_out_of_stock,"运营已下架");

        }

        // Prefers getProductName and falls back to getName only when the product name is null.
        baseViewHolder.setText(R.id.goods_name,product.getProductName()==null?product.getName():product.getProductName());
        // Example: a null retail price gives empty text, and 9.9 gives ¥9.9.
        baseViewHolder.setText(R.id.tv_price, product.getRetailPrice()==null?"":"¥" + product.getRetailPrice());


        baseViewHolder.setText(R.id.tv_make_money, "能赚 " + product.getProfit()
        );
        baseViewHolder.addOnClickListener(R.id.goods_share);
        baseViewHolder.addOnClickListener(R.id.cs_active_layout);
    }
}

/*
 * Fills one grid cell per Product for a BaseQuickAdapter list: convert loads the master image,
 * switches an unavailable overlay on or off, writes name, price and profit, and registers the cell
 * body and share button as child-click targets. The Context given at construction is the one
 * ImageLoader gets for every cell.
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

public class ActiveGrideAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {


    private Context context;

    public ActiveGrideAdapter(Context context, int layoutResId, @Nullable List<Product> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Product product) {
        SimpleDraweeView goods_img = baseViewHolder.getView(R.id.goods_img);

        if (product.getMasterImageUrl() != null) {
            ImageLoader.setImage(context, goods_img, product.getMasterImageUrl(), 0);
        }

        // Both branches set visibility because view holders are reused, so a cell that once showed
        // the overlay would otherwise keep it for an available product.
        if (product.isStockOut() || product.getIsOnShelvesYun()) {
            baseViewHolder.setVisible(R.id.cs_outofstock,true);
        }else{
            baseViewHolder.setVisible(R.id.cs_outofstock,false);
        }

        if (product.isStockOut()) {
            baseViewHolder.setText(R.id.tv_out_of_stock,"缺货");
        }
        // This runs after the stock-out check, so a product that is both out of stock and taken
        // down shows 运营已下架.
        if (product.getIsOnShelvesYun()) {
            baseViewHolder.setText(R.id.tv_out_of_stock,"运营已下架");

        }


        baseViewHolder.setText(R.id.goods_name, product.getProductName());
        baseViewHolder.setText(R.id.tv_price, "¥" + product.getRetailPrice());
        baseViewHolder.setText(R.id.tv_make_money, "能赚 " + product.getProfit());
        // Taps on these ids go to the adapter's item-child-click listener, which lets the host
        // tell a cell tap from a share tap.
        baseViewHolder.addOnClickListener(R.id.cs_active_layout2);
        baseViewHolder.addOnClickListener(R.id.tv_share);
    }
}

/*
 * Binds Product entries to list cells that show an image, name, sales count and price, with the
 * share button as the only child-click target. It keeps no Context of its own and uses mContext,
 * which it inherits from BaseQuickAdapter.
 */
package com.alberel.seller.business.home.adapter;

import android.support.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alberel.seller.R;
import com.alberel.seller.data.common.Product;
import com.brivitro.base.manager.imageload.ImageLoader;

import java.util.List;

public class BaopinVerticalAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {


    public BaopinVerticalAdapter(int layoutResId, @Nullable List<Product> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Product product) {
        // Writes each bound product's name to the log at info level.
        Log.i("oooooo", "product:" + product.getName());

        SimpleDraweeView iv_baopin = baseViewHolder.getView(R.id.iv_icon);

        // Uses getImgUrl rather than the master image URL that the other Product adapters read.
        ImageLoader.setImage(mContext, iv_baopin, product.getImgUrl(), 8);

        baseViewHolder.setText(R.id.tv_title, product.getName());
        // A sold count of 12 reads as 销量12笔.
        baseViewHolder.setText(R.id.tv_distributor, "销量" + product.getSoldCount() + "笔");
        baseViewHolder.setText(R.id.tv_price, "¥" + product.getRetailPrice());
        baseViewHolder.addOnClickListener(R.id.tv_share);
    }
}

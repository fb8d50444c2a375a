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
    protected void convert(BaseViewHolder baseViewHolder, Product floorDataBean) {
        SimpleDraweeView goods_img = baseViewHolder.getView(R.id.goods_img);

        if (floorDataBean.getMasterImageUrl() != null) {
            ImageLoader.setImage(context, goods_img, floorDataBean.getMasterImageUrl(), 0);
        }

        // Both branches set visibility because rows are recycled. A reused row would otherwise
        // keep the overlay from the previous product.
        if (floorDataBean.isStockOut() || floorDataBean.getIsOnShelvesYun()) {
            baseViewHolder.setVisible(R.id.cs_outofstock,true);
        }else{
            baseViewHolder.setVisible(R.id.cs_outofstock,false);
        }

        if (floorDataBean.isStockOut()) {
            baseViewHolder.setText(R.id.tv_out_of_stock,"缺货");
        }
        // This runs after the stock-out check, so when both flags are true the takedown text wins.
        if (floorDataBean.getIsOnShelvesYun()) {
            baseViewHolder.setText(R.id.tv_out_of_stock,"运营已下架");

        }


        baseViewHolder.setText(R.id.goods_name, floorDataBean.getProductName());
        baseViewHolder.setText(R.id.tv_price, "¥" + floorDataBean.getRetailPrice());
        baseViewHolder.setText(R.id.tv_make_money, "能赚 " + floorDataBean.getProfit());
        // Both ids fire the item-child click listener, and callers tell them apart by view id.
        baseViewHolder.addOnClickListener(R.id.cs_active_layout2);
        baseViewHolder.addOnClickListener(R.id.tv_share);
    }
}

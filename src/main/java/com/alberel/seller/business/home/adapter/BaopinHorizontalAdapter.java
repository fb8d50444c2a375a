/*
 * Renders HomeMultiItem.FloorDataBean entries as product cards. convert loads the uploaded image
 * through ImageLoader with the Context given at construction, then writes title, price and profit
 * text. No child views are registered for clicks here.
 */
package com.alberel.seller.business.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alberel.seller.R;
import com.alberel.seller.business.home.bean.HomeMultiItem;
import com.brivitro.base.manager.imageload.ImageLoader;

import java.util.List;

public class BaopinHorizontalAdapter extends BaseQuickAdapter<HomeMultiItem.FloorDataBean, BaseViewHolder> {


    private Context context;

    public BaopinHorizontalAdapter(Context context, int layoutResId, @Nullable List<HomeMultiItem.FloorDataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeMultiItem.FloorDataBean floorDataBean) {

        SimpleDraweeView iv_baopin = baseViewHolder.getView(R.id.iv_baopin);

        // The image is loaded for every entry, whatever getUploadImage returns.
        ImageLoader.setImage(context, iv_baopin, floorDataBean.getUploadImage(),0);
        baseViewHolder.setText(R.id.tv_title, floorDataBean.getProductName());
        baseViewHolder.setText(R.id.tv_price, "¥"+floorDataBean.getPrice());
        // The profit text carries its own ¥ sign, so a profit of 5 shows as 能赚 ¥5.
        baseViewHolder.setText(R.id.tv_make_money, "能赚 ¥"+floorDataBean.getProfit());
    }
}

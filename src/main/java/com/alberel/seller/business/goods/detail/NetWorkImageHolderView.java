package com.alberel.seller.business.goods.detail;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.alberel.seller.R;

/**
 * One carousel page: loads the picture at the page's url into item_photoview.
 */
public class NetWorkImageHolderView extends Holder<String> {

    private ImageView imageView;

    /**
     * onClickListener handles taps on the page; null leaves the page without one.
     */
    public NetWorkImageHolderView(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_photo);
        itemView.setOnClickListener(onClickListener);
    }

    @Override
    public void updateUI(String url) {
        Glide.with(itemView.getContext()).load(url).into(imageView);
    }
}

/*
 * Adapter that shows a list of image URLs, loading each one into iv_good_detail_pic inside an
 * adapter_good_detail_item_layout row.
 */
package com.alberel.seller.business.goods.detail;

import android.content.Context;
import android.support.annotation.Nullable;

import com.alberel.seller.R;
import com.brivitro.base.adapter.BaseAdapter;
import com.brivitro.base.adapter.ViewHolder;

import java.util.List;

public class GoodDetailPicAdapter extends BaseAdapter<String> {
  /**
   * The context is kept because loadImage needs it for every row it binds.
   */
  private Context mContext;

  public GoodDetailPicAdapter(Context context, @Nullable List<String> data) {
    super(context, R.layout.adapter_good_detail_item_layout, data);
    this.mContext = context;
  }

  @Override
  public void converts(ViewHolder holder, String imgUrl) {
    holder.loadImage(mContext, R.id.iv_good_detail_pic, imgUrl);
  }
}

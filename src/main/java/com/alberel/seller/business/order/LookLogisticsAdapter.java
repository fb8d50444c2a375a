/*
 * Draws a vertical tracking timeline from LogisticsInfo.ScanInfo entries, one row per scan with
 * its description and scan date. Every bind first resets the row to a gray node style. The entry
 * at index 0 then gets the main text color and a circle indicator, and the last entry gets its
 * tv_down_line state changed.
 */
package com.alberel.seller.business.order;

import android.content.Context;
import android.support.annotation.Nullable;

import com.alberel.seller.R;
import com.alberel.seller.data.common.LogisticsInfo;
import com.brivitro.base.adapter.BaseAdapter;
import com.brivitro.base.adapter.ViewHolder;

import java.util.List;

public class LookLogisticsAdapter extends BaseAdapter<LogisticsInfo.ScanInfo> {
    private Context mContext;
    /**
     * Holds the same list reference passed to the base adapter, so converts can look up an item's
     * index and the list length. Changes the caller makes to that list are seen here.
     */
    private List<LogisticsInfo.ScanInfo> data;
    public LookLogisticsAdapter(Context context, @Nullable List<LogisticsInfo.ScanInfo> list) {
        super(R.layout.item_logistics_layout, list);
        this.data = list;
        mContext = context;
    }

    @Override
    public void converts(ViewHolder helper, LogisticsInfo.ScanInfo item) {
        // Rows are recycled, so every property that the first-row and last-row branches change is
        // reset here first. Otherwise a row reused from the top or bottom would keep its old look.
        helper.setText(R.id.tv_data, item.getDesc())
                .setText(R.id.tv_time, item.getScanDate())
                .setGone(R.id.tv_up_line, true)
                .setGone(R.id.tv_down_line, true)
                .setTextColor(R.id.tv_data, mContext.getResources().getColor(R.color.gray_cccccc))
                .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.gray_cccccc))
                .setImageResource(R.id.iv_icon, R.mipmap.jiedian02);
        // indexOf compares with equals and returns the first match. With a single entry, both this
        // branch and the last-entry branch apply to the same row.
        if (data.indexOf(item) == 0) {
            helper.setGone(R.id.tv_up_line, false)
                    .setTextColor(R.id.tv_data, mContext.getResources().getColor(R.color.common_text_color))
                    .setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.common_text_color))
                    .setImageResource(R.id.iv_icon, R.drawable.indicator_circle);
        }
        if (data.indexOf(item) == data.size() - 1) {
            helper.setGone(R.id.tv_down_line, false);
        }

    }
}

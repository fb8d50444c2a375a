/*
 * Shows a list of logistics entries. The adapter reports five rows and binds no data, so each row
 * shows item_order_logistics as inflated. The ViewCacheExtension returns null for every position,
 * so the RecyclerView always falls back to its own recycled or newly created views.
 */
package com.alberel.seller.business.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alberel.seller.R;
import com.alberel.seller.framework.ZBActivity;

public class OrderLogisticsInfoActivity extends ZBActivity {
    @BindView(R.id.recycler_order_logistics_detail)
    RecyclerView recyclerOrderLogisticsDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_logistics_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitle(R.string.order_shipping_info);
        recyclerOrderLogisticsDetail.setLayoutManager(new LinearLayoutManager(this));
        recyclerOrderLogisticsDetail.setAdapter(new OrderLogisticsAdapter(this));
        recyclerOrderLogisticsDetail.setViewCacheExtension(new RecyclerView.ViewCacheExtension() {
            @Override
            public View getViewForPositionAndType(RecyclerView.Recycler recycler, int position, int type) {
                return null;
            }
        });
    }

    class OrderLogisticsAdapter extends RecyclerView.Adapter {
        Context context;

        public OrderLogisticsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with a null parent ignores the layout_ attributes on the item's root view,
            // so the RecyclerView gives the row default layout params.
            View layoutView = LayoutInflater.from(context).inflate(R.layout.item_order_logistics, null);
            return new OrderLogisticsViewHolder(layoutView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public int getItemCount() {
            // The row count is fixed at five, whatever data the order has.
            return 5;
        }

        class OrderLogisticsViewHolder extends RecyclerView.ViewHolder {
            public OrderLogisticsViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}

/*
 * The seller's "mine" tab shows the user's name and per-status order counts. The counts load
 * through OrderPresenter when the view opens and again on pull-to-refresh, and the presenter's
 * callback fills the badges and ends the refresh. Taps open the order, profile, sorting, service
 * and settings screens. Every entry except service phone and settings first requires a created
 * store; without one, a create-store popup appears instead.
 */
package com.alberel.seller.business.mine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.OnClick;

import com.alberel.seller.R;
import com.alberel.seller.business.order.OrderManagerActivity;
import com.alberel.seller.business.order.OrderPresenter;
import com.alberel.seller.business.setting.PersonalInfoActivty;
import com.alberel.seller.business.setting.SettingActivity;
import com.alberel.seller.data.common.OrderSummary;
import com.alberel.seller.framework.ZBFragment;
import com.alberel.seller.manager.user.UserManager;

public class MyFragment extends ZBFragment implements OrderPresenter.IGetOrderSummary {
    @Override
    public int getContentViewId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        setTitle(R.string.setting_my);

        String name=UserManager.getInstance().getUser().getName();

        setText(R.id.setting_name,name);

        // Loads the counts once on open; the refresh listener below repeats the same call.
        OrderPresenter.getOrderSummary(this);

        SwipeRefreshLayout swipeLayout = findView(R.id.swipe_refresh);
        setRefresh(swipeLayout);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                OrderPresenter.getOrderSummary(MyFragment.this);
            }
        });
    }

    @OnClick({R.id.all_order,R.id.un_pay, R.id.un_send, R.id.sent, R.id.done,R.id.edit,R.id.service_phone,R.id.sorting,R.id.setting,R.id.my_raw_id_header})
    public void onClick(View view) {
        /*设置和客户电话不走询无店铺*/
        boolean noCheck=false;
        // Only service phone and settings bypass the store check.
        if (view.getId()==R.id.service_phone||view.getId()==R.id.setting)
            noCheck=true;

        if (UserManager.getInstance().isStoreCreated()||noCheck){
            switch (view.getId()) {
                case R.id.all_order:
                    // All orders passes -1 and the four status entries pass 1 to 4, which
                    // OrderManagerActivity receives under EXTRA_ORDER_INDEX.
                    startActivity(-1);
                    break;
                case R.id.un_pay:
                    startActivity(1);
                    break;
                case R.id.un_send:
                    startActivity(2);
                    break;
                case R.id.sent:
                    startActivity(3);
                    break;
                case R.id.done:
                    startActivity(4);
                    break;
                case R.id.edit:
                    startActivity(PersonalInfoActivty.class);
                    break;
                case R.id.service_phone:
                    startActivity(ServiceActivity.class);
                    break;
                case R.id.sorting:
                    startActivity(SortingActivity.class);
                    break;
                case R.id.setting:
                    startActivity(SettingActivity.class);
                    break;
            }
        }else{
            // Blocked taps, edit and sorting included, open the create-store popup instead.
            getZBActivity().showCreateStorePopup();
        }
    }

    /**
     * An int overload, separate from the Class-taking startActivity calls above.
     */
    private void startActivity(int orderIndex) {
        Intent intent=new Intent(getContext(), OrderManagerActivity.class);
        intent.putExtra("EXTRA_ORDER_INDEX",orderIndex);
        startActivity(intent);
    }

    @Override
    public void onGetOrderSummary(OrderSummary orderSummary) {
        setVisibilityByCount(R.id.un_pay_cnt, orderSummary.getUnPayCount());
        setVisibilityByCount(R.id.un_send_cnt, orderSummary.getUnSendCount());
        setVisibilityByCount(R.id.sent_cnt, orderSummary.getShipedCount());
        setVisibilityByCount(R.id.done_cnt, orderSummary.getDoneCount());
        // Runs after every badge is set, ending the waiting or refresh state.
        dismiss();
    }

    /**
     * Writes the count as text, then hides the badge when the count is 0 or below; for example, 3
     * shows "3" and 0 hides it.
     */
    private void setVisibilityByCount(int viewId, int count) {
        setText(viewId, count);
        findView(viewId).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}

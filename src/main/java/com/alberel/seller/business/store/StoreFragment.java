/*
 * Drives the store home tab. Entry buttons open management screens, and a pop-up menu offers
 * adding a product or sharing the store. Swipe-to-refresh and every onResume request the store
 * summary from StoreBrowserActivity.StorePresenter, and the result comes back through
 * onGetStoreSummary. That callback fills the counters and hands the summary's store to
 * UserManager. The store name is updated in onUpdateStore, because initView registers this
 * fragment as UserManager's store change listener. Most entries work only when UserManager reports
 * a created store; otherwise the host activity's create-store pop-up is shown.
 */
package com.alberel.seller.business.store;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alberel.seller.R;
import com.alberel.seller.business.NewBoyMustSeeActivity;
import com.alberel.seller.business.asset.AssetMainActivity;
import com.alberel.seller.business.goods.GoodsManagerActivity;
import com.alberel.seller.business.goods.category.CategoryListActivity;
import com.alberel.seller.business.order.OrderManagerActivity;
import com.alberel.seller.data.common.Store;
import com.alberel.seller.data.common.StoreSummary;
import com.alberel.seller.framework.ZBFragment;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.share.ShareManager;
import com.brivitro.base.manager.imageload.ImageLoader;
import com.brivitro.base.manager.umeng.LogEvent;
import com.brivitro.base.utils.DensityUtils;
import com.brivitro.base.utils.ScreenUtils;
import com.brivitro.base.utils.Util;

/**
 * The BindView fields are filled by StoreFragment_ViewBinding, which throws during binding if any
 * of these ids is missing from the inflated layout.
 */
public class StoreFragment extends ZBFragment implements StoreBrowserActivity.StorePresenter.IGetStoreSummary, UserManager.IStoreChangeListener {
    @BindView(R.id.store_img)
    SimpleDraweeView store_img;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.layout)
    LinearLayout layout;
    /**
     * Replaced on every menu tap. The field lets the menu callback dismiss the same instance that
     * reported the tap.
     */
    private MenuPopup popup;
    /**
     * Fixed codes that MenuPopup passes to its listener to say which row was tapped: menu_add
     * sends 0 and menu_share sends 1.
     */
    private static final int INDEX_ADD_PRODUCT = 0;
    private static final int INDEX_SHARE_PRODUCT = 1;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initView() {
        setRefresh(refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no store, no summary request is made, so onGetStoreSummary will not arrive
                // to end the refresh; dismiss is called right away instead.
                if (UserManager.getInstance().isStoreCreated()) {
                    StoreBrowserActivity.StorePresenter.getStoreSummary(StoreFragment.this);
                    Log.i("uuuuuuuu","12345");
                } else {
                    dismiss();
                }
            }
        });
        // After registration, onUpdateStore keeps the store name text in step with the store held
        // by UserManager.
        UserManager.getInstance().setStoreChangeListener(this);
        // The top padding equals the status bar height, so the content starts below the status
        // bar.
        layout.setPadding(0, ScreenUtils.getStatusHeight(getContext()), 0, 0);

    }

    @OnClick({R.id.order_manager, R.id.goods_manager,
            R.id.my_group, R.id.balance_manager,
            R.id.store_manager, R.id.new_boy,
            R.id.customer_service, R.id.menu
    })
    public void onClickListener(View v) {
        // The beginner guide and customer service work without a created store
        boolean isFreeWay = false;
        if (v.getId() == R.id.new_boy || v.getId() == R.id.customer_service) {
            isFreeWay = true;
        }
        // For example, with no store a tap on order_manager only shows the create-store pop-up,
        // while a tap on customer_service still places the call.
        if (UserManager.getInstance().isStoreCreated() || isFreeWay) {
            String eventId = "";
            switch (v.getId()) {
                case R.id.order_manager:
                    eventId = "order_manager";
                    startActivity(OrderManagerActivity.class);
                    break;
                case R.id.goods_manager:
                    eventId = "goods_manager";
                    startActivity(GoodsManagerActivity.class);
                    break;
                case R.id.balance_manager:
                    // Event ids do not always match view ids; balance_manager logs
                    // "property_manager".
                    eventId = "property_manager";
                    startActivity(AssetMainActivity.class);
                    break;
                case R.id.store_manager:
                    eventId = "store_manager";
                    startActivity(StoreManagerActivity.class);
                    break;
                case R.id.new_boy:
                    eventId = "read";
                    startActivity(NewBoyMustSeeActivity.class);
                    break;
                case R.id.customer_service:
                    eventId = "service";
                    Util.makePhoneCall("4000000000");
                    break;
                case R.id.my_group:
                    startActivity(CategoryListActivity.class);
                    break;
                case R.id.menu:
                    popupMenu();
                    break;
            }
            // Reached only for clicks that were let through, so a blocked click logs no event;
            // entries without an event id log none either.
            if (!TextUtils.isEmpty(eventId)) {
                LogEvent.onEvent(eventId);
            }
        } else {
            getZBActivity().showCreateStorePopup();
        }
    }

    private void popupMenu() {
        // Each tap inflates a fresh layout and builds a new MenuPopup. The earlier instance is
        // only replaced in the field; this method does not dismiss it.
        popup = new MenuPopup(
                LayoutInflater.from(getContext()).
                        inflate(R.layout.home_menu_popup, null),
                new MenuPopup.OnClickListener() {
                    @Override
                    public void onClickListener(int index) {
                        // Any index other than INDEX_ADD_PRODUCT shares the store, so a third menu
                        // entry would need its own branch.
                        if (index == INDEX_ADD_PRODUCT) {
                            Intent intent = new Intent(getContext(), GoodsManagerActivity.class);
                            // This starts the goods manager with the EXTRA_SHOW_DISTUBTER flag set
                            // to true. The plain goods_manager entry starts the same screen
                            // without any extras.
                            intent.putExtra("EXTRA_SHOW_DISTUBTER", true);
                            startActivity(intent);
                        } else {
                            ShareManager.getInstance().shareStore(getZBActivity(), getRxPermissions());
                        }
                        popup.dismiss();
                    }
                });
        // Shows the menu below the menu icon, shifted 30dp to the right; dp2px converts that
        // offset to pixels for the screen density.
        popup.showAsDropDown(menu, DensityUtils.dp2px(getContext(), 30), 0);
    }

    @Override
    public void onUpdateStore(Store store) {
        // Only the name text is updated here; the store image is reloaded in onResume.
        setText(R.id.store_name, store.getName());
    }

    @Override
    public void onGetStoreSummary(StoreSummary storeSummary) {
        // The pairing follows the getters: view_count receives getTotalOrder, today_payment
        // receives getTodayPayment and order_count receives getPaymentCount.
        dismiss();
        setText(R.id.view_count, storeSummary.getTotalOrder());
        setText(R.id.today_payment, storeSummary.getTodayPayment());
        setText(R.id.order_count, storeSummary.getPaymentCount());
        // Storing the returned store in UserManager means later reads, such as the image URL in
        // onResume, use the fresh copy.
        UserManager.getInstance().updateStore(storeSummary.getStore());
        getZBActivity().showCreateStorePopup();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the image URL straight from UserManager.getStore(), so that call must not return
        // null at this point. my_head2 is the placeholder image.
        ImageLoader.setRoundImage(getActivity(), store_img, UserManager.getInstance().getStore().getImgUrl(), R.mipmap.my_head2);
        // Runs on every resume, without the isStoreCreated check that the swipe-refresh path makes
        // first.
        StoreBrowserActivity.StorePresenter.getStoreSummary(this);
        dismiss();
    }

    /**
     * A wrap-content pop-up window with two rows, menu_add and menu_share, each of which reports
     * its fixed index to the listener.
     */
    static class MenuPopup extends PopupWindow {
        public MenuPopup(View view, final OnClickListener onClickListener) {
            super(view);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable is set together with setOutsideTouchable; on older Android
            // versions a pop-up without a background ignores outside touches and stays open.
            setBackgroundDrawable(new BitmapDrawable());
            setOutsideTouchable(true);
            view.findViewById(R.id.menu_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClickListener(INDEX_ADD_PRODUCT);
                }
            });
            view.findViewById(R.id.menu_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClickListener(INDEX_SHARE_PRODUCT);
                }
            });
        }

        /**
         * Receives INDEX_ADD_PRODUCT or INDEX_SHARE_PRODUCT.
         */
        public interface OnClickListener {
            void onClickListener(int index);
        }
    }
}

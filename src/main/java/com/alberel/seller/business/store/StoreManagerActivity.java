/*
 * Store management hub that shows the store's image and name. Its entries open store info, share
 * the store, preview its URL in a browser, show its QR code, or pick a template. Store info is
 * started for a result, and when it returns RESULT_OK the header is reloaded from UserManager.
 * Share, preview and QR taps are also reported to EventTracker under a fixed category name.
 */
package com.alberel.seller.business.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alberel.seller.R;
import com.alberel.seller.data.common.Store;
import com.alberel.seller.framework.ZBActivity;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.share.ShareManager;
import com.brivitro.base.analytics.event.EventTracker;
import com.brivitro.base.utils.BrowserUtils;

public class StoreManagerActivity extends ZBActivity {
    /**
     * Request code matched in onActivityResult to refresh the header after store info is edited.
     */
    private static final int REQUEST_STORE_INFO = 2007;
    @BindView(R.id.store_manager_name)
    TextView storeManagerName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_manager;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        setTitle(R.string.shop_manager);
        refreshStore();
    }



    @OnClick({R.id.shop_manager_preview, R.id.shop_manager_qr, R.id.store_share, R.id.store_info, R.id.buy, R.id.store_decorate})
    public void onViewClick(View view){
        // Stays null for store info and decoration, so those taps are not tracked.
        String category = null;
        switch (view.getId()){
            case R.id.store_info:
                // Started for a result so that an update, or a back press after one, triggers
                // refreshStore.
                startActivityForResult(new Intent(getContext(),StoreInfoActivity.class),REQUEST_STORE_INFO);
                break;
            case R.id.store_share:
                ShareManager.getInstance().shareStore(this, getRxPermissions());
                category = "ShopPromotion";
                break;
            case R.id.shop_manager_preview:
                // 预览
                BrowserUtils.openUrl(UserManager.getInstance().getStore()
                        .getUrl(), this);
                category = "ShopBrowse";
                break;
            case R.id.shop_manager_qr:
                // 二维码
                openActivity(StoreQRCodeActivity.class);
                category = "ShopQRCode";
                break;
            case R.id.store_decorate:
                // 店铺装修
                openActivity(TemplateSelectorActivity.class);
                break;
        }


        // Only a set category is tracked; for example, a QR tap sends "ShopQRCode".
        if (!TextUtils.isEmpty(category)) {
            EventTracker.track(category);
        }
    }


    private void refreshStore() {
        Store store = UserManager.getInstance().getStore();
       // With no store, the header keeps its layout defaults.
       if(store!=null){
           loadImageById(store.getImgUrl(), R.id.my_store_img);
           storeManagerName.setText(store.getName());
       }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or other result leaves the header as it is.
        if (resultCode == Activity.RESULT_OK
                ) {
            switch (requestCode) {
                case REQUEST_STORE_INFO:
                    refreshStore();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading indicator when the user returns to this screen.
        hideLoading();
    }
}

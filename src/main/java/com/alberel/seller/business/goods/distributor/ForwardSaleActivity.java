/*
 * Turns the shelf screen into a forward-sale flow that ends in a share through ShareManager.
 * submitProduct shares at once when the product is already on shelves with the same category and
 * price. When either has changed, it goes through the parent's shelf update, and a product not yet
 * on shelves is first saved with its recommend reason. The save, shelf and share callbacks update
 * the local product and the productSaved and wasOnShelves flags, which onBackPressed and
 * onOnShelvesClick then read.
 */
package com.alberel.seller.business.goods.distributor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alberel.seller.R;
import com.alberel.seller.event.BusEvent;
import com.alberel.seller.event.EventBus;
import com.alberel.seller.business.goods.GoodsContract;
import com.alberel.seller.business.goods.GoodsManagerActivity;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.share.ShareManager;
import com.brivitro.umeng.share.UmengShareHelper;

import java.util.List;

/**
 * 转销功能
 */
public class ForwardSaleActivity extends PutOnShelvesActivity implements
        GoodsContract.OnProductSavedListener,
        GoodsContract.OnShareResultListener,
        GoodsContract.OnProductOnShelvesListener,
        ShareManager.ShareCallback {

    /**
     * Set once GoodsContract reports the product saved; onBackPressed then sets RESULT_OK and may
     * open the goods manager.
     */
    boolean productSaved;
    boolean wasOnShelves; // 打开窗口时原本就上架了

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(R.string.forward_sale);
        // Read after super.initView, which loads product from the intent, so this holds the shelf
        // state at the moment the screen opened.
        wasOnShelves = product.isOnShelves();
        ll_recommended.setVisibility(View.VISIBLE);
        submit.setText(R.string.forward_goods);
        setViewVisibility(R.id.category, View.VISIBLE);
    }

    /**
     * 提交商品 已上架且分类和价格未修改时直接分享，否则先保存商品
     */
    @Override
    protected void submitProduct() {
        showLoading();
        String recommendReason = getViewText(R.id.recommended_reason);

        if (product.isOnShelves()) {
            if (isCategoryAndPriceUnchanged()) {
                ShareManager.getInstance().share(this, product, getViewText(R.id.recommended_reason), this, getPermission());
            } else {
                super.submitProduct();
            }
        } else {// 未上架的商品先保存
            // The result comes back through this activity's listener callbacks, where the loading
            // shown above is hidden.
            GoodsContract.saveProduct(this, product, category, recommendReason, stripCurrencySymbol(getViewText(R.id.retail_price)));
        }
    }

    @Override
    public void onBackPressed() {
        // With EXTRA_BACK_PRE_ACTIVITY false, a saved product sends the user on to
        // GoodsManagerActivity instead of only closing this screen.
        if (productSaved && !backToPreActivity) {
            startActivity(new Intent(getContext(), GoodsManagerActivity.class));
        }
        if (productSaved) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onOffShelvesClick() {
        GoodsContract.takeOffShelves(this, product);
    }

    @Override
    public void onOnShelvesClick() {
        // Calls putOnShelves only when the product was off shelves at opening, or before the last
        // save, and is now marked on.
        if (!wasOnShelves && product.isOnShelves()) {
            GoodsContract.putOnShelves(product, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, which already passes every result except a picked category to
        // UMShareAPI, so share results also reach UmengShareHelper.
        UmengShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onProductSaved(Product product) {
        hideLoading();
        productSaved = true;
        // Marks the product as already shelved, so a later onOnShelvesClick does not put it on
        // shelves again.
        wasOnShelves = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any loading indicator still showing when the activity comes back to the
        // foreground, for example after a share screen.
        hideLoading();
    }

    @Override
    public void onProductOnShelves(Product shelvedProduct) {
        // Copies the server's URL and id onto the local product and adds the selected category and
        // typed price, so the share that follows uses the shelved listing.
        EventBus.post(new BusEvent(1003));
        hideLoading();
        product.setOnShelves(true);
        product.setUrl(shelvedProduct.getUrl());
        product.setId(shelvedProduct.getId());
        product.setCategoryId(category.getId());
        product.setRetailPrice(stripCurrencySymbol(getViewText(R.id.retail_price)));
        ShareManager.getInstance().share(this, product, getViewText(R.id.recommended_reason), this, getPermission());
    }

    @Override
    public void onProductOffShelves(Product unshelvedProduct) {
        product.setOnShelves(false);
    }

    boolean isCategoryAndPriceUnchanged() {
        // A missing category id or price counts as changed, which sends the product through the
        // save path instead of a direct share. A series product has no single price.
        if (product.getCategoryId() == null || product.getRetailPrice() == null || product.isSerialProduct()) {
            return false;
        }
        // Example: stored category "12" equals the selected one, and the typed "¥9.90" stripped to
        // "9.90" matches the stored price, so this gives true and submitProduct shares without
        // saving.
        return product.getCategoryId().equals(category.getId())
                && product.isSameRetailPrice(stripCurrencySymbol(getViewText(R.id.retail_price)));
    }

    @Override
    public void onShareFinished(String msg, String categoryId, List<Product> products) {
        hideLoading();
        // Takes the category id passed to this callback rather than the selected one, then shares
        // with the typed price and recommend reason.
        product.setCategoryId(categoryId);
        product.setRetailPrice(stripCurrencySymbol(getViewText(R.id.retail_price)));
        ShareManager.getInstance().share(this, product, getViewText(R.id.recommended_reason), this, getPermission());
    }
}

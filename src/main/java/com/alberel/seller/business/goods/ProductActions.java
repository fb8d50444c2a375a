/*
 * Older screens implement these interfaces, and each default turns a ProductPresenter callback
 * into the one method the screen writes, such as onProductChanged or showErrorAndManage.
 * loadDetail, refreshProduct and putOffShelf pass straight through. loadHotGoods builds its own
 * request and gives the screen only the list from the reply.
 */
package com.alberel.seller.business.goods;

import com.alberel.seller.data.common.HotProductResponse;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.net.request.product.GetHotProductsRequest;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;
import com.brivitro.base.ui.IBaseView;

import java.util.List;

/**
 * Product calls under the names of an older product detail screen and hot list; each hands on to
 * GoodsContract or ProductPresenter.
 */
public class ProductActions {

    /**
     * Adds nothing to DetailView, so a DetailCallback can be passed to GoodsContract.loadDetail as
     * it is.
     */
    public interface DetailCallback extends GoodsContract.DetailView {
    }

    public interface ProductChangeCallback extends ProductPresenter.IPromoteProductView {
        void onProductChanged(Product product);

        @Override
        default void onPromoteProduct(Product product) {
            onProductChanged(product);
        }
    }

    public interface ShelfCallback extends ProductPresenter.IPutOffShelvesView {
        void showErrorAndManage(String message, List<Product> products);

        @Override
        default void onPutOffShelves(String result, List<Product> products) {
            showErrorAndManage(result, products);
        }
    }

    public interface ListCallback extends IBaseView {
        void showGoods(List<Product> products);
    }

    public static void loadDetail(DetailCallback callback, Product product) {
        GoodsContract.loadDetail(callback, product);
    }

    /**
     * 分享成功后推广商品，再通知商品已变化
     */
    public static void refreshProduct(ProductChangeCallback callback, Product product) {
        ProductPresenter.promote(callback, product);
    }

    public static void putOffShelf(ShelfCallback callback, Product product) {
        ProductPresenter.pullOffShelves(callback, product);
    }

    /**
     * 热推商品的第一页
     */
    public static void loadHotGoods(final ListCallback callback) {
        // The request comes from getHotProducts on a new GetHotProductsRequest. The reply's list
        // goes to showGoods as it is, so a null list reaches the screen as null.
        NetClient.getInstance().request(new GetHotProductsRequest().getHotProducts(), new NetHandler<HotProductResponse>(callback) {
            @Override
            public void onSuccessed(HotProductResponse result) {
                callback.showGoods(result.getList());
            }
        });
    }
}

/*
 * Screens implement the interfaces here, and default methods fill in the presenters' callback
 * methods, so a screen writes only screen-level methods such as showDetail or onProductSaved.
 * Several defaults fan out: a forward counts as saved and on shelves, and on shelves counts as
 * updated, so one server reply can reach two or three screen methods in a fixed order. The static
 * methods pass straight through, except addProductsToCategory, which builds its own request from
 * the products' ids and looks up the category name in UserManager on success.
 */
package com.alberel.seller.business.goods;

import android.content.Context;

import com.alberel.seller.business.goods.category.CategoryPresenter;
import com.alberel.seller.business.goods.detail.GoodDetailActivity;
import com.alberel.seller.data.common.Category;
import com.alberel.seller.data.common.CategoryDetail;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.ProductDetail;
import com.alberel.seller.data.net.request.category.AddProducts2CategoryRequest;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The product actions of the category, shelving, forwarding and detail screens under the names
 * those screens use. Each call hands on to ProductPresenter or CategoryPresenter; the views
 * below turn the presenters' callbacks into the screens' ones.
 */
public class GoodsContract {

    public interface CategoryDetailView extends CategoryPresenter.IGetCategoryDetailView {
        void showDetail(CategoryDetail detail);

        /**
         * A screen writes only showDetail; CategoryPresenter's onSuccessed is routed to it here.
         */
        @Override
        default void onSuccessed(CategoryDetail categoryDetail) {
            showDetail(categoryDetail);
        }
    }

    /**
     * Results of shelving and category changes; a screen implements the ones it shows.
     */
    public interface OnShelvesResultListener extends ProductPresenter.IPutOnShelvesView {
        /**
         * The empty defaults let a screen override only the results it shows; a result it does not
         * override is dropped silently.
         */
        default void onShareFinished(String msg, String categoryId, List<Product> products) {
        }

        default void onProductsRemoved(String msg, List<Product> products) {
        }

        default void onCategoryUpdated(String newCategoryId, String name, List<Product> products) {
        }

        /**
         * A put-on-shelves reply is reported as a finished share, with the server message,
         * category id and products passed on unchanged.
         */
        @Override
        default void onPutOnShelves(String result, String productCategoryId, List<Product> products) {
            onShareFinished(result, productCategoryId, products);
        }
    }

    public interface ProductSelectView extends ProductPresenter.IGetProductView {
        void showProducts(List<Product> products);

        @Override
        default void onSuccessed(List<Product> products) {
            showProducts(products);
        }
    }

    public interface DetailView extends ProductPresenter.IGetProductDetailView {
        void showDetail(ProductDetail productDetail);

        /**
         * Both presenter callbacks end in methods the screen already has: showDetail, or showError
         * from IBaseView.
         */
        @Override
        default void onGetProductDetail(ProductDetail productDetail) {
            showDetail(productDetail);
        }

        /**
         * A product the server can no longer show (S888) is reported as an error.
         */
        @Override
        default void onGetProductError(String error) {
            showError(error);
        }
    }

    /**
     * Shelf changes of one product. Putting it on shelves counts as an update of the product.
     */
    public interface OnProductOnShelvesListener extends ProductPresenter.IPromoteProductView,
            ProductPresenter.IPutOffShelvesView {
        /**
         * The defaults form a chain from onPromoteProduct to onProductOnShelves to
         * onProductUpdated. A screen that overrides onProductOnShelves without calling the default
         * stops the update notice.
         */
        default void onProductUpdated(Product product) {
        }

        default void onProductOnShelves(Product product) {
            onProductUpdated(product);
        }

        default void onProductOffShelves(Product product) {
        }

        @Override
        default void onPromoteProduct(Product product) {
            onProductOnShelves(product);
        }

        /**
         * Each product in the reply is reported on its own and the server message is dropped; an
         * empty list reports nothing.
         */
        @Override
        default void onPutOffShelves(String result, List<Product> products) {
            for (Product product : products) {
                onProductOffShelves(product);
            }
        }
    }

    /**
     * After pulling a product off shelves, the screen shows the message and then the manager.
     */
    public interface PutOffView extends OnProductOnShelvesListener {
        void showManagerAfterAction(String msg, List<Product> products);

        /**
         * This replaces the parent's per-product loop, so a PutOffView gets no onProductOffShelves
         * calls.
         */
        @Override
        default void onPutOffShelves(String result, List<Product> products) {
            showManagerAfterAction(result, products);
        }
    }

    /**
     * A forwarded product is saved and on shelves at once.
     */
    public interface OnProductSavedListener extends ProductPresenter.IForwardView, OnProductOnShelvesListener {
        void onProductSaved(Product product);

        /**
         * Order matters: onProductSaved runs first, then onProductOnShelves. Example: a screen
         * that overrides only onProductSaved and onProductUpdated sees the saved call and then the
         * updated call for the same product.
         */
        @Override
        default void onForward(Product product) {
            onProductSaved(product);
            onProductOnShelves(product);
        }
    }

    /**
     * Plain click callbacks; the interface does not extend IBaseView, so no presenter or
     * NetHandler reports to it.
     */
    public interface OnShareResultListener {
        void onOffShelvesClick();

        void onOnShelvesClick();
    }

    public static void openProductDetail(Context context, Product product) {
        GoodDetailActivity.start(context, product);
    }

    public static void loadProducts(ProductSelectView view, Category category) {
        ProductPresenter.getAvailableProducts(view, category);
    }

    public static void loadDetail(DetailView view, Product product) {
        ProductPresenter.getProductDetail(view, product);
    }

    /**
     * 分享成功后推广商品，商品随之上架
     */
    public static void putOnShelves(OnProductOnShelvesListener listener, Product product) {
        ProductPresenter.promote(listener, product);
    }

    /**
     * The same call with the arguments swapped, for callers that pass the product first.
     */
    public static void putOnShelves(Product product, OnProductOnShelvesListener listener) {
        putOnShelves(listener, product);
    }

    /**
     * A PutOffView's reply goes to showManagerAfterAction with the message and the product list.
     */
    public static void putOffShelves(PutOffView view, Product product) {
        ProductPresenter.pullOffShelves(view, product);
    }

    /**
     * With a plain listener the reply goes through the per-product loop, so it gets one
     * onProductOffShelves call per product.
     */
    public static void takeOffShelves(OnProductOnShelvesListener listener, Product product) {
        ProductPresenter.pullOffShelves(listener, product);
    }

    public static void updateShelvesInfo(OnShelvesResultListener listener, Product product, String categoryId, String price) {
        ProductPresenter.updateShelvesProduct(listener, product, categoryId, price);
    }

    /**
     * categoryId and price are passed on as text; nothing is parsed or checked here.
     */
    public static void addToShelves(OnShelvesResultListener listener, Product product, String categoryId, String price) {
        ProductPresenter.putOnShelf(listener, product, categoryId, price);
    }

    public static void saveProduct(OnProductSavedListener listener, Product product, Category category, String recommend, String price) {
        ProductPresenter.forwardSale(listener, product, category, recommend, price);
    }

    /**
     * 把商品加入分类，成功后通知分类已更新
     */
    public static void addProductsToCategory(final OnShelvesResultListener listener, final List<Product> products, final String categoryId) {
        // Waiting is shown first. On success, dismiss runs before onCategoryUpdated, so the screen
        // is out of the waiting state when it handles the result.
        listener.showWaiting();
        // Only the ids are sent, in the order of products. Duplicates are kept, and an empty list
        // still sends a request.
        List<String> ids = new ArrayList<>();
        for (Product product : products) {
            ids.add(product.getId());
        }
        AddProducts2CategoryRequest request = new AddProducts2CategoryRequest(ids, categoryId);
        NetClient.getInstance().request(request, new NetHandler<String>(listener) {
            @Override
            public void onSuccessed(String result) {
                listener.dismiss();
                // The name comes from the categories UserManager holds. If this id is not among
                // them, the name passed on is null, so onCategoryUpdated must accept a null name.
                Category category = UserManager.getInstance().getCategory(categoryId);
                // products is the caller's own list passed back, not a copy made here.
                listener.onCategoryUpdated(categoryId, category == null ? null : category.getName(), products);
            }
        });
    }
}

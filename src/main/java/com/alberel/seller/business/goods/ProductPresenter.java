/*
 * Static helpers that turn product, category and price inputs into request objects, send them
 * through the shared NetClient singleton, and report results to callback interfaces declared at
 * the bottom of the file. Each call is asynchronous: the method returns once the request is
 * queued, and the view hears back from a NetHandler subclass bound to that view. Many actions call
 * showWaiting() before sending and dismiss() inside the success callback. Single-product overloads
 * wrap the product in a one-element list and delegate, so both forms share one request path. The
 * shelving methods also set the on-shelf flag and category on the caller's Product objects before
 * notifying the view.
 */
package com.alberel.seller.business.goods;

import android.util.Log;

import com.alberel.seller.data.common.Category;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.ProductDetail;
import com.alberel.seller.data.common.ProductTopLevelCategory;
import com.alberel.seller.data.common.Response;
import com.alberel.seller.data.common.SeriesProduct;
import com.alberel.seller.data.net.request.product.BackOnShelvesRequest;
import com.alberel.seller.data.net.request.product.CancelForwardRequest;
import com.alberel.seller.data.net.request.product.DeleteMyProductsRequest;
import com.alberel.seller.data.net.request.product.ForwardProductRequest;
import com.alberel.seller.data.net.request.product.GetAvailableProductsRequest;
import com.alberel.seller.data.net.request.product.GetDistributorProductsRequest;
import com.alberel.seller.data.net.request.product.GetMyProductsRequest;
import com.alberel.seller.data.net.request.product.GetProductDetailRequest;
import com.alberel.seller.data.net.request.product.GetTopLevelCategoryRequest;
import com.alberel.seller.data.net.request.product.PromoteProductRequest;
import com.alberel.seller.data.net.request.product.PullOffShelvesRequest;
import com.alberel.seller.data.net.request.product.PutOnShelvesRequest;
import com.alberel.seller.data.net.request.product.UpdateShelvesProductListRequest;
import com.alberel.seller.data.net.request.product.UpdateShelvesProductRequest;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;
import com.brivitro.base.ui.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; all behaviour is in static methods, and the nested interfaces are the callbacks
 * those methods invoke.
 */
public class ProductPresenter {
    /**
     * Builds two index-aligned lists, codes and retail prices. A serial product adds one entry per
     * series item, each with that item's own price, and salePrice is ignored. For example, three
     * series items give three codes and three prices. A plain product gives one code paired with
     * salePrice.
     */
    public static void forwardSale(IForwardView view, Product product, Category category, String shortTitle, String salePrice) {
        view.showWaiting();
        List<String> codelist = new ArrayList<String>();
        List<String> retailPrices = new ArrayList<String>();
        if (product.isSerialProduct()) {
            List<SeriesProduct> seriesProducts = product.getSeriesProduct();
            for (SeriesProduct seriesProduct : seriesProducts) {
                codelist.add(seriesProduct.getCode());
                retailPrices.add(seriesProduct.getRetailPriceDouble());
            }
        } else {
            codelist.add(product.getCode());
            retailPrices.add(salePrice);
        }
        // The constructor takes prices before codes, so keep the argument order in step with the
        // list-building above.
        ForwardProductRequest request = new ForwardProductRequest(category.getId(), shortTitle, retailPrices, codelist);
        NetClient.getInstance().request(request, new NetHandler<Product>(view) {
            @Override
            public void onSuccessed(Product result) {
                // Closes the indicator opened at the start of forwardSale, then hands over the
                // Product returned by the server rather than the one passed in.
                view.dismiss();
                view.onForward(result);
            }
        });
    }

    /**
     * Wraps the product so single and batch removal send the same PullOffShelvesRequest.
     */
    public static void pullOffShelves(IPutOffShelvesView view, Product product) {
        List<Product> list = new ArrayList<>();
        list.add(product);
        pullOffShelves(view, list);
    }

    /**
     * products is final because the callback returns this same list to onPutOffShelves, letting
     * the view remove exactly what it asked for.
     */
    public static void pullOffShelves(final IPutOffShelvesView view, final List<Product> products) {
        view.showWaiting();
        PullOffShelvesRequest request = new PullOffShelvesRequest(products);
        NetClient.getInstance().request(request, new NetHandler<String>(view) {
            @Override
            public void onSuccessed(String result) {
                view.dismiss();
                view.onPutOffShelves(result, products);
            }
        });
    }

    public static void delete(IDeleteProductView view, Product product) {
        List<Product> products = new ArrayList<>();
        products.add(product);
        delete(view, products);
    }

    /**
     * As with pull-off, the original list is echoed back to onDelete so the view knows which rows
     * to drop.
     */
    public static void delete(final IDeleteProductView view, final List<Product> products) {
        view.showWaiting();
        DeleteMyProductsRequest request = new DeleteMyProductsRequest(products);
        NetClient.getInstance().request(request, new NetHandler<String>(view) {
            @Override
            public void onSuccessed(String result) {
                view.dismiss();
                view.onDelete(result, products);
            }
        });
    }


    /**
     * Updates an already shelved product by id (getId()), whereas putOnShelf sends codes. A serial
     * product sends each series item's id and its own price, and the price argument is then
     * unused.
     */
    public static void updateShelvesProduct(final IPutOnShelvesView view, final Product product, final String categoryId, String price) {
        view.showWaiting();
        // The one-element list lets the success path update and report in the same shape as the
        // list overload.
        final List<Product> products = new ArrayList<>();
        products.add(product);
        List<String> ids = new ArrayList<>();
        List<String> retailPrices = new ArrayList<>();
        if (product.isSerialProduct()) {
            List<SeriesProduct> seriesProducts = product.getSeriesProduct();
            for (SeriesProduct seriesProduct : seriesProducts) {
                ids.add(seriesProduct.getId());
                retailPrices.add(seriesProduct.getRetailPriceDouble());
            }
        } else {
            ids.add(product.getId());
            retailPrices.add(price);
        }
        UpdateShelvesProductRequest request = new UpdateShelvesProductRequest(categoryId, ids, retailPrices);
        NetClient.getInstance().request(request, new NetHandler<String>(view) {
            @Override
            public void onSuccessed(String result) {
                view.dismiss();
                // Local fields change only after the server reports success, and before the view
                // callback, so the view already sees the new flag and categoryId.
                for (Product product : products) {
                    product.setOnShelves(true);
                    product.setCategoryId(categoryId);
                }
                view.onPutOnShelves(result, categoryId, products);
            }
        });
    }

    /**
     * The whole products are passed to the request with only the category; no per-item prices are
     * collected here.
     */
    public static void updateShelvesProduct(final IPutOnShelvesView view, final List<Product> products, final String categoryId) {
        view.showWaiting();
        UpdateShelvesProductListRequest request = new UpdateShelvesProductListRequest(products, categoryId);
        NetClient.getInstance().request(request, new NetHandler<String>(view) {
            @Override
            public void onSuccessed(String result) {
                view.dismiss();
                // Same local update as the single-product overload.
                for (Product product : products) {
                    product.setOnShelves(true);
                    product.setCategoryId(categoryId);
                }
                view.onPutOnShelves(result, categoryId, products);
            }
        });
    }

    /**
     * Delegates with a one-element list, so the size check below takes its single-product branch.
     */
    public static void putOnShelf(final IPutOnShelvesView view, Product product, final String categoryId, String price) {
        List<Product> productList = new ArrayList<Product>();
        productList.add(product);
        putOnShelf(view, productList, categoryId, price);
    }

    public static void putOnShelf(final IPutOnShelvesView view, final List<Product> products, final String categoryId, String price) {


        // codelist and priceList are index-aligned only in the single-product case. With, say,
        // three products, codelist holds three codes and priceList stays empty, so the price
        // argument is not used.
        List<String> codelist = new ArrayList<>();
        List<String> priceList = new ArrayList<>();

        // A single product carries prices; several products are shelved by code only
        if (products.size() == 1) {
            Product product = products.get(0);

            // Product types 2 and 3 are shelved through their series items
            if (product.getProductType() == 2 || product.getProductType() == 3) {
                List<SeriesProduct> seriesProducts = product.getSeriesProduct();
                for (int i = 0; i < seriesProducts.size(); i++) {
                    SeriesProduct seriesProduct = seriesProducts.get(i);
                    codelist.add(seriesProduct.getCode());
                    priceList.add(seriesProduct.getRetailPriceDouble());
                }
            } else {
                codelist.add(product.getCode());
                priceList.add(price);
            }

        } else {
            for (Product product : products) {
                codelist.add(product.getCode());
            }
        }


        PutOnShelvesRequest request = new PutOnShelvesRequest(codelist, categoryId, priceList);


        NetClient.getInstance().request(request, new NetHandler<String>(view) {
            @Override
            public void onSuccessed(String result) {
                // Marks every product in the caller's list as shelved under categoryId before the
                // view is told.
                for (Product product : products) {
                    product.setOnShelves(true);
                    product.setCategoryId(categoryId);
                }
                view.onPutOnShelves(result, categoryId, products);
            }
        });
    }

    /**
     * Search results go to onSearchSuccessed first, then the has-more flag for paging.
     */
    public static void getSearchMyProducts(final IProductView view, final GetMyProductsRequest request) {
        NetClient.getInstance().request(request, new NetHandler<Response>(view) {
            @Override
            public void onSuccessed(Response response) {
                view.onSearchSuccessed(response.getList());
                view.isHasMore(response.isHasMore());
            }
        });
    }

    public static void getMyProductsOnRefresh(final IProductView view, final GetMyProductsRequest request) {
        // cancelAll() runs on the same NetClient instance that every method here sends through,
        // and it runs before this refresh request is queued.
        NetClient.getInstance().cancelAll();
        NetClient.getInstance().request(request, new NetHandler<Response>(view) {
            @Override
            public void onSuccessed(Response response) {
                // A null response is ignored here, so neither onRefreshSuccessed nor isHasMore
                // runs.
                if (response != null) {
                    view.onRefreshSuccessed(response.getList());
                    view.isHasMore(response.isHasMore());
                }
            }
        });
    }

    /**
     * Loads a page into onSuccessed. The my-products methods deliver the list before isHasMore,
     * while the distributor methods below use the reverse order.
     */
    public static void getMyProducts(final IProductView view, final GetMyProductsRequest request) {
        NetClient.getInstance().request(request, new NetHandler<Response>(view) {
            @Override
            public void onSuccessed(Response response) {
                view.onSuccessed(response.getList());
                view.isHasMore(response.isHasMore());
            }
        });
    }

    /**
     * The result list is passed straight to the view; no waiting indicator is shown or dismissed.
     */
    public static void getAvailableProducts(final IGetProductView view, Category category) {
        GetAvailableProductsRequest request = new GetAvailableProductsRequest(category);
        NetClient.getInstance().request(request, new NetHandler<List<Product>>(view) {
            @Override
            public void onSuccessed(List<Product> result) {
                view.onSuccessed(result);
            }
        });
    }

    /**
     * isHasMore is set before the list arrives, so a view reading its has-more state inside
     * onSearchSuccessed sees the new value.
     */
    public static void getSearchDistributorProducts(final IProductView view, final GetDistributorProductsRequest request) {
        NetClient.getInstance().request(request, new NetHandler<Response>(view) {
            @Override
            public void onSuccessed(Response response) {
                view.isHasMore(response.isHasMore());
                view.onSearchSuccessed(response.getList());
            }
        });
    }

    /**
     * Unlike getMyProductsOnRefresh, this sends without calling cancelAll() and has no null check
     * on the response.
     */
    public static void getDistributorProductsOnRefresh(final IProductView view, final GetDistributorProductsRequest request) {
        NetClient.getInstance().request(request, new NetHandler<Response>(view) {
            @Override
            public void onSuccessed(Response response) {
                view.isHasMore(response.isHasMore());
                view.onRefreshSuccessed(response.getList());
            }

        });
    }

    public static void getDistributorProducts(final IProductView view, final GetDistributorProductsRequest request) {
        NetClient.getInstance().request(request, new NetHandler<Response>(view) {
            @Override
            public void onSuccessed(Response response) {
                view.isHasMore(response.isHasMore());
                view.onSuccessed(response.getList());
            }
        });
    }

    /**
     * Defaults to showing the waiting indicator.
     */
    public static void getProductDetail(IGetProductDetailView view, Product product) {
        getProductDetail(view, product, true);
    }

    /**
     * The same isWaitting flag guards both showWaiting() and each dismiss() below, so an indicator
     * is closed only when one was opened.
     */
    public static void getProductDetail(final IGetProductDetailView view, Product product, boolean isWaitting) {
        // When isWaitting is false no waiting indicator is shown, and none is dismissed.
        if (isWaitting) {
            view.showWaiting();
        }
        GetProductDetailRequest request = new GetProductDetailRequest(product);
        NetClient.getInstance().request(request, new NetHandler<ProductDetail>(view) {
            @Override
            public void onSuccessed(ProductDetail result) {
                if (isWaitting) {
                    view.dismiss();
                }
                view.onGetProductDetail(result);
            }

            @Override
            public void onFailure(String error, String errorMsg, String requestData) {
                // "S888" is reported to the view as a product error; others use the default handling
                if ("S888".equals(error)) {
                    if (isWaitting) {
                        view.dismiss();
                    }
                    view.onGetProductError(errorMsg);
                } else {
                    // Any other error code goes to NetHandler's own onFailure with all three
                    // values unchanged.
                    super.onFailure(error, errorMsg, requestData);
                }
            }
        });
    }

    /**
     * The list is final and echoed back to onBackOnShelves unchanged.
     */
    public static void backOnShelves(IBackOnShelvesView view, final List<Product> list) {
        view.showWaiting();
        BackOnShelvesRequest request = new BackOnShelvesRequest(list);
        NetClient.getInstance().request(request, new NetHandler<String>(view) {
            @Override
            public void onSuccessed(String result) {
                view.dismiss();
                view.onBackOnShelves(result, list);
            }
        });
    }

    /**
     * On success the view receives the product passed in, not the server's result string. The
     * failure override only calls dismiss() and does not call NetHandler's default failure
     * handling.
     */
    public static void promote(final IPromoteProductView view, final Product product) {
        PromoteProductRequest request = new PromoteProductRequest(product);
        NetClient.getInstance().request(request, new NetHandler<String>(view) {
            @Override
            public void onSuccessed(String result) {
                view.onPromoteProduct(product);
            }

            @Override
            public void onFailure(String error, String errorMsg, String requestData) {
                view.dismiss();
            }
        });
    }

    /**
     * The handler is built with a null view, so the only feedback is through the two overrides.
     * Success logs the result and reports the original product; failure only logs errorMsg, and
     * the view is not notified.
     */
    public static void cancelForward(final Product product, final ICancelForward view) {
        CancelForwardRequest request = new CancelForwardRequest(product);
        NetClient.getInstance().request(request, new NetHandler<String>(null) {
            @Override
            public void onSuccessed(String result) {
                Log.d("result", result);
                view.onCancelForward(product);
            }

            @Override
            public void onFailure(String error, String errorMsg, String requestData) {
                Log.d("onFailure result", errorMsg);
            }

        });
    }

    /**
     * The top-level category request takes no arguments. The result goes to the separate
     * GetCategoryable callback, while the view is only dismissed, before that callback runs.
     */
    public static void getCategory(final IProductView view, final GetCategoryable categoryable) {
        NetClient.getInstance().request(new GetTopLevelCategoryRequest(), new NetHandler<List<ProductTopLevelCategory>>(view) {
            @Override
            public void onSuccessed(List<ProductTopLevelCategory> result) {
                view.dismiss();
                categoryable.getCategorySuccess(result);
            }
        });
    }


    public interface IGetProductView extends IBaseView {
        void onSuccessed(List<Product> products);
    }

    /**
     * Receives the results of both the my-products and the distributor fetch methods; search,
     * refresh and plain load each use their own list callback.
     */
    public interface IProductView extends IBaseView {
        void onSearchSuccessed(List<Product> list);

        void onRefreshSuccessed(List<Product> list);

        void onSuccessed(List<Product> list);

        /**
         * Receives response.isHasMore() after every successful my-products or distributor fetch.
         */
        void isHasMore(boolean flag);
    }

    public interface IGetHotProductView extends IBaseView{
        void refreshDataShow();
        void loadDataEnd();
        void loadMoreFail();
        void loadMoreComplete();
    }

    public interface IDeleteProductView extends IBaseView {
        void onDelete(String result, List<Product> products);
    }

    public interface IPutOnShelvesView extends IBaseView {
        /**
         * productCategoryId is the categoryId the caller passed in, not a value read from the
         * server reply.
         */
        void onPutOnShelves(String result, String productCategoryId, List<Product> products);
    }

    public interface IPutOffShelvesView extends IBaseView {
        void onPutOffShelves(String result, List<Product> products);
    }

    public interface IGetProductDetailView extends IBaseView {
        void onGetProductDetail(ProductDetail productDetail);

        /**
         * Called only for the "S888" failure in getProductDetail, with the server's errorMsg.
         */
        void onGetProductError(String error);
    }

    public interface ICancelForward extends IBaseView {
        /**
         * Receives the same Product given to cancelForward.
         */
        void onCancelForward(Product product);
    }

    public interface IBackOnShelvesView extends IBaseView {
        void onBackOnShelves(String result, List<Product> list);
    }

    public interface IPromoteProductView extends IBaseView {
        void onPromoteProduct(Product product);
    }

    public interface IForwardView extends IBaseView {
        void onForward(Product product);
    }

    /**
     * Not a view: getCategory needs both an IProductView for dismissing and this callback for the
     * category list.
     */
    public interface GetCategoryable {
        void getCategorySuccess(List<ProductTopLevelCategory> topLevelCategories);
    }
}

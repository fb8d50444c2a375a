/*
 * Maps each callback name of IGoodDetailView onto one of GoodDetailActivity's display methods
 * through default methods. An implementer therefore writes only the show methods, loadProduct and
 * onRefresh. Each default passes its argument on unchanged, with no null or empty check.
 */
package com.alberel.seller.business.goods.detail;

import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.SeriesProduct;

import java.util.List;

/**
 * The detail screen under the names GoodDetailActivity uses; the callbacks of IGoodDetailView,
 * which GoodDetailPresenter calls, hand on to them.
 */
public interface GoodDetailView extends IGoodDetailView {

    void showCarouselPics(List<String> carouselPics);

    void showDetailPics(List<String> detailPics);

    void showSeriesProducts(List<SeriesProduct> seriesProducts);

    void showProduct(Product product);

    void showErrorAndFinish(String message);

    void showFinishDialog(String message);

    void loadProduct();

    void onRefresh();

    @Override
    default void carouselData(List<String> carouselData) {
        showCarouselPics(carouselData);
    }

    @Override
    default void goodDetailPicData(List<String> goodDetailPicData) {
        showDetailPics(goodDetailPicData);
    }

    @Override
    default void seriesGoodsData(List<SeriesProduct> seriesProductList) {
        showSeriesProducts(seriesProductList);
    }

    @Override
    default void goodInfo(Product product) {
        showProduct(product);
    }

    /**
     * The message given to pullShelves goes to showErrorAndFinish; a successful pull, in
     * onPullShelvesSuccess, shows a dialog instead.
     */
    @Override
    default void pullShelves(String errorMsg) {
        showErrorAndFinish(errorMsg);
    }

    @Override
    default void onPullShelvesSuccess(String data) {
        showFinishDialog(data);
    }

    /**
     * 推广成功后重新加载商品
     */
    @Override
    default void onPromoteSuccess() {
        // No argument is passed, so the view itself decides which product to load.
        loadProduct();
    }
}

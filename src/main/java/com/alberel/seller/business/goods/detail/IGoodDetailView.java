/*
 * Callbacks through which GoodDetailPresenter hands a loaded product detail to its screen, one per
 * part, plus pullShelves for the S888 error message.
 */
package com.alberel.seller.business.goods.detail;

import com.alberel.seller.business.goods.IGoodView;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.SeriesProduct;

import java.util.List;

public interface IGoodDetailView extends IGoodView {

    void carouselData(List<String> carouselData);

    void goodDetailPicData(List<String> goodDetailPicData);

    void seriesGoodsData(List<SeriesProduct> seriesProductList);

    void goodInfo(Product product);

    void pullShelves(String errorMsg);
}

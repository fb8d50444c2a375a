/*
 * Fetches one product's detail over NetClient and hands the reply to IGoodDetailView callbacks.
 * The order is carousel images, detail images, series products, then product info. The shelf
 * actions delegate to GoodPresenter's pullShelves and promote.
 */
package com.alberel.seller.business.goods.detail;

import android.text.TextUtils;

import com.alberel.seller.business.goods.GoodPresenter;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.common.ProductDetail;
import com.alberel.seller.data.net.request.product.GetProductDetailRequest;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailPresenter extends GoodPresenter {
  private IGoodDetailView iView;

  public GoodDetailPresenter(IGoodDetailView iView) {
    super(iView);
    this.iView = iView;
  }

  public void loadDetail(Product product) {
    getGoodDetail(product);
  }

  public void putOffShelves(Product[] products) {
    pullShelves(products);
  }

  /**
   * 分享成功后推广商品
   */
  public void putOnShelves(Product product) {
    promote(product);
  }

  public void getGoodDetail(Product product) {
    GetProductDetailRequest request = new GetProductDetailRequest(product);
    NetClient.getInstance().request(request, new NetHandler<ProductDetail>(iView) {

      @Override
      public void onFailure(String errorCode, String errorMsg, String url) {
        iView.closeRefresh();
        // Error code S888 goes to the view's pullShelves with its message instead of the default
        // failure handling; closeRefresh has already run for every failure.
        if (TextUtils.equals("S888", errorCode)) iView.pullShelves(errorMsg);
        else super.onFailure(errorCode, errorMsg, url);
      }

      @Override
      public void onSuccessed(ProductDetail detail) {
        iView.closeRefresh();

        // An empty image list skips its callback, so the view keeps whatever it showed before for
        // that part.
        List<String> carouselData = new ArrayList<>(detail.getImgList());
        if (!carouselData.isEmpty()) iView.carouselData(carouselData);

        List<String> goodDetailPicData = new ArrayList<>(detail.getGraphicDetailList());
        if (!goodDetailPicData.isEmpty()) iView.goodDetailPicData(goodDetailPicData);

        Product product = detail.getProduct();
        // Series data is sent only when present, but goodInfo is called regardless.
        if (product.getSeriesProduct() != null) iView.seriesGoodsData(product.getSeriesProduct());

        iView.goodInfo(detail.getProduct());
      }
    });
  }
}

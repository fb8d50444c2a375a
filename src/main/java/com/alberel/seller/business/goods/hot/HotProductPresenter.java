/*
 * Loads hot products page by page through NetClient and writes them into the list it shares with
 * the view, then tells the view how to update. getHotProducts replaces the list's contents on
 * success, while addHotProducts appends to them. A single GetHotProductsRequest is kept for the
 * presenter's whole life and supplies the request sent for each call. Its anewAddHotProducts is
 * called after a null response or a failure.
 */
package com.alberel.seller.business.goods.hot;

import com.alberel.seller.business.goods.ProductPresenter;
import com.alberel.seller.data.common.HotProductResponse;
import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.net.request.product.GetHotProductsRequest;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;

import java.util.List;

public class HotProductPresenter {

    private ProductPresenter.IGetHotProductView iView;
    private List<Product> productList;//热推商品集合
    private GetHotProductsRequest request;

    public HotProductPresenter(ProductPresenter.IGetHotProductView productView, List<Product> productList) {
        iView = productView;
        // The list is stored, not copied, so every change made here is exactly what the adapter
        // displays.
        this.productList = productList;
        request = new GetHotProductsRequest();
    }

    public void getHotProducts() {
        requestData(request.getHotProducts(), true);
    }

    public void addHotProducts() {
        requestData(request.addHotProducts(), false);
    }

    /**
     * isPullDown chooses between replacing and appending. For example, with 20 rows shown and 10
     * arriving, a pull-down leaves 10 rows and a load-more leaves 30.
     */
    private void requestData(GetHotProductsRequest hotProductsRequest, final boolean isPullDown) {
        NetClient.getInstance().request(hotProductsRequest, new NetHandler<HotProductResponse>(iView) {
            @Override
            public void onSuccessed(HotProductResponse hotProduct) {
                if (hotProduct == null) {//缓存阶段数据进行清除，防止出现逻辑错误。下一次请求之前调用。
                    request.anewAddHotProducts();
                    // A null response is handled as the end of the data, so the view stops
                    // offering load-more.
                    iView.loadDataEnd();
                } else {
                    if (isPullDown){
                        productList.clear();
                    }
                    if (hotProduct.getList()!=null){
                        productList.addAll(hotProduct.getList());
                    }
                    // Shown even without a list, since a pull-down has cleared the old rows.
                    iView.refreshDataShow();
                    // The response's end flag decides whether load-more stays available or is
                    // closed.
                    if (!hotProduct.isLoadDataEnd()){
                        iView.loadMoreComplete();
                    }else {
                        iView.loadDataEnd();
                    }
                }
            }

            @Override
            public void onFail(String code, String message, String requestData) {
                // Failures of both reloads and load-more are reported through loadMoreFail, which
                // in the view also closes the pull-down indicator.
                request.anewAddHotProducts();
                iView.loadMoreFail();
            }
        });
    }

}

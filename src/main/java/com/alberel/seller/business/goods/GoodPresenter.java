/*
 * Sends product promotion and pull-off-shelves requests through the shared NetClient, and reports
 * successes to the IGoodView passed to the constructor. Only pullShelves shows a waiting
 * indicator; it closes the indicator in its success callback before passing the response text on.
 */
package com.alberel.seller.business.goods;

import android.util.Log;

import com.alberel.seller.data.common.Product;
import com.alberel.seller.data.net.request.product.PromoteProductRequest;
import com.alberel.seller.data.net.request.product.PullOffShelvesRequest;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;

public class GoodPresenter {
    private IGoodView iGoodView;
    public GoodPresenter(IGoodView view){
        iGoodView=view;
    }
    /**推广商品*/
    public void promote(Product product){
        NetClient.getInstance().request(new PromoteProductRequest(product), new NetHandler<String>(iGoodView) {
            @Override
            public void onSuccessed(String data) {
                Log.i("llll","result"+data);
                iGoodView.onPromoteSuccess();
            }
        });
    }

    /**
     * Takes one or more products, so several can be taken off the shelves in a single request.
     */
    public void pullShelves(Product... product) {
        iGoodView.showWaiting();
        NetClient.getInstance().request(new PullOffShelvesRequest(product), new NetHandler<String>(iGoodView) {
            @Override
            public void onSuccessed(String data) {
                iGoodView.dismiss();
                iGoodView.onPullShelvesSuccess(data);
            }
        });
    }

}

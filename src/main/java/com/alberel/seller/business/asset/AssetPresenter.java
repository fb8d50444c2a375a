/*
 * Requests the income and expense records for the given settlement type and passes the parsed
 * result to the screen; no waiting state is shown here.
 */
package com.alberel.seller.business.asset;

import com.alberel.seller.data.net.request.asset.GetPaymentListRequest;
import com.alberel.seller.data.net.result.PaymentResult;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;
import com.brivitro.base.ui.IBaseView;

/**
 * 收支记录请求
 */
public class AssetPresenter {

    public interface IGetPayment extends IBaseView {
        void onGetPayment(PaymentResult paymentResult);
    }

    /**
     * type 0 已结算, 1 待结算
     */
    public static void getPaymentList(final IGetPayment view, int type) {
        // type is sent as given; values other than 0 and 1 are not checked here.
        NetClient.getInstance().request(new GetPaymentListRequest(type), new NetHandler<PaymentResult>(view) {
            @Override
            public void onSuccessed(PaymentResult result) {
                view.onGetPayment(result);
            }
        });
    }
}

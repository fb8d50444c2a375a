/*
 * Holds the order-related network calls as static methods. Each method builds a request, sends it
 * through the NetClient singleton, and passes a NetHandler bound to the calling view, whose
 * onSuccessed forwards the parsed result to that view's callback. Each callback interface extends
 * IBaseView so the handler can work with the view. What happens on failure is left to NetHandler.
 * getOrderList also takes its page settings from the view.
 */
package com.alberel.seller.business.order;

import com.alberel.seller.data.common.LogisticsInfo;
import com.alberel.seller.data.common.OrderDetail;
import com.alberel.seller.data.common.OrderShipInfo;
import com.alberel.seller.data.common.OrderSummary;
import com.alberel.seller.data.common.PageRequest;
import com.alberel.seller.data.net.request.order.FacadeTracesRequest;
import com.alberel.seller.data.net.request.order.GetBagOrderDetailRequest;
import com.alberel.seller.data.net.request.order.GetOrderSummary;
import com.alberel.seller.data.net.request.order.GetbagOrderListRequest;
import com.alberel.seller.data.net.request.product.GetOrderShipInfoRequest;
import com.alberel.seller.data.net.result.BagOrderListResult;
import com.alberel.seller.manager.user.UserManager;
import com.alberel.seller.net.NetClient;
import com.alberel.seller.net.NetHandler;
import com.brivitro.base.ui.IBaseView;

import java.util.List;

public class OrderPresenter {
    /**
     * An order-list view must also supply the page request, which getOrderList attaches before
     * sending.
     */
    public interface IGetOrderListView extends IBaseView, PageRequest.IRequest {
        void onGetOrderList(BagOrderListResult result);
    }

    public interface IGetOrderDetail extends IBaseView {
        void onGetOrderDetail(OrderDetail result);
    }

    public interface IGetOrderSummary extends IBaseView {
        void onGetOrderSummary(OrderSummary summary);
    }

    public interface IGetOrderLogistics extends IBaseView {
        void onInitFragment(List<OrderShipInfo> resultList);
    }
    public interface IGetLogisticsInfo extends IBaseView {
        void setLogisticsInfo(LogisticsInfo result);
    }

    /**
     * The request takes the view's current PageRequest, so a caller sets the page number and size
     * on it before calling.
     */
    public static void getOrderList(int type, final IGetOrderListView view) {
        GetbagOrderListRequest request = new GetbagOrderListRequest(type);
        request.setPage(view.getPageRequest());
        NetClient.getInstance().request(request, new NetHandler<BagOrderListResult>(view) {
            @Override
            public void onSuccessed(BagOrderListResult result) {
                view.onGetOrderList(result);
            }
        });
    }

    public static void getOrderDetail( final IGetOrderDetail view,String orderId) {
        // showWaiting is called before the request is sent, and the callback here only forwards
        // the result.
        view.showWaiting();
        GetBagOrderDetailRequest request = new GetBagOrderDetailRequest(orderId);
        NetClient.getInstance().request(request, new NetHandler<OrderDetail>(view) {
            @Override
            public void onSuccessed(OrderDetail result) {
                view.onGetOrderDetail(result);
            }
        });
    }

    public static void getOrderSummary( final IGetOrderSummary view) {
        // Without a created store no request is made, and the view is dismissed right away, so
        // onGetOrderSummary is not called.
        if (UserManager.getInstance().isStoreCreated()) {
            GetOrderSummary request = new GetOrderSummary();
            NetClient.getInstance().request(request, new NetHandler<OrderSummary>(view) {
                @Override
                public void onSuccessed(OrderSummary result) {
                    view.onGetOrderSummary(result);
                }
            });
        } else {
            view.dismiss();

        }
    }

    /**
     * The result is a list of ship info entries that goes to onInitFragment as received.
     */
    public static void getOrderShipInfo(final IGetOrderLogistics view ,String orderId) {
        NetClient.getInstance().request(new GetOrderShipInfoRequest(orderId), new NetHandler<List<OrderShipInfo>>(view) {
            @Override
            public void onSuccessed(List<OrderShipInfo> result) {
                view.onInitFragment(result);
            }
        });

    }

    /**
     * The bill code is passed straight into FacadeTracesRequest, and the parsed LogisticsInfo goes
     * to setLogisticsInfo, which may receive null.
     */
    public static void getLogisticsInfo(final IGetLogisticsInfo view ,String billCode) {
        NetClient.getInstance().request(new FacadeTracesRequest(billCode), new NetHandler<LogisticsInfo>(view) {
            @Override
            public void onSuccessed(LogisticsInfo result) {
                view.setLogisticsInfo(result);

            }
        });

    }

}

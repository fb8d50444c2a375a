/*
 * Wraps OrderPresenter's order-detail and shipping-info calls. Each callback interface turns the
 * presenter's callback method into a differently named one through a default method. A screen
 * implements only the new name and passes itself to the matching static loader.
 */
package com.alberel.seller.business.order;

import com.alberel.seller.data.common.OrderDetail;
import com.alberel.seller.data.common.OrderShipInfo;

import java.util.List;

/**
 * OrderPresenter's order detail and parcel requests under the names some screens use.
 */
public class OrderLoader {

    /**
     * An implementer writes only onOrderDetailLoaded. The presenter's onGetOrderDetail is already
     * supplied by the default below.
     */
    public interface OrderDetailCallback extends OrderPresenter.IGetOrderDetail {
        void onOrderDetailLoaded(OrderDetail orderDetail);

        @Override
        default void onGetOrderDetail(OrderDetail result) {
            onOrderDetailLoaded(result);
        }
    }

    public interface ShipInfoCallback extends OrderPresenter.IGetOrderLogistics {
        void onShipInfoLoaded(List<OrderShipInfo> infoList);

        /**
         * Passes the presenter's parcel list on unchanged to onShipInfoLoaded.
         */
        @Override
        default void onInitFragment(List<OrderShipInfo> resultList) {
            onShipInfoLoaded(resultList);
        }
    }

    /**
     * Hands the request straight to OrderPresenter. The result comes back through the callback's
     * default bridge.
     */
    public static void loadOrderDetail(OrderDetailCallback callback, String orderId) {
        OrderPresenter.getOrderDetail(callback, orderId);
    }

    public static void loadShipInfo(ShipInfoCallback callback, String orderId) {
        OrderPresenter.getOrderShipInfo(callback, orderId);
    }
}

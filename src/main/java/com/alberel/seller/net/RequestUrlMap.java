/*
 * Turns a request method name into a relative API path prefixed by the stored API version. The
 * table is a static HashMap filled on the first lookup. The version is read again from the
 * "ApiVersion" preferences file on each successful lookup, with "V1" as the default. NetClient
 * appends the result to the business base URL.
 */
package com.alberel.seller.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alberel.seller.app.MyApp;

import java.util.HashMap;

public class RequestUrlMap
{
    /**
     * Static and shared by every caller, and filled only once, by the first getUrlValue call.
     */
    private static HashMap<String,String> hashMap = new HashMap<>();

    /**
     * Overwritten on each successful lookup. Nothing else reads it.
     */
    private static String apiVersion = "";

    public static String getUrlValue(String key)
    {

        // The table fills only while it is empty. The trim calls leave these literals unchanged,
        // since none has surrounding spaces.
        if(hashMap.size()==0)
        {
            // Keys must match NetClient.getMethod output exactly, case included, because HashMap
            // lookup is case-sensitive.
            hashMap.put("addProducts2Category".trim(), "/drpStoreCategory/addProducts2Category".trim());
            hashMap.put("backOnShelves".trim(), "/drpProduct/backOnShelves".trim());
            hashMap.put("bindPayment".trim(), "/fDistributorIdentify/bindPayment".trim());
            hashMap.put("cancelForward".trim(), "/drpProduct/cancelForward".trim());
            hashMap.put("createCategory".trim(), "/drpStoreCategory/createCategory".trim());
            hashMap.put("createStore".trim(), "/store/createStore".trim());
            hashMap.put("deleteCategory".trim(), "/drpStoreCategory/deleteCategory".trim());
            hashMap.put("deleteCateProduct".trim(), "/categoryProduct/deleteCateProduct".trim());
            hashMap.put("deleteMyProducts".trim(), "/drpProduct/deleteMyProducts".trim());
            // A class name cannot contain '/', so this key is reached only when the string is
            // passed to getUrlValue directly.
            hashMap.put("deliverBag/store".trim(), "/store/deliverBag/store".trim());
            // The key differs from the path it maps to, so the request class name follows the key,
            // not the endpoint.
            hashMap.put("facadeTraces".trim(), "/storeBagOrder/getOrderBagShipInfo".trim());

            hashMap.put("forwardProduct".trim(), "/drpProduct/forwardProduct".trim());
            hashMap.put("getAssertSummary".trim(), "/drpStoreCapitalReport/getAssertSummary".trim());
            hashMap.put("getAvailableProducts".trim(), "/drpProduct/getAvailableProducts".trim());
            hashMap.put("getBindPayment".trim(), "/fDistributorIdentify/getBindPayment".trim());
            hashMap.put("getCategory".trim(), "/drpStoreCategory/getCategory".trim());
            hashMap.put("getCategoryDetail".trim(), "/drpStoreCategory/getCategoryDetail".trim());
            hashMap.put("getCategoryList".trim(), "/drpStoreCategory/getCategoryList".trim());
            hashMap.put("getDistributorProducts".trim(), "/drpProduct/getDistributorProducts".trim());
            hashMap.put("getHotProducts".trim(), "/drpProduct/getHotProducts".trim());
            hashMap.put("getMyProducts".trim(), "/drpProduct/getMyProducts".trim());
            hashMap.put("getOrderDetail".trim(), "/storeOrder/getOrderDetail".trim());
            hashMap.put("getBagOrderDetail".trim(), "/storeBagOrder/getBagOrderDetail".trim());
            // The key uses a lowercase 'b' while the path uses "getBagOrderList", so a caller must
            // use the lowercase form to match.
            hashMap.put("getbagOrderList".trim(), "/storeBagOrder/getBagOrderList".trim());
            hashMap.put("getOrderShipInfo".trim(), "/storeOrder/getOrderShipInfo".trim());
            // This maps to the storeBagOrder summary path. NetClient gives OrderSummary listeners
            // an empty object when the response has no data.
            hashMap.put("getOrderSummary".trim(), "/storeBagOrder/getOrderBagSummary".trim());
            hashMap.put("getPaid".trim(), "/drpFundExtract/getPaid".trim());
            hashMap.put("getPaymentList".trim(), "/drpFwocSettleOrder/getPaymentList".trim());
            hashMap.put("getProductDetail".trim(), "/drpProduct/getProductDetail".trim());
            hashMap.put("getStoreSummary".trim(), "/store/getStoreSummary".trim());
            hashMap.put("getTopLevelCategory".trim(), "/drpProduct/getTopLevelCategory".trim());
            hashMap.put("getUserInfo".trim(), "/userInfo/getUserInfo".trim());
            hashMap.put("getWithdrawDetail".trim(), "/drpFundExtract/getWithdrawDetail".trim());
            hashMap.put("getWithdrawHistory".trim(), "/drpFundExtract/getWithdrawHistory".trim());

            hashMap.put("login".trim(), "/login/login".trim());
            hashMap.put("promoteProduct".trim(), "/drpProduct/promoteProduct".trim());
            hashMap.put("pullOffShelves".trim(), "/drpProduct/pullOffShelves".trim());
            hashMap.put("putOnShelves".trim(), "/drpProduct/putOnShelves".trim());
            hashMap.put("queryStore".trim(), "/store/queryStore".trim());
            hashMap.put("refresh".trim(), "/login/refresh".trim());
            hashMap.put("register".trim(), "/login/register".trim());
            hashMap.put("removeProductsInCategory".trim(), "/drpStoreCategory/removeProductsInCategory".trim());
            hashMap.put("resetPassword".trim(), "/login/resetPassword".trim());
            hashMap.put("sendVerifyCode".trim(), "/login/sendVerifyCode".trim());
            hashMap.put("showPicture".trim(), "/picture/showPicture".trim());
            hashMap.put("updateCategory".trim(), "/drpStoreCategory/updateCategory".trim());
            hashMap.put("updatePaymentAccount".trim(), "/fDistributorIdentify/updatePaymentAccount".trim());
            hashMap.put("updateProducts2Category".trim(), "/drpStoreCategory/updateProducts2Category".trim());
            hashMap.put("updateShelvesProduct".trim(), "/drpProduct/updateShelvesProduct".trim());
            hashMap.put("updateShelvesProductList".trim(), "/drpProduct/updateShelvesProductList".trim());
            hashMap.put("updateStore".trim(), "/store/updateStore".trim());
            hashMap.put("updateUserInfo".trim(), "/userInfo/updateUserInfo".trim());
            hashMap.put("forwardCodeImage".trim(), "/drpProduct/forwardCodeImage".trim());

            // Key and path differ: "advertisement" leads to "/ad/getAdvertisement".
            hashMap.put("advertisement".trim(), "/ad/getAdvertisement".trim());
            hashMap.put("saleRank".trim(), "/store/saleRank".trim());
            hashMap.put("showFirstPage".trim(), "/floor/showFirstPage".trim());
            hashMap.put("specialPage".trim(), "/floor/specialPage".trim());
            hashMap.put("forwardStore".trim(), "/store/forwardStore".trim());
            hashMap.put("checkProductStatus".trim(), "/drpProduct/checkProductStatus".trim());


        }

        // A null or unknown key finds nothing, and the method then returns "".
        String value = hashMap.get(key);
        String endValue="";
        if (!TextUtils.isEmpty(value))
        {
            Log.i("andy","getApiVersion() + value:"+getApiVersion() + value);
            // For example, key "login" with version "V1" gives "V1/login/login", which NetClient
            // appends to the business base URL.
            endValue = getApiVersion() + value;
        }
        return endValue;

    }

    private static String getApiVersion()
    {
        // Read from the app's preferences on every call, so a changed version takes effect on the
        // next request without a restart.
        apiVersion = MyApp.getInstance()
                .getSharedPreferences("ApiVersion", Context.MODE_PRIVATE).getString("apiversion", "V1");

        return apiVersion;
    }
}

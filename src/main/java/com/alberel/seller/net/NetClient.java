/*
 * Static singleton around one shared BaseNetClient that posts each request body, serialised with
 * Util.toString, and decodes a RequestResult. A request object's class name becomes a method name,
 * which selects either the SSO URL or a business path from RequestUrlMap and is sent as the
 * X-METHOD header with a timestamp and the stored token. On code S200, the data is parsed with
 * Gson into the listener's first type argument, found by reflection. Other codes and transport
 * errors go to listener.onFailure. Headers sit on the shared client, so each send carries whatever
 * values were set last.
 */
package com.alberel.seller.net;

import android.text.TextUtils;
import android.util.Log;

import com.alberel.seller.data.common.CategoryDetail;
import com.alberel.seller.data.common.OrderSummary;
import com.alberel.seller.data.net.request.account.SSORequest;
import com.alberel.seller.data.net.request.img.ImgRequest;
import com.alberel.seller.manager.sharedpreferences.SPManager;
import com.brivitro.base.net.BaseNetClient;
import com.brivitro.base.net.RequestListener;
import com.brivitro.base.net.RequestResult;
import com.brivitro.base.utils.GsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

public class NetClient
{

    /**
     * Compared against result.getCode() as strings. Code 600 is the one NetHandler treats as a
     * login from another device.
     */
    public static final String RESPONSE_SUCCESSED             = "S200";
    public static final String RESPONSE_NO_PRODUCT_DETAIL     = "S888";
    public static final String RESPONSE_TOKEN_EXPIRED         = "600";

    private static NetClient instance;
    private BaseNetClient    client;
    /**
     * Written only by setToken. updateHeader reads "SP_TOKEN" from preferences instead, so this
     * field is not what goes into X-TOKEN.
     */
    private String           token;

    public static NetClient getInstance()
    {
        return instance;
    }

    static
    {
        // Created when the class loads, so getInstance never returns null.
        instance = new NetClient();
    }

    private NetClient()
    {
        client = new BaseNetClient();
        client.setHeader("X-PLATFORM", "android");
    }

    public <T> void uploadImg(String img, final RequestListener<T> listener)
    {
        ImgRequest data = new ImgRequest();
        data.setImg(img);
        // A separate client rather than the shared one, so none of the headers this class sets on
        // the shared client are added to the upload.
        BaseNetClient client = new BaseNetClient();
        client.request(ServerUrl.getProvider().getImg(), Util.toString(data),
                new RequestListener<RequestResult<String>>()
                {
                    @Override
                    public void onResponse(RequestResult<String> result)
                    {
                        switch (result.getCode())
                        {
                            case RESPONSE_SUCCESSED:
                                if (result.getData() == null)
                                {
                                    // With no data, the message string is handed over as T without
                                    // a check, which suits listeners typed for String.
                                    listener.onResponse((T)result.getMsg());
                                } else
                                {
                                    Type type = getTypeClassOfObject(listener);
                                    listener.onResponse(GsonUtil.fromJson(type, result.getData().trim()));
                                }
                                break;
                            default:
                                // requestData here is the JSON of the ImgRequest, not the
                                // response.
                                listener.onFailure(result.getCode(), result.getMsg(), GsonUtil.toJson(data));
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String error, String errorMsg, String requestData)
                    {
                        listener.onFailure(error, errorMsg, requestData);
                    }
                });
    }

    public <T> void request(String method, Object data, RequestListener<T> listener)
    {
        // Here the first argument is used as the full URL and the method name passed on is null,
        // so updateHeader sets X-METHOD to null.
        request(method, null, data, listener);
    }

    public <T> void versionUpDate(RequestListener<T> listener, int appCode)
    {

        new ServerUrl();
        request(ServerUrl.getProvider().getVersion() + appCode, "", listener);
    }

    public <T> void ztLoginRequest(Object data, final RequestListener<T> listener)
    {
        // Inside the class the (String, String, listener) overload is the more specific match, so
        // the body is sent without updateHeader. The innerLogin method and the timestamp set here
        // stay on the shared client until the next updateHeader.
        client.setHeader("X-METHOD", "innerLogin");
        client.setHeader("X-PLATFORM", "android");
        client.setHeader("X-TIMESTAMP", System.currentTimeMillis() + "");
        this.request(ServerUrl.getProvider().getSso(), Util.toString(data), listener);
    }

    public <T> void request(Object data, final RequestListener<T> listener)
    {

        // The method name is the request class's simple name passed through Util.uncapitalize,
        // with every occurrence of "Request" removed, not only a trailing one.
        String method = getMethod(null, data);
        if (data instanceof SSORequest)
        {
            // SSO requests skip RequestUrlMap and post straight to the SSO gateway, though
            // X-METHOD still carries the derived name.
            request(ServerUrl.getProvider().getSso(), method, data, listener);
        } else
        {
            request(ServerUrl.getProvider().getBiz() + RequestUrlMap.getUrlValue(method), method, data, listener);
        }

    }

    private <T> void request(String url, String method, Object data, final RequestListener<T> listener)
    {
        Log.d("url", url);
        // Headers must be set before the send, because the shared client carries them into the
        // call.
        updateHeader(method);
        request(url, Util.toString(data), listener);
    }

    public <T> void requestObserverable(Object data, final RequestListener<T> listener)
    {
        String method = getMethod(null, data);
        // Unlike request(Object, listener), this always uses the business URL, even for an
        // SSORequest.
        String url = ServerUrl.getProvider().getBiz() + RequestUrlMap.getUrlValue(method);
        updateHeader(method);
        requestObserverable(url, Util.toString(data), listener);
    }

    // Passes the raw response data to the listener without parsing it
    private <T> void requestObserverable(String url, final String data, final RequestListener<T> listener)
    {
        client.request(url, data, new RequestListener<RequestResult<String>>()
        {
            @Override
            public void onResponse(RequestResult<String> result)
            {
                switch (result.getCode())
                {
                    case RESPONSE_SUCCESSED:
                        Log.i("onResponse----aaaa",
                                "thread:" + Thread.currentThread().getName());
                        // When the data is null or the literal "null", the listener is never
                        // called, neither onResponse nor onFailure.
                        if (result.getData() != null && !"null".equals(result.getData()))
                        {
                            // The raw JSON string is passed as T without parsing or a check.
                            listener.onResponse((T)result.getData());
                        }
                        break;
                    default:
                        listener.onFailure(result.getCode(), result.getMsg(), GsonUtil.toJson(data));
                        break;
                }
            }

            @Override
            public void onFailure(String error, String errorMsg, String requestData)
            {
                listener.onFailure(error, errorMsg, requestData);
            }
        });
    }

    private <T> void request(String url, final String data, final RequestListener<T> listener)
    {
        client.request(url, data, new RequestListener<RequestResult<String>>()
        {

            @Override
            public void onResponse(RequestResult<String> result)
            {

                switch (result.getCode())
                {
                    case RESPONSE_SUCCESSED:
                        if (result.getData() == null || "null".equals(result.getData()))
                        {
                           // With no data, the type name decides the reply: CategoryDetail and
                           // OrderSummary listeners get an empty object, and others get the
                           // message string or null.
                           Type type = getTypeClassOfObject(listener);

                            if (type.toString().contains("CategoryDetail"))
                            {
                                CategoryDetail categoryDetail = new CategoryDetail();
                                listener.onResponse((T)categoryDetail);

                            } else if (type.toString().contains("OrderSummary"))
                            {
                                OrderSummary orderSummary = new OrderSummary();
                                listener.onResponse((T)orderSummary);

                            }else
                             if (result.getMsg() != null){
                                listener.onResponse((T)result.getMsg());
                             }else {
                                 listener.onResponse(null);
                             }
                        } else
                        {
                            Type type = getTypeClassOfObject(listener);
                            // The data is trimmed before Gson parses it into the type taken from
                            // the listener's generic declaration.
                            listener.onResponse(GsonUtil.fromJson(type, result.getData().trim()));
                        }
                        break;
                    default:
                        // data is already the JSON body here, so requestData is that string
                        // encoded as JSON once more.
                        listener.onFailure(result.getCode(), result.getMsg(), GsonUtil.toJson(data));
                        break;
                }
            }

            @Override
            public void onFailure(String error, String errorMsg, String requestData)
            {
                listener.onFailure(error, errorMsg, requestData);
            }
        });
    }

    private void updateHeader(String method)
    {
        client.setHeader("X-METHOD", method);
        client.setHeader("X-TIMESTAMP", System.currentTimeMillis() + "");
        // The token comes from preferences, not the field. An empty token leaves any X-TOKEN
        // header set earlier untouched.
        String token = SPManager.getInstance().getString("SP_TOKEN", "");
        if (!TextUtils.isEmpty(token))
        {
            client.setHeader("X-TOKEN", token);
        }
    }

    private String getMethod(String methodName, Object data)
    {
        String method = null;
        if (methodName != null)
        {
            method = methodName;
        } else
        {
            // A null data object with no methodName throws NullPointerException here.
            method = com.brivitro.base.utils.Util.uncapitalize(data.getClass().getSimpleName()).replace("Request", "");
        }
        Log.d("request2", method);
        return method;
    }

    public String getToken()
    {
        return token;
    }

    public NetClient setToken(String token)
    {
        this.token = token;
        // Saves the token to memory and to preferences, and returns this for chaining.
        SPManager.getInstance().putString("SP_TOKEN", token);
        return this;
    }

    /**
     * The listener must extend a generic class, or else implement a generic interface, with a
     * concrete first type argument. For example, an anonymous NetHandler<User> subclass yields User,
     * and an anonymous RequestListener<User> yields User too.
     */
    private Type getTypeClassOfObject(Object object)
    {
        // The superclass is preferred when it is parameterized. Otherwise the first interface must
        // be parameterized: a non-generic one throws ClassCastException, and a listener with no
        // interfaces throws ArrayIndexOutOfBoundsException.
        return ((ParameterizedType)(object.getClass().getGenericSuperclass() instanceof ParameterizedType ? object.getClass()
                .getGenericSuperclass() : object.getClass().getGenericInterfaces()[0])).getActualTypeArguments()[0];
    }

    public void cancelAll()
    {
        // Only calls on the shared client are cancelled, not uploads made on their own clients.
        // NetHandler suppresses failure messages containing "Canceled" or "Socket closed".
        if (null != client.getHttpClient())
        {
            for (Call call : client.getHttpClient().dispatcher().queuedCalls())
            {
                call.cancel();
            }

            for (Call call : client.getHttpClient().dispatcher().runningCalls())
            {
                call.cancel();

            }

        }
    }

}

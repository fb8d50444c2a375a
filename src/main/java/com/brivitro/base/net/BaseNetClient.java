/*
 * Sends POST requests over one OkHttp client and turns each reply into a RequestResult for a
 * RequestListener. request logs the body and calls post, which builds the request from the stored
 * headers and media type and enqueues it. The OkHttp callback then maps network errors, HTTP
 * errors and parse errors to string codes, or hands the parsed result to onResponse. Headers and
 * media type are instance state, so a value set before one call applies to every later post. The
 * callbacks run on OkHttp's worker thread, not the main thread.
 */
package com.brivitro.base.net;

import android.util.Log;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * OkHttp网络请求基类
 *
 */
public class BaseNetClient {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType MEDIA_TYPE_MULTIPART = MediaType.parse("multipart/form-data; charset=utf-8");
    public static final MediaType MEDIA_TYPE_FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /**
     * Used only by post; setMediaType changes the body type of every later post made by this
     * instance.
     */
    MediaType mediaType = MEDIA_TYPE_JSON;

    /**
     * Sent with every post but not with get; setting a key again replaces its old value.
     */
    HashMap<String, String> headers = new HashMap<>();

    /** 创建OkHttpClient实例 */
    OkHttpClient httpClient = OkHttpFactory.createClient();

    /**
     * 获取OkHttp连接实例
     */
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * MediaType.parse("application/json; charset=utf-8");
     */
    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * 为header添加键值对
     */
    public void setHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * post方式请求
     *
     * @param url    地址
     * @param request 参数
     * @param callback 回调
     */
    void post(String url, String request, Callback callback) {
        RequestBody requestBody = RequestBody.create(mediaType, request);
        Request.Builder builder = new Request.Builder();
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            // OkHttp's header replaces any earlier value with the same name, so each key appears
            // once.
            builder = builder.header(key, value);
        }
        Request httpRequest = builder.url(url).post(requestBody).build();
        httpClient.newCall(httpRequest).enqueue(callback);
    }

    void get(String url, Callback callback) {
        // Neither the stored headers nor the media type are applied to a GET.
        Request httpRequest = new Request.Builder().url(url).get().build();
        httpClient.newCall(httpRequest).enqueue(callback);
    }

    public <T> void request(String url, String request, final RequestListener<T> callback) {
        Log.d("request>>", request);
        post(url, request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // With a null exception only the URL is logged, and the listener gets no callback.
                if (e == null) {
                    Log.e("BaseNetClient", "url:" + url);
                } else {
                    String str = e.getMessage();
                    Log.d("request", "onFailure: " + str);
                    // Codes: -1 when the host cannot be resolved (for example, offline), -2 when
                    // the connection fails, and -3 for any other I/O error, timeouts included,
                    // since SocketTimeoutException is not a ConnectException.
                    if (e instanceof UnknownHostException) {
                        callback.onFailure("-1", str, request);
                    } else if (e instanceof ConnectException) {
                        callback.onFailure("-2", str, request);
                    } else {
                        callback.onFailure("-3", str, request);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body can be read only once. A connection lost while reading it is an
                    // I/O error like those of onFailure.
                    String responseData;
                    try {
                        responseData = response.body().string();
                    } catch (IOException e) {
                        callback.onFailure("-3", e.getMessage(), request);
                        return;
                    }
                    Log.d(">>>>>>response", responseData);
                    RequestResult result = null;
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        // Missing keys give null; a data value that is a nested object or array
                        // comes back as its JSON text, so callers parse it again.
                        String msg = jsonObject.optString("msg", null);
                        String data = jsonObject.optString("data", null);

                        String code = jsonObject.optString("code", null);
                        result = new RequestResult<>(code, msg, data);
                        if (result == null) {
                            callback.onFailure("-4", "服务端数据为空!", request);
                        } else {
                            // The cast is unchecked and erased, so a listener whose T is not
                            // RequestResult fails inside its own onResponse; that exception lands
                            // in the catch below, where result is already set, and is only
                            // printed.
                            callback.onResponse((T) result);
                        }
                    } catch (Throwable e) {
                        // Only a reply that could not be parsed fails; an error thrown by the
                        // listener after onResponse is only printed.
                        if (result == null) {
                            // Unlike the other failure codes, the third argument here is the raw
                            // response text rather than the request.
                            callback.onFailure("s10", "数据解析异常：" + e.getMessage(), responseData);
                        }
                        e.printStackTrace();
                    }

                } else {
                    // A non-2xx status becomes the code, so a 404 is reported as "404" with the
                    // message "404服务器异常 Not Found".
                    callback.onFailure(response.code() + "", response.code() + "服务器异常 " + response.message(), request);
                    try {
                        // 注意：这里要把需要关闭的流都得关闭
                        response.body().close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    Type getTypeClassOfObject(Object obj) {
        // Returns the first type argument of the first generic interface of obj's class, so an
        // anonymous RequestListener<Foo> yields Foo. A class with no interface, or with a raw one,
        // throws instead.
        return ((ParameterizedType) obj.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
    }

}

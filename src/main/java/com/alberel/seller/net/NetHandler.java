/*
 * Base listener that moves network results onto the main thread. onProcess runs on the thread that
 * delivered the response, and onSuccessed is then posted to the main looper. Failures are posted
 * as well. Messages containing "Canceled" or "Socket closed" are dropped silently, and code 600
 * shows the expiry notice on the top activity. Other errors dismiss the view, show the message and
 * call onFail.
 */
package com.alberel.seller.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alberel.seller.app.MyApp;
import com.alberel.seller.framework.ZBActivity;
import com.brivitro.base.net.RequestListener;
import com.brivitro.base.ui.IBaseView;

public abstract class NetHandler<T> implements RequestListener<T>
{
    private IBaseView        view;
    /**
     * One static main-looper Handler is shared by every NetHandler instance.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public NetHandler(IBaseView view)
    {
        this.view = view;
    }

    @Override
    public void onResponse(final T result)
    {

        // Runs before the post, so work done here stays off the main thread, and onSuccessed gets
        // the same result object afterwards.
        onProcess(result);
        handler.post(new Runnable()
        {

            @Override
            public void run()
            {
                onSuccessed(result);
            }
        });
    }

    public void onProcess(T result)
    {
    }

    public abstract void onSuccessed(T result);

    public void onFail(String error, String errorMsg, String requestData){}

    @Override
    public void onFailure(final String error, final String errorMsg, final String requestData)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {

                Log.i("android","errorMsg:"+errorMsg);
                // 用户取消的请求不提示
                if (errorMsg == null || (!errorMsg.contains("Canceled") && !errorMsg.contains("Socket closed"))){
                    //异地登录
                    if(NetClient.RESPONSE_TOKEN_EXPIRED.equals(error)){
                        // The top activity is cast to ZBActivity. In this branch the view is not
                        // dismissed and onFail is not called.
                        ZBActivity activity=(ZBActivity) MyApp.getInstance().getTopActivity();
                        activity.showExpire("您的账户已在别地登陆，请重新登录。");

                    }
                    //其他 错误信息
                    else {
                        String message = errorMsg;
                        if (errorMsg == null) {
                            // A null message is replaced by a server-error text that ends with the
                            // error code, for example ":500".
                            message = "服务器错误，code:" + error;
                        }
                        // A handler made without a view only reports through onFail.
                        if (view != null) {
                            view.dismiss();
                            view.showInfo(message);
                        }
                        // onFail receives the original errorMsg, which may be null, not the
                        // substituted message.
                        onFail(error, errorMsg, requestData);
                    }
                }



            }
        });

    }
}

/*
 * Wraps one NetClient request in an Observable, so the call runs on an io thread and its result or
 * error reaches the callback on the main thread.
 */
package com.alberel.seller.business.home;

import com.alberel.seller.net.NetClient;
import com.brivitro.base.net.RequestListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 发送请求，把返回的原始数据（JSON 字符串）在主线程交给回调。
 */
public class CustomRxRequest<T> {

    public void requestData(final T request, final ICallBack callBack) {
        // Nothing is sent until subscribe runs, which happens on Schedulers.io because of
        // subscribeOn; observeOn moves both consumers to the Android main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                NetClient.getInstance().requestObserverable(request, new RequestListener<String>() {
                    @Override
                    public void onResponse(String result) {
                        // Each raw response string is emitted as it arrives, untouched.
                        e.onNext(result);
                    }

                    @Override
                    public void onFailure(String state, String error, String result) {
                        // Only the error text survives; state and result are dropped, so onFail
                        // sees just that message.
                        e.onError(new Exception(error));
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                callBack.onSuccess(s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callBack.onFail(throwable.getMessage());
            }
        });
    }

    public interface ICallBack {
        void onSuccess(String s);

        void onFail(String errorMsg);
    }
}

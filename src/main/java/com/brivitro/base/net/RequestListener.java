/*
 * Callback through which BaseNetClient.request reports a parsed reply or a coded failure.
 */
package com.brivitro.base.net;

public interface RequestListener<T> {
    void onResponse(T result);

    void onFailure(String errorCode, String message, String request);
}

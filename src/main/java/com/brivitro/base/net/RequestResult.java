package com.brivitro.base.net;

/**
 * The reply envelope: code, msg and data as the server sent them.
 */
public class RequestResult<T> {

    private String code;
    private String msg;
    private T data;

    public RequestResult(String code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

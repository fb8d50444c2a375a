/*
 * Wraps a data string and its digest, with version preset to "1".
 */
package com.alberel.seller.data.common;

public class Request {
    private String version = "1";
    private String data;
    private String digest;

    public Request(String data, String digest) {
        this.data = data;
        this.digest = digest;
    }
}

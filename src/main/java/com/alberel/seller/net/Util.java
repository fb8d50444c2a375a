/*
 * Builds the JSON envelope sent for a request. The object is serialized with Gson and
 * Base64-encoded when it implements IEncrytData; the body is digested, and body and digest are
 * wrapped in a Request that is serialized again.
 */
package com.alberel.seller.net;

import android.util.Log;

import com.alberel.seller.data.common.Request;
import com.alberel.seller.data.net.request.account.IEncrytData;
import com.brivitro.base.utils.Base64Util;
import com.brivitro.base.utils.GsonUtil;

public class Util {
    public static String toString(Object request) {
        String body = GsonUtil.toJson(request);
        // requests that need encryption may carry credentials, so they are not logged
        if (!(request instanceof IEncrytData)) Log.d("request2", body);
        boolean needEncrypt = request instanceof IEncrytData;
        // The digest below is taken over the body as it is sent, encoded or not.
        if (needEncrypt) body = Base64Util.encode(body);
        String hash = null;
        try {
            // If the digest throws, hash stays null and the envelope is still built and returned.
            hash = DigestUtil.digest(body);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return GsonUtil.toJson(new Request(body, hash));
    }
}

/*
 * Broadcast receiver for JPush intents that logs every intent it gets and checks it for the
 * notification-received action.
 */
package com.alberel.seller.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

public class JPushReceiver extends BroadcastReceiver{
    static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "toString:"+intent);
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())){
        }
    }
}

/* A small stand-in for the JPush push library, written for this app: it names the broadcast actions only. */
package cn.jpush.android.api;

/** Names of the push service's broadcasts. */
public class JPushInterface {
    /** Broadcast action: a notification has arrived. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";

    private JPushInterface() {
    }
}

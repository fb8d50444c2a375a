package com.brivitro.base.timer;

import com.brivitro.base.common.MySmsTimer;

/**
 * The shared verification-code countdown of MySmsTimer, with listener methods named onTick and
 * onFinish.
 */
public class CountDownHelper extends MySmsTimer {

    static CountDownHelper instance = new CountDownHelper();

    public static CountDownHelper getInstance() {
        return instance;
    }

    public interface Listener extends MySmsTimer.Listener {
        void onTick(String time);

        void onFinish();

        @Override
        default void refresh(String time) {
            onTick(time);
        }

        @Override
        default void timeout() {
            onFinish();
        }
    }
}

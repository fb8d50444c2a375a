/*
 * Runs one shared 90-second countdown that reports the remaining whole seconds to a single
 * listener every 200 ms and calls its timeout() at the end. isRunning is set by start() and
 * cleared in onFinish, which stop() also calls directly.
 */
package com.brivitro.base.common;

import android.os.CountDownTimer;

public class MySmsTimer {

    static MySmsTimer instance = new MySmsTimer();

    public static MySmsTimer getInstance() {
        return instance;
    }

    boolean isRunning;

    /**
     * The protected constructor steers outside code to getInstance while still allowing
     * subclasses.
     */
    protected MySmsTimer() {
    }

    /**
     * 90 * 1000 gives 90000 ms in total, with a 200 ms tick. For example, 45600 ms / 1000 becomes
     * "45s", so each seconds value repeats over about five ticks.
     */
    CountDownTimer timer = new CountDownTimer(90 * 1000, 200) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Listener failures are caught and printed so they do not escape the timer callback.
            if (null != listener)
                try {
                    listener.refresh(millisUntilFinished / 1000 + "s");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

        }

        @Override
        public void onFinish() {
            if (listener != null)
                try {
                    listener.timeout();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            isRunning = false;
        }
    };

    Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        isRunning = true;
        timer.start();
    }

    /**
     * Cancels the countdown and finishes it at once, so the listener's timeout() restores its
     * view.
     */
    public void stop() {
        timer.cancel();
        timer.onFinish();
    }

    public boolean isRunning() {
        return isRunning;
    }

    public interface Listener {
        void refresh(String time);

        void timeout();
    }
}

/*
 * Runs a listener's two callbacks once, after a delay, on the main thread through a Handler bound
 * to the main looper, so both may touch the UI.
 */
package com.cytalin.commonunification.utils;

import android.content.Context;
import android.os.Handler;

/**
 * 延时任务：到时后在主线程依次执行 executeTask 和 callBackAfterTask
 */
public class TimerUtil {

    private Handler handler;

    public TimerUtil(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    public void startTimerTask(long delayMs, final TimerTaskListener listener) {
        // Each call posts its own Runnable, and none can be cancelled. If executeTask throws,
        // callBackAfterTask is not reached.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.executeTask();
                listener.callBackAfterTask();
            }
        }, delayMs);
    }

    public interface TimerTaskListener {
        void executeTask();

        void callBackAfterTask();
    }
}

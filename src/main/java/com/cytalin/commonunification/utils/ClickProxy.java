/*
 * Wraps a click listener so that only the first click in each window of timeMs milliseconds
 * reaches origin; clicks inside the window go to the optional IAgain callback instead.
 */
package com.cytalin.commonunification.utils;

import android.view.View;

/**
 * 防止重复点击：间隔时间内只转发第一次点击
 */
public class ClickProxy implements View.OnClickListener {

    private View.OnClickListener origin;
    private long lastClick = 0;
    private long timeMs;
    private IAgain mIAgain;

    public ClickProxy(long timeMs, View.OnClickListener origin, IAgain again) {
        this.origin = origin;
        this.timeMs = timeMs;
        this.mIAgain = again;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // The window is timed from the last forwarded click, not the last attempt, so blocked
        // clicks don't extend it. With timeMs 500, clicks at t and t+300 forward only the first,
        // while t+500 forwards again because the check is >=.
        if (now - lastClick >= timeMs) {
            lastClick = now;
            origin.onClick(v);
        } else if (mIAgain != null) {
            mIAgain.onAgain();
        }
    }

    /**
     * 间隔时间内再次点击时的回调
     */
    public interface IAgain {
        void onAgain();
    }
}

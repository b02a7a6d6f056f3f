/*
 * List-item counterpart of ClickProxy: it forwards an item click to origin only when at least
 * timeMs has passed since the last forwarded click, otherwise it calls the optional IAgain,
 * reusing ClickProxy's interface.
 */
package com.cytalin.commonunification.utils;

import android.view.View;
import android.widget.AdapterView;

/**
 * 防止列表项重复点击：间隔时间内只转发第一次点击
 */
public class OnItemClickProxy implements AdapterView.OnItemClickListener {

    private AdapterView.OnItemClickListener origin;
    private long lastClick = 0;
    private long timeMs;
    private ClickProxy.IAgain mIAgain;

    public OnItemClickProxy(long timeMs, AdapterView.OnItemClickListener origin, ClickProxy.IAgain again) {
        this.origin = origin;
        this.timeMs = timeMs;
        this.mIAgain = again;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        // Timed from the last forwarded click; blocked clicks don't extend the window. Each proxy
        // instance keeps its own lastClick.
        if (now - lastClick >= timeMs) {
            lastClick = now;
            origin.onItemClick(parent, view, position, id);
        } else if (mIAgain != null) {
            mIAgain.onAgain();
        }
    }
}

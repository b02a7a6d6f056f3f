/*
 * Builds a white centred column in code, holding a spinner and a status text, then maps each
 * NetStatus to what is visible. The last status set is kept in netStatus and read by the text's
 * click handler. So reload can fire only while the view shows the failure text.
 */
package com.cytalin.unificationmanagement.library.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading / empty / failed page laid over a list. It hides itself when there is data; in the
 * failed state a tap on the text calls the reload listener.
 */
public class NetStatusView extends LinearLayout {

    private ProgressBar progressBar;
    private TextView tvStatus;
    private NetStatus netStatus;
    private ReloadListner reloadListner;

    public NetStatusView(Context context) {
        super(context);
        init(context);
    }

    public NetStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The white background covers whatever lies beneath while the view is visible.
        setBackgroundColor(Color.WHITE);
        progressBar = new ProgressBar(context);
        tvStatus = new TextView(context);
        tvStatus.setTextColor(Color.GRAY);
        tvStatus.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        tvStatus.setPadding(0, 20, 0, 20);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvStatus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in other states, or with no listener set, are ignored.
                if (netStatus == NetStatus.NET_FAILD && reloadListner != null) {
                    reloadListner.reload();
                }
            }
        });
    }

    /**
     * A null status throws NullPointerException at the switch, after netStatus has already been
     * set to null.
     */
    public void setNetDisConnectView(NetStatus netStatus) {
        this.netStatus = netStatus;
        switch (netStatus) {
            case NET_LOADING:
                setVisibility(VISIBLE);
                // Shown again here because the no-data and failed states hide it.
                progressBar.setVisibility(VISIBLE);
                tvStatus.setText("正在加载...");
                break;
            case NET_SUCCESS_HAS_DATA:
                // Only the container is hidden; the spinner and text keep their last state for the
                // next visible status.
                setVisibility(GONE);
                break;
            case NET_SUCCESS_NO_DATA:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                tvStatus.setText("暂无数据");
                break;
            case NET_FAILD:
                setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                tvStatus.setText("网络异常，点击重新加载");
                break;
        }
    }

    public void setReloadListener(ReloadListner reloadListner) {
        this.reloadListner = reloadListner;
    }

    public enum NetStatus {
        NET_LOADING, NET_SUCCESS_HAS_DATA, NET_SUCCESS_NO_DATA, NET_FAILD
    }

    public interface ReloadListner {
        void reload();
    }
}

/*
 * Stacks banner images in a frame with only one visible, and moves to the next one every INTERVAL
 * milliseconds while not stopped. getBannerData replaces the children with images built from the
 * banner response. setStop and the window attach and detach callbacks start and cancel the posted
 * rotation runnable.
 */
package com.cytalin.unificationappmodule.ui.appmarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cytalin.unificationapilibrary.commonapi.CommonRequestApi;
import com.cytalin.unificationapilibrary.commonapi.response.AppHomeBannerResponse;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;

import java.util.List;
import java.util.Map;

/**
 * 首页轮播图：每 3 秒换一张，setStop(true) 停止轮播
 */
public class AppHomeBannerView extends FrameLayout {
    private static final long INTERVAL = 3000;
    /**
     * Starts as true, so nothing rotates until setStop(false) is called.
     */
    private boolean stop = true;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one child there is nothing to rotate, but the runnable still reposts
            // itself while not stopped.
            if (getChildCount() > 1) {
                getChildAt(current).setVisibility(View.GONE);
                // The modulo wraps the index: with three children, current runs 0, 1, 2 and then
                // back to 0.
                current = (current + 1) % getChildCount();
                getChildAt(current).setVisibility(View.VISIBLE);
            }
            if (!stop) {
                postDelayed(this, INTERVAL);
            }
        }
    };

    public AppHomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void getBannerData() {
        // getHomeBannerList 的第二个参数放在请求头位置
        CommonRequestApi.getHomeBannerList(HomeAdView.gateway(), HomeAdView.header(getContext()), null, new RequestListener<AppHomeBannerResponse>() {
            @Override
            public void requestCallBack(AppHomeBannerResponse response) {
                // A failed or non-list response keeps the current images.
                if (response != null && response.isVaild() && response.getData() instanceof List) {
                    removeAllViews();
                    // Resets the index to match the first child, which is the only one made
                    // visible below.
                    current = 0;
                    for (Object banner : (List) response.getData()) {
                        View image = HomeAdView.adImage(getContext(), (Map) banner);
                        image.setVisibility(getChildCount() == 0 ? View.VISIBLE : View.GONE);
                        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        });
    }

    public void setStop(boolean stop) {
        this.stop = stop;
        // Removing the runnable first leaves at most one pending rotation, so repeated
        // setStop(false) calls do not speed it up.
        removeCallbacks(next);
        if (!stop) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the last stop state, which restarts the rotation after a detach cancelled it.
        setStop(stop);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(next);
    }
}

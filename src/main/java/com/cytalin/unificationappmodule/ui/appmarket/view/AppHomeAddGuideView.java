/*
 * Builds a guide step entirely in code: a tip line above a row of two text buttons, back and
 * confirm. Back reports "guide_back" to the callback. Confirm reports the okCode given to the
 * constructor, which the public constructor sets to "guide_next" and subclasses replace along with
 * the tip and the label.
 */
package com.cytalin.unificationappmodule.ui.appmarket.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalin.commonunification.view.GuideView;

/**
 * 首页引导第 6 步：右上角添加按钮的说明，"上一步"回调 guide_back，"下一步"回调 guide_next
 */
public class AppHomeAddGuideView extends LinearLayout {

    public AppHomeAddGuideView(Context context, GuideView.ClickCallBack callBack) {
        this(context, callBack, "点击这里可以发起聊天、扫一扫、添加应用", "下一步", "guide_next");
    }

    /**
     * The callback must not be null, because both click listeners call it without a check.
     */
    protected AppHomeAddGuideView(Context context, final GuideView.ClickCallBack callBack, String tip, String okText, final String okCode) {
        super(context);
        setOrientation(VERTICAL);
        TextView tvTip = new TextView(context);
        tvTip.setText(tip);
        addView(tvTip);
        LinearLayout buttons = new LinearLayout(context);
        addView(buttons);
        TextView tvBack = new TextView(context);
        tvBack.setText("上一步");
        // A right padding of 40 pixels separates the back button from the confirm button.
        tvBack.setPadding(0, 0, 40, 0);
        buttons.addView(tvBack);
        TextView tvOk = new TextView(context);
        tvOk.setText(okText);
        buttons.addView(tvOk);
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickCallBack(v, "guide_back");
            }
        });
        tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickCallBack(v, okCode);
            }
        });
    }
}

/*
 * Builds a vertical tip whose text comes from the map's content entry, or a default line when the
 * map is null or the entry is blank. Below it sits a 我知道了 button whose tap calls callBack with
 * that button and null.
 */
package com.cytalin.unificationmain.ui.welcome.guideview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalin.commonunification.view.GuideView;
import com.cytalin.instantmessage.base.utils.StringUtils;

import java.util.Map;

/**
 * 首页引导提示：创建单位成功后指向底部第一个标签，点击后关闭引导
 */
public class MyCustomGuideView extends LinearLayout {

    public MyCustomGuideView(Context context, Map<String, String> map, LayoutParams params, final GuideView.ClickCallBack callBack) {
        super(context);
        setOrientation(VERTICAL);
        TextView tvTip = new TextView(context);
        String tip = map == null ? null : map.get("content");
        tvTip.setText(StringUtils.isBlank(tip) ? "单位已创建，点击这里进入工作台" : tip);
        TextView tvOk = new TextView(context);
        tvOk.setText("我知道了");
        addView(tvTip, params);
        // A copy of params, so the two children don't share one LayoutParams object.
        addView(tvOk, new LayoutParams(params));
        tvOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickCallBack(v, null);
            }
        });
    }
}

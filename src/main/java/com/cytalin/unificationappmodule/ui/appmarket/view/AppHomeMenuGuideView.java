/*
 * Last guide step: the same back and confirm layout as the add guide, with its own tip, a finish
 * label and the "guide_ok" code.
 */
package com.cytalin.unificationappmodule.ui.appmarket.view;

import android.content.Context;

import com.cytalin.commonunification.view.GuideView;

/**
 * 首页引导第 7 步：头像菜单的说明，"上一步"回调 guide_back，"完成"回调 guide_ok
 */
public class AppHomeMenuGuideView extends AppHomeAddGuideView {

    public AppHomeMenuGuideView(Context context, GuideView.ClickCallBack callBack) {
        super(context, callBack, "点击头像可以查看个人信息、切换单位和系统设置", "完成", "guide_ok");
    }
}

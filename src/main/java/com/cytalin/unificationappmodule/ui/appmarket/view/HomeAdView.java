/*
 * Lists ad images vertically, one per entry of the ad response; clicking an image opens its
 * linkUrl in the web view activity. Its static helpers are shared by the other home views. header
 * builds the request headers, gateway resolves the business gateway URL from the stored user, and
 * adImage turns one ad or banner map into a clickable image.
 */
package com.cytalin.unificationappmodule.ui.appmarket.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.application.ApplicationRequestApi;
import com.cytalin.unificationapilibrary.commonapi.CommonRequestApi;
import com.cytalin.unificationapilibrary.commonapi.response.HomeAdDataResponse;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationappmodule.app.UnificationAppModuleApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * 首页广告：每条广告一张图片（imgId），点击打开 linkUrl
 */
public class HomeAdView extends LinearLayout {

    public HomeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void getHomeAdData() {
        // getHomeAdList 的第二个参数放在请求头位置
        CommonRequestApi.getHomeAdList(gateway(), header(getContext()), null, new RequestListener<HomeAdDataResponse>() {
            @Override
            public void requestCallBack(HomeAdDataResponse response) {
                // The views are cleared before the validity check, so a failed request leaves this
                // area empty.
                removeAllViews();
                if (response != null && response.isVaild() && response.getData() instanceof List) {
                    for (Object ad : (List) response.getData()) {
                        // Each entry is cast to Map, and adImage reads imgId and linkUrl from it.
                        addView(adImage(getContext(), (Map) ad), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    }
                }
            }
        });
    }

    /**
     * 首页各区块的请求头；页面按某个身份打开时（单位主页以游客进入，extra identityEntity）用该身份的令牌
     */
    static Map<String, String> header(Context context) {
        // The map returned here is changed in place below when an identity extra is present.
        Map<String, String> header = UnificationAppModuleApplication.getAppImp().getHeader();
        // Only an Activity context has an intent to read; any other context keeps the default
        // headers.
        if (context instanceof Activity) {
            Object identity = ((Activity) context).getIntent().getSerializableExtra("identityEntity");
            if (identity instanceof DbIdentityEntity) {
                // The identity's token replaces the Authorization header, so the request runs as
                // that identity.
                header.put("Authorization", ((DbIdentityEntity) identity).getUserToken());
            }
        }
        return header;
    }

    /**
     * A new ConfigServer is made on each call, and the URL is looked up again on every
     * getServerUrl call.
     */
    static ConfigServer gateway() {
        return new ConfigServer() {
            @Override
            public String getServerUrl() {
                DbUser user = DbUserService.getInstance(UnificationAppModuleApplication.getAppImp().getApplication(), DbUser.class)
                        .getUser(UnificationAppModuleApplication.getAppImp().getUserId());
                // With no stored user for the current user id, the URL is an empty string.
                return user == null ? "" : user.getBusinessGatewayUrl();
            }
        };
    }

    /**
     * 图片 imgId 从业务网关下载，点击时 linkUrl 不为空则打开网页
     */
    static ImageView adImage(final Context context, Map item) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // The link is read once here, and the click handler uses this captured value.
        final String linkUrl = StringUtils.nullToString(item.get("linkUrl"));
        // The image URL is built from the gateway URL as it is when the image is created.
        ImageLoader.getInstance().displayImage(ApplicationRequestApi.getAdImgUrl(gateway().getServerUrl(), StringUtils.nullToString(item.get("imgId"))),
                imageView, UnificationAppModuleApplication.appHomeDisplayImgOption);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank link makes the image non-navigating, and the click does nothing.
                if (!StringUtils.isBlank(linkUrl)) {
                    Intent intent = StartActivityTools.getActivityIntent(context, "MyWebViewActivity");
                    intent.putExtra("url", linkUrl);
                    intent.putExtra("showNativeActionbar", "1");
                    intent.putExtra("tokenFlag", "1");
                    context.startActivity(intent);
                }
            }
        });
        return imageView;
    }
}

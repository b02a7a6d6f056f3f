/*
 * Binds market application entries to list rows, each showing an icon, a name, a description and a
 * button whose label depends on whether the entry's market status is "3". Tapping the button on a
 * row whose status is not "3" marks the entry "3" at once and posts an add request to the current
 * user's business gateway; the success callback shows a toast and redraws the list. Tapping a row
 * whose status is "3" branches on the open type and route name, then starts a native screen by
 * name through StartActivityTools or a web view. The stored user is loaded once in the constructor
 * and is read only for the gateway URL.
 */
package com.cytalin.unificationappmodule.ui.appmarket.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.H5ViewUtils;
import com.cytalin.commonunification.utils.SystemUtil;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.PropertiesUtil;
import com.cytalin.instantmessage.base.utils.ResourceUtil;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unificationapilibrary.application.ApplicationRequestApi;
import com.cytalin.unificationapilibrary.application.entity.AppEntity;
import com.cytalin.unificationapilibrary.register.config.RegisterHttpConfig;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationappmodule.R;
import com.cytalin.unificationappmodule.app.UnificationAppModuleApplication;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.HintDialog;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationroot.app.BaseApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

public class MarketAppListAdapter extends MyBaseAdapter<AppEntity> {

    /**
     * Looked up once for the current user id and used only when requestAddApp builds its server
     * URL, so a gateway change after construction is not seen by this adapter.
     */
    private DbUser user;

    public MarketAppListAdapter(Context context) {
        super(context);
        user = DbUserService.getInstance(UnificationAppModuleApplication.getAppImp().getApplication(), DbUser.class).getUser(UnificationAppModuleApplication.getAppImp().getUserId());
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when the list gives no view to reuse; every later step rebinds
        // all four views, so a recycled row never keeps another entry's text, icon or click
        // handler.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.newaddapp_item, parent, false);
        }

        ImageView appPhoto = ViewHolder.get(convertView, R.id.iv_app_photo);
        TextView appName = ViewHolder.get(convertView, R.id.tv_app_name);
        TextView appContent = ViewHolder.get(convertView, R.id.tv_app_content);
        TextView appInstall = ViewHolder.get(convertView, R.id.tv_app_install);

        AppEntity app = getItem(position);
        appName.setText(app.getApplicationName());
        appContent.setText(app.getApplicationDesc());

        // Status "3" drives both the selected state and the label, for example "3" gives a
        // selected button reading 打开应用 and any other value, null included, gives an unselected
        // 添加应用.
        appInstall.setSelected("3".equals(app.getMarketApplicationStatus()));
        appInstall.setText("3".equals(app.getMarketApplicationStatus()) ? "打开应用" : "添加应用");

        // A blank icon name skips the network load and falls back to the bundled default drawable,
        // so no request is built from an empty name.
        if (!StringUtils.isBlank(app.getApplicationIcon())) {
            // 加载网络图片
            ImageLoader.getInstance().displayImage(ApplicationRequestApi.getAppIconUrl(RegisterHttpConfig.REGISTER_BASE_IP, app.getApplicationIcon()), appPhoto, UnificationAppModuleApplication.appLogoDisplayImgOption);

        } else {
            // 加载本地图片
            appPhoto.setImageResource(ResourceUtil.getResourceIdByName(R.drawable.class, "app_icon_default"));
        }

        // The listener reads the captured entry when it runs, not when the row is bound, so a
        // status change made by an earlier tap is seen on the next tap.
        appInstall.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is set to "3" before the request is sent, so the row model already
                // reads as added when addAppSuccess redraws the list.
                if (!"3".equals(app.getMarketApplicationStatus())) {
                    app.setMarketApplicationStatus("3");
                    requestAddApp(app.getMarketApplicationId());
                } else {//打开应用
                    // Open type 2001 picks a screen by route name, where each known route has both
                    // a word and a number form; any other route falls through to the web entry
                    // URL.
                    if ("2001".equals(app.getApplicationOpenType())) {// 原生界面
                        // Attendance needs location: the service check runs first, then the coarse
                        // location permission request, and the screen opens only on a grant.
                        if ("attendance".equals(app.getApplicationRouteName()) || "5".equals(app.getApplicationRouteName())) {// 考勤
                            // When SystemUtil.checkLocOpen returns true, a hint dialog is shown
                            // and the click ends without a permission request.
                            if (SystemUtil.checkLocOpen(mContext)) {
                                HintDialog hintDialog = new HintDialog(mContext, "请打开定位服务开关", false);
                                hintDialog.tipShow();
                                return;
                            }
                            // The cast means this branch works only when the adapter was built
                            // with an Activity as its context; any other context type throws
                            // ClassCastException here.
                            EasyPermission.with(((Activity) mContext)).addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION).request(new PermissionRequestListener() {
                                @Override
                                public void onGrant(Map<String, GrantResult> grantResults) {
                                    // A missing entry for the permission gives null, which is not
                                    // GRANT, so it also leads to the dialog whose callback opens
                                    // the app's detail settings.
                                    if (grantResults.get(Manifest.permission.ACCESS_COARSE_LOCATION) == GrantResult.GRANT) {
                                        StartActivityTools.startActivity(mContext, "KaoQinHostActivity");
                                    } else {
                                        HintDialog tipDialog = new HintDialog(mContext, "位置信息权限没有开启,请前往开启", true);
                                        tipDialog.tipShow(new BaseDialog.TipCallBack() {
                                            @Override
                                            public void tipCallBack(Object obj) {
                                                UnificationAppModuleApplication.getAppImp().getAppDetailSettingIntent(mContext);
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onCancel(String stopPermission) {
                                    // A cancelled request only logs the stopped permission; no
                                    // screen or dialog follows.
                                    LogUtils.paintE(true, "stopPermission=" + stopPermission, this);
                                }
                            });
                        } else if ("board".equals(app.getApplicationRouteName()) || "0".equals(app.getApplicationRouteName())) {// 公告
                            // The board screen is started with actionBarStyle "1" as an extra,
                            // unlike the other native routes, which are started by name alone.
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "BoardMainActivity");
                            intent.putExtra("actionBarStyle", "1");
                            mContext.startActivity(intent);
                        } else if ("mapManager".equals(app.getApplicationRouteName())) {// 客户地图管理
                            // The customer map route makes the same location service check as
                            // attendance but starts its screen with no permission request.
                            if (SystemUtil.checkLocOpen(mContext)) {
                                HintDialog hintDialog = new HintDialog(mContext, "请打开定位服务开关", false);
                                hintDialog.tipShow();
                                return;
                            }
                            StartActivityTools.startActivity(mContext, "CustomerMapManagerActivity");
                        } else {
                            // Only a valid entry URL opens a web page here; otherwise a toast says
                            // the app is not yet open on mobile.
                            if (StringUtils.isValidUrl(app.getApplicationEntryUrl())) {
                                // The module_type value read from the config properties file
                                // selects the flow: under "module_cold", routes 20001 and 20002
                                // open ColdChainDetailActivity with webUrl, and no local H5 lookup
                                // is made.
                                if ("module_cold".equals(PropertiesUtil.readData(mContext, "module_type", BaseApplication.config_file_path))) {
                                    if ("20001".equals(app.getApplicationRouteName())) {
                                        Intent intent = StartActivityTools.getActivityIntent(mContext, "ColdChainDetailActivity");
                                        intent.putExtra("webUrl", app.getApplicationEntryUrl());
                                        mContext.startActivity(intent);
                                    } else if ("20002".equals(app.getApplicationRouteName())) {
                                        Intent intent = StartActivityTools.getActivityIntent(mContext, "ColdChainDetailActivity");
                                        intent.putExtra("webUrl", app.getApplicationEntryUrl());
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                        intent.putExtra("appEntity", app);
                                        intent.putExtra("showNativeActionbar", "0");
                                        intent.putExtra("url", app.getApplicationEntryUrl());
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    String applicationEntryUrl = app.getApplicationEntryUrl();

                                    String h5LocalUrl = H5ViewUtils.getH5LocalUrl(app.getApplicationH5LocalKey(), app.getApplicationH5LocalUrl());

                                    // A non-blank local H5 URL from H5ViewUtils wins over the
                                    // entry URL; a blank one keeps the entry URL.
                                    applicationEntryUrl = !StringUtils.isBlank(h5LocalUrl) ? h5LocalUrl : applicationEntryUrl;

                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                    intent.putExtra("appEntity", app);
                                    intent.putExtra("showNativeActionbar", "0");
                                    intent.putExtra("url", applicationEntryUrl);
                                    mContext.startActivity(intent);
                                }
                            } else {
                                ToastUtil.showToast(mContext, "暂未开放,请到web端查看");
                            }
                        }
                    } else if ("2002".equals(app.getApplicationOpenType())) {
                        String applicationEntryUrl = app.getApplicationEntryUrl();
                        if (applicationEntryUrl != null) {
                            // Each literal #{token} is replaced by the URL-encoded Authorization
                            // header, for example page?t=#{token} with header "Bearer a b" becomes
                            // page?t=Bearer%20a%20b.
                            applicationEntryUrl = applicationEntryUrl.replace("#{token}", Uri.encode(UnificationAppModuleApplication.getAppImp().getHeader().get("Authorization")));
                        }

                        // A blank URL after replacement opens nothing, so this open type fails
                        // silently when no entry URL is set.
                        if (!StringUtils.isBlank(applicationEntryUrl)) {
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                            intent.putExtra("appEntity", app);
                            intent.putExtra("showNativeActionbar", "1");
                            intent.putExtra("tokenFlag", "1");
                            intent.putExtra("supportZoom", true);
                            intent.putExtra("setNativeTitle", true);
                            intent.putExtra("url", applicationEntryUrl);
                            mContext.startActivity(intent);
                        }
                    } else if ("2003".equals(app.getApplicationOpenType())) {//本地导航头地址
                        // Same extras as 2002, but the entry URL is used as it is, with no token
                        // replacement and no local H5 lookup.
                        String applicationEntryUrl = app.getApplicationEntryUrl();

                        if (!StringUtils.isBlank(applicationEntryUrl)) {
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                            intent.putExtra("appEntity", app);
                            intent.putExtra("showNativeActionbar", "1");
                            intent.putExtra("tokenFlag", "1");
                            intent.putExtra("supportZoom", true);
                            intent.putExtra("setNativeTitle", true);
                            intent.putExtra("url", applicationEntryUrl);
                            mContext.startActivity(intent);
                        }
                    } else if ("2004".equals(app.getApplicationOpenType())) {
                        // Combines both steps: the local H5 URL is chosen first, then the token is
                        // filled into whichever URL won.
                        String applicationEntryUrl = app.getApplicationEntryUrl();

                        String h5LocalUrl = H5ViewUtils.getH5LocalUrl(app.getApplicationH5LocalKey(), app.getApplicationH5LocalUrl());

                        applicationEntryUrl = !StringUtils.isBlank(h5LocalUrl) ? h5LocalUrl : applicationEntryUrl;
                        // As in the 2002 branch, the token is only put in when there is a URL.
                        if (applicationEntryUrl != null) {
                            applicationEntryUrl = applicationEntryUrl.replace("#{token}", Uri.encode(UnificationAppModuleApplication.getAppImp().getHeader().get("Authorization")));
                        }
                        // Unlike 2002 and 2003, the web view is started here even when the URL is
                        // blank or null.
                        Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                        intent.putExtra("appEntity", app);
                        intent.putExtra("showNativeActionbar", "0");
                        intent.putExtra("tokenFlag", "1");
                        intent.putExtra("url", applicationEntryUrl);
                        mContext.startActivity(intent);
                    } else if ("2005".equals(app.getApplicationOpenType())) {//隐藏导航头地址
                        // Takes the local H5 preference as in 2004 but does no token replacement;
                        // an open type matching none of 2001 to 2005 does nothing on click.
                        String applicationEntryUrl = app.getApplicationEntryUrl();

                        String h5LocalUrl = H5ViewUtils.getH5LocalUrl(app.getApplicationH5LocalKey(), app.getApplicationH5LocalUrl());

                        applicationEntryUrl = !StringUtils.isBlank(h5LocalUrl) ? h5LocalUrl : applicationEntryUrl;

                        Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                        intent.putExtra("appEntity", app);
                        intent.putExtra("showNativeActionbar", "0");
                        intent.putExtra("url", applicationEntryUrl);
                        intent.putExtra("tokenFlag", "1");
                        mContext.startActivity(intent);
                    }
                }
            }
        }, null));

        return convertView;
    }

    /**
     * 添加应用请求
     */
    private void requestAddApp(String applicationId) {
        // The same header map gives the Authorization value used in token URLs and is sent with
        // this request.
        Map<String, String> headMap = UnificationAppModuleApplication.getAppImp().getHeader();

        // LinkedMap keeps insertion order; the body holds only applicationId.
        Map<String, String> paramsMap = new LinkedMap();
        paramsMap.put("applicationId", applicationId);

        // The server URL is read from the user each time the request asks for it, not stored when
        // the adapter is built.
        ApplicationRequestApi.addAppFromMarket(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return user.getBusinessGatewayUrl();
            }
        }, headMap, paramsMap, new RequestListener<BaseResponse>() {

            @Override
            public void requestCallBack(BaseResponse response) {

                // The response is not inspected; every callback is treated as a successful add.
                addAppSuccess();
            }

        });

    }

    /**
     * 添加应用成功
     */
    private void addAppSuccess() {
        ToastUtil.showToast(mContext, "添加成功");
        // Redrawing calls convertToView again, which now finds status "3" on the tapped entry, so
        // its button becomes the selected 打开应用 button.
        notifyDataSetChanged();
    }

}

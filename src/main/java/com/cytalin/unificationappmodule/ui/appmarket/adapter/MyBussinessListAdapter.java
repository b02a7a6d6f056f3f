/*
 * Shows a user's business components in a RecyclerView and turns a tap on one into navigation.
 * Binding fills in the name and icon, and when viewModel is "2" also a 1-based index and a
 * description. A component whose componentSkipMobile JSON has loadPath "MyUndoTask" also gets a
 * badge driven by the shared NewCountViewModel task count; the observer is kept on the holder so
 * the next bind can detach it. A click parses componentSkipArgs and componentSkipMobile, then
 * branches on componentType and the JSON fields to start activities that StartActivityTools looks
 * up by name. Type "5" instead requests app details from the gateway URL of the user loaded in the
 * constructor, and the response callback picks the screen by open type and route name.
 */
package com.cytalin.unificationappmodule.ui.appmarket.adapter;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.google.gson.Gson;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.H5ViewUtils;
import com.cytalin.commonunification.utils.SystemUtil;
import com.cytalin.instantmessage.base.base.BaseRecyclerViewAdapter;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.ExtraDataUtil;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.PropertiesUtil;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.application.ApplicationRequestApi;
import com.cytalin.unificationapilibrary.application.entity.AppEntity;
import com.cytalin.unificationapilibrary.application.entity.AppInfoEntity;
import com.cytalin.unificationapilibrary.application.resonance.AppInfoResponse;
import com.cytalin.unificationapilibrary.commonapi.entity.MyBusinessEntity;
import com.cytalin.unificationapilibrary.register.config.RegisterHttpConfig;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationapilibrary.user.livedata.NewCountViewModel;
import com.cytalin.unificationappmodule.R;
import com.cytalin.unificationappmodule.app.UnificationAppModuleApplication;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.HintDialog;
import com.cytalin.unificationmanagement.library.customview.RoundImageView;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationmanagement.library.customview.UIHelper;
import com.cytalin.unificationroot.app.BaseApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

/**
 * Items are MyBusinessEntity values. getItem, mInflater and mContext come from
 * BaseRecyclerViewAdapter. The badge path casts mContext to LifecycleOwner and the location paths
 * cast it to Activity, so those features rely on a context that is both.
 */
public class MyBussinessListAdapter extends BaseRecyclerViewAdapter<MyBusinessEntity> {

    /**
     * Looked up once in the constructor by the app's current user id. Its business gateway URL is
     * read each time a type "5" detail request asks for its server, so a different user signed in
     * after construction is not picked up here.
     */
    private DbUser user;
    /**
     * Compared against "2" in both onCreateViewHolder and onBindViewHolder. Any other value,
     * including null, selects home_myapp_item and leaves the index and description views untouched
     * during bind.
     */
    private String viewModel;

    public MyBussinessListAdapter(Context context, String viewModel) {
        super(context);
        this.viewModel = viewModel;
        user = DbUserService.getInstance(UnificationAppModuleApplication.getAppImp().getApplication(), DbUser.class).getUser(UnificationAppModuleApplication.getAppImp().getUserId());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are wrapped in BussinessHolder, which looks up the same five ids. In the
        // non-"2" layout, bind only uses the badge, name and icon views.
        if ("2".equals(viewModel)) {
            return new BussinessHolder(mInflater.inflate(R.layout.home_myapp_listview_item, null));
        }

        return new BussinessHolder(mInflater.inflate(R.layout.home_myapp_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns a BussinessHolder on every path.
        BussinessHolder bussinessHolder = (BussinessHolder) holder;
        MyBusinessEntity businessEntity = getItem(position);

        // Holders are recycled, so an observer left over from an earlier position would keep
        // writing that item's count into this row's badge. It is detached and the field cleared
        // before the new item decides whether to observe.
        if (bussinessHolder.taskCountObserver != null) {
            NewCountViewModel.getInstance().getAllCompanyTaskCount().removeObserver(bussinessHolder.taskCountObserver);
            bussinessHolder.taskCountObserver = null;
        }
        // The badge can appear only for a non-blank componentSkipMobile that parses as JSON and
        // has loadPath "MyUndoTask". Blank input, malformed JSON and any other loadPath all leave
        // the badge GONE. optString yields "" for a missing key, so JSON without loadPath takes
        // the else branch.
        String componentSkipMobile = businessEntity.getComponentSkipMobile();
        if (!StringUtils.isBlank(componentSkipMobile)) {
            try {
                JSONObject componentSkipMobileObj = new JSONObject(componentSkipMobile);
                String loadPath = componentSkipMobileObj.optString("loadPath");
                if ("MyUndoTask".equals(loadPath)) {
                    // mContext must be a LifecycleOwner. If the cast fails, the catch below hides
                    // the badge. While the owner is active and until the holder is bound again, the
                    // observer keeps updating this holder's badge each time the count changes.
                    NewCountViewModel.getInstance().getAllCompanyTaskCount().observe((LifecycleOwner) mContext, bussinessHolder.taskCountObserver = new Observer<Map<String, String>>() {
                        @Override
                        public void onChanged(Map<String, String> map) {
                            // Worked values: a map with "allCompanyTaskCount" = "12" shows "12". A
                            // null map, "0", "-3", "abc", or a missing key (Integer.parseInt(null)
                            // throws) all end at 0 or below and hide the badge.
                            int allCompanyTaskCount = 0;
                            try {
                                allCompanyTaskCount = map != null ? Integer.parseInt(map.get("allCompanyTaskCount")) : 0;
                            } catch (Exception e3) {
                                // an unparsable count is treated as zero
                            }

                            if (allCompanyTaskCount > 0) {
                                bussinessHolder.tv_task_count.setText("" + allCompanyTaskCount);
                                bussinessHolder.tv_task_count.setVisibility(View.VISIBLE);
                            } else {
                                bussinessHolder.tv_task_count.setVisibility(View.GONE);
                            }
                        }
                    });

                } else {
                    bussinessHolder.tv_task_count.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                bussinessHolder.tv_task_count.setVisibility(View.GONE);
            }
        } else {
            bussinessHolder.tv_task_count.setVisibility(View.GONE);
        }


        bussinessHolder.tv_bussiness_name.setText(businessEntity.getComponentName());
        if ("2".equals(viewModel)) {
            // position is 0-based, so the first row shows "1".
            bussinessHolder.tv_app_index.setText("" + (position + 1));
            // A blank description falls back to a fixed Chinese placeholder text.
            bussinessHolder.tv_app_desc.setText(!StringUtils.isBlank(businessEntity.getComponentDesc()) ? businessEntity.getComponentDesc() : "暂无描述");
        }
        // The icon URL is built from RegisterHttpConfig.REGISTER_BASE_IP and the entity's
        // componentIcon, then loaded with the module's shared display options.
        ImageLoader.getInstance().displayImage(ApplicationRequestApi.getAppIconUrl(RegisterHttpConfig.REGISTER_BASE_IP, businessEntity.getComponentIcon()), bussinessHolder.iv_bussiness_icon, UnificationAppModuleApplication.appHomeDisplayImgOption);
        // A new listener is attached on every bind and captures this bind's businessEntity, so a
        // recycled row acts on the item it was last bound to.
        bussinessHolder.itemView.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These strings are re-read from the entity at click time; the JSON parsed for the
                // badge during bind is not reused.
                String componentSkipMobile = businessEntity.getComponentSkipMobile();
                String componentSkipArgs = businessEntity.getComponentSkipArgs();
                // Both objects are parsed before componentType is checked. Malformed JSON in
                // either field therefore lands in the catch and shows the not-open toast, even for
                // types "5", "3" and "4", which never read them. Blank strings become null instead
                // of throwing.
                try {
                    JSONObject componentSkipArgsObj = StringUtils.isBlank(componentSkipArgs) ? null : new JSONObject(componentSkipArgs);
                    JSONObject componentSkipMobileObj = StringUtils.isBlank(componentSkipMobile) ? null : new JSONObject(componentSkipMobile);

                    // componentType "5" goes to the market detail request, "3" opens a board
                    // detail screen, "4" opens a local H5 page, and every other type is routed by
                    // the componentSkipMobile JSON.
                    if ("5".equals(businessEntity.getComponentType())) {
                        // The loading dialog opened here is closed only inside the request
                        // callback in getAppDetailInfoByMarket.
                        UIHelper.showDialogForLoading(mContext, "", false);
                        getAppDetailInfoByMarket(businessEntity);
                    } else if ("3".equals(businessEntity.getComponentType())) {
                        Intent intent = StartActivityTools.getActivityIntent(mContext, "BoardDetailActivity");
                        // The board id and an empty baseUrl are not put on the intent. They are
                        // stored in ExtraDataUtil under the key "BoardDetailActivity", before
                        // startActivity is called.
                        ExtraDataUtil.getInstance().put("BoardDetailActivity", "boardId", businessEntity.getComponentId());
                        ExtraDataUtil.getInstance().put("BoardDetailActivity", "baseUrl", "");
                        mContext.startActivity(intent);
                    } else if ("4".equals(businessEntity.getComponentType())) {
                        Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                        intent.putExtra("showNativeActionbar", "0");
                        // The component id is appended to the result of the local lookup. For
                        // example, a base U and id "abc" give U + "abc". A blank lookup result
                        // shows the toast and starts nothing.
                        String webUrl = H5ViewUtils.getH5LocalUrl("pitayaMobile", "index.html#/businesssFlowLogicView/mobile/");
                        if (!StringUtils.isBlank(webUrl)) {
                            intent.putExtra("url", webUrl + businessEntity.getComponentId());
                            mContext.startActivity(intent);
                        } else {
                            ToastUtil.showToast(mContext, "功能暂未开放");
                        }
                    } else {

                        // loadType "1" opens a scan screen or a web page, and loadType "2" picks a
                        // screen by loadPath. Any other loadType, or a null object, shows the
                        // not-open toast.
                        if (componentSkipMobileObj != null) {
                            if ("1".equals(componentSkipMobileObj.optString("loadType"))) {
                                if ("qrcode".equals(componentSkipMobileObj.optString("bridge"))) {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "CaptureActivity");
                                    // The whole entity is serialized with Gson, so the scan screen
                                    // receives it as one JSON string.
                                    intent.putExtra("jsonData", new Gson().toJson(businessEntity));//业务实体
                                    intent.putExtra("targetViewType", "show_business");//业务
                                    intent.putExtra("resultUiType", componentSkipMobileObj.optString("halfLayerFlag"));
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                    AppEntity entity = new AppEntity();

                                    entity.setApplicationName(businessEntity.getComponentName());
                                    entity.setApplicationIcon(businessEntity.getComponentIcon());

                                    intent.putExtra("appEntity", entity);
                                    intent.putExtra("showNativeActionbar", "0");
                                    // A non-blank local H5 URL wins; otherwise loadPath is used.
                                    // getString throws JSONException when loadPath is absent, so
                                    // that case ends in the catch toast and no page opens.
                                    String webUrl = H5ViewUtils.getH5LocalUrl(componentSkipMobileObj.optString("h5LocalKey"), componentSkipMobileObj.optString("h5LocalUrl"));
                                    if (!StringUtils.isBlank(webUrl)) {
                                        intent.putExtra("url", webUrl);
                                    } else {
                                        intent.putExtra("url", componentSkipMobileObj.getString("loadPath"));
                                    }
                                    mContext.startActivity(intent);
                                }

                            } else if ("2".equals(componentSkipMobileObj.optString("loadType"))) {
                                // Within loadType "2", loadPath "5" and "0" are checked first. The
                                // remaining names map one to one onto activities.
                                if ("5".equals(componentSkipMobileObj.optString("loadPath"))) {

                                    // When checkLocOpen returns true, a hint dialog is shown and
                                    // the click returns without requesting anything. Only a false
                                    // result goes on to request ACCESS_COARSE_LOCATION.
                                    if (SystemUtil.checkLocOpen(mContext)) {
                                        new HintDialog(mContext, "请打开定位服务开关", false).tipShow();
                                        return;
                                    } else {
                                        // A ClassCastException from this cast, when mContext is
                                        // not an Activity, is caught by the outer catch and shows
                                        // the toast.
                                        EasyPermission.with((Activity) mContext).addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION).request(
                                                new PermissionRequestListener() {
                                                    @Override
                                                    public void onGrant(Map<String, GrantResult> result) {
                                                        // A result map without the permission key gives
                                                        // null, which is not GRANT, so it is handled like a
                                                        // denial: a dialog whose callback opens the app's
                                                        // detail settings screen.
                                                        if (result.get(Manifest.permission.ACCESS_COARSE_LOCATION) == GrantResult.GRANT) {
                                                            StartActivityTools.startActivity(mContext, "KaoQinHostActivity");
                                                        } else {
                                                            new HintDialog(mContext, "位置信息权限没有开启,请前往开启", true).tipShow(new BaseDialog.TipCallBack() {
                                                                @Override
                                                                public void tipCallBack(Object arg1) {
                                                                    //应用设置界面
                                                                    UnificationAppModuleApplication.getAppImp().getAppDetailSettingIntent(mContext);
                                                                }
                                                            });

                                                        }
                                                    }

                                                    @Override
                                                    public void onCancel(String cancelPermissions) {

                                                        // Cancelling only logs the cancelled permissions; no
                                                        // screen opens.
                                                        LogUtils.paintE(true, "stopPermission=" + cancelPermissions, this);
                                                    }
                                                });
                                    }

                                } else if ("0".equals(componentSkipMobileObj.optString("loadPath"))) {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "BoardMainActivity");
                                    intent.putExtra("actionBarStyle", "1");
                                    mContext.startActivity(intent);
                                } else {
                                    if ("addressBook".equals(componentSkipMobileObj.optString("loadPath"))) {
                                        // addressBook also needs componentSkipArgs with a
                                        // non-blank addressApi, which is passed on as api_url. A
                                        // null args object or a blank value shows the toast.
                                        if (componentSkipArgsObj != null) {
                                            String addressApi = componentSkipArgsObj.optString("addressApi");
                                            if (!StringUtils.isBlank(addressApi)) {
                                                Intent intent = StartActivityTools.getActivityIntent(mContext, "ShequContactListActivity");
                                                intent.putExtra("api_url", addressApi);
                                                mContext.startActivity(intent);
                                            } else {
                                                ToastUtil.showToast(mContext, "功能暂未开放");
                                            }
                                        } else {
                                            ToastUtil.showToast(mContext, "功能暂未开放");
                                        }

                                    } else if ("MyUndoTask".equals(componentSkipMobileObj.optString("loadPath"))) {

                                        StartActivityTools.startActivity(mContext, "MyCenterTaskByCompanyActivity");

                                    } else if ("MyBoard".equals(componentSkipMobileObj.optString("loadPath"))) {

                                        StartActivityTools.startActivity(mContext, "MyCenterBoardByCompanyActivity");

                                    } else if ("MyEnterprise".equals(componentSkipMobileObj.optString("loadPath"))) {
                                        StartActivityTools.startActivity(mContext, "MyCenterCompanyByCompanyActivity");
                                    } else if ("CustomService".equals(componentSkipMobileObj.optString("loadPath"))) {
                                        StartActivityTools.startActivity(mContext, "CompanySearchByKeyWordActivity");
                                    } else {
                                        ToastUtil.showToast(mContext, "功能暂未开放");
                                    }

                                }

                            } else {
                                ToastUtil.showToast(mContext, "功能暂未开放");
                            }
                        } else {
                            ToastUtil.showToast(mContext, "功能暂未开放");
                        }

                    }
                } catch (Exception e) {
                    // Any exception thrown while the click is handled, whether from JSON parsing,
                    // a cast or intent building, ends in the same toast.
                    ToastUtil.showToast(mContext, "功能暂未开放");
                }

            }
        }, null));

    }

    /**
     * Holds the views found in either item layout plus the badge observer. It is static, so it
     * keeps no reference to the adapter.
     */
    private static final class BussinessHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_bussiness_icon;
        TextView tv_bussiness_name;

        TextView tv_app_index;
        TextView tv_app_desc;

        TextView tv_task_count;

        /**
         * Assigned during bind only when the item's loadPath is "MyUndoTask", and cleared at the
         * start of the next bind so that bind can remove it from the shared count.
         */
        Observer<Map<String, String>> taskCountObserver;

        /**
         * The same five ids are looked up whichever layout was inflated.
         */
        BussinessHolder(View itemView) {
            super(itemView);
            iv_bussiness_icon = itemView.findViewById(R.id.iv_app_icon);
            tv_bussiness_name = itemView.findViewById(R.id.tv_app_name);
            tv_app_index = itemView.findViewById(R.id.tv_app_index);
            tv_app_desc = itemView.findViewById(R.id.tv_app_desc);
            tv_task_count = itemView.findViewById(R.id.tv_task_count);

        }


    }

    /**
     * Builds a body holding the component id as marketApplicationId and deviceType "3", sends it
     * with the app's shared header to the user's business gateway, and routes the response. The
     * only caller is the type "5" click branch, which has already opened the loading dialog.
     */
    private void getAppDetailInfoByMarket(MyBusinessEntity businessEntity) {
        Map<String, String> header = UnificationAppModuleApplication.getAppImp().getHeader();
        // LinkedMap keeps the two body fields in insertion order.
        Map<String, String> bodyParams = new LinkedMap();
        bodyParams.put("marketApplicationId", businessEntity.getComponentId());
        bodyParams.put("deviceType", "3");
        ApplicationRequestApi.getAppDetailInfoByMarket(new ConfigServer() {
            @Override
            public String getServerUrl() {
                // Evaluated when the request asks for its server, using the user captured in the
                // constructor.
                return user.getBusinessGatewayUrl();
            }
        }, header, bodyParams, new RequestListener<AppInfoResponse>() {
            @Override
            public void requestCallBack(AppInfoResponse result) {
                // The dialog is hidden before any check, so a null, invalid or empty response, or
                // an unknown open type, still removes the spinner even though nothing opens.
                UIHelper.hideDialogForLoading();
                if (result != null && result.isVaild()) {
                    AppInfoEntity appInfoEntity = result.getData();
                    if (appInfoEntity != null) {

                        // Dispatch is on applicationOpenType. Values other than "2001" through
                        // "2005" open nothing.
                        if ("2001".equals(appInfoEntity.getApplicationOpenType())) {

                            // Route names "attendance" and "5" follow the same location check and
                            // permission flow as the loadPath "5" click branch, ending in
                            // KaoQinHostActivity.
                            if ("attendance".equals(appInfoEntity.getApplicationRouteName()) || "5".equals(appInfoEntity.getApplicationRouteName())) {
                                if (SystemUtil.checkLocOpen(mContext)) {
                                    new HintDialog(mContext, "请打开定位服务开关", false).tipShow();
                                    return;
                                } else {
                                    EasyPermission.with((Activity) mContext).addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION).request(
                                            new PermissionRequestListener() {
                                                @Override
                                                public void onGrant(Map<String, GrantResult> result) {
                                                    if (result.get(Manifest.permission.ACCESS_COARSE_LOCATION) == GrantResult.GRANT) {
                                                        StartActivityTools.startActivity(mContext, "KaoQinHostActivity");
                                                    } else {
                                                        new HintDialog(mContext, "位置信息权限没有开启,请前往开启", true).tipShow(new BaseDialog.TipCallBack() {
                                                            @Override
                                                            public void tipCallBack(Object arg1) {
                                                                //应用设置界面
                                                                UnificationAppModuleApplication.getAppImp().getAppDetailSettingIntent(mContext);
                                                            }
                                                        });

                                                    }
                                                }

                                                @Override
                                                public void onCancel(String cancelPermissions) {

                                                    LogUtils.paintE(true, "stopPermission=" + cancelPermissions, this);
                                                }
                                            });
                                }


                            } else if ("board".equals(appInfoEntity.getApplicationRouteName()) || "0".equals(appInfoEntity.getApplicationRouteName())) {
                                Intent intent = StartActivityTools.getActivityIntent(mContext, "BoardMainActivity");
                                intent.putExtra("actionBarStyle", "1");
                                mContext.startActivity(intent);
                            } else if ("mapManager".equals(appInfoEntity.getApplicationRouteName())) {
                                // mapManager uses the same checkLocOpen guard, but starts
                                // CustomerMapManagerActivity without a runtime permission request.
                                if (SystemUtil.checkLocOpen(mContext)) {
                                    new HintDialog(mContext, "请打开定位服务开关", false).tipShow();
                                    return;
                                } else {

                                    StartActivityTools.startActivity(mContext, "CustomerMapManagerActivity");
                                }
                            } else if (StringUtils.isValidUrl(appInfoEntity.getApplicationEntryUrl())) {

                                // When the module_type property read from
                                // BaseApplication.config_file_path equals "module_cold", route
                                // names "20001" and "20002" both open ColdChainDetailActivity with
                                // the entry URL as webUrl. Other routes open the entry URL
                                // directly, ignoring any local H5 copy.
                                if ("module_cold".equals(PropertiesUtil.readData(mContext, "module_type", BaseApplication.config_file_path))) {
                                    if ("20001".equals(appInfoEntity.getApplicationRouteName())) {
                                        Intent intent = StartActivityTools.getActivityIntent(mContext, "ColdChainDetailActivity");
                                        intent.putExtra("webUrl", appInfoEntity.getApplicationEntryUrl());
                                        mContext.startActivity(intent);
                                    } else if ("20002".equals(appInfoEntity.getApplicationRouteName())) {
                                        Intent intent = StartActivityTools.getActivityIntent(mContext, "ColdChainDetailActivity");
                                        intent.putExtra("webUrl", appInfoEntity.getApplicationEntryUrl());
                                        mContext.startActivity(intent);
                                    } else {
                                        Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                        intent.putExtra("showNativeActionbar", "0");
                                        intent.putExtra("url", appInfoEntity.getApplicationEntryUrl());
                                        mContext.startActivity(intent);
                                    }
                                } else {

                                    // Outside that mode, a non-blank local H5 URL for the app's
                                    // key and path replaces the entry URL.
                                    String url = appInfoEntity.getApplicationEntryUrl();
                                    String webUrl = H5ViewUtils.getH5LocalUrl(appInfoEntity.getApplicationH5LocalKey(), appInfoEntity.getApplicationH5LocalUrl());
                                    if (!StringUtils.isBlank(webUrl)) {
                                        url = webUrl;
                                    }
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                    intent.putExtra("showNativeActionbar", "0");
                                    intent.putExtra("url", url);
                                    mContext.startActivity(intent);
                                }
                            } else {
                                // Reached when no route name matched and the entry URL is not
                                // valid.
                                ToastUtil.showToast(mContext, "暂未开放,请到web端查看");
                            }

                        } else if ("2002".equals(appInfoEntity.getApplicationOpenType())) {
                            // The URI-encoded Authorization header value replaces each "#{token}"
                            // placeholder. For example, a URL ending "?t=#{token}" with header
                            // "Bearer a b" becomes "?t=Bearer%20a%20b". A blank entry URL opens
                            // nothing.
                            String accessToken = UnificationAppModuleApplication.getAppImp().getHeader().get("Authorization");
                            String url = appInfoEntity.getApplicationEntryUrl();
                            if (!StringUtils.isBlank(url)) {
                                url = url.replace("#{token}", Uri.encode(accessToken));
                                Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                intent.putExtra("showNativeActionbar", "1");
                                intent.putExtra("tokenFlag", "1");
                                intent.putExtra("supportZoom", true);
                                intent.putExtra("setNativeTitle", true);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            }
                        } else if ("2003".equals(appInfoEntity.getApplicationOpenType())) {
                            // Uses the same screen options as "2002", but the entry URL is passed
                            // unchanged with no token substitution. A blank URL opens nothing.
                            String url = appInfoEntity.getApplicationEntryUrl();
                            if (!StringUtils.isBlank(url)) {
                                Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                intent.putExtra("showNativeActionbar", "1");
                                intent.putExtra("tokenFlag", "1");
                                intent.putExtra("supportZoom", true);
                                intent.putExtra("setNativeTitle", true);
                                intent.putExtra("url", url);
                                mContext.startActivity(intent);
                            }
                        } else if ("2004".equals(appInfoEntity.getApplicationOpenType())) {
                            // Prefers the local H5 URL, then substitutes the token as in "2002".
                            // Unlike "2002", the page starts even when the URL is null or blank,
                            // and the native action bar is off.
                            String url = appInfoEntity.getApplicationEntryUrl();
                            String webUrl = H5ViewUtils.getH5LocalUrl(appInfoEntity.getApplicationH5LocalKey(), appInfoEntity.getApplicationH5LocalUrl());
                            if (!StringUtils.isBlank(webUrl)) {
                                url = webUrl;
                            }
                            String accessToken = UnificationAppModuleApplication.getAppImp().getHeader().get("Authorization");

                            if (url != null) {
                                url = url.replace("#{token}", Uri.encode(accessToken));
                            }

                            Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                            intent.putExtra("showNativeActionbar", "0");
                            intent.putExtra("url", url);
                            intent.putExtra("tokenFlag", "1");
                            mContext.startActivity(intent);

                        } else if ("2005".equals(appInfoEntity.getApplicationOpenType())) {
                            // Works like "2004" but without token substitution.
                            String url = appInfoEntity.getApplicationEntryUrl();
                            String webUrl = H5ViewUtils.getH5LocalUrl(appInfoEntity.getApplicationH5LocalKey(), appInfoEntity.getApplicationH5LocalUrl());
                            if (!StringUtils.isBlank(webUrl)) {
                                url = webUrl;
                            }
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                            intent.putExtra("showNativeActionbar", "0");
                            intent.putExtra("url", url);
                            intent.putExtra("tokenFlag", "1");
                            mContext.startActivity(intent);
                        }


                    }
                }

            }
        });


    }
}

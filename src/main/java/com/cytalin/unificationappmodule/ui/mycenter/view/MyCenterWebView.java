/*
 * A LinearLayout that inflates a layout holding a bridge-enabled web view, configures it, and
 * answers requests sent from the page through named bridge handlers. Construction loads the
 * current user from the user database, sets up the web settings and a stored font size, then
 * attaches the clients and the handler listener. The listener answers "userInfo" with a JSON
 * bundle of user, token, padding and cached data. It answers "reload" according to the entity's
 * type: it fetches business data from the user's gateway, returns cached task summary or search
 * history, or clears that history. Callers load a page with setData and release the handlers with
 * unRegisterHandler.
 */
package com.cytalin.unificationappmodule.ui.mycenter.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Picture;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CustomWebChromeClient;
import com.google.gson.Gson;
import com.cytalin.commonunification.utils.BridgeDataEntity;
import com.cytalin.commonunification.utils.CallHandler;
import com.cytalin.commonunification.utils.RegisterHandler;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewBindUtil;
import com.cytalin.unificationapilibrary.commonapi.CommonRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationappmodule.R;
import com.cytalin.unificationappmodule.app.UnificationAppModuleApplication;
import com.cytalin.unificationroot.event.EventBusObject;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/** 
 * 我的页面表单信息
 */
public class MyCenterWebView extends LinearLayout
{
	/**
	 * Read once in initView; the userInfo and reload branches read its user id and gateway URL
	 * directly, so it must be non-null by the time the page calls them.
	 */
	protected DbUser user;
	
    /**
     * Filled by ViewBindUtil from the inflated layout; every setting and client below is applied
     * to this view.
     */
    protected BridgeWebView apply_card_info;
    protected ImageView iv_card_form;
    protected ProgressBar pb_loading;
    protected RegisterHandler registerHandler;
    protected CallHandler callHandler;
    protected String saveType;
    
    
    private LinearLayout linear_loading;
    
	public MyCenterWebView(Context context)
	{
		super(context);
		initView();
	}
	public MyCenterWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	protected void initView()
	{
		// Inflation has to come before bindViews, otherwise the view fields would still be unset
		// when the settings below dereference them.
		View.inflate(getContext(), R.layout.mycenter_webview_layout, this);
		ViewBindUtil.bindViews(this, this);
		
		DbUserService dbUserService = DbUserService.getInstance(UnificationAppModuleApplication.getAppImp().getApplication(), DbUser.class);
		// The user id comes from the application object and selects the matching row in the local
		// user database.
		user = dbUserService.getUser(UnificationAppModuleApplication.getAppImp().getUserId());
		
        apply_card_info.getSettings().setDefaultTextEncodingName("UTF-8");
        // Initial scale 1 combined with the wide viewport and overview mode below lets the page
        // fit the view width instead of a fixed zoom.
        apply_card_info.setInitialScale(1);
        apply_card_info.getSettings().setBuiltInZoomControls(false);
        apply_card_info.getSettings().setJavaScriptEnabled(true);
        apply_card_info.getSettings().setSupportZoom(false);

        final WebSettings settings = apply_card_info.getSettings();
        settings.setAllowFileAccess(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccessFromFileURLs(false);
        
        
        // Images start disabled so text renders first; the picture listener turns both image flags
        // back on at the first onNewPicture.
        settings.setLoadsImagesAutomatically(false);
        settings.setBlockNetworkImage( true );
        apply_card_info.setDrawingCacheEnabled(true);
        // Applied after the other settings, since it overwrites only the text size.
        changeFontScale();
        
        setListener();
	}
	
	public void setData(String url){
		apply_card_info.loadUrl(url);
	}
	
	protected void setListener()
	{
		// Both helpers wrap the same web view; callHandler is used for native-to-page calls,
		// registerHandler for page-to-native handlers and replies.
		callHandler = new CallHandler(getContext(), apply_card_info);
		registerHandler = new RegisterHandler(getContext(), apply_card_info);
		registerHandler.registerHandler("alertMsg");
		registerHandler.registerHandler("reload");
		registerHandler.registerHandler("downLoadPageMethod");
		registerHandler.registerHandler("gonextcontain");
		registerHandler.registerHandler("goToNativePage");
		registerHandler.registerHandler("didFinishLoad");
		registerHandler.registerHandler("successLoadPageMethod");
		registerHandler.registerHandler("successLoadPageMethod");
		registerHandler.registerHandler("myNativeCustomKey");
		registerHandler.registerHandler("userInfo");
		
		apply_card_info.setPictureListener(new WebView.PictureListener()
		{
			@Override
			public void onNewPicture(WebView webView, Picture picture)
			{
				if (apply_card_info == null)
					return;
				// The flag check makes the re-enable run only once; later pictures find image
				// loading already on and skip it.
				if (!apply_card_info.getSettings().getLoadsImagesAutomatically())
				{
					apply_card_info.getSettings().setLoadsImagesAutomatically(true);
					apply_card_info.getSettings().setBlockNetworkImage(false);
				}
			}
		});
		
		apply_card_info.setWebViewClient(new BridgeWebViewClient(apply_card_info){
			
					@Override
					public void onLoadResource(WebView view, String s)
					{
						super.onLoadResource(view, s);
						LogUtils.paintE(true, "resource=" + s, this);
					}

					@Override
					public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
					{
						// Cancelling means any page or resource with a certificate error is not
						// loaded.
						handler.cancel();
					}

				});

		// The context is cast to Activity, so this view must be created with an Activity context
		// or the cast throws.
		apply_card_info.setWebChromeClient(new CustomWebChromeClient((Activity)getContext(), "")
		{
			@Override
			public void onProgressChanged(WebView webView, int i)
			{
				super.onProgressChanged(webView, i);
				// At 100 the loading row is hidden; below that it is shown with the bar offset by
				// 20, for example a reported 30 shows as 50.
				if (i == 100)
				{
					linear_loading.setVisibility(View.GONE);
				}
				else
				{
					linear_loading.setVisibility(View.VISIBLE);
					pb_loading.setProgress(i + 20);
				}
			}
			
			@Override
		    public boolean onConsoleMessage(ConsoleMessage consoleMessage)
		    {
		        // Returning true marks every console message as handled, and the super call is
		        // skipped.
		        return true;
		    }
			
		});
		
		registerHandler.setRegisterListener(new RegisterHandler.RegisterListener(){
			@Override
			public void callBack(String handlerName, BridgeDataEntity bridgeDataEntity)
			{
				//H5发送至需要登录的信息
				if("userInfo".equals(handlerName))
				{
					// LinkedMap keeps insertion order, so the JSON keys come out in the order they
					// are put.
					Map<String, Object> maps = new LinkedMap();
					maps.put("disable", "");
					maps.put("userId", user.getUserId());
					
					// The Authorization header value is URI-encoded before being passed to the
					// page as the token.
					String encodeToken = Uri.encode(UnificationAppModuleApplication.getAppImp().getHeader().get("Authorization"));
					maps.put("token", encodeToken);
					
					maps.put("appKey", UnificationAppModuleApplication.getAppImp().getCurrentAppKey());
					
					// Status bar height converted from pixels to dip and sent as a string, while
					// bottom padding is always "0".
					maps.put("navTopPadding", DisplayUtil.px2dip(getContext(), DisplayUtil.getStatusHeight(getContext()))+"");
					maps.put("navBottomPadding", "0");
					ShareInfo shareInfo = ShareInfo.newInstance(getContext());
					// The cached "personalBusinessData" entry is exposed to the page under the key
					// "businessData"; the reload branch below writes that same cache entry.
					maps.put("loginInfo", (Map<String, Object>)shareInfo.getObject("loginInfo"));
					maps.put("businessData", (Map<String, Object>)shareInfo.getObject("personalBusinessData"));
					maps.put("taskSummaryInfo", (Map<String, Object>)shareInfo.getObject("taskSummaryInfo"));
					
					// Search history is stored per user under "search_history_" plus the user id;
					// the reload branches read and clear the same key.
					maps.put("companySearchHistory", shareInfo.getlist("search_history_"+user.getUserId()));
					
					Gson gson = new Gson();
					String userInfo = gson.toJson(maps);
					if(!StringUtils.isBlank(userInfo)) {
						registerHandler.sendToJs("userInfo", userInfo);
					}
				}
				else if("reload".equals(handlerName))
				{
					//H5提供的方法时
					if ("businessData".equals(bridgeDataEntity.getType()))
					{
						// This header set is requested with argument "2", unlike the plain
						// getHeader used for the token above.
						Map<String, String> headers = UnificationAppModuleApplication.getAppImp().getHeader("2");
						// The anonymous ConfigServer points the request at the current user's
						// business gateway rather than a fixed server.
						CommonRequestApi.getCenterIndexTemplateMobileData(new ConfigServer()
						{
							@Override
							public String getServerUrl()
							{
								return user.getBusinessGatewayUrl();
							}
						}, headers, new RequestListener<BaseResponse<String, String>>(){
							@Override
							public void requestCallBack(
									BaseResponse<String, String> beanBaseResponse)
							{
								// Each failure case (null response, invalid response, blank data)
								// posts the same "show_center_native_ui" event rather than
								// replying to the page.
								if (beanBaseResponse != null)
								{
									if (beanBaseResponse.isVaild())
									{
										Map<String, Object> maps = new LinkedMap();
										String data = beanBaseResponse.getData();
										if (!StringUtils.isBlank(data))
										{
											// The raw data string is wrapped as templateJson,
											// cached, and sent as
											// {"businessData":{"templateJson":data}}.
											Map<String, String> templateMap = new LinkedMap();
											templateMap.put("templateJson", data);
											
											ShareInfo.newInstance(getContext()).putObj("personalBusinessData", templateMap);
											maps.put("businessData", templateMap);
											
											Gson gson = new Gson();
											String businessData = gson.toJson(maps);
											if(!StringUtils.isBlank(businessData)) {
												registerHandler.sendToJs("reload", businessData);
											}
										}else
										{
											EventBus.getDefault().post(new EventBusObject("show_center_native_ui"));
										}
									}else
									{
										EventBus.getDefault().post(new EventBusObject("show_center_native_ui"));
									}
								}else
								{
									EventBus.getDefault().post(new EventBusObject("show_center_native_ui"));
								}
							}
						});
					}
					else if ("taskSummaryInfo".equals(bridgeDataEntity.getType()))
					{
						// If the cache has no entry, Gson turns null into the text "null", which
						// is not blank, so it is still sent.
						Map<String, Object> maps = (Map<String, Object>) ShareInfo.newInstance(getContext()).getObject("taskSummaryInfo");
						
						Gson gson = new Gson();
						String taskSummaryInfo = gson.toJson(maps);
						if(!StringUtils.isBlank(taskSummaryInfo)) {
							registerHandler.sendToJs("reload", taskSummaryInfo);
						}
					}
					else if ("companySearchHistory".equals(bridgeDataEntity.getType()))
					{
						List<String> lists = ShareInfo.newInstance(getContext()).getlist("search_history_"+user.getUserId());
						
						Gson gson = new Gson();
						String companySearchHistory = gson.toJson(lists);
						if(!StringUtils.isBlank(companySearchHistory)) {
							registerHandler.sendToJs("reload", companySearchHistory);
						}
					}
					else if ("cleanCompanySearchHistory".equals(bridgeDataEntity.getType()))
					{
						// Clearing stores an empty list under the user's key and sends no reply to
						// the page.
						ShareInfo.newInstance(getContext()).putlist("search_history_"+user.getUserId(),new ArrayList<String>());
					}
				}
			}
		});
	}
	
	/**
	 * Asks the page's "refreshH5Method" handler to run, passing empty data.
	 */
	public void callRefreshHmtl()
	{
		callHandler.callHandler("refreshH5Method", "");
	}
	
	/**
	 * Removes the handler names that setListener registered, one call per name.
	 */
	public void unRegisterHandler()
	{
		registerHandler.unRegisterHandler("alertMsg");
		registerHandler.unRegisterHandler("reload");
		registerHandler.unRegisterHandler("downLoadPageMethod");
		registerHandler.unRegisterHandler("gonextcontain");
		registerHandler.unRegisterHandler("goToNativePage");
		registerHandler.unRegisterHandler("didFinishLoad");
		registerHandler.unRegisterHandler("successLoadPageMethod");
		registerHandler.unRegisterHandler("myNativeCustomKey");
		registerHandler.unRegisterHandler("userInfo");
	}
	
	/**
	 * Sends an empty "reload" message to the page without any data.
	 */
	public void callRegisterHandlerCallBack()
	{
		registerHandler.sendToJs("reload", "");
	}

    /**
     * Maps the stored "progress" string to a text size: "0" smaller, "1" normal, "2" larger, "3"
     * largest; blank falls back to "1", and any other value leaves the size unchanged.
     */
    private void changeFontScale() {
        ShareInfo shareInfo = ShareInfo.newInstance(getContext());
        String scale = shareInfo.getString("progress");
        if(StringUtils.isBlank(scale)){
            scale = "1";
        }
        if(scale.equals("0")){
            apply_card_info.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        }else if(scale.equals("1")){
            apply_card_info.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        }else if(scale.equals("2")){
            apply_card_info.getSettings().setTextSize(WebSettings.TextSize.LARGER);
        }else if(scale.equals("3")){
            apply_card_info.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        }
    }
}

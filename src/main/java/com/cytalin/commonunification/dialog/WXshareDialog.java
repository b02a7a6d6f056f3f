/*
 * Bottom sheet that lets the user spread a share link through WeChat friends, moments or
 * favorites, by copying it, by SMS, or by scanning a QR code it draws. Each action runs the same
 * chain. getShareConfig asks the server for text templates and base URLs for the current
 * shareType, and replaceData fills the placeholders from shareMap and the logged-in user, writing
 * the results back into shareMap. saveShareData then uploads shareMap as JSON to get a share id,
 * and shareToWX appends that id to the URLs and acts on the scene code. The shareMap passed in is
 * shared, mutable state that every round writes to and then sends. Opening the dialog already runs
 * the chain once with scene 10003, so the QR code appears without a tap.
 */
package com.cytalin.commonunification.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.cytalin.commonunification.R;
import com.cytalin.commonunification.adapter.WxShareTypeListAdapter;
import com.cytalin.commonunification.app.CommonApplication;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.wxutil.WXApiUtils;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.instantmessage.base.utils.EncodingUtil;
import com.cytalin.instantmessage.base.utils.MImageLoader;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewBindUtil;
import com.cytalin.unificationapilibrary.login.db.dbservice.DbCompanyService;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

/**
 * 分享弹出框
 */
public class WXshareDialog extends BaseDialog {
    /*分享对象*/
    private Map<String, String> shareMap;
    /*分享类型*/
    private String shareType;

    /**
     * Grid of share targets filled by initShareType; its item clicks pick the scene code that is
     * passed to getShareConfig.
     */
    private GridView gridview_share_type;
    /**
     * Invitation hint above the grid, shown only for shareType "0" and "3" and hidden for every
     * other type.
     */
    private TextView tv_share_hint;
    private TextView tv_cancel;

    /*显示二维码*/
    private LinearLayout linear_code;
    /*存放二维码的容器*/
    private ImageView iv_share_msg_code;


    /*分享适配器*/
    private WxShareTypeListAdapter wxShareTypeListAdapter;

    /**
     * Logged-in user, read once in the constructor. Its real name fills {userName} placeholders,
     * its avatar URL goes into shareMap, and its current identity is part of the links for several
     * share types.
     */
    private DbUser user;


    /**
     * 新建分享【微信】提示弹窗
     *
     * @param context
     */
    public WXshareDialog(Context context, Map<String, String> shareMap, String shareType) {
        // Bottom gravity anchors the sheet at the lower edge of the screen; getParams then
        // stretches it to the full screen width.
        super(context, R.layout.wx_share_dialog_layout, R.style.unification_uilibrary_module_gray_bg_style, Gravity.BOTTOM, false, true);
        this.shareMap = shareMap;
        this.shareType = shareType;
        // Later steps read this user's name, avatar and identity, so a stored record for the
        // current user id is needed before the dialog is built.
        DbUserService dbUserService = DbUserService.getInstance(CommonApplication.getAppImp().getApplication(), DbUser.class);
        this.user = dbUserService.getUser(CommonApplication.getAppImp().getUserId());
    }

    @Override
    public void initView(View parent) {
        // Binding must run first, because the grid, hint and code views used by the next three
        // calls are assigned here.
        ViewBindUtil.bindViews(this, parent);
        initShareType();
        setListener();
        // Scene 10003 starts a full config, save and share round right away; its end result is a
        // QR code of the SMS link, shown in linear_code.
        getShareConfig(10003);
    }

    /**
     * Builds one map per target with a display name, an icon key and a shareType tag. The click
     * listener reads the tag, not the list position, and the list order is the order shown in the
     * grid.
     */
    private void initShareType() {
        List<Map<String, String>> dlist = new ArrayList<>();

        Map<String, String> map4 = new LinkedMap();
        /*分享到微信好友*/
        map4 = new LinkedMap();
        map4.put("shareTypeName", "微信好友");
        map4.put("shareTypeIcon", "account_manager_wx");
        map4.put("shareType", "wx_friend");
        dlist.add(map4);

        /*分享到微信朋友圈*/
        map4 = new LinkedMap();
        map4.put("shareTypeName", "微信朋友圈");
        map4.put("shareTypeIcon", "wx_moments_icon");
        map4.put("shareType", "wx_moment");
        dlist.add(map4);

        /*分享到微信收藏*/
        map4 = new LinkedMap();
        map4.put("shareTypeName", "微信收藏");
        map4.put("shareTypeIcon", "wx_collect_icon");
        map4.put("shareType", "wx_collect");
        dlist.add(map4);

        /*复制链接*/
        map4 = new LinkedMap();
        map4.put("shareTypeName", "复制链接");
        map4.put("shareTypeIcon", "copy_share_url");
        map4.put("shareType", "copy_url");
        dlist.add(map4);

        /*短信*/
        map4 = new LinkedMap();
        map4.put("shareTypeName", "短信");
        map4.put("shareTypeIcon", "message_icon");
        map4.put("shareType", "message");
        dlist.add(map4);

        wxShareTypeListAdapter = new WxShareTypeListAdapter(getContext());
        gridview_share_type.setAdapter(wxShareTypeListAdapter);
        wxShareTypeListAdapter.addData(dlist);
    }


    private void setListener() {

        /*根据分享类型设置弹框提示*/
        if ("0".equals(shareType)) {/*分享用户*/
            // Type "0" invites members to download the app, so the hint names the application;
            // type "3" names the enterprise taken from shareMap.
            tv_share_hint.setVisibility(View.VISIBLE);
            tv_share_hint.setText("通过以下方式，邀请成员下载" + CommonApplication.getAppImp().getApplicationName());
        } else if ("3".equals(shareType)) {/*分享企业*/
            tv_share_hint.setVisibility(View.VISIBLE);
            tv_share_hint.setText("通过以下方式，邀请成员加入" + shareMap.get("enterpriseName"));
        } else {
            tv_share_hint.setVisibility(View.GONE);
        }

        gridview_share_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Each item is one of the maps built in initShareType, and its shareType tag is
                // mapped to a scene code. Codes 0, 1 and 2 go straight into the WeChat request as
                // its scene, while 10000 to 10003 are local codes that shareToWX handles without
                // WeChat. A tag with no branch does nothing.
                Map<String, String> dmap = (Map<String, String>) parent.getAdapter().getItem(position);
                // This local shareType only names the tapped target; the field shareType, which is
                // sent to the server, is left unchanged.
                String shareType = dmap.get("shareType");
                if ("app".equals(shareType)) {
                    getShareConfig(10001);
                } else if ("wx_friend".equals(shareType)) {
                    getShareConfig(0);
                } else if ("wx_moment".equals(shareType)) {
                    getShareConfig(1);
                } else if ("wx_collect".equals(shareType)) {
                    getShareConfig(2);
                } else if ("copy_url".equals(shareType)) {
                    getShareConfig(10000);
                } else if ("message".equals(shareType)) {
                    getShareConfig(10002);
                }

            }
        });

        /*点击保存图片*/
        iv_share_msg_code.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the QR code as it appears on screen: the image view's pixels are captured
                // and handed to MImageLoader, and the toast follows at once.
                Bitmap bitmap = getScreenPhoto(iv_share_msg_code);
                new MImageLoader(mContext).saveBitmap(bitmap);
                ToastUtil.showToast(mContext, "图片已保存");
            }
        }, null));

        tv_cancel.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tipClose is the same close call that shareToWX makes after the copy, in-app, SMS
                // and WeChat branches.
                WXshareDialog.this.tipClose();
            }
        }, null));
    }

    /**
     * 截屏
     *
     * @param v
     * @return
     */
    private Bitmap getScreenPhoto(View v) {

        // The drawing cache must be enabled and built before getDrawingCache returns the view's
        // current pixels.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();

        // A bitmap of the view's full width and height is cut from the cache before the cache is
        // destroyed below, so the caller gets pixels that outlive the cache.
        Bitmap bp = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, v.getWidth(), v.getHeight());

        v.destroyDrawingCache();

        return bp;
    }

    /**
     * 获取分享配置数据
     */
    private void getShareConfig(final int scene) {
        // A blank shareType stops every scene, including the QR code built on open, with a
        // not-yet-available toast and no request.
        if (StringUtils.isBlank(shareType)) {
            ToastUtil.showToast(mContext, "功能暂未开通");
            return;
        }
        // The header map stays empty. The request carries the app key and share type, plus an
        // enterprise category for types "3", "0" and "7" when one is found.
        Map<String, String> header = new LinkedMap();
        Map<String, String> data = new LinkedMap();
        data.put("appKey", CommonApplication.getAppImp().getCurrentAppKey());
        data.put("shareType", shareType);
        if ("3".equals(shareType)) {/*分享企业*/
            /*企业分类*/
            DbCompanyService dbCompanyService = DbCompanyService.getInstance(CommonApplication.getAppImp().getApplication(), CompanyEntity.class);
            // Company records are keyed by enterprise id followed by user id; for example, "E1"
            // and "U7" give "E1U7". A missing record or a blank category simply leaves the field
            // out.
            CompanyEntity company = dbCompanyService.getCompany(shareMap.get("enterpriseId") + user.getUserId());
            if (company != null && !StringUtils.isBlank(company.getEnterpriseCategory())) {
                data.put("enterpriseCategory", company.getEnterpriseCategory());
            }
        } else {
            if ("0".equals(shareType)) {/*分享用户*/
                // For type "0" the category is taken straight from shareMap instead of the company
                // table.
                if (!StringUtils.isBlank(shareMap.get("enterpriseCategory"))) {
                    data.put("enterpriseCategory", shareMap.get("enterpriseCategory"));
                }
            } else if ("7".equals(shareType)) {/*邀请好友*/
                DbCompanyService dbCompanyService = DbCompanyService.getInstance(CommonApplication.getAppImp().getApplication(), CompanyEntity.class);
                CompanyEntity company = dbCompanyService.getCompany(shareMap.get("enterpriseId") + user.getUserId());
                if (company != null && !StringUtils.isBlank(company.getEnterpriseCategory())) {
                    data.put("enterpriseCategory", company.getEnterpriseCategory());
                }
            }
        }

        // The scene code is only carried through the callbacks; the server call is the same for
        // every scene. A response that is null, invalid or has empty data ends the chain with no
        // message.
        RegisterRequestApi.getShareConfigData(header, data, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> baseResponse) {
                if (baseResponse != null && baseResponse.isVaild() && baseResponse.getData() != null && !baseResponse.getData().isEmpty()) {

                    replaceData(baseResponse, scene);
                }
            }
        });
    }

    /**
     * 转换数据
     *
     * @param response
     */
    private void replaceData(BaseResponse<Map<String, String>, String> response, final int scene) {
        // The server data supplies three templates: title, description and SMS text. Each branch
        // replaces the placeholders its shareType uses with values from shareMap or the user's
        // real name. For example, type "3" turns the title "{userName} invites you to
        // {enterpriseName}" into "A invites you to B" for user name "A" and enterpriseName "B".
        // Types without a branch keep the templates as sent.
        if (response != null && response.isVaild() && response.getData() != null && !response.getData().isEmpty()) {
            String shareTitle = response.getData().get("shareTitle");
            String shareDescribe = response.getData().get("shareDescribe");
            String shareMsmContent = response.getData().get("shareMsmContent");

            if ("1".equals(shareType)) {/*分享业务*/

                shareTitle = shareTitle.replace("{unitKeyWord}", shareMap.get("keywordValue"));
                shareDescribe = shareDescribe.replace("{userName}", user.getUserRealName()).replace("{unitKeyWord}", shareMap.get("keywordValue"));
                shareMsmContent = shareMsmContent.replace("{userName}", user.getUserRealName()).replace("{unitKeyWord}", shareMap.get("keywordValue"));

            } else if ("2".equals(shareType)) {/*分享任务*/

                shareTitle = shareTitle.replace("{taskTitle}", shareMap.get("title"));
                shareDescribe = shareDescribe.replace("{userName}", user.getUserRealName());
                shareMsmContent = shareMsmContent.replace("{userName}", user.getUserRealName()).replace("{taskTitle}", shareMap.get("title"));

            } else if ("3".equals(shareType)) {/*分享企业*/

                // Type "3" fills only the title and SMS text; its description template is kept as
                // the server sent it.
                shareTitle = shareTitle.replace("{userName}", user.getUserRealName()).replace("{enterpriseName}", shareMap.get("enterpriseName"));
                shareMsmContent = shareMsmContent.replace("{userName}", user.getUserRealName()).replace("{enterpriseName}", shareMap.get("enterpriseName"));

            } else if ("4".equals(shareType)) {/*分享用户名片*/

                shareTitle = shareTitle.replace("{shareUserName}", shareMap.get("userName"));
                shareDescribe = shareDescribe.replace("{userName}", user.getUserRealName()).replace("{shareUserName}", shareMap.get("userName"));
                shareMsmContent = shareMsmContent.replace("{userName}", user.getUserRealName()).replace("{shareUserName}", shareMap.get("userName"));
            } else if ("5".equals(shareType)) {/*新建分享*/

                shareTitle = shareTitle.replace("{unitKeyWord}", shareMap.get("keywordValue"));
                shareDescribe = shareDescribe.replace("{userName}", user.getUserRealName()).replace("{unitKeyWord}", shareMap.get("keywordValue"));
                shareMsmContent = shareMsmContent.replace("{userName}", user.getUserRealName()).replace("{unitKeyWord}", shareMap.get("keywordValue"));

                // Type "5" also copies menuId into businessId, so that value is saved and passed
                // on with the rest of shareMap.
                shareMap.put("businessId", shareMap.get("menuId"));

            } else if ("6".equals(shareType)) {/*新建求助*/

                shareTitle = shareTitle.replace("{helpTitle}", shareMap.get("keywordValue"));
                shareDescribe = shareDescribe.replace("{userName}", user.getUserRealName()).replace("{helpTitle}", shareMap.get("keywordValue"));
                shareMsmContent = shareMsmContent.replace("{userName}", user.getUserRealName()).replace("{helpTitle}", shareMap.get("keywordValue"));

            } else if ("7".equals(shareType)) {/*邀请好友*/

                shareTitle = shareTitle.replace("{enterpriseName}", shareMap.get("enterpriseName"));
                shareDescribe = shareDescribe.replace("{userName}", user.getUserRealName()).replace("{enterpriseName}", shareMap.get("enterpriseName"));
                shareMsmContent = shareMsmContent.replace("{enterpriseName}", shareMap.get("enterpriseName"));

            } else if ("0".equals(shareType)) {/*分享用户*/
                shareTitle = shareTitle.replace("{userName}", user.getUserRealName());
                shareDescribe = shareDescribe.replace("{userName}", user.getUserRealName());
                shareMsmContent = shareMsmContent.replace("{userName}", user.getUserRealName());

            }
            /*具体业务统一名称*/
            shareMap.put("shareContent", shareTitle);
            // Title and description are stored twice, as shareContent and shareDescription and as
            // wxShowTitle and wxShowDesc; the second pair is the one read when the WeChat message
            // is built.
            shareMap.put("shareDescription", shareDescribe);
            /*微信独立名称*/
            shareMap.put("wxShowTitle", shareTitle);
            shareMap.put("wxShowDesc", shareDescribe);
            /*短信独立字段*/
            shareMap.put("shareMsmContent", shareMsmContent);
            /*分享人头像*/
            shareMap.put("photo", RegisterRequestApi.getUserAvatorUrl(user.getUserAvator()));

            // Only the server's raw data is passed on. The filled texts travel in shareMap, while
            // shareToWX reads its base URLs and logo from this raw map.
            saveShareData(response.getData(), scene);
        }
    }

    /*保存分享内容，id是后台生成返回*/
    private void saveShareData(final Map<String, String> dmap, final int scene) {
        // Unlike the config request, this one sends the application's headers. The whole shareMap,
        // including the texts just filled in, is serialised with Gson into a single shareData
        // field.
        Map<String, String> headers = CommonApplication.getAppImp().getHeader();
        Map<String, String> params = new LinkedMap();
        params.put("shareData", new Gson().toJson(shareMap));
        params.put("shareType", shareType);

        RegisterRequestApi.saveShareData(headers, new JSONObject(params), new RequestListener<BaseResponse<String, String>>() {
            @Override
            public void requestCallBack(BaseResponse<String, String> stringStringBaseResponse) {
                if (stringStringBaseResponse != null && stringStringBaseResponse.isVaild()) {
                    // The data returned by the server is the new share id, which becomes the id
                    // query parameter of every link. An invalid response ends the chain with no
                    // message.
                    shareToWX(dmap, stringStringBaseResponse.getData(), scene);
                }
            }
        });
    }

    /**
     * 分享到微信
     *
     * @param dmap
     * @param shareDataId
     * @param scene
     */
    private void shareToWX(final Map<String, String> dmap, final String shareDataId, final int scene) {
        // The config supplies two base URLs: shareUrl is used for WeChat, and shareMsmUrl is used
        // for copying, SMS and the QR code.
        final String shareUrl = dmap.get("shareUrl");
        final String shareMsmUrl = dmap.get("shareMsmUrl");
        final String shareUrlNew;
        final String shareMsmUrlNew;

        // Types "5", "7", "1" and "3" add path parts before the query. For type "5" with base
        // "base", instantRoute "r", menuId "9", identity "2" and share id "abc", the result is
        // "base/r/9/2?id=abc". Types "7", "1" and "3" give "base/2?id=abc", and any other type
        // gives "base?id=abc".
        if ("5".equals(shareType)) {
            shareUrlNew = (shareUrl + "/" + shareMap.get("instantRoute") + "/" + shareMap.get("menuId")) + "/" + user.getMyCurrentIdentity() + "?id=" + shareDataId;
            shareMsmUrlNew = (shareMsmUrl + "/" + shareMap.get("instantRoute") + "/" + shareMap.get("menuId")) + "/" + user.getMyCurrentIdentity() + "?id=" + shareDataId;
        } else if ("7".equals(shareType)) {
            shareUrlNew = (shareUrl + "/"+ user.getMyCurrentIdentity() + "?id=" + shareDataId);
            shareMsmUrlNew = (shareMsmUrl + "/"+ user.getMyCurrentIdentity() + "?id=" + shareDataId);
        } else if ("1".equals(shareType)) {
            shareUrlNew = (shareUrl + "/"+ user.getMyCurrentIdentity() + "?id=" + shareDataId);
            shareMsmUrlNew = (shareMsmUrl + "/"+ user.getMyCurrentIdentity() + "?id=" + shareDataId);
        } else if ("3".equals(shareType)) {
            shareUrlNew = (shareUrl + "/"+user.getMyCurrentIdentity() + "?id=" + shareDataId);
            shareMsmUrlNew = (shareMsmUrl + "/"+user.getMyCurrentIdentity() + "?id=" + shareDataId);
        } else {
            shareUrlNew = (shareUrl + "?id=" + shareDataId);
            shareMsmUrlNew = (shareMsmUrl + "?id=" + shareDataId);
        }

        // Copying puts the SMS-variant link on the clipboard as plain text. It shows a toast only
        // when the clipboard then reports a clip, and it closes the sheet.
        if (scene == 10000) {/*如果是复制*/
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", shareMsmUrlNew);
            cmb.setPrimaryClip(clipData);
            if (cmb.hasPrimaryClip()) {
                ToastUtil.showToast(mContext, "复制成功");
            }
            tipClose();
        } else if (scene == 10001) {/*如果是分享到应用内*/
            // In-app sharing passes the whole shareMap to the user picker as a Serializable extra.
            // Only types "1" to "5" set a business type and start the activity, while the sheet
            // closes for any type.
            Intent intent = StartActivityTools.getActivityIntent(mContext, "PickUserListActivity");
            intent.putExtra("clearFlag", true);
            intent.putExtra("selectedEditFlag", true);
            intent.putExtra("shareDataMap", (Serializable) shareMap);
            if ("1".equals(shareType)) {/*分享业务*/
                intent.putExtra("bussinessType", "share_business_in_app");
                intent.putExtra("operType", "identity");
                mContext.startActivity(intent);
            } else if ("2".equals(shareType)) {/*分享任务*/
                intent.putExtra("operType", "identity");
                intent.putExtra("bussinessType", "share_task_in_app");
                mContext.startActivity(intent);
            } else if ("3".equals(shareType)) {/*分享企业*/
                intent.putExtra("bussinessType", "share_company_organ_in_app");
                intent.putExtra("operType", "normal");
                mContext.startActivity(intent);
            } else if ("4".equals(shareType)) {/*分享用户名片*/
                intent.putExtra("bussinessType", "share_user_card_in_app");
                intent.putExtra("operType", "normal");
                mContext.startActivity(intent);
            } else if ("5".equals(shareType)) {/*分享新建体*/
                intent.putExtra("bussinessType", "share_business_create_data_in_app");
                intent.putExtra("operType", "identity");
                mContext.startActivity(intent);
            }

            tipClose();
        } else if (scene == 10002) {/*分享短信*/
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            // The {url} placeholder in the filled SMS text is replaced with the SMS link. The
            // empty smsto: address leaves the choice of recipient to the messaging app.
            sendIntent.putExtra("sms_body", shareMap.get("shareMsmContent").replace("{url}", shareMsmUrlNew));
            mContext.startActivity(sendIntent);
            tipClose();
        } else if (scene == 10003) {/*生成二维码*/
            Bitmap bitmap;
            try {
                // The QR code encodes the SMS link at 700 pixels. A null result or a
                // WriterException hides the code area instead of leaving it empty. This branch
                // keeps the sheet open so the code stays visible and can be tapped to save.
                bitmap = EncodingUtil.createQRCode(null, shareMsmUrlNew, 700);
                if (bitmap != null) {
                    iv_share_msg_code.setImageBitmap(bitmap);
                    linear_code.setVisibility(View.VISIBLE);
                } else {
                    linear_code.setVisibility(View.GONE);
                }
            } catch (WriterException e) {
                linear_code.setVisibility(View.GONE);
            }

        } else {/*如果是分享微信*/
            // The WeChat branch covers scenes 0, 1 and 2, which are passed unchanged as req.scene;
            // in the WeChat SDK these are chat, moments and favorites.
            if (WXApiUtils.getInstance(mContext).getWXapi() != null) {
                if (WXApiUtils.getInstance(mContext).getWXapi().isWXAppInstalled()) {
                    final WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = shareUrlNew;
                    
                    final WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = shareMap.get("wxShowTitle");
                    msg.description = shareMap.get("wxShowDesc");

                    String shareLogo = dmap.get("shareLogo");

                    // The message is sent only after the logo load ends, from either callback. On
                    // failure, or when the loaded image is null, the bundled logo is used as the
                    // thumbnail. Content that checkArgs rejects is reported with a toast instead
                    // of being sent.
                    ImageLoader.getInstance().loadImage(shareLogo, CommonApplication.userLogoDisplayImgOption, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);

                            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.logo_equipment_wx);
                            msg.setThumbImage(thumb);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = scene;
                            if (!req.checkArgs()) {
                                ToastUtil.showToast(mContext, "分享的内容不符合要求");
                            } else {
                                WXApiUtils.getInstance(mContext).getWXapi().sendReq(req);
                            }
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);

                            Bitmap thumb;
                            if (loadedImage != null) {
                                thumb = loadedImage;
                            } else {
                                thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.logo_equipment_wx);
                            }
                            msg.setThumbImage(thumb);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = buildTransaction("webpage");
                            req.message = msg;
                            req.scene = scene;
                            if (!req.checkArgs()) {
                                ToastUtil.showToast(mContext, "分享的内容不符合要求");
                            } else {
                                WXApiUtils.getInstance(mContext).getWXapi().sendReq(req);
                            }
                        }
                    });

                } else {
                    ToastUtil.showToast(mContext, "无法打开微信客户端");
                }
            } else {
                ToastUtil.showToast(mContext, "无法打开微信客户端");
            }
            // Closing runs as soon as the logo load is started, not when it ends. The callbacks
            // use only mContext and WXApiUtils, not the dialog's views.
            tipClose();
        }
    }

    /*构造标志*/
    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type; for example, "webpage" at
        // millisecond 1234 gives "webpage1234". Requests made in different milliseconds therefore
        // get distinct transaction tags, and a null type yields the time alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        // Starts from the window's current attributes so that other settings already on it are
        // kept. The width becomes the full screen width (widthPixels times 1), and the height
        // follows the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DisplayUtil.widthPixels * 1;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}

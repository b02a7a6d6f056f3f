/*
 * Connects a BridgeWebView's JavaScript calls to native Android actions. Each name passed to
 * registerHandler gets a BridgeHandler that parses the JSON payload into a BridgeDataEntity, then
 * branches on the handler name and on type codes inside the payload. Most branches start an
 * activity or show a dialog. Some first ask a server for data and route on the reply through
 * openBusinessUi, getAppDetailInfoByMarket and getComponentInfo. Replies to the page go through
 * stored callbacks: mapFunction keeps the latest callback per handler name for sendToJs, and
 * mFunctionList is a stack that sendToJsByCallBack reads from the top.
 */
package com.cytalin.commonunification.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Base64;

import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.cytalin.commonunification.app.CommonApplication;
import com.cytalin.commonunification.dialog.NewSelectDateDialog;
import com.cytalin.commonunification.dialog.PictureShowDialog;
import com.cytalin.commonunification.dialog.RecordVoiceDialog;
import com.cytalin.commonunification.dialog.SelectDateDialog;
import com.cytalin.commonunification.dialog.SelectMapAppDialog;
import com.cytalin.commonunification.dialog.WXshareDialog;
import com.cytalin.commonunification.utils.wxutil.WXApiUtils;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.task.AsyncTask;
import com.cytalin.instantmessage.base.utils.BitmapUtil;
import com.cytalin.instantmessage.base.utils.CalendarUtil;
import com.cytalin.instantmessage.base.utils.ExtraDataUtil;
import com.cytalin.instantmessage.base.utils.FileUtils;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.MImageLoader;
import com.cytalin.instantmessage.base.utils.MapUtil;
import com.cytalin.instantmessage.base.utils.PropertiesUtil;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.application.ApplicationRequestApi;
import com.cytalin.unificationapilibrary.application.entity.AppEntity;
import com.cytalin.unificationapilibrary.application.entity.AppInfoEntity;
import com.cytalin.unificationapilibrary.application.resonance.AppInfoResponse;
import com.cytalin.unificationapilibrary.card.entity.FileEntity;
import com.cytalin.unificationapilibrary.commonapi.entity.MyBusinessEntity;
import com.cytalin.unificationapilibrary.im.db.dbservice.LocalRecordService;
import com.cytalin.unificationapilibrary.im.record.entity.ImRecord;
import com.cytalin.unificationapilibrary.login.db.dbservice.DbCompanyService;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.pay.PayRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.HintDialog;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationmanagement.library.customview.UIHelper;
import com.cytalin.unificationroot.app.BaseApplication;
import com.cytalin.unificationroot.event.EventBusObject;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

/**
 * Holds per-page state: one instance serves one context and one web view, and every handler
 * closure created by registerHandler shares the fields below.
 */
public class RegisterHandler {

    /**
     * Used as a plain Context and, in several branches, cast to Activity for
     * startActivityForResult, finish and permission requests; those casts throw ClassCastException
     * if a non-Activity context was passed to the constructor.
     */
    protected Context mContext;
    protected BridgeWebView webView;
    /**
     * Latest JS callback per handler name. Each incoming call overwrites the entry for its name,
     * so sendToJs and the delayed dialog callbacks answer the newest call of that handler. It is a
     * commons-collections LinkedMap, which keeps insertion order.
     */
    protected Map<String, CallBackFunction> mapFunction;
    /**
     * Stack of callbacks, pushed by myNativeCustomKey calls with type backManager and optType add,
     * and popped by optType delete; sendToJsByCallBack reads only the top entry.
     */
    protected List<CallBackFunction> mFunctionList;
    /**
     * Optional host hook. The back, reload, didFinishLoad, successLoadPageMethod, setExpandStyle
     * and userInfo branches forward to it and do nothing while it is null, so it should be set
     * before the page can fire those handlers.
     */
    protected RegisterListener registerListener;
    /**
     * Snapshot of the signed-in user, read once in the constructor; gateway URLs, names, identity
     * checks and company lookups below all read this same object.
     */
    protected DbUser user;
    /**
     * The player for the clip currently decoded by recordMethod; it is replaced on each new
     * playback and set back to null when playback completes.
     */
    protected VoicePlayer voicePlayer;

    /**
     * Needs the hosting context and the web view the handlers attach to; no handler is registered
     * here, so nothing reaches native code until registerHandler is called for each name.
     */
    public RegisterHandler(Context context, BridgeWebView bridgeWebView) {
        this.mContext = context;
        this.webView = bridgeWebView;
        // The user is fetched only here, by the application's current user id, so every later use
        // in this instance sees the record as it was at construction.
        user = DbUserService.getInstance(CommonApplication.getAppImp().getApplication(), DbUser.class).getUser(CommonApplication.getAppImp().getUserId());
        mFunctionList = new ArrayList<CallBackFunction>();
        // The raw LinkedMap is assigned to the generic field without a type check; only what is
        // put into it keeps the String to CallBackFunction shape.
        mapFunction = new LinkedMap();
    }

    /**
     * Registers one bridge handler name with the web view, so the host calls this once per name it
     * serves. The anonymous BridgeHandler captures handlerName, and one closure body dispatches
     * through the long if-else chain on that captured name. A name that matches no branch only has
     * its callback stored and its data logged.
     */
    public void registerHandler(final String handlerName) {
        webView.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Storing the callback first lets every later branch, including asynchronous
                // dialog and player callbacks, answer through mapFunction.get(handlerName); if the
                // same handler is called again before answering, the answer goes to the newer
                // caller.
                mapFunction.put(handlerName, function);
                LogUtils.paintE(true, "data=" + data, this);
                // Gson returns null for null or empty input, which is why most branches check
                // bridgeData; malformed JSON makes fromJson throw, and the handler stops before
                // any branch runs.
                final BridgeDataEntity bridgeData = new Gson().fromJson(data, BridgeDataEntity.class);
                // For back, a refresh flag of "1" posts two EventBus events before the listener is
                // told; the listener is called even when bridgeData is null.
                if ("back".equals(handlerName)) {
                    if (bridgeData != null) {
                        if ("1".equals(bridgeData.getRefresh())) {
                            //刷新卡片列表
                            EventBus.getDefault().post(new EventBusObject("update_cardinfo"));
                            //通知卡片详情刷新页面
                            EventBus.getDefault().post(new EventBusObject("html_submit_after_update"));
                        }
                    }
                    //刷新页面
                    if (registerListener != null) {
                        registerListener.callBack(handlerName, bridgeData);
                    }
                } else if ("jumpOrganization".equals(handlerName)) {
                    //通讯录
                    if (bridgeData != null) {
                        // Resolving the preselected users needs blocking lookups, so
                        // toPickUserList runs them on a background thread before it opens a
                        // picker.
                        toPickUserList(bridgeData);
                    }
                } else if ("tabbar".equals(handlerName) || "setting".equals(handlerName)) {
                } else if ("goTaskDetail".equals(handlerName)) {
                    if (bridgeData != null) {
                        String id = bridgeData.getTaskId();
                        if (!StringUtils.isEmpty(id)) {
                            // The reply is null, so it signals completion only; it is sent before
                            // the activity starts.
                            mapFunction.get(handlerName).onCallBack(null);
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "ApplyCardDetailActivity");
                            intent.putExtra("cardId", id);
                            intent.putExtra("taskType", "02");
                            mContext.startActivity(intent);
                        }
                    }
                } else if ("openDatePicker".equals(handlerName)) {
                    //日期控件
                    if (bridgeData != null) {
                        // Type "1" uses NewSelectDateDialog and returns the picked string
                        // unchanged. Any other type, including a missing one, uses
                        // SelectDateDialog and reformats the result. A blank pick in either dialog
                        // sends nothing, so the page's callback is not answered.
                        if ("1".equals(bridgeData.getType())) {
                            new NewSelectDateDialog(mContext, bridgeData.getTitle()).tipShow(new BaseDialog.TipCallBack() {
                                @Override
                                public void tipCallBack(Object data1) {
                                    String dateStr = (String) data1;
                                    if (!StringUtils.isBlank(dateStr)) {
                                        // The dialog's result is cast to String, so the dialog
                                        // must hand back a String or the cast throws.
                                        mapFunction.get(handlerName).onCallBack(dateStr);
                                    }
                                }
                            });
                        } else {
                            new SelectDateDialog(mContext, bridgeData.getTitle()).tipShow(new BaseDialog.TipCallBack() {
                                @Override
                                public void tipCallBack(Object data1) {
                                    String dateStr = (String) data1;
                                    if (!StringUtils.isBlank(dateStr)) {
                                        //转化为带时区的时间格式
                                        dateStr = CalendarUtil.StringFormat(dateStr, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                                        // Only the reformatted string reaches the page, built by
                                        // CalendarUtil.StringFormat from the dialog's yyyy-MM-dd
                                        // HH:mm:ss form into the pattern with milliseconds and a
                                        // zone offset, so page code for this type must parse that
                                        // second pattern.
                                        mapFunction.get(handlerName).onCallBack(dateStr);
                                    }
                                }
                            });
                        }
                    }
                } else if ("alertMsg".equals(handlerName)) {
                    // 弹框消息
                    if (bridgeData != null) {
                        // The reply is a fixed "1" carrying no user choice; it is sent from the
                        // hint dialog's tip callback.
                        new HintDialog(mContext, bridgeData.getTitle(), bridgeData.getMsg(), true).tipShow(new BaseDialog.TipCallBack() {
                            @Override
                            public void tipCallBack(Object data) {
                                mapFunction.get(handlerName).onCallBack("1");
                            }
                        });
                    }
                } else if ("reload".equals(handlerName)) {
                    //刷新页面
                    if (registerListener != null) {
                        // reload and didFinishLoad pass bridgeData through as it is, possibly
                        // null, so the listener has to handle a missing payload.
                        registerListener.callBack(handlerName, bridgeData);
                    }
                } else if ("didFinishLoad".equals(handlerName)) {
                    //刷新页面
                    if (registerListener != null) {
                        registerListener.callBack(handlerName, bridgeData);
                    }
                } else if ("chatWithNativeKey".equals(handlerName)) {
                    //业务聊天
                    if (bridgeData != null) {
                        // CardChatRecordListActivity gets the whole payload and a businessType of
                        // businessChat through ExtraDataUtil, keyed by its own activity name
                        // rather than by intent extras; both values are put before startActivity.
                        Intent intent = StartActivityTools.getActivityIntent(mContext, "CardChatRecordListActivity");
                        ExtraDataUtil.getInstance().put("CardChatRecordListActivity", "bridgeData", bridgeData);
                        ExtraDataUtil.getInstance().put("CardChatRecordListActivity", "businessType", "businessChat");
                        mContext.startActivity(intent);
                    }
                } else if ("jumpChatPageMethod".equals(handlerName)) {
                    //跳转聊天页面
                    TimerUtil timerUtil = new TimerUtil(mContext);
                    // Shows the loading dialog, then hands TimerUtil a value of 1000. executeTask
                    // is empty, so the timer acts only as a delay, and the chat opens in
                    // callBackAfterTask.
                    UIHelper.showDialogForLoading(mContext, "", false);
                    timerUtil.startTimerTask(1000, new TimerUtil.TimerTaskListener() {

                        @Override
                        public void executeTask() {
                        }

                        @Override
                        public void callBackAfterTask() {
                            // The dialog is hidden before the payload check, so a missing payload
                            // still clears it.
                            UIHelper.hideDialogForLoading();
                            if (bridgeData != null) {
                                //保存会话
                                ImRecord temp = new ImRecord();
                                // The session record uses userSessionId as both its user session
                                // id and its key id, so the same session always maps to the same
                                // key; it is inserted into local storage before ChatActivity
                                // starts.
                                temp.setUserSessionId(bridgeData.getUserSessionId());
                                temp.setKeyId(bridgeData.getUserSessionId());
                                temp.setSessionId(bridgeData.getSessionId());
                                temp.setSessionName(bridgeData.getSessionName());
                                temp.setSessionType(bridgeData.getSessionType());
                                temp.setMessageGatewayUrl(bridgeData.getMessageGatewayUrl());
                                LocalRecordService.getInstance(CommonApplication.getAppImp().getApplication(), ImRecord.class).insert(temp);
                                Intent localIntent = StartActivityTools.getActivityIntent(mContext, "ChatActivity");
                                // Only userSessionId is handed over through ExtraDataUtil; the
                                // session name, type, id and gateway URL travel solely in the
                                // record inserted above.
                                ExtraDataUtil.getInstance().put("ChatActivity", "userSessionId", bridgeData.getUserSessionId());
                                mContext.startActivity(localIntent);
                            }
                        }
                    });
                } else if ("createBusinessTaskWithNativeKey".equals(handlerName)) {
                    //创建业务卡片
                    if (bridgeData != null) {
                        // Started for a result with request code 1000, the value a result handler
                        // would compare against. The whole BridgeDataEntity is put as an extra,
                        // which requires it to be Serializable or Parcelable for this putExtra
                        // overload.
                        Intent intent = StartActivityTools.getActivityIntent(mContext, "CardCreateActivity");
                        intent.putExtra("bridgeData", bridgeData);
                        ((Activity) mContext).startActivityForResult(intent, 1000);
                    }
                } else if ("recordMethod".equals(handlerName)) {
                    // With a payload, type "1" plays audio sent from the page and any other type
                    // opens the recorder. With no payload the recorder opens too, through the
                    // identical else branch at the bottom.
                    if (bridgeData != null) {
                        //播放音频
                        if ("1".equals(bridgeData.getType())) {
                            // voiceData is base64 with no line wraps. It is written to the same
                            // fixed file name under the downloader's default root plus /voice on
                            // every call, so each playback replaces the previous clip on disk.
                            byte[] myByte = Base64.decode(bridgeData.getVoiceData(), Base64.NO_WRAP);
                            String path = FileDownloadUtils.getTargetFilePath(FileDownloadUtils.getDefaultSaveRootPath() + "/voice", true, "beiwangTmp.mp3");
                            FileUtils.writeFile(path, new ByteArrayInputStream(myByte), false);
                            // Stopping any earlier player before creating a new one keeps at most
                            // one clip playing; the field then points at the new player.
                            if (voicePlayer != null) {
                                voicePlayer.stopPlayVoice();
                            }
                            // Playback starts from onPrepared rather than right after playVoice,
                            // so start is called only once the media is ready.
                            voicePlayer = new VoicePlayer(
                                    mContext,
                                    new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            // 播放
                                            mp.start();
                                        }
                                    },
                                    new MediaPlayer.OnCompletionListener() {

                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            // On completion the page's recordMethod callback
                                            // receives "1". The field is then cleared, so the next
                                            // playback has no finished player to stop.
                                            voicePlayer.stopPlayVoice();
                                            sendToJs("recordMethod", "1");
                                            voicePlayer = null;
                                        }

                                    }
                            );
                            // playVoice receives the path written above; the prepared listener
                            // then starts it.
                            voicePlayer.playVoice(path);
                        } else {
                            // The recorder dialog returns a Map. Wrapping it in JSONObject turns
                            // it into a JSON object string for the page, with the keys and values
                            // the dialog put in.
                            new RecordVoiceDialog(mContext).tipShow(new BaseDialog.TipCallBack() {
                                @Override
                                public void tipCallBack(Object data) {
                                    Map map = (Map) data;
                                    JSONObject json =new JSONObject(map);
                                    sendToJs("recordMethod", json.toString());
                                }
                            });
                        }
                    } else {
                        new RecordVoiceDialog(mContext).tipShow(new BaseDialog.TipCallBack() {
                            @Override
                            public void tipCallBack(Object data) {
                                Map map = (Map) data;
                                JSONObject json =new JSONObject(map);
                                sendToJs("recordMethod", json.toString());
                            }
                        });
                    }
                } else if ("openFileOrPicture".equals(handlerName)) {
                    //打开文件或者图片
                    if (bridgeData != null) {
                        // Types: "0" previews an image, "2" opens an HTML page, "3" saves a base64
                        // image from the page, and "1" or any other type opens ReadFileActivity
                        // with the link and file name.
                        if ("0".equals(bridgeData.getType())) {
                            List<FileEntity> dataInfoList = new ArrayList<FileEntity>();
                            FileEntity fileEntity = new FileEntity();
                            String urlTmp = bridgeData.getFileUrl();
                            if (!StringUtils.isBlank(urlTmp)) {
                                // Every occurrence of downloadImage in the URL becomes download
                                // before preview; for example a segment downloadImage/abc becomes
                                // download/abc.
                                urlTmp = urlTmp.replace("downloadImage", "download");
                            }
                            fileEntity.setShowPath(urlTmp);
                            dataInfoList.add(fileEntity);
                            // The preview dialog gets a one-item list, false as its flag and
                            // starting index 0.
                            new PictureShowDialog(
                                    mContext,
                                    dataInfoList,
                                    false,
                                    0
                            ).tipShow();
                        } else if ("1".equals(bridgeData.getType())) {
                            String link = bridgeData.getLinkStr();
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "ReadFileActivity");
                            intent.putExtra("url", link);
                            intent.putExtra("fileName", bridgeData.getFileName());
                            mContext.startActivity(intent);
                        } else if ("2".equals(bridgeData.getType())) {
                            // showNativeActionbar comes from the payload's hidden-bar flag, and
                            // tokenFlag is always "1" here; the url extra is put only when fileUrl
                            // is non-blank.
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                            intent.putExtra("showNativeActionbar", bridgeData.getHiddenBarFlag());
                            String url = bridgeData.getFileUrl();
                            if (!StringUtils.isBlank(url)) {
                                url = url.replaceFirst("file:///", "");
                                String html5Path = H5ViewUtils.getH5LocalUrl("memorandum", "index.html" + url);
                                if (StringUtils.isBlank(html5Path)) {
                                    html5Path = bridgeData.getFileUrl();
                                }
                                intent.putExtra("url", html5Path);
                            }
                            //需要拼接token
                            intent.putExtra("tokenFlag", "1");
                            intent.putExtra("nativeTitle", bridgeData.getTitle());
                            mContext.startActivity(intent);
                        } else if ("3".equals(bridgeData.getType())) {
                            if (!StringUtils.isBlank(bridgeData.getDataStream())) {
                                // Takes the part after the first comma, so a data URL header such
                                // as data:image/png;base64, is dropped; with no comma, indexOf
                                // gives -1 and substring(0) keeps the whole string.
                                Bitmap mbitmap = BitmapUtil.stringtoBitmap(bridgeData.getDataStream().substring(bridgeData.getDataStream().indexOf(",") + 1));
                                if (mbitmap != null) {
                                    // The decoded bitmap is drawn over a black background before
                                    // MImageLoader saves it, and the toast appears only when
                                    // decoding produced a bitmap.
                                    Bitmap bitmap = BitmapUtil.drawBg4Bitmap(Color.BLACK, mbitmap);
                                    MImageLoader mImageLoader = new MImageLoader(mContext);
                                    mImageLoader.saveBitmap(bitmap);
                                    ToastUtil.showToast(mContext, "图片已保存");
                                }
                            }
                        } else {
                            String link = bridgeData.getLinkStr();
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "ReadFileActivity");
                            intent.putExtra("url", link);
                            intent.putExtra("fileName", bridgeData.getFileName());
                            mContext.startActivity(intent);
                        }
                    }
                } else if ("downLoadPageMethod".equals(handlerName)) {
                    //下载或打开文件
                    if (bridgeData != null) {
                        String fileName = bridgeData.getFileName();
                        // A blank file name ends this handler silently. FileUtils.getFileSuffix
                        // maps the name to a category: "1" previews the link as an image, "2"
                        // opens ReadFileActivity, and every other value downloads the file.
                        if (!StringUtils.isBlank(fileName)) {
                            String type = FileUtils.getFileSuffix(fileName);
                            if ("1".equals(type)) {
                                List<FileEntity> dataInfoList = new ArrayList<FileEntity>();
                                FileEntity fileEntity = new FileEntity();
                                String urlTmp = bridgeData.getLinkStr();
                                if (!StringUtils.isBlank(urlTmp)) {
                                    urlTmp = urlTmp.replace("downloadImage", "download");
                                }
                                fileEntity.setShowPath(urlTmp);
                                dataInfoList.add(fileEntity);
                                new PictureShowDialog(
                                        mContext,
                                        dataInfoList,
                                        false,
                                        0
                                ).tipShow();
                            } else if ("2".equals(type)) {
                                Intent intent = StartActivityTools.getActivityIntent(mContext, "ReadFileActivity");
                                intent.putExtra("url", bridgeData.getLinkStr());
                                intent.putExtra("fileName", fileName);
                                mContext.startActivity(intent);
                            } else {
                                String link = bridgeData.getLinkStr();
                                // The target path joins the download folder under the downloader's
                                // default root with the page-supplied file name. isPathInsideDir
                                // rejects names that resolve outside that folder, for example
                                // ../x.apk, with the failure toast and no download; return leaves
                                // the handler.
                                String downloadDir = FileDownloadUtils.getDefaultSaveRootPath() + "/download";
                                String path = FileDownloadUtils.getTargetFilePath(downloadDir, true, fileName);
                                if (!isPathInsideDir(downloadDir, path)) {
                                    ToastUtil.showToast(mContext, "下载失败");
                                    return;
                                }
                                // The download runs through FileDownloader, and only completed and
                                // error do anything; pending, progress, paused and warn are empty.
                                FileDownloader.getImpl().create(link)
                                        .setPath(path)
                                        .setListener(new FileDownloadListener() {
                                            @Override
                                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                            }

                                            @Override
                                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                            }

                                            @Override
                                            protected void completed(BaseDownloadTask task) {
                                                // On completion a system content picker for any MIME
                                                // type is opened; the downloaded path is not passed
                                                // to it.
                                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                                intent.setType("*/*");
                                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                                mContext.startActivity(intent);
                                            }

                                            @Override
                                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                                            }

                                            @Override
                                            protected void error(BaseDownloadTask task, Throwable e) {
                                                // A download error shows the same failure toast as a
                                                // rejected path.
                                                ToastUtil.showToast(mContext, "下载失败");
                                            }

                                            @Override
                                            protected void warn(BaseDownloadTask task) {

                                            }
                                        })
                                        .start();
                            }
                        }
                    }
                } else if ("jumpAttendApplicationNativeKey".equals(handlerName)) {
                    //跳转考勤审批
                    TimerUtil timerUtil = new TimerUtil(mContext);
                    // Uses the same delay pattern as the chat branch; the payload check happens
                    // inside callBackAfterTask.
                    UIHelper.showDialogForLoading(mContext, "", false);
                    timerUtil.startTimerTask(1000, new TimerUtil.TimerTaskListener() {

                        @Override
                        public void executeTask() {
                        }

                        @Override
                        public void callBackAfterTask() {
                            // Hidden first, so the dialog closes even when the payload is missing
                            // or the code matches nothing.
                            UIHelper.hideDialogForLoading();
                            if (bridgeData != null) {
                                // definitionCode selects one of six approval screens, and each
                                // receives the definitionId; an unmatched code only closes the
                                // dialog.
                                String type = bridgeData.getDefinitionCode();
                                String id = bridgeData.getDefinitionId();
                                //加班
                                if ("jiaban".equals(type)) {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "ApprovalExtraWork_activity");
                                    intent.putExtra("definitionId", id);
                                    mContext.startActivity(intent);
                                    //小假
                                } else if ("xiaojia".equals(type)) {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "ApprovalXiaojiaActivity");
                                    intent.putExtra("definitionId", id);
                                    mContext.startActivity(intent);
                                    //请假
                                } else if ("qingjia".equals(type)) {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "ApprovalLeave_Activity");
                                    intent.putExtra("definitionId", id);
                                    mContext.startActivity(intent);
                                    //补卡
                                } else if ("buka".equals(type)) {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "ApprovalBukaActivity");
                                    intent.putExtra("definitionId", id);
                                    mContext.startActivity(intent);
                                    //外出
                                } else if ("waichu".equals(type)) {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "ApprovalOutActivity");
                                    intent.putExtra("definitionId", id);
                                    mContext.startActivity(intent);
                                    //出差
                                } else if ("chuchai".equals(type)) {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "ApprovalBussinessTripActivity");
                                    intent.putExtra("definitionId", id);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    });

                } else if ("successLoadPageMethod".equals(handlerName)) {
                    //页面加载完成
                    if (registerListener != null) {
                        registerListener.callBack(handlerName, bridgeData);
                    }
                } else if ("gonextcontain".equals(handlerName)) {
                    //页面跳转
                    if (bridgeData != null) {
                        // Here the payload is checked before the delay, so a missing payload shows
                        // no loading dialog, unlike the chat and attendance branches.
                        TimerUtil timerUtil = new TimerUtil(mContext);
                        UIHelper.showDialogForLoading(mContext, "", false);
                        timerUtil.startTimerTask(1000, new TimerUtil.TimerTaskListener() {

                            @Override
                            public void executeTask() {
                            }

                            @Override
                            public void callBackAfterTask() {
                                // Hidden before the target type is examined, so an unknown target
                                // type only closes the dialog.
                                UIHelper.hideDialogForLoading();
                                //跳转Native活动
                                if ("0".equals(bridgeData.getTargetType())) {
                                    //H5跳转，先判断跳转的路径是否为本地路径
                                    String keyValue = bridgeData.getLocalKey();
                                    // For target type "0", localKey and localUrl name a bundled H5
                                    // page. When targetJumpUrl, after nullToString, does not start
                                    // with http, a found local page replaces it; http and https
                                    // addresses are kept as given. For example an empty
                                    // targetJumpUrl with a found local page opens the local page.
                                    String pathValue = bridgeData.getLocalUrl();
                                    String targetJumpUrl = StringUtils.nullToString(bridgeData.getTargetJumpUrl());
                                    //非网络地址时优先使用本地地址
                                    if (!(targetJumpUrl.startsWith("http") || targetJumpUrl.startsWith("https"))) {
                                        String localUrl = H5ViewUtils.getH5LocalUrl(keyValue, pathValue);
                                        if (!StringUtils.isBlank(localUrl)) {
                                            targetJumpUrl = localUrl;
                                        }
                                    }
                                    // A blank URL at this point opens nothing, and the page gets
                                    // no reply either way.
                                    if (!StringUtils.isBlank(targetJumpUrl)) {
                                        Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                        intent.putExtra("showNativeActionbar", bridgeData.getShowNativeTop());
                                        intent.putExtra("tokenFlag", bridgeData.getTokenFlag());
                                        intent.putExtra("url", targetJumpUrl);
                                        // params is re-serialized with Gson, so a null params map
                                        // becomes the JSON text null.
                                        intent.putExtra("params", new Gson().toJson(bridgeData.getParams()));
                                        mContext.startActivity(intent);
                                    }
                                    //跳转消息首页
                                } else if ("1".equals(bridgeData.getTargetType())) {
                                    //首页“消息”标签页id
                                    EventBus.getDefault().post(new EventBusObject("change_home_bottom_tab", "message"));
                                    // Types "1" and "2" post a tab change and a finish event
                                    // carrying HomeActivity, then finish the current activity; the
                                    // tab ids are the strings message and contract.
                                    EventBus.getDefault().post(new EventBusObject("finish_activity_logout", "", "HomeActivity"));
                                    ((Activity) mContext).finish();
                                    //跳转通讯录首页
                                } else if ("2".equals(bridgeData.getTargetType())) {
                                    //首页“通讯录”标签页id
                                    EventBus.getDefault().post(new EventBusObject("change_home_bottom_tab", "contract"));
                                    EventBus.getDefault().post(new EventBusObject("finish_activity_logout", "", "HomeActivity"));
                                    ((Activity) mContext).finish();
                                    //跳转公告首页
                                } else if ("3".equals(bridgeData.getTargetType())) {
                                    // Types 3, 4, 5 and 7 open list screens with actionBarStyle
                                    // "1", and 5 and 7 open the same activity. Any other target
                                    // type only closes the loading dialog.
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "BoardMainActivity");
                                    intent.putExtra("actionBarStyle", "1");
                                    mContext.startActivity(intent);
                                    //跳转应用列表
                                } else if ("4".equals(bridgeData.getTargetType())) {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "MyAppListActivity");
                                    intent.putExtra("actionBarStyle", "1");
                                    mContext.startActivity(intent);
                                    //跳转微指南
                                } else if ("5".equals(bridgeData.getTargetType())) {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "CompassMainActivity");
                                    intent.putExtra("actionBarStyle", "1");
                                    mContext.startActivity(intent);
                                    //跳转加入企业
                                } else if ("6".equals(bridgeData.getTargetType())) {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                    intent.putExtra("showNativeActionbar", bridgeData.getShowNativeTop());
                                    intent.putExtra("tokenFlag", "0");
                                    // Type 6 opens the bundled join page with tokenFlag "0" and an
                                    // empty params map, which Gson writes as {}.
                                    String url = H5ViewUtils.getH5LocalUrl("componentMobile", "index.html#/joinenterprise");
                                    Map params = new LinkedMap();
                                    intent.putExtra("params", new Gson().toJson(params));
                                    intent.putExtra("url", url);
                                    mContext.startActivity(intent);
                                } else if ("7".equals(bridgeData.getTargetType())) {
                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "CompassMainActivity");
                                    intent.putExtra("actionBarStyle", "1");
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                } else if ("userInfo".equals(handlerName)) {
                    //重新拉取登录信息
                    if (registerListener != null) {
                        // userInfo ignores the payload and always passes null to the listener.
                        registerListener.callBack(handlerName, null);
                    }
                } else if ("goToNativePage".equals(handlerName)) {
                    if (bridgeData != null) {
                        if ("1".equals(bridgeData.getType())) {
                            //跳转电话号码
                            if (!StringUtils.isEmpty(bridgeData.getMobile())) {
                                // ACTION_DIAL fills the dialer with the number without calling it;
                                // NEW_TASK allows starting it from a non-Activity context.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bridgeData.getMobile()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        } else if ("2".equals(bridgeData.getType())) {
                            //跳转地址位置
                            Map map = new LinkedMap();
                            String lon = bridgeData.getL();
                            String lat = bridgeData.getT();
                            String name = bridgeData.getName();
                            // If either value from getL or getT is blank, all three values are
                            // replaced by a fixed fallback position and name, so the map dialog
                            // always receives lat, lon and locationName.
                            if (StringUtils.isBlank(lon) || StringUtils.isBlank(lat)) {
                                lat = "38.869343";
                                lon = "121.535427";
                                name = "示例科技有限公司";
                            }
                            map.put("lat", lat);
                            map.put("lon", lon);
                            map.put("locationName", name);
                            // SelectMapAppDialog receives the three-key map; nothing is reported
                            // back to the page.
                            new SelectMapAppDialog(mContext, map).tipShow();
                        } else if ("3".equals(bridgeData.getType())) {
                            //微信好友分享
                            Map params = (Map) bridgeData.getParams();
                            // The payload's own params map is cast and then changed in place with
                            // title, appKey, gateway URL and user name; a missing or empty map
                            // ends the branch.
                            if (params != null && !params.isEmpty()) {
                                params.put("title", bridgeData.getTitle());
                                params.put("appKey", CommonApplication.getAppImp().getCurrentAppKey());
                                // Gateway URL and user name come from the user snapshot loaded in
                                // the constructor.
                                params.put("gatewayUrl", user.getBusinessGatewayUrl());
                                params.put("userName", user.getUserRealName());
                                String shareType = (String) params.get("shareType");
                                // shareType "3" opens InvitationShareActivity with a map built
                                // from the user and the current company, and opens nothing when
                                // there is no current company. Other share types go to
                                // WXshareDialog, whose tip callback is empty.
                                if ("3".equals(shareType)) {
                                    //赞邀分享
                                    CompanyEntity entity = user.getCurrentCompany();
                                    if (entity != null) {
                                        Map shareMap = new LinkedMap();
                                        shareMap.put("appKey", CommonApplication.getAppImp().getCurrentAppKey());
                                        shareMap.put("userId", user.getUserId());
                                        shareMap.put("realName", user.getUserRealName());
                                        shareMap.put("gatewayUrl", user.getBusinessGatewayUrl());
                                        shareMap.put("enterpriseId", entity.getEnterpriseId());
                                        shareMap.put("enterpriseName", entity.getEnterpriseName());
                                        //赞邀只用到机构ID
                                        shareMap.put("organId", entity.getEnterpriseId());
                                        shareMap.put("organName", entity.getEnterpriseName());
                                        Intent intent = StartActivityTools.getActivityIntent(mContext, "InvitationShareActivity");
                                        // The map is cast to Serializable, which LinkedMap is, so
                                        // it can travel as an intent extra.
                                        intent.putExtra("shareMap", (Serializable) shareMap);
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    Map paramsTemp = new LinkedMap();
                                    paramsTemp.putAll(params);
                                    // Copying params into a fresh LinkedMap keeps the dialog's map
                                    // separate from the payload's object.
                                    new WXshareDialog(mContext, paramsTemp, shareType).tipShow(new BaseDialog.TipCallBack() {
                                        @Override
                                        public void tipCallBack(Object data) {
                                        }
                                    });
                                }
                            }
                        } else if ("4".equals(bridgeData.getType())) {
                            //跳转到支付页面
                            getOrderInfoPay(bridgeData.getOrderId(), bridgeData.getPaymentType());
                        } else if ("5".equals(bridgeData.getType())) {
                            //创建或者修改组织
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                            // Type 5 opens the bundled organ setup page only if it is found
                            // locally, passing the user's gateway URL as domainGatewayUrl in the
                            // JSON params.
                            String url = H5ViewUtils.getH5LocalUrl("pitayaMobile", "index.html#/setUpOrgan");
                            if (!StringUtils.isBlank(url)) {
                                intent.putExtra("url", url);
                                intent.putExtra("showNativeActionbar", "0");
                                intent.putExtra("tokenFlag", "0");
                                Map map = new LinkedMap();
                                map.put("domainGatewayUrl", user.getBusinessGatewayUrl());
                                intent.putExtra("params", new Gson().toJson(map));
                                mContext.startActivity(intent);
                            }
                        } else if ("6".equals(bridgeData.getType())) {
                            //跳转使用指南
                            Map params = (Map) bridgeData.getParams();
                            if (params != null && !params.isEmpty()) {
                                // Types 6 and 10 behave the same: helpCode from params becomes
                                // templateCode, with messageType "21" and a fixed title; missing
                                // or empty params open nothing.
                                Intent intent = StartActivityTools.getActivityIntent(mContext, "HelpListActivity");
                                intent.putExtra("templateCode", (String) params.get("helpCode"));
                                intent.putExtra("messageType", "21");
                                intent.putExtra("title", "使用指南");
                                mContext.startActivity(intent);
                            }
                        } else if ("7".equals(bridgeData.getType())) {
                            //邀请用户
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                            intent.putExtra("showNativeActionbar", "0");
                            intent.putExtra("tokenFlag", "0");
                            intent.putExtra("url", H5ViewUtils.getH5LocalUrl("componentMobile", "index.html#/joinenterprise"));
                            Map params = new LinkedMap();
                            intent.putExtra("params", new Gson().toJson(params));
                            mContext.startActivity(intent);
                        } else if ("8".equals(bridgeData.getType())) {
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                            String url = H5ViewUtils.getH5LocalUrl("componentMobile", "index.html#/createenterprise");
                            if (!StringUtils.isBlank(url)) {
                                intent.putExtra("url", url);
                                intent.putExtra("showNativeActionbar", "0");
                                intent.putExtra("tokenFlag", "0");
                                mContext.startActivity(intent);
                            }
                        } else if ("9".equals(bridgeData.getType())) {
                            //注册用户
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "RegistUserActivity");
                            mContext.startActivity(intent);
                        } else if ("10".equals(bridgeData.getType())) {
                            //跳转使用指南
                            Map params = (Map) bridgeData.getParams();
                            if (params != null && !params.isEmpty()) {
                                Intent intent = StartActivityTools.getActivityIntent(mContext, "HelpListActivity");
                                intent.putExtra("templateCode", (String) params.get("helpCode"));
                                intent.putExtra("messageType", "21");
                                intent.putExtra("title", "使用指南");
                                mContext.startActivity(intent);
                            }
                        } else if ("11".equals(bridgeData.getType())) {
                            //打开网页
                            Map params = (Map) bridgeData.getParams();
                            // Type 11 passes params.url straight through, with the native action
                            // bar shown, tokenFlag "1" and the native title enabled.
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                            intent.putExtra("url", (String) params.get("url"));
                            intent.putExtra("showNativeActionbar", "1");
                            intent.putExtra("tokenFlag", "1");
                            intent.putExtra("setNativeTitle", true);
                            mContext.startActivity(intent);
                        } else if ("12".equals(bridgeData.getType())) {
                            //公司运营跳转
                            Map params = (Map) bridgeData.getParams();
                            try {
                                // Type 12 turns params into a MyBusinessEntity. A non-blank
                                // identityId equal to the user's current identity opens directly,
                                // and a different one switches identity first. Without identityId,
                                // a non-blank enterpriseId switches to a guest identity for that
                                // enterprise; otherwise it opens directly. Any exception hides the
                                // dialog and shows the unavailable-feature toast.
                                MyBusinessEntity component = (MyBusinessEntity) MapUtil.convertMapToObj(params, MyBusinessEntity.class);
                                if (component != null) {
                                    if (!StringUtils.isBlank(component.getIdentityId())) {
                                        //身份ID不为空，与当前身份不同时切换身份
                                        if (user.getMyCurrentIdentity().equals(component.getIdentityId())) {
                                            // The dialog is shown here because openBusinessUi
                                            // hides it on its direct paths and leaves it to a
                                            // request callback on the others.
                                            UIHelper.showDialogForLoading(mContext, "", false);
                                            openBusinessUi(component);
                                        } else {
                                            getSwitchIdentityInfo(component);
                                        }
                                    } else {
                                        if (!StringUtils.isBlank(component.getEnterpriseId())) {
                                            getSwitchIdentityInfoForGuest(component);
                                        } else {
                                            UIHelper.showDialogForLoading(mContext, "", false);
                                            openBusinessUi(component);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                UIHelper.hideDialogForLoading();
                                ToastUtil.showToast(mContext, "功能暂未开放");
                            }
                        }
                    }
                } else if ("setExpandStyle".equals(handlerName)) {
                    //刷新页面
                    if (registerListener != null) {
                        registerListener.callBack(handlerName, bridgeData);
                    }
                } else if ("myNativeCustomKey".equals(handlerName)) {
                    if (bridgeData != null) {
                        // print opens the URL in ReadFileActivity with a random file name ending
                        // in .pdf and option print.
                        if ("print".equals(bridgeData.getType())) {
                            String url = bridgeData.getUrl();
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "ReadFileActivity");
                            intent.putExtra("url", url);
                            intent.putExtra("fileName", StringUtils.getRandomString(-1) + ".pdf");
                            intent.putExtra("option", "print");
                            mContext.startActivity(intent);
                        } else if ("backManager".equals(bridgeData.getType())) {
                            if ("add".equals(bridgeData.getOptType())) {
                                // add pushes this call's callback; delete pops the newest only
                                // when the stack is non-empty, so extra deletes are ignored. For
                                // example add, add, delete leaves one entry, and
                                // sendToJsByCallBack would then send "1".
                                mFunctionList.add(function);
                                LogUtils.paintE(true, "1 list size=" + mFunctionList.size(), this);
                            } else if ("delete".equals(bridgeData.getOptType()) && mFunctionList.size() > 0) {
                                mFunctionList.remove(mFunctionList.size() - 1);
                                LogUtils.paintE(true, "2 list size=" + mFunctionList.size(), this);
                            }
                        } else if ("ocr".equals(bridgeData.getType())) {
                            // Only this optType is handled for ocr. After storage read permission
                            // is granted, the templateId is stored for AppHomeActivity and a
                            // single-select image picker starts with request code 1001. A denial
                            // shows a hint, and onCancel is empty.
                            if ("zzjgdmz".equals(bridgeData.getOptType())) {
                                //组织机构代码证识别
                                EasyPermission.with((Activity) mContext)
                                        .addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request(new PermissionRequestListener() {
                                            @Override
                                            public void onGrant(Map<String, GrantResult> grantResult) {
                                                if (grantResult.get(Manifest.permission.READ_EXTERNAL_STORAGE) == GrantResult.GRANT) {
                                                    ExtraDataUtil.getInstance().put("AppHomeActivity", "ocrTemplateId", bridgeData.getTemplateId());
                                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "ImagePickerActivity");
                                                    intent.putExtra("singleSelect", true);
                                                    //从相册读取
                                                    ((Activity) mContext).startActivityForResult(intent, 1001);
                                                } else {
                                                    new HintDialog(mContext, "选择图片，需要访问您的相册，请开启", true).tipShow(new BaseDialog.TipCallBack() {
                                                        @Override
                                                        public void tipCallBack(Object data) {
                                                            // Confirming the hint calls
                                                            // getAppDetailSettingIntent with the context; the
                                                            // bridge call gets no reply in either case.
                                                            CommonApplication.getAppImp().getAppDetailSettingIntent(mContext);
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onCancel(String s) {

                                            }
                                        });
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 根据身份ID，获取切换身份所需要的信息
     *
     * @param component
     */
    private void getSwitchIdentityInfo(final MyBusinessEntity component) {
        UIHelper.showDialogForLoading(mContext, "", false);
        // openBusinessUi runs in the listener whatever object it receives, so the component opens
        // once the switch call reports back, with the loading dialog still up until openBusinessUi
        // hides it.
        UserInfoUtils.getSwitchIdentityInfo(component.getIdentityId(), new UserInfoUtils.UserInfoUtilsListener() {
            @Override
            public void infoUtilsListener(Object userInfo) {
                openBusinessUi(component);
            }
        });
    }

    /**
     * 切换游客组织
     *
     * @param component
     */
    private void getSwitchIdentityInfoForGuest(final MyBusinessEntity component) {
        UIHelper.showDialogForLoading(mContext, "", false);
        // Same pattern as the identity switch, keyed by the component's enterpriseId instead of an
        // identity id.
        UserInfoUtils.switchUserIdentityForGuest(component.getEnterpriseId(), new UserInfoUtils.UserInfoUtilsListener() {
            @Override
            public void infoUtilsListener(Object infoObj) {
                openBusinessUi(component);
            }
        });
    }

    /**
     * 跳转具体业务模块
     *
     * @param component
     */
    private void openBusinessUi(MyBusinessEntity component) {
        try {
            // componentType "5" leaves the loading dialog up for the market request, whose
            // callback hides it. "3" and "4" hide it and open directly. Every other type,
            // including null, goes to getComponentInfo, which hides it when its reply arrives.
            if ("5".equals(component.getComponentType())) {
                getAppDetailInfoByMarket(component);
            } else if ("3".equals(component.getComponentType())) {
                UIHelper.hideDialogForLoading();
                Intent intent = StartActivityTools.getActivityIntent(mContext, "BoardDetailActivity");
                // boardId and an empty baseUrl are handed to BoardDetailActivity through
                // ExtraDataUtil rather than intent extras.
                ExtraDataUtil.getInstance().put("BoardDetailActivity", "boardId", component.getComponentId());
                ExtraDataUtil.getInstance().put("BoardDetailActivity", "baseUrl", "");
                mContext.startActivity(intent);
            } else if ("4".equals(component.getComponentType())) {
                UIHelper.hideDialogForLoading();
                Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                intent.putExtra("showNativeActionbar", "0");
                // The componentId is appended to the bundled flow-view path; for example id 42
                // turns a path ending in mobile/ into one ending in mobile/42. Without a local
                // page the unavailable-feature toast shows.
                String url = H5ViewUtils.getH5LocalUrl("pitayaMobile", "index.html#/businesssFlowLogicView/mobile/");
                if (!StringUtils.isBlank(url)) {
                    intent.putExtra("url", url + component.getComponentId());
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.showToast(mContext, "功能暂未开放");
                }
            } else {
                getComponentInfo(component);
            }
        } catch (Exception e) {
            // Any exception while routing closes the dialog and shows the same toast as an unknown
            // feature.
            UIHelper.hideDialogForLoading();
            ToastUtil.showToast(mContext, "功能暂未开放");
        }
    }

    /**
     * mapFunction is not cleared here, so sendToJs still finds the stored callback for that name.
     */
    public void unRegisterHandler(String handlerName) {
        webView.unregisterHandler(handlerName);
    }

    /**
     * Compares canonical paths, which resolve . and .. segments and symbolic links, and requires
     * the target to start with the base plus a separator. For example base /d/download with path
     * /d/download/../x gives /d/x and fails; /d/downloadX/f fails because of the separator; the
     * folder itself fails. An IOException counts as outside.
     */
    private static boolean isPathInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 发给JS消息
     */
    public void sendToJs(String handlerName, String json) {
        // Sends only if that handler has been called at least once, since mapFunction gets entries
        // only from incoming calls; otherwise the message is dropped without a log.
        if (mapFunction.get(handlerName) != null) {
            mapFunction.get(handlerName).onCallBack(json);
            LogUtils.paintE(true, "sendToJs,json=" + json, this);
        }
    }

    /**
     * Calls the newest stacked callback with the stack size as a string, for example "2" when two
     * entries exist, and returns true. An empty stack or a null top returns false without calling
     * anything, and the entry stays on the stack either way.
     */
    public boolean sendToJsByCallBack(String json) {
        boolean includeFlag = false;
        if (mFunctionList.size() > 0) {
            final CallBackFunction function = mFunctionList.get(mFunctionList.size() - 1);
            if (function != null) {
                function.onCallBack("" + mFunctionList.size());
                includeFlag = true;
                LogUtils.paintE(true, "sendToJsByCallBack", this);
            }
        }
        return includeFlag;
    }

    public void setRegisterListener(RegisterListener registerListener) {
        this.registerListener = registerListener;
    }


    /**
     * 支付订单接口
     */
    private void getOrderInfoPay(String orderId, final String paymentType) {
        // Posts orderId and paymentType as JSON to the user's business gateway with the app's
        // current headers.
        Map<String, String> headerApi = CommonApplication.getAppImp().getHeader();
        Map paramsMap = new LinkedMap();
        paramsMap.put("orderId", orderId);
        paramsMap.put("paymentType", paymentType);
        JSONObject jsonObject = new JSONObject(paramsMap);
        // ConfigServer is an inline object whose server URL is the user's business gateway; the
        // other two request methods build the same object.
        PayRequestApi.getPayOrderInfo(new ConfigServer() {

            @Override
            public String getServerUrl() {
                return user.getBusinessGatewayUrl();
            }
        }, headerApi, jsonObject, new RequestListener<BaseResponse<String, String>>() {
            @Override
            public void requestCallBack(BaseResponse<String, String> result) {
                // Only paymentType "1" is acted on. The reply's data string is parsed as JSON, and
                // its appid, partnerid, prepayid, package, noncestr, timestamp and sign fields are
                // copied into a PayReq, with optString giving an empty string for a missing key.
                // Exceptions from parsing or sending are caught with nothing further done.
                if (result != null && result.isVaild()) {
                    String json = result.getData();
                    if (!StringUtils.isBlank(json)) {
                        //微信支付
                        if ("1".equals(paymentType)) {
                            try {
                                PayReq request = new PayReq();
                                JSONObject obj = new JSONObject(json);
                                request.appId = obj.optString("appid");
                                request.partnerId = obj.optString("partnerid");
                                request.prepayId = obj.optString("prepayid");
                                request.packageValue = obj.optString("package");
                                request.nonceStr = obj.optString("noncestr");
                                request.timeStamp = obj.optString("timestamp");
                                request.sign = obj.optString("sign");
                                WXApiUtils.getInstance(mContext).getWXapi().sendReq(request);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 跳转微方圆（APP）
     *
     * @param component
     */
    private void getAppDetailInfoByMarket(final MyBusinessEntity component) {
        // Requests the market application detail for the componentId with deviceType "3". The
        // reply's applicationOpenType selects how the app opens, and the loading dialog is hidden
        // as soon as any reply arrives.
        Map<String, String> headerApi = CommonApplication.getAppImp().getHeader();
        Map paramsMap = new LinkedMap();
        paramsMap.put("marketApplicationId", component.getComponentId());
        paramsMap.put("deviceType", "3");
        ApplicationRequestApi.getAppDetailInfoByMarket(new ConfigServer() {

            @Override
            public String getServerUrl() {
                return user.getBusinessGatewayUrl();
            }
        }, headerApi, paramsMap, new RequestListener<AppInfoResponse>() {
            @Override
            public void requestCallBack(AppInfoResponse result) {
                UIHelper.hideDialogForLoading();
                if (result != null && result.isVaild()) {
                    AppInfoEntity returnData = result.getData();
                    if (returnData != null) {
                        /**
                         * 应用打开方式
                         */
                        String appOpenType = returnData.getApplicationOpenType();
                        if ("2001".equals(appOpenType)) {
                            // Route names attendance or "5" need location. If
                            // SystemUtil.checkLocOpen returns true, a hint dialog shows and
                            // nothing opens; otherwise coarse location permission is requested,
                            // and the attendance host starts only when it is granted.
                            if ("attendance".equals(returnData.getApplicationRouteName()) || "5".equals(returnData.getApplicationRouteName())) {
                                if (SystemUtil.checkLocOpen(mContext)) {
                                    new HintDialog(mContext, "请打开定位服务开关", false).tipShow();
                                    return;
                                }
                                EasyPermission.with((Activity) mContext)
                                        .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                                        .request(new PermissionRequestListener() {
                                            @Override
                                            public void onGrant(Map<String, GrantResult> grantResult) {
                                                if (grantResult.get(Manifest.permission.ACCESS_COARSE_LOCATION) == GrantResult.GRANT) {
                                                    //跳转考勤
                                                    StartActivityTools.startActivity(mContext, "KaoQinHostActivity");
                                                } else {
                                                    new HintDialog(mContext, "位置信息权限没有开启,请前往开启", true).tipShow(new BaseDialog.TipCallBack() {
                                                        @Override
                                                        public void tipCallBack(Object data) {
                                                            CommonApplication.getAppImp().getAppDetailSettingIntent(mContext);
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onCancel(String s) {
                                            }
                                        });
                                // 跳转公告首页
                            } else if ("board".equals(returnData.getApplicationRouteName()) || "0".equals(returnData.getApplicationRouteName())) {
                                Intent intent = StartActivityTools.getActivityIntent(mContext, "BoardMainActivity");
                                intent.putExtra("actionBarStyle", "1");
                                mContext.startActivity(intent);
                            } else if ("mapManager".equals(returnData.getApplicationRouteName())) {
                                // mapManager repeats the location check but requests no permission
                                // before opening the customer map screen.
                                if (SystemUtil.checkLocOpen(mContext)) {
                                    new HintDialog(mContext, "请打开定位服务开关", false).tipShow();
                                    return;
                                }
                                //跳转地图定位
                                StartActivityTools.startActivity(mContext, "CustomerMapManagerActivity");
                            } else {
                                //原生路由地址
                                String entryUrl = returnData.getApplicationEntryUrl();
                                // For other routes a valid entry URL opens a page, and an invalid
                                // one shows the web-side toast. When the config file's module_type
                                // is module_cold, route names 20001 and 20002 both open
                                // ColdChainDetailActivity and others use MyWebViewActivity;
                                // otherwise a local H5 page replaces the entry URL when one is
                                // found.
                                if (StringUtils.isValidUrl(entryUrl)) {
                                    //冷链H5模块判断
                                    if ("module_cold".equals(PropertiesUtil.readData(mContext, "module_type", BaseApplication.config_file_path))) {
                                        if ("20001".equals(returnData.getApplicationRouteName())) {
                                            Intent intent = StartActivityTools.getActivityIntent(mContext, "ColdChainDetailActivity");
                                            intent.putExtra("webUrl", returnData.getApplicationEntryUrl());
                                            mContext.startActivity(intent);
                                        } else if ("20002".equals(returnData.getApplicationRouteName())) {
                                            Intent intent = StartActivityTools.getActivityIntent(mContext, "ColdChainDetailActivity");
                                            intent.putExtra("webUrl", returnData.getApplicationEntryUrl());
                                            mContext.startActivity(intent);
                                        } else {
                                            Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                            intent.putExtra("showNativeActionbar", "0");
                                            intent.putExtra("url", returnData.getApplicationEntryUrl());
                                            mContext.startActivity(intent);
                                        }
                                    } else {
                                        String url = returnData.getApplicationEntryUrl();
                                        String tempUrl = H5ViewUtils.getH5LocalUrl(returnData.getApplicationH5LocalKey(), returnData.getApplicationH5LocalUrl());
                                        if (!StringUtils.isBlank(tempUrl)) {
                                            url = tempUrl;
                                        }
                                        Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                        intent.putExtra("showNativeActionbar", "0");
                                        intent.putExtra("url", url);
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    ToastUtil.showToast(mContext, "暂未开放,请到web端查看");
                                }
                            }
                            //2002：H5地址打开（内部应用）
                        } else if ("2002".equals(appOpenType)) {
                            //应用地址需要拼接token
                            String appUrl = returnData.getApplicationEntryUrl().replace("#{token}", Uri.encode(CommonApplication.getAppImp().getHeader().get("Authorization")));
                            // The #{token} placeholder is replaced by the URI-encoded
                            // Authorization header value, so a space in that value becomes %20;
                            // the blank check is applied after replacement.
                            if (!StringUtils.isBlank(appUrl)) {
                                Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                intent.putExtra("showNativeActionbar", "1");
                                //需要拼接token
                                intent.putExtra("tokenFlag", "1");
                                // 2002 and 2003 set the same extras, with zoom support and native
                                // title as booleans; they differ only in the token substitution.
                                intent.putExtra("supportZoom", true);
                                //使用原生标题
                                intent.putExtra("setNativeTitle", true);
                                intent.putExtra("url", appUrl);
                                mContext.startActivity(intent);
                            }
                            //2003：第三方地址打开（共用架构）
                        } else if ("2003".equals(appOpenType)) {
                            // 2003 uses the entry URL unchanged but still sets tokenFlag "1", zoom
                            // support and the native title.
                            String appUrl = returnData.getApplicationEntryUrl();
                            if (!StringUtils.isBlank(appUrl)) {
                                Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                intent.putExtra("showNativeActionbar", "1");
                                //需要拼接token
                                intent.putExtra("tokenFlag", "1");
                                intent.putExtra("supportZoom", true);
                                //使用原生标题
                                intent.putExtra("setNativeTitle", true);
                                intent.putExtra("url", appUrl);
                                mContext.startActivity(intent);
                            }
                            //2004：H5地址打开（外部应用）
                        } else if ("2004".equals(appOpenType)) {
                            // 2004 and 2005 both prefer a local H5 page over the entry URL and set
                            // tokenFlag "1"; only 2004 substitutes the token placeholder.
                            String url = returnData.getApplicationEntryUrl();
                            String tempUrl = H5ViewUtils.getH5LocalUrl(returnData.getApplicationH5LocalKey(), returnData.getApplicationH5LocalUrl());
                            if (!StringUtils.isBlank(tempUrl)) {
                                url = tempUrl;
                            }
                            String tempUrlTraA = url.replace("#{token}", Uri.encode(CommonApplication.getAppImp().getHeader().get("Authorization")));
                            Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                            intent.putExtra("showNativeActionbar", "0");
                            intent.putExtra("url", tempUrlTraA);
                            intent.putExtra("tokenFlag", "1");
                            mContext.startActivity(intent);
                            //2005：H5地址打开（内部应用，无需token拼接）
                        } else if ("2005".equals(appOpenType)) {
                            String url = returnData.getApplicationEntryUrl();
                            String tempUrl = H5ViewUtils.getH5LocalUrl(returnData.getApplicationH5LocalKey(), returnData.getApplicationH5LocalUrl());
                            if (!StringUtils.isBlank(tempUrl)) {
                                url = tempUrl;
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

    /**
     * 获取运营数据
     *
     * @param component
     */
    private void getComponentInfo(final MyBusinessEntity component) {
        // Fetches the component's data; the reply map becomes a MyBusinessEntity. Its
        // componentSkipMobile JSON decides the route, and its componentSkipArgs JSON carries
        // extras.
        Map<String, String> headerApi = CommonApplication.getAppImp().getHeader();
        Map paramsMap = new LinkedMap();
        paramsMap.put("componentId", component.getComponentId());
        ApplicationRequestApi.getComponentInfo(new ConfigServer() {

            @Override
            public String getServerUrl() {
                return user.getBusinessGatewayUrl();
            }
        }, headerApi, paramsMap, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> result) {
                // The dialog is hidden first, so every outcome below, including each toast, runs
                // with it closed.
                UIHelper.hideDialogForLoading();
                if (result != null) {
                    if (result.isVaild()) {
                        Map map = result.getData();
                        if (map != null && !map.isEmpty()) {
                            //作为字典，需要map转对象
                            MyBusinessEntity componentData = (MyBusinessEntity) MapUtil.convertMapToObj(map, MyBusinessEntity.class);
                            if (componentData != null) {
                                String componentSkipMobile = componentData.getComponentSkipMobile();
                                String componentSkipArgs = componentData.getComponentSkipArgs();
                                try {
                                    // Both strings are parsed only when non-blank; a parse error
                                    // lands in the catch below and shows the toast.
                                    JSONObject extraJons = StringUtils.isBlank(componentSkipArgs) ? null : new JSONObject(componentSkipArgs);
                                    JSONObject json = StringUtils.isBlank(componentSkipMobile) ? null : new JSONObject(componentSkipMobile);
                                    if (json != null) {
                                        //跳转native And H5扫描
                                        if ("1".equals(json.optString("loadType"))) {
                                            //扫描
                                            if ("qrcode".equals(json.optString("bridge"))) {
                                                // loadType "1" with bridge qrcode opens the scanner
                                                // carrying the component as JSON and halfLayerFlag
                                                // as resultUiType. Any other bridge opens the
                                                // component in a web view titled by an AppEntity
                                                // with its name and icon.
                                                Intent intent = StartActivityTools.getActivityIntent(mContext, "CaptureActivity");
                                                intent.putExtra("jsonData", new Gson().toJson(componentData));
                                                intent.putExtra("targetViewType", "show_business");
                                                //01：在当前页面加载目标界面
                                                // 02：启动activity
                                                intent.putExtra("resultUiType", json.optString("halfLayerFlag"));
                                                mContext.startActivity(intent);
                                            } else {
                                                //跳转H5
                                                Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                                AppEntity appEntity = new AppEntity();
                                                appEntity.setApplicationName(componentData.getComponentName());
                                                appEntity.setApplicationIcon(componentData.getComponentIcon());
                                                intent.putExtra("appEntity", appEntity);
                                                intent.putExtra("showNativeActionbar", "0");
                                                // tokenFlag "1" is set when the JSON tokenFlag is
                                                // "0", and also whenever the chosen URL contains the
                                                // #{token} placeholder.
                                                if ("0".equals(json.optString("tokenFlag"))) {
                                                    intent.putExtra("tokenFlag", "1");
                                                }
                                                //获取缓存key
                                                String h5LocalKey = json.optString("h5LocalKey");
                                                String h5LocalUrl = json.optString("h5LocalUrl");
                                                // A bundled page found for h5LocalKey and h5LocalUrl
                                                // wins over loadPath. The token is filled into the
                                                // local path only when h5LocalUrl itself contains
                                                // the placeholder, and into loadPath only when
                                                // loadPath contains it.
                                                String html5Path = H5ViewUtils.getH5LocalUrl(h5LocalKey, h5LocalUrl);
                                                if (!StringUtils.isBlank(html5Path)) {
                                                    //本地地址
                                                    if (h5LocalUrl.contains("#{token}")) {
                                                        //拼接token
                                                        intent.putExtra("tokenFlag", "1");
                                                        html5Path = html5Path.replace("#{token}", Uri.encode(CommonApplication.getAppImp().getHeader().get("Authorization")));
                                                    }
                                                    intent.putExtra("url", html5Path);
                                                } else {
                                                    //线上地址
                                                    String loadPath = json.optString("loadPath");
                                                    if (!StringUtils.isBlank(loadPath) && loadPath.contains("#{token}")) {
                                                        intent.putExtra("tokenFlag", "1");
                                                        loadPath = loadPath.replace("#{token}", Uri.encode(CommonApplication.getAppImp().getHeader().get("Authorization")));
                                                    }
                                                    intent.putExtra("url", loadPath);
                                                }
                                                mContext.startActivity(intent);
                                            }
                                        } else if ("2".equals(json.optString("loadType"))) {
                                            //跳转native
                                            if ("5".equals(json.optString("loadPath"))) {
                                                // loadType "2" routes to native screens by loadPath;
                                                // "5" repeats the location check and permission
                                                // request used for the attendance route in the
                                                // market flow.
                                                if (SystemUtil.checkLocOpen(mContext)) {
                                                    new HintDialog(mContext, "请打开定位服务开关", false).tipShow();
                                                    return;
                                                }
                                                EasyPermission.with((Activity) mContext)
                                                        .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                                                        .request(new PermissionRequestListener() {
                                                            @Override
                                                            public void onGrant(Map<String, GrantResult> grantResult) {
                                                                if (grantResult.get(Manifest.permission.ACCESS_COARSE_LOCATION) == GrantResult.GRANT) {
                                                                    //跳转考勤
                                                                    StartActivityTools.startActivity(mContext, "KaoQinHostActivity");
                                                                } else {
                                                                    new HintDialog(mContext, "位置信息权限没有开启,请前往开启", true).tipShow(new BaseDialog.TipCallBack() {
                                                                        @Override
                                                                        public void tipCallBack(Object data) {
                                                                            CommonApplication.getAppImp().getAppDetailSettingIntent(mContext);
                                                                        }
                                                                    });
                                                                }
                                                            }

                                                            @Override
                                                            public void onCancel(String s) {

                                                            }
                                                        });
                                            } else if ("0".equals(json.optString("loadPath"))) {
                                                //跳转公告首页
                                                Intent intent = StartActivityTools.getActivityIntent(mContext, "BoardMainActivity");
                                                intent.putExtra("actionBarStyle", "1");
                                                mContext.startActivity(intent);
                                            } else if ("addressBook".equals(json.optString("loadPath"))) {
                                                //通讯录By社区
                                                if (extraJons != null) {
                                                    // addressBook needs an addressApi entry in
                                                    // componentSkipArgs; missing args JSON or a blank
                                                    // value shows the toast.
                                                    String api_url = extraJons.optString("addressApi");
                                                    if (!StringUtils.isBlank(api_url)) {
                                                        Intent intent = StartActivityTools.getActivityIntent(mContext, "ShequContactListActivity");
                                                        intent.putExtra("api_url", api_url);
                                                        mContext.startActivity(intent);
                                                    } else {
                                                        ToastUtil.showToast(mContext, "功能暂未开放");
                                                    }
                                                } else {
                                                    ToastUtil.showToast(mContext, "功能暂未开放");
                                                }
                                            } else if ("MyUndoTask".equals(json.optString("loadPath"))) {
                                                // MyUndoTask, MyBoard and MyEnterprise send a
                                                // personal-center user to NoCompanyActivity and
                                                // others to the company screen; MyEnterprise also
                                                // hands over category and the component name as
                                                // title.
                                                if (user.isPersonalCenter()) {
                                                    StartActivityTools.startActivity(mContext, "NoCompanyActivity");
                                                } else {
                                                    StartActivityTools.startActivity(mContext, "MyCenterTaskByCompanyActivity");
                                                }
                                            } else if ("MyBoard".equals(json.optString("loadPath"))) {
                                                if (user.isPersonalCenter()) {
                                                    StartActivityTools.startActivity(mContext, "NoCompanyActivity");
                                                } else {
                                                    StartActivityTools.startActivity(mContext, "MyCenterBoardByCompanyActivity");
                                                }
                                            } else if ("MyEnterprise".equals(json.optString("loadPath"))) {
                                                if (user.isPersonalCenter()) {
                                                    StartActivityTools.startActivity(mContext, "NoCompanyActivity");
                                                } else {
                                                    ExtraDataUtil.getInstance().put("MyCenterCompanyByCompanyActivity", "category", json.optString("category"));
                                                    ExtraDataUtil.getInstance().put("MyCenterCompanyByCompanyActivity", "actionbarTitle", component.getComponentName());
                                                    StartActivityTools.startActivity(mContext, "MyCenterCompanyByCompanyActivity");
                                                }
                                            } else if ("contactCustomerService".equals(json.optString("loadPath"))) {
                                                //联系客服
                                                String url = H5ViewUtils.getH5LocalUrl("pitayaStyle", "index.html#/customerService");
                                                // Customer service opens only with a current company
                                                // and a found bundled page; otherwise nothing
                                                // happens and no toast shows.
                                                if (user.getCurrentCompany() != null && !StringUtils.isBlank(url)) {
                                                    Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                                                    intent.putExtra("url", url);
                                                    intent.putExtra("showNativeActionbar", "0");
                                                    intent.putExtra("tokenFlag", "1");
                                                    mContext.startActivity(intent);
                                                }
                                            } else if ("CustomService".equals(json.optString("loadPath"))) {
                                                StartActivityTools.startActivity(mContext, "CompanySearchByKeyWordActivity");
                                            } else if ("companySearch".equals(json.optString("loadPath"))) {
                                                //企业搜索
                                                ExtraDataUtil.getInstance().put("CompanySearchResultActivity", "searchCompanyKeyWord", component.getKeyWord());
                                                // The search keyword comes from the component passed
                                                // in, not from the fetched data.
                                                StartActivityTools.startActivity(mContext, "CompanySearchResultActivity");
                                                //系统设置
                                            } else if ("sysSetting".equals(json.optString("loadPath"))) {
                                                StartActivityTools.startActivity(mContext, "SettingActiviy");
                                                //我的设置
                                            } else if ("mySetting".equals(json.optString("loadPath"))) {
                                                StartActivityTools.startActivity(mContext, "MySettingActivity");
                                                //赞邀分享
                                            } else if ("invitation".equals(json.optString("loadPath"))) {
                                                Map shareMap = new LinkedMap();
                                                shareMap.put("appKey", CommonApplication.getAppImp().getCurrentAppKey());
                                                shareMap.put("userId", user.getUserId());
                                                shareMap.put("realName", user.getUserRealName());
                                                // The company record is looked up by enterpriseId
                                                // and userId joined as one string, for example E1
                                                // and U9 give E1U9. Gateway and enterprise fields
                                                // are added only when it exists, but the share
                                                // screen opens either way.
                                                CompanyEntity entity = DbCompanyService.getInstance(CommonApplication.getAppImp().getApplication(), CompanyEntity.class).getCompany(user.getEnterpriseId() + user.getUserId());
                                                if (entity != null) {
                                                    shareMap.put("gatewayUrl", user.getBusinessGatewayUrl());
                                                    shareMap.put("enterpriseId", entity.getEnterpriseId());
                                                    shareMap.put("enterpriseName", entity.getEnterpriseName());
                                                    //赞邀只用到机构ID
                                                    shareMap.put("organId", entity.getEnterpriseId());
                                                    shareMap.put("organName", entity.getEnterpriseName());
                                                }
                                                Intent intent = StartActivityTools.getActivityIntent(mContext, "InvitationShareActivity");
                                                intent.putExtra("shareMap", (Serializable) shareMap);
                                                mContext.startActivity(intent);
                                                //创建加入公司
                                            } else if ("createJoinCompany".equals(json.optString("loadPath"))) {
                                                StartActivityTools.startActivity(mContext, "NoCompanyActivity");
                                                //任务中心
                                            } else if ("taskCenter".equals(json.optString("loadPath"))) {
                                                Intent intent = StartActivityTools.getActivityIntent(mContext, "CompassMainActivity");
                                                intent.putExtra("actionBarStyle", "1");
                                                mContext.startActivity(intent);
                                                //我的应用
                                            } else if ("myApplication".equals(json.optString("loadPath"))) {
                                                Intent intent = StartActivityTools.getActivityIntent(mContext, "MyAppListActivity");
                                                intent.putExtra("actionBarStyle", "1");
                                                mContext.startActivity(intent);
                                                //我的企业架构
                                            } else if ("goCurrentOrganList".equals(json.optString("loadPath"))) {
                                                Intent intent = StartActivityTools.getActivityIntent(mContext, "OrganListActivity");
                                                // The organ list opens only when there is a current
                                                // company, which is passed whole as an extra.
                                                CompanyEntity entity = user.getCurrentCompany();
                                                if (entity != null) {
                                                    intent.putExtra("company", entity);
                                                    intent.putExtra("from", "company_contact");
                                                    mContext.startActivity(intent);
                                                }
                                                //首页切换模板
                                            } else if ("switchIndexTemplate".equals(json.optString("loadPath"))) {
                                                StartActivityTools.startActivity(mContext, "SelectTemplateListActivity");
                                                //扫一扫
                                            } else if ("scanCode".equals(json.optString("loadPath"))) {
                                                // scanCode opens the scanner without component data,
                                                // using targetViewType common_business instead of
                                                // show_business.
                                                Intent intent = StartActivityTools.getActivityIntent(mContext, "CaptureActivity");
                                                intent.putExtra("targetViewType", "common_business");
                                                mContext.startActivity(intent);
                                            } else {
                                                // An unknown loadPath, an unknown loadType, missing
                                                // skip JSON, an empty or unconvertible data map, an
                                                // invalid reply and a null reply each end in this
                                                // same toast.
                                                ToastUtil.showToast(mContext, "功能暂未开放");
                                            }
                                        } else {
                                            ToastUtil.showToast(mContext, "功能暂未开放");
                                        }
                                    } else {
                                        ToastUtil.showToast(mContext, "功能暂未开放");
                                    }
                                } catch (Exception e) {
                                    ToastUtil.showToast(mContext, "功能暂未开放");
                                }
                            } else {
                                ToastUtil.showToast(mContext, "功能暂未开放");
                            }
                        } else {
                            ToastUtil.showToast(mContext, "功能暂未开放");
                        }
                    } else {
                        ToastUtil.showToast(mContext, "功能暂未开放");
                    }
                } else {
                    ToastUtil.showToast(mContext, "功能暂未开放");
                }
            }
        });
    }


    /**
     * Blocks the calling thread on a one-count latch until the lookup listener fires, then returns
     * the collected fields. Its only caller runs it in doInBackground, off the main thread. normal
     * looks up by user id, and identity looks up by identity id and also records that id. Any
     * other flag, including "", returns an empty map at once. If the listener never fires, await
     * waits indefinitely.
     */
    private Map<String, String> getUserInfoById(final String flag, final String id) {
        final CountDownLatch latch = new CountDownLatch(1);
        final Map userInfoMap = new LinkedMap();
        if ("normal".equals(flag)) {
            UserInfoUtils.getUserInfoByUserId(id, new UserInfoUtils.UserInfoUtilsListener() {
                @Override
                public void infoUtilsListener(Object object) {
                    DbUser info = (DbUser) object;
                    if (info != null) {
                        userInfoMap.put("userName", info.getUserRealName());
                        userInfoMap.put("userPhoto", info.getUserAvator());
                        userInfoMap.put("userId", info.getUserId());
                    }
                    // countDown runs whether or not a user came back, so a null DbUser still
                    // releases the waiting thread and yields an empty map.
                    latch.countDown();
                }
            });
            try {
                latch.await();
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and returns whatever the map holds at that
                // point, possibly nothing.
                e.printStackTrace();
            }
        } else if ("identity".equals(flag)) {
            UserInfoUtils.getUserInfoByIdentityId(id, new UserInfoUtils.UserInfoUtilsListener() {
                @Override
                public void infoUtilsListener(Object object) {
                    DbUser info = (DbUser) object;
                    if (info != null) {
                        userInfoMap.put("userName", info.getUserRealName());
                        userInfoMap.put("userPhoto", info.getUserAvator());
                        userInfoMap.put("userId", info.getUserId());
                        // Only the identity lookup stores the requested id, under identityId.
                        userInfoMap.put("identityId", id);
                    }
                    latch.countDown();
                }
            });
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return userInfoMap;
    }

    /**
     * Runs the lookups on AsyncTask's thread pool because getUserInfoById blocks; they run one
     * after another in list order. The result map keys each selected id to its info map in list
     * order, and a repeated id keeps one entry holding its last lookup.
     */
    private void toPickUserList(final BridgeDataEntity bridgeData) {
        new AsyncTask<Void, Void, Map<String, Map>>() {

            @Override
            protected Map<String, Map> doInBackground(Void... voids) {
                Map<String, Map> selectedList = new LinkedMap();
                // Type "1" calls getUserInfoById with an empty flag, so every id maps to an empty
                // info map; other types look up by user id when fromUserIdFlag is "1" and by
                // identity id otherwise.
                if (bridgeData.getSelectList() != null && bridgeData.getSelectList().size() > 0) {
                    for (String userId : bridgeData.getSelectList()) {
                        //组织展开部门
                        if ("1".equals(bridgeData.getType())) {
                            selectedList.put(userId, getUserInfoById("", userId));
                        } else {
                            if ("1".equals(bridgeData.getFromUserIdFlag())) {
                                //添加用户
                                selectedList.put(userId, getUserInfoById("normal", userId));
                            } else {
                                //添加身份
                                selectedList.put(userId, getUserInfoById("identity", userId));
                            }
                        }
                    }
                }
                // An empty or missing selectList returns an empty map, and a picker still opens
                // with nothing preselected.
                return selectedList;
            }

            @Override
            protected void onPostExecute(Map<String, Map> selectedList) {
                // Runs after all lookups and picks the screen by the same rules: type "1" opens
                // the organ picker, otherwise PickUserListActivity in normal or identity mode with
                // the matching business type. singleFlag "1" means single selection, and the
                // selected map goes as a Serializable extra.
                super.onPostExecute(selectedList);
                //组织展开部门
                if ("1".equals(bridgeData.getType())) {
                    Intent intent = StartActivityTools.getActivityIntent(mContext, "PickOrganFromCompanyActivity");
                    intent.putExtra("singleSelect", ("1".equals(bridgeData.getSingleFlag())));
                    intent.putExtra("clearFlag", false);
                    intent.putExtra("selectedEditFlag", true);
                    //1.可选部门，2.可选人员
                    intent.putExtra("organType", bridgeData.getOrganType());
                    intent.putExtra("selectedList", (Serializable) selectedList);
                    mContext.startActivity(intent);
                } else {
                    if ("1".equals(bridgeData.getFromUserIdFlag())) {
                        Intent intent = StartActivityTools.getActivityIntent(mContext, "PickUserListActivity");
                        intent.putExtra("clearFlag", false);
                        intent.putExtra("selectedEditFlag", true);
                        intent.putExtra("operType", "normal");
                        intent.putExtra("bussinessType", "beiwanglu_add_user");
                        intent.putExtra("organType", bridgeData.getOrganType());
                        intent.putExtra("singleSelect", ("1".equals(bridgeData.getSingleFlag())));
                        intent.putExtra("selectedList", (Serializable) selectedList);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = StartActivityTools.getActivityIntent(mContext, "PickUserListActivity");
                        intent.putExtra("clearFlag", false);
                        intent.putExtra("selectedEditFlag", true);
                        intent.putExtra("operType", "identity");
                        intent.putExtra("bussinessType", "business_add_user");
                        intent.putExtra("organType", bridgeData.getOrganType());
                        intent.putExtra("singleSelect", ("1".equals(bridgeData.getSingleFlag())));
                        intent.putExtra("selectedList", (Serializable) selectedList);
                        mContext.startActivity(intent);
                    }
                }
            }
        }.
                executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called with the handler name and the parsed payload, which may be null; userInfo always
     * passes null.
     */
    public interface RegisterListener {
        public void callBack(String handlerName, BridgeDataEntity bridgeData);
    }

}

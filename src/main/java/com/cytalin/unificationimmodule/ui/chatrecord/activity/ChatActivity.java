/*
 * Runs a single chat conversation screen. It loads the session record named by userSessionId from
 * the local record store and pulls message pages from the message gateway into a local database.
 * It then shows those messages from that database, and it appends outgoing text, voice, image,
 * file and location messages to the list adapter. Launch arguments come from ExtraDataUtil slots
 * keyed by this class's simple name, and the same store passes data on to the group detail, user
 * detail and home screens. When the record has no sessionId yet, sendText first creates a single,
 * card or business session on the server, saves the returned record, and calls itself again.
 * Main-thread EventBus events update or add rows, switch the list into multi-select deletion,
 * start new group sessions and insert @-mentions, and every request callback shares the record and
 * userSessionId fields.
 */
package com.cytalin.unificationimmodule.ui.chatrecord.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.google.gson.Gson;
import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.H5ViewUtils;
import com.cytalin.commonunification.utils.LDFileAccessor;
import com.cytalin.commonunification.utils.OnItemClickProxy;
import com.cytalin.commonunification.utils.SystemUtil;
import com.cytalin.commonunification.utils.TimerUtil;
import com.cytalin.commonunification.utils.VoiceRecorder;
import com.cytalin.expressionlibrary.expressdata.FaceData;
import com.cytalin.expressionlibrary.expresstextview.ExpressEditTextView;
import com.cytalin.expressionlibrary.expresstextview.ExpressView;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.task.AsyncTask;
import com.cytalin.instantmessage.base.utils.CalendarUtil;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.instantmessage.base.utils.ExtraDataUtil;
import com.cytalin.instantmessage.base.utils.FileUtils;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.SoftHideKeyBoardUtil;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.app.ApiApplication;
import com.cytalin.unificationapilibrary.card.CardRequestApi;
import com.cytalin.unificationapilibrary.im.chat.ImChatRequestApi;
import com.cytalin.unificationapilibrary.im.chat.entity.ImChatEntity;
import com.cytalin.unificationapilibrary.im.chat.entity.ImChatMessageEntity;
import com.cytalin.unificationapilibrary.im.chat.response.ImChatResponse;
import com.cytalin.unificationapilibrary.im.contact.ImContactRequestApi;
import com.cytalin.unificationapilibrary.im.contact.entity.ImAccountEntity;
import com.cytalin.unificationapilibrary.im.contact.response.ImAccountResponse;
import com.cytalin.unificationapilibrary.im.db.dbservice.LocalMessageService;
import com.cytalin.unificationapilibrary.im.db.dbservice.LocalRecordService;
import com.cytalin.unificationapilibrary.im.group.ImGroupRequestApi;
import com.cytalin.unificationapilibrary.im.record.ImRecordRequestApi;
import com.cytalin.unificationapilibrary.im.record.entity.ImRecord;
import com.cytalin.unificationapilibrary.login.db.dbservice.DbCompanyService;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationimmodule.R;
import com.cytalin.unificationimmodule.app.ImApplication;
import com.cytalin.unificationimmodule.ui.chatrecord.adapter.ChatOptionListAdapter;
import com.cytalin.unificationimmodule.ui.chatrecord.adapter.MessageAdapter;
import com.cytalin.unificationimmodule.ui.chatrecord.view.ChatWebView;
import com.cytalin.unificationimmodule.util.VoicePlayClickListener;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.FunctionItem;
import com.cytalin.unificationmanagement.library.customview.HintDialog;
import com.cytalin.unificationmanagement.library.customview.KeyboardListenRelativeLayout;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationroot.event.EventBusObject;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.meetsl.scardview.SCardView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * View fields are declared beside the code that uses them rather than in one block. The class
 * itself is the click listener for the send button and the emoticon icon, both handled in onClick.
 */
public class ChatActivity extends CommonActivity implements View.OnClickListener {
    private ChatWebView chatWebView;
    private LinearLayout frame_chat_business;
    private LinearLayout frame_chat_business_drawer;
    private SwipeRefreshLayout chat_swipe_layout;
    private SlidingUpPanelLayout drawer_layout;
    private ListView listview;
    private KeyboardListenRelativeLayout root_layout;
    private View btn_press_to_speak;
    private ImageView iv_emoticons_normal;
    private MessageAdapter adapter;
    private View more;
    private View btn_set_mode_voice;
    private View btn_set_mode_keyboard;
    private Button btn_more;
    private RelativeLayout edittext_layout;
    private View btn_send;
    /**
     * Key of the local session record and the id sent when fetching messages. While it is blank,
     * getNewMessageFromServer returns at once. sendText branches on record.getSessionId() instead,
     * and the create-session callbacks overwrite this field with the server's userSessionId.
     */
    private String userSessionId;
    private ExpressEditTextView et_sendmessage;
    private ExpressView ll_face_container;
    private VoiceRecorder voiceRecorder;
    private InputMethodManager manager;
    /**
     * Page opened by the business header tap for every business type except
     * create_card_group_chat. Only getBussinessInfo fills it, and while it is blank that tap shows
     * a toast instead.
     */
    private String h5Url;
    /**
     * Path of the capture file handed to the camera in takeCamera. onActivityResult reads it back
     * for request code 1018, so it must hold its value until the camera returns.
     */
    private String filePath;
    /**
     * Local company matched to this chat's enterprise in initView for session types 1, 2 and 16. A
     * null value hides the company banner and makes its tap do nothing. The group card loaders
     * call its gateway, so they need it set.
     */
    private CompanyEntity company = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and action bar height are set before super.onCreate, the reverse of the
        // usual order. initView reads the view fields only after that super call returns.
        setContentView(R.layout.activity_chat);
        setActionbarHeight(R.id.linear_actionbar_root);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The attach extra is only logged, and only for launches carrying this specific action. It
        // does not change what the screen loads.
        if (intent != null && "com.cytalin.jubaiquan.chat".equals(intent.getAction())) {
            LogUtils.paintE(true, "attach=" + intent.getStringExtra("attach"), this);
        }
        // Launch values are read from ExtraDataUtil under this class's simple name. This is the
        // same slot that createCardGroupSession and createBusinessGroupSession fill before they
        // start a new ChatActivity. Each value passes through nullToString before the equals and
        // isBlank checks below.
        businessType = StringUtils.nullToString(ExtraDataUtil.getInstance().get(getClass().getSimpleName(), "businessType"));
        businessArgs = StringUtils.nullToString(ExtraDataUtil.getInstance().get(getClass().getSimpleName(), "businessArgs"));
        identityId = StringUtils.nullToString(ExtraDataUtil.getInstance().get(getClass().getSimpleName(), "identityId"));
        userSessionId = StringUtils.nullToString(ExtraDataUtil.getInstance().get(getClass().getSimpleName(), "userSessionId"));
        // The session record is looked up locally by userSessionId. initView, setListener and
        // every request method read its session type, ids and gateway URL from this field.
        record = LocalRecordService.getInstance(ImApplication.getAppImp().getApplication(), ImRecord.class).getRecordByKeyId(userSessionId);
        // The participant map is stored as given. sendText treats more than one entry as a group,
        // and the create_session group detail tap forwards it unchanged.
        userListMap = (Map) ExtraDataUtil.getInstance().get(getClass().getSimpleName(), "userListMap");
        // Inserted @-names start empty for each creation of the screen, so the delete-key handler
        // only matches names added in this screen.
        atList.clear();
        initView();
        setListener();
        // Registering here lets onEventMainThread receive events from now on. onDestroy undoes the
        // registration as its last step.
        EventBus.getDefault().register(this);
        // Session type 10 looks up the enterprise gateway here. Unless the business type is yewu,
        // the result only becomes the adapter's business URL.
        if ("10".equals(record.getSessionType())) {
            getEnterpriseGatewayInfo();
        }
    }

    protected void initView() {
        SoftHideKeyBoardUtil.assistActivity(this);
        // For types 1, 2 and 16 the company caption is filled. Type 1 also shows the target
        // enterprise as the subtitle and names the user's current company when there is one. Types
        // 2 and 16 name the enterprise that created the group.
        if ("1".equals(record.getSessionType())||"2".equals(record.getSessionType())||"16".equals(record.getSessionType())) {
            if ("1".equals(record.getSessionType())) {
                setTextViewVisibily(record.getTargetEnterpriseName(), R.id.title_bottom, null);
                CompanyEntity current = user.getCurrentCompany();
                if (current != null) {
                    tv_single_record_my_company.setText("您当前单位是" + current.getEnterpriseName());
                }
            } else {
                tv_single_record_my_company.setText("该群所在单位是" + record.getCreateEnterpriseName());
            }
        }
        setActionBarTitle(record.getSessionName(), R.id.title);
        manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        // The recorder reports through micImageHandler, whose messages choose an animation frame
        // from micImages. That array is filled a few lines below, before any recording can start.
        voiceRecorder = new VoiceRecorder(micImageHandler);
        // TRANSCRIPT_MODE_NORMAL scrolls the list to a new row only when the last row is already
        // visible.
        listview.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        //只有是单聊的群聊需要显示头像
        boolean isAvater = "1".equals(record.getSessionType()) || "3".equals(record.getSessionType()) || "7".equals(record.getSessionType());
        // Sender avatars are shown only for session types 1, 3 and 7. The flag is fixed when the
        // adapter is built, and the adapter also receives the record's gateway URL.
        adapter = new MessageAdapter(this, isAvater, record.getMessageGatewayUrl());
        // 设置adapter
        listview.setAdapter(adapter);
        adapter.setSessionType(record.getSessionType());
        // Software layering is applied to the input box only, which draws face spans through
        // setSpanText.
        et_sendmessage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        iv_emoticons_normal.setVisibility(View.VISIBLE);
        //给按住说话的按钮设置效果图片
        micImages = new Drawable[]{getResources().getDrawable(R.drawable.record_animate_01), getResources().getDrawable(R.drawable.record_animate_02), getResources()
                .getDrawable(R.drawable.record_animate_03), getResources().getDrawable(R.drawable.record_animate_04), getResources().getDrawable(R.drawable.record_animate_05),
                getResources().getDrawable(R.drawable.record_animate_06), getResources().getDrawable(R.drawable.record_animate_07),
                getResources().getDrawable(R.drawable.record_animate_08), getResources().getDrawable(R.drawable.record_animate_09),
                getResources().getDrawable(R.drawable.record_animate_10), getResources().getDrawable(R.drawable.record_animate_11),
                getResources().getDrawable(R.drawable.record_animate_12), getResources().getDrawable(R.drawable.record_animate_13),
                getResources().getDrawable(R.drawable.record_animate_14),};
        edittext_layout.requestFocus();
        // The first load runs with an empty adapter, so it sends an empty lastMessageDate.
        getNewMessageFromServer();
        // For create_card_group_chat, businessArgs is one flat JSON object. Its taskTitle,
        // createTime and IdentityName fill the header card, and the creator suffix is added only
        // when a name is present. The time and the name are joined with no space between them.
        if ("create_card_group_chat".equals(businessType)) {
            if (!StringUtils.isBlank(businessArgs)) {
                iv_business_icon.setImageResource(R.drawable.card_record_icon);
                linear_cardinfo.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                // Gson parses businessArgs into a map whose values are read as String through
                // taskBusinessArgsMap. The fields read here and by the create-session methods must
                // therefore be JSON strings.
                taskBusinessArgsMap = gson.fromJson(businessArgs, Map.class);
                if (taskBusinessArgsMap != null && !taskBusinessArgsMap.isEmpty()) {
                    tv_card_title.setText(taskBusinessArgsMap.get("taskTitle"));
                    String createTime = taskBusinessArgsMap.get("createTime");
                    String operateName = taskBusinessArgsMap.get("IdentityName");
                    tv_card_time.setText(createTime
                            + (!StringUtils.isBlank(operateName) ? operateName + " 创建" : ""));
                }
            }
        } else if ("yewu".equals(businessType)) {
            // For yewu, businessArgs carries a messageContent field that is itself JSON text, so
            // it is parsed a second time for briefTitle, initialTime and initiatorName. The
            // gateway lookup started just before fills h5Url later for the header tap. A blank
            // businessArgs hides the header.
            getEnterpriseGatewayInfo();
            if (!StringUtils.isBlank(businessArgs)) {
                linear_cardinfo.setVisibility(View.VISIBLE);
                iv_business_icon.setImageResource(R.drawable.business_record_icon);
                Gson gson = new Gson();
                taskBusinessArgsMap = gson.fromJson(businessArgs, Map.class);
                if (taskBusinessArgsMap != null && !taskBusinessArgsMap.isEmpty()) {
                    String messageContent = taskBusinessArgsMap.get("messageContent");
                    Map messageMap = new Gson().fromJson(messageContent, Map.class);
                    if (messageMap != null && !messageMap.isEmpty()) {
                        tv_card_title.setText((CharSequence) messageMap.get("briefTitle"));
                        // initialTime is formatted with the same yyyy-MM-dd HH:mm:ss pattern on
                        // both sides. A space follows, then the initiator name and the creation
                        // suffix when a name is present.
                        tv_card_time.setText(
                                CalendarUtil.StringFormat((String)
                                        messageMap.get("initialTime"), "yyyy-MM-dd HH:mm:ss",
                                        "yyyy-MM-dd HH:mm:ss")
                                        + " " + (!StringUtils.isBlank((String)
                                        messageMap.get("initiatorName")) ? (String) messageMap.get("initiatorName")

                                        + " 创建" : ""));
                    }
                }
            } else {
                linear_cardinfo.setVisibility(View.GONE);
            }
        } else if ("businessChat".equals(businessType)) {
            // For businessChat the parsed arguments are kept only for the businessId that the
            // business create-session methods send. The header card stays hidden.
            taskBusinessArgsMap = new Gson().fromJson(businessArgs, Map.class);
            linear_cardinfo.setVisibility(View.GONE);
        } else {
            linear_cardinfo.setVisibility(View.GONE);
        }
        // The input bar is hidden for session types 11 and 19 and shown for every other type. The
        // cancel handler for select mode repeats this same rule.
        if ("11".equals(record.getSessionType())) {
            rl_bottom.setVisibility(View.GONE);
        } else {
            if ("19".equals(record.getSessionType())) {
                rl_bottom.setVisibility(View.GONE);
            } else {
                rl_bottom.setVisibility(View.VISIBLE);
            }
        }
        // The drawer is sized to 90 percent of the screen height; for example, 2000 px gives 1800
        // px. The int cast drops any fraction.
        SlidingUpPanelLayout.LayoutParams layoutParams =
                new SlidingUpPanelLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DisplayUtil.heightPixels * 0.9));
        frame_chat_business_drawer.setLayoutParams(layoutParams);
        frame_chat_business.removeAllViews();
        // The company key is the session's enterprise id with the user id appended; for example,
        // enterprise E1 and user U9 give E1U9. Types 2 and 16 use the creating enterprise and type
        // 1 the target enterprise. Other types leave company null.
        if ("2".equals(record.getSessionType())) {
            DbCompanyService companyService = DbCompanyService.getInstance(ImApplication.getAppImp().getApplication(), CompanyEntity.class);
            company = companyService.getCompany(record.getCreateEnterpriseId() + user.getUserId());
        } else if ("1".equals(record.getSessionType())) {
            DbCompanyService companyService = DbCompanyService.getInstance(ImApplication.getAppImp().getApplication(), CompanyEntity.class);
            company = companyService.getCompany(record.getTargetEnterpriseId() + user.getUserId());
        } else if ("16".equals(record.getSessionType())) {
            DbCompanyService companyService = DbCompanyService.getInstance(ImApplication.getAppImp().getApplication(), CompanyEntity.class);
            company = companyService.getCompany(record.getCreateEnterpriseId() + user.getUserId());
        }
        // The "my company" banner, which opens that company's panel, is hidden when the chat's
        // company is not one of the user's.
        if (company == null) {
            linear_single_record_my_company.setVisibility(View.GONE);
        }
        initChatOption();
    }

    private SCardView linear_single_record_my_company;
    private TextView tv_single_record_my_company;
    private LinearLayout linear_cancel;

    /**
     * Fills the grid behind the more panel. The location item and the report item are mutually
     * exclusive. Report is added only when the user name equals one fixed value and the lowercased
     * device brand equals one fixed brand; location is added in every other case. Each item
     * carries an option type string that the grid click listener dispatches on.
     */
    private void initChatOption() {
        List<FunctionItem> functionItems = new ArrayList<>();
        functionItems.add(new FunctionItem(R.drawable.chat_image_normal, "照片", "option_picture"));
        functionItems.add(new FunctionItem(R.drawable.chat_takepic_normal, "拍照", "option_takepicture"));
        functionItems.add(new FunctionItem(R.drawable.chat_file_normal, "文件", "option_file"));
        String deviceBrand = StringUtils.nullToString(SystemUtil.getDeviceBrand());
        if (!"00000000000".equals(user.getUserName()) || !"huawei".equals(deviceBrand.toLowerCase())) {
            functionItems.add(new FunctionItem(R.drawable.chat_location_normal, "位置", "option_location"));
        }
        functionItems.add(new FunctionItem(R.drawable.chat_news_normal, "信息发布", "option_newssend"));
        if ("00000000000".equals(user.getUserName()) && "huawei".equals(deviceBrand.toLowerCase())) {
            functionItems.add(new FunctionItem(R.drawable.chat_news_normal, "举报", "option_report"));
        }
        chatOptionListAdapter = new ChatOptionListAdapter(this);
        gridview_chat_option.setAdapter(chatOptionListAdapter);
        // The adapter is cleared before adding, so the grid holds exactly this list.
        chatOptionListAdapter.clear();
        chatOptionListAdapter.addData(functionItems);
    }

    private TextView tv_card_title;
    private TextView tv_card_time;
    private ImageView iv_business_icon;
    private ConstraintLayout linear_cardinfo;
    /**
     * Parsed businessArgs, set only in initView for the card, yewu and businessChat types. The
     * create-session methods and the header tap read taskId or businessId from it, so they need it
     * non-null.
     */
    Map<String, String> taskBusinessArgsMap;
    /**
     * Target identity used for single-chat creation and the call lookups. createSingleSession also
     * uses it to name the temporary local record it deletes.
     */
    private String identityId;
    private String businessType;
    private String businessArgs;
    private ChatOptionListAdapter chatOptionListAdapter;
    private GridView gridview_chat_option;

    /**
     * Asks the business endpoint under baseUrl for the page behind a business card. It sends the
     * businessVariablesJson and linkResourceCode fields of businessArgs, or an empty object when
     * businessArgs is blank. On a valid reply h5Url takes the remote h5Url. It is then replaced by
     * the local page when H5ViewUtils resolves one from h5LocalKey and h5LocalUrl.
     */
    private void getBussinessInfo(String baseUrl) {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        // LinkedMap keeps the insertion order of the keys in the JSON body.
        Map<String, String> paramsMap = new LinkedMap();
        if (!StringUtils.isBlank(businessArgs)) {
            Map bussinessArgsMap = new Gson().fromJson(businessArgs, Map.class);
            if (bussinessArgsMap != null && !bussinessArgsMap.isEmpty()) {
                paramsMap.put("businessVariablesJson", (String) bussinessArgsMap.get("businessVariablesJson"));
                paramsMap.put("linkResourceCode", (String) bussinessArgsMap.get("linkResourceCode"));
            }
        }
        JSONObject jsonObject = new JSONObject(paramsMap);
        // The ConfigServer points this single request at baseUrl, which getEnterpriseGatewayInfo
        // builds as the enterprise gateway plus /basic.
        CardRequestApi.getBussinessInfo(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return baseUrl;
            }
        }, headers, jsonObject, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> baseResponse) {
                // A null or invalid reply leaves h5Url unchanged, so the header tap keeps showing
                // its toast.
                if (baseResponse != null && baseResponse.isVaild()) {
                    Map<String, String> map = baseResponse.getData();
                    if (map != null) {
                        h5Url = map.get("h5Url");
                        String h5LocalDir = map.get("h5LocalKey");
                        String h5LocalUrl = H5ViewUtils.getH5LocalUrl(h5LocalDir, map.get("h5LocalUrl"));
                        if (!StringUtils.isBlank(h5LocalUrl)) {
                            h5Url = h5LocalUrl;
                        }
                    }
                }
            }
        });
    }

    /**
     * Wires the controls after initView has loaded record and built the adapter, since every
     * handler reads both. The right action bar icon depends on session type. Types 1, 3 and 7 open
     * user detail; types 2, 4, 8, 10, 13, 16 and create_session open group detail. Any other type
     * gets no right icon here.
     */
    private void setListener() {
        setActionbarIcon(R.drawable.back, R.id.left_icon, new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null));
        if ("1".equals(record.getSessionType())) {
            setActionbarIcon(R.drawable.user_profile, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // User detail receives userSessionId as an Intent extra. A blank id shows a
                    // toast instead of opening the screen.
                    if (!StringUtils.isEmpty(userSessionId)) {
                        Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "MessageUserDetailActivity");
                        intent.putExtra("userSessionId", userSessionId);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(ChatActivity.this, "无法获取信息");
                    }
                }
            }, null));
        } else if ("2".equals(record.getSessionType())) {
            setActionbarIcon(R.drawable.group_detail, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Group detail needs a created session, so a blank userSessionId ignores the
                    // tap. Its arguments go into ExtraDataUtil under the GroupDetailActivity slot
                    // before startActivity.
                    if (StringUtils.isBlank(userSessionId)) {
                        return;
                    }
                    Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "GroupDetailActivity");
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionId", record.getSessionId());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "userSessionId", userSessionId);
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionType", record.getSessionType());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "messageGatewayUrl", record.getMessageGatewayUrl());
                    startActivity(intent);
                }
            }, null));
        } else if ("4".equals(record.getSessionType())) {
            setActionbarIcon(R.drawable.group_detail, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isBlank(userSessionId)) {
                        return;
                    }
                    Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "GroupDetailActivity");
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionId", record.getSessionId());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "userSessionId", userSessionId);
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionType", record.getSessionType());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "messageGatewayUrl", record.getMessageGatewayUrl());
                    startActivity(intent);
                }
            }, null));
        } else if ("create_session".equals(record.getSessionType())) {
            // create_session opens group detail without the blank-id check. It passes the
            // participant map and a fixed group name in place of the session type.
            setActionbarIcon(R.drawable.group_detail, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "GroupDetailActivity");
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionId", record.getSessionId());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "userSessionId", userSessionId);
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "messageGatewayUrl", record.getMessageGatewayUrl());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionName", "群聊");
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "userListMap", userListMap);
                    startActivity(intent);
                }
            }, null));
        } else if ("3".equals(record.getSessionType())) {
            setActionbarIcon(R.drawable.user_profile, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(userSessionId)) {
                        Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "MessageUserDetailActivity");
                        intent.putExtra("userSessionId", userSessionId);
                        // Type 3 also passes the gateway URL as an extra. Both type 3 and type 7
                        // leave the session type in the MessageUserDetailActivity slot.
                        intent.putExtra("messageGatewayUrl", record.getMessageGatewayUrl());
                        ExtraDataUtil.getInstance().put("MessageUserDetailActivity", "sessionType", record.getSessionType());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(ChatActivity.this, "无法获取用户信息");
                    }
                }
            }, null));
        } else if ("7".equals(record.getSessionType())) {
            setActionbarIcon(R.drawable.user_profile, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(userSessionId)) {
                        Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "MessageUserDetailActivity");
                        intent.putExtra("userSessionId", userSessionId);
                        ExtraDataUtil.getInstance().put("MessageUserDetailActivity", "sessionType", record.getSessionType());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(ChatActivity.this, "无法获取用户信息");
                    }
                }
            }, null));
        } else if ("8".equals(record.getSessionType())) {
            setActionbarIcon(R.drawable.group_detail, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isBlank(userSessionId)) {
                        return;
                    }
                    Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "GroupDetailActivity");
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionId", record.getSessionId());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "userSessionId", userSessionId);
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionType", record.getSessionType());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "messageGatewayUrl", record.getMessageGatewayUrl());
                    startActivity(intent);
                }
            }, null));
        } else if ("10".equals(record.getSessionType())) {
            setActionbarIcon(R.drawable.group_detail, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isBlank(userSessionId)) {
                        return;
                    }
                    Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "GroupDetailActivity");
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionId", record.getSessionId());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "userSessionId", userSessionId);
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionType", record.getSessionType());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "messageGatewayUrl", record.getMessageGatewayUrl());
                    startActivity(intent);
                }
            }, null));
        } else if ("13".equals(record.getSessionType())) {
            setActionbarIcon(R.drawable.group_detail, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isBlank(userSessionId)) {
                        return;
                    }
                    Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "GroupDetailActivity");
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionId", record.getSessionId());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "userSessionId", userSessionId);
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionType", record.getSessionType());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "messageGatewayUrl", record.getMessageGatewayUrl());
                    startActivity(intent);
                }
            }, null));
        } else if ("16".equals(record.getSessionType())) {
            setActionbarIcon(R.drawable.group_detail, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isBlank(userSessionId)) {
                        return;
                    }
                    Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "GroupDetailActivity");
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionId", record.getSessionId());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "userSessionId", userSessionId);
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "sessionType", record.getSessionType());
                    ExtraDataUtil.getInstance().put("GroupDetailActivity", "messageGatewayUrl", record.getMessageGatewayUrl());
                    startActivity(intent);
                }
            }, null));
        }
        // The select-all state lives in the label text. When the label shows the select-all text,
        // it switches to the deselect text and selects every row. Any other text clears the
        // selection and restores the select-all label.
        setTextViewVisibily("全选", R.id.left_text, new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                if ("全选".equals(textView.getText().toString())) {
                    textView.setText("取消全选");
                    adapter.setSelectAllData(true);
                } else {
                    adapter.setSelectAllData(false);
                    textView.setText("全选");
                }
            }
        }, null));
        // Leaves the select mode that the notification_chat_ui_select_mode event entered. It
        // undoes each view change that handler made and turns off selection in the adapter.
        setTextViewVisibily("取消", R.id.right_text, new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.left_text).setVisibility(View.GONE);
                findViewById(R.id.right_text).setVisibility(View.GONE);
                findViewById(R.id.left_icon).setVisibility(View.VISIBLE);
                // Leaving select mode restores the bar except for type "0", which keeps both the
                // input bar and the right icon hidden. Types 11 and 19 keep the input bar hidden.
                if ("0".equals(record.getSessionType())) {
                    rl_bottom.setVisibility(View.GONE);
                    findViewById(R.id.right_icon).setVisibility(View.GONE);
                } else {
                    rl_bottom.setVisibility("11".equals(record.getSessionType()) || "19".equals(record.getSessionType()) ? View.GONE : View.VISIBLE);
                    findViewById(R.id.right_icon).setVisibility(View.VISIBLE);
                }
                bar_bottom_msg_opt.setVisibility(View.GONE);
                adapter.setSelectUi(false);
            }
        }, null));
        // The batch bar deletes the rows chosen in select mode through deleteMessageBatch.
        bar_bottom_msg_opt.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessageBatch();
            }
        }, null));
        // Both action bar texts start hidden; only the select-mode event shows them.
        findViewById(R.id.left_text).setVisibility(View.GONE);
        findViewById(R.id.right_text).setVisibility(View.GONE);
        iv_emoticons_normal.setOnClickListener(new ClickProxy(1000, this, null));
        // Touching the list closes the more container, the face panel and the option grid.
        // Returning false lets the list still scroll and handle the touch itself.
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //隐藏键盘
                if (keyBoardShowFlag) {
                    ImApplication.getAppImp().hideSoftKeyboard(et_sendmessage);
                    // With the keyboard up, the keyboard is hidden and the last row is reselected
                    // so the newest message stays in view. An empty adapter selects row 0.
                    listview.setSelection(adapter.getCount() > 0 ? adapter.getCount() - 1 : 0);
                }
                more.setVisibility(View.GONE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                ll_face_container.setVisibility(View.GONE);
                gridview_chat_option.setVisibility(View.GONE);
                return false;
            }
        });
        // Only the two listed states change keyBoardShowFlag; any other state value leaves it as
        // it was.
        root_layout.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
            @Override
            public void onKeyboardStateChanged(int contentHeight, int state) {
                switch (state) {
                    // 键盘弹起
                    case -3:
                        keyBoardShowFlag = true;
                        break;
                    // 键盘收起
                    case -2:
                        keyBoardShowFlag = false;
                        break;
                }
            }
        });
        //刷新头部加载历史消息
        chat_swipe_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The fetch runs 500 ms after the pull. loadMore is set true first and is never
                // set back, so this page and every later one keep the position near the prepended
                // rows. The spinner stops as soon as the request starts, not when its reply
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMore = true;
                        getNewMessageFromServer();
                        chat_swipe_layout.setRefreshing(false);
                    }
                }, 500);
            }
        });
        et_sendmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send replaces the more button whenever the box holds any text, spaces included.
                // onClick then ignores text that is blank.
                if (!TextUtils.isEmpty(s)) {
                    btn_more.setVisibility(View.GONE);
                    btn_send.setVisibility(View.VISIBLE);
                } else {
                    btn_more.setVisibility(View.VISIBLE);
                    btn_send.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Tapping the box scrolls to the last row and closes the face panel, the option grid and
        // the more container.
        et_sendmessage.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview.setSelection(adapter.getCount() > 0 ? adapter.getCount() - 1 : 0);
                more.setVisibility(View.GONE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                ll_face_container.setVisibility(View.GONE);
                gridview_chat_option.setVisibility(View.GONE);
            }
        }, null));
        et_sendmessage.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyevent) {
                // Key code 67 is KeyEvent.KEYCODE_DEL. If the text from the nearest @ up to the
                // cursor is a name in atList, everything after the @ is removed. Returning false
                // then lets the key delete the @ itself. For "hi @Tom" with the cursor at 7:
                // lastIndex is 3 and atName is "@Tom". Characters 4 to 7 go, leaving "hi @", and
                // the key removes the @.
                if (keyCode == 67 && keyevent.getAction() == KeyEvent.ACTION_DOWN) {
                    String text = et_sendmessage.getText().toString();
                    int selectStart = et_sendmessage.getSelectionStart();
                    if (selectStart > 0) {
                        String beforeText = text.substring(0, selectStart);
                        int lastIndex = beforeText.lastIndexOf("@");
                        if (lastIndex != -1) {
                            String atName = beforeText.substring(lastIndex, selectStart);
                            if (atList.lastIndexOf(atName) != -1) {
                                Editable editable = et_sendmessage.getText();
                                editable.delete(lastIndex + 1, selectStart);
                                // Only one matching entry is removed, so a name inserted twice
                                // needs two deletions before it leaves the list.
                                atList.remove(atName);
                            }
                        }
                    }
                }
                return false;
            }
        });
        // 按住说话listener
        btn_press_to_speak.setOnTouchListener(new PressToSpeakListen());
        // Picking a face either inserts its name at the cursor or, for the delete entry, removes a
        // whole face key that ends at the cursor.
        ll_face_container.setClickExpressionListener(new ExpressView.OnItemClickExpressionListener() {
            @Override
            public void onItemClickExpression(String faceName) {
                int idx = et_sendmessage.getSelectionStart();
                if ("/删除/".equals(faceName)) {
                    String content = et_sendmessage.getText().toString();
                    if (StringUtils.isBlank(content)) {
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(content);
                    // needDealContet is the text up to the cursor, one character longer when the
                    // cursor sits just before the last character. The loop tries every start
                    // position from the cursor back to 0. When that substring is a known face key,
                    // it deletes the key and moves the cursor to its start. For example, a
                    // 4-character key ending at cursor 10 matches at i = 6, is removed, and the
                    // cursor goes to 6.
                    String needDealContet = content.substring(0, (idx == sb.length() - 1) ? idx + 1 : idx);
                    for (int i = idx; i >= 0; i--) {
                        String faceKey = needDealContet.substring(i, idx);
                        if (FaceData.staticFaceInfo.containsKey(faceKey)) {
                            sb.delete(i, idx);
                            et_sendmessage.setSpanText(sb.toString());
                            if (sb.length() > 0) {
                                et_sendmessage.setSelection(idx - faceKey.length());
                            } else {
                                et_sendmessage.setSelection(0);
                            }
                        }
                    }
                } else {
                    StringBuilder sb = new StringBuilder(et_sendmessage.getText());
                    // setSpanText re-renders the whole text, so the cursor is restored after the
                    // inserted name. For example, idx 3 and a 4-character name put it at 7.
                    sb.insert(idx, faceName);
                    LogUtils.paintE(true, "sb=" + sb.toString(), this);
                    et_sendmessage.setSpanText(sb.toString());
                    et_sendmessage.setSelection(idx + faceName.length());
                }
            }
        });
        // On a header tap, create_card_group_chat opens the card detail with its taskId. Every
        // other type opens h5Url in the web view screen, or shows a toast while getBussinessInfo
        // has not filled it.
        linear_cardinfo.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("create_card_group_chat".equals(businessType)) {
                    Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "ApplyCardDetailActivity");
                    intent.putExtra("cardId", taskBusinessArgsMap.get("taskId"));
                    intent.putExtra("showMore", true);
                    startActivity(intent);
                } else {
                    if (!StringUtils.isBlank(h5Url)) {
                        Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "MyWebViewActivity");
                        intent.putExtra("showNativeActionbar", "0");
                        intent.putExtra("url", h5Url);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast(ChatActivity.this, "暂未开放,请到web端查看");
                    }
                }
            }
        }, null));
        // The @ filter is attached only for types 2, 4, 8, 10, 13 and 16, so typing @ in any other
        // session does not open the member picker.
        if ("2".equals(record.getSessionType()) || "4".equals(record.getSessionType())
                || "8".equals(record.getSessionType()) || "10".equals(record.getSessionType())
                || "13".equals(record.getSessionType()) || "16".equals(record.getSessionType())) {
            et_sendmessage.setFilters(new InputFilter[]{new MyInputFilter()});
        }
        // Dispatches on the option type string set in initChatOption. An option type with no
        // matching branch does nothing.
        gridview_chat_option.setOnItemClickListener(new OnItemClickProxy(1000, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FunctionItem current_item = (FunctionItem) parent.getAdapter().getItem(position);
                if ("option_picture".equals(current_item.getOptionType())) {
                    TakePicture();
                } else if ("option_takepicture".equals(current_item.getOptionType())) {
                    takeCamera();
                } else if ("option_file".equals(current_item.getOptionType())) {
                    takeFile();
                } else if ("option_location".equals(current_item.getOptionType())) {
                    // Location needs coarse location permission. On grant, the map activity starts
                    // with request code 1019, which onActivityResult reads back. A refusal shows a
                    // dialog whose callback opens this app's settings.
                    EasyPermission.with(ChatActivity.this).addPermissions("android.permission.ACCESS_COARSE_LOCATION").request(new PermissionRequestListener() {
                        @Override
                        public void onGrant(Map<String, GrantResult> map) {
                            if (map.get("android.permission.ACCESS_COARSE_LOCATION") == GrantResult.GRANT) {
                                StartActivityTools.startActivityForResult(ChatActivity.this, "BaiduMapActivity", 1019);
                            } else {
                                new HintDialog(ChatActivity.this, "位置信息权限没有开启,请前往开启", true).tipShow(
                                        new BaseDialog.TipCallBack() {
                                            @Override
                                            public void tipCallBack(Object data) {
                                                ImApplication.getAppImp().getAppDetailSettingIntent(ChatActivity.this);
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onCancel(String deniedPermission) {

                        }
                    });
                } else if ("option_newssend".equals(current_item.getOptionType())) {
                    Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "NewsCreateActivity");
                    intent.putExtra("sessionId", record.getSessionId());
                    startActivity(intent);
                } else if (!"option_sendusercard".equals(current_item.getOptionType())
                        && "option_report".equals(current_item.getOptionType())) {
                    // The report page is a local H5 page whose #{token} marker is replaced by the
                    // URL-encoded Authorization header. When no local page resolves, nothing
                    // opens.
                    String reportUrl = H5ViewUtils.getH5LocalUrl("pitayaMobile", "index.html#/application/mobile/ld_jbgl/#{token}");
                    if (!StringUtils.isBlank(reportUrl)) {
                        Map<String, String> header = ImApplication.getAppImp().getHeader();
                        reportUrl = reportUrl.replace("#{token}", Uri.encode(header.get("Authorization")));
                        Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "MyWebViewActivity");
                        intent.putExtra("showNativeActionbar", "0");
                        intent.putExtra("url", reportUrl);
                        intent.putExtra("tokenFlag", "1");
                        startActivity(intent);
                    }
                }
            }
        }, null));
        // The company banner tap needs company and an enterpriseBusinessData map in the
        // HomeActivity slot, which getGroupCardByStyleId and getGroupCardDefaultByEnterprise
        // write. Without that map a toast shows. Otherwise the tap toggles the sliding panel,
        // loading the local home page into chatWebView only when the panel opens from COLLAPSED.
        linear_single_record_my_company.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (company != null) {
                    Map enterpriseBusinessData = (Map) ExtraDataUtil.getInstance().get("HomeActivity", "enterpriseBusinessData");
                    if (enterpriseBusinessData == null || enterpriseBusinessData.isEmpty()) {
                        ToastUtil.showToast(ChatActivity.this, "该单位还没有配置功能");
                    } else {
                        if (drawer_layout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            String h5Server = H5ViewUtils.getH5LocalUrl("pitayaStyle", "index.html#/homeIndex");
                            if (!StringUtils.isBlank(h5Server)) {
                                chatWebView.setData(h5Server);
                            }
                            drawer_layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            drawer_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                        }
                    }
                }
            }
        }, null));
        // The cancel row toggles the same panel without reloading its page.
        linear_cancel.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer_layout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    drawer_layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                } else {
                    drawer_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
        }, null));
    }

    @Override
    public void onClick(View v) {
        // The send button passes the text as content type 1 and does nothing for blank text. The
        // emoticon icon flips between the face panel and the option grid inside the more
        // container.
        int id = v.getId();
        if (id == R.id.btn_send) {
            String content = et_sendmessage.getText().toString();
            if (!StringUtils.isBlank(content)) {
                sendText(content, null, "1");
            }
        } else if (id == R.id.iv_emoticons_normal) {
            // Opening faces also shows the container and hides the keyboard. Closing them hides
            // the container but leaves the grid visible inside it, so the next toggleMore opens
            // straight to the grid.
            if (ll_face_container.getVisibility() == View.GONE) {
                ll_face_container.setVisibility(View.VISIBLE);
                more.setVisibility(View.VISIBLE);
                gridview_chat_option.setVisibility(View.GONE);
                ImApplication.getAppImp().hideSoftKeyboard(et_sendmessage);
                listview.setSelection(adapter.getCount() > 0 ? adapter.getCount() - 1 : 0);
            } else {
                ll_face_container.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
                gridview_chat_option.setVisibility(View.VISIBLE);
                listview.setSelection(adapter.getCount() > 0 ? adapter.getCount() - 1 : 0);
            }
        }
    }

    /**
     * Looks up the IM account of identityId on the registry server. When the account has a
     * non-empty username, it starts the voice call screen with that username as the huanxinId
     * extra. A failed or empty reply does nothing.
     */
    private void callVoice() {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, String> paramsMap = new LinkedMap();
        paramsMap.put("userId", identityId);
        ImContactRequestApi.getContactImAccountByUser(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return ApiApplication.getRegistryServerUrl();
            }
        }, headers, paramsMap, new RequestListener<ImAccountResponse>() {
            @Override
            public void requestCallBack(ImAccountResponse imAccountResponse) {
                if (imAccountResponse != null && imAccountResponse.isVaild()) {
                    ImAccountEntity accountEntity = imAccountResponse.getData();
                    if (accountEntity != null) {
                        String huanxinId = accountEntity.getImUsername();
                        if (!StringUtils.isEmpty(huanxinId)) {
                            Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "VoiceCallActivity");
                            intent.putExtra("huanxinId", huanxinId);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses the same account lookup as callVoice, but ends in the video call screen.
     */
    private void callVideo() {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, String> paramsMap = new LinkedMap();
        paramsMap.put("userId", identityId);
        ImContactRequestApi.getContactImAccountByUser(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return ApiApplication.getRegistryServerUrl();
            }
        }, headers, paramsMap, new RequestListener<ImAccountResponse>() {
            @Override
            public void requestCallBack(ImAccountResponse imAccountResponse) {
                if (imAccountResponse != null && imAccountResponse.isVaild()) {
                    ImAccountEntity accountEntity = imAccountResponse.getData();
                    if (accountEntity != null) {
                        String huanxinId = accountEntity.getImUsername();
                        if (!StringUtils.isEmpty(huanxinId)) {
                            Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "VideoCallActivity");
                            intent.putExtra("huanxinId", huanxinId);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Needs external storage and camera permission. The capture target is a new time-named file
     * whose path is kept in filePath for request code 1018.
     */
    private void takeCamera() {
        if (!LDFileAccessor.isExistExternalStore()) {
            return;
        }
        //权限处理
        EasyPermission.with(this).addPermissions("android.permission.CAMERA").request(new PermissionRequestListener() {
            @Override
            public void onGrant(Map<String, GrantResult> map) {
                if (map.get("android.permission.CAMERA") == GrantResult.GRANT) {
                    File file = LDFileAccessor.getCurrentTimeFilePath();
                    if (file != null) {
                        filePath = file.getPath();
                        Intent intent = new Intent();
                        //解决7.0中调取相机出错的问题
                        Uri uri;
                        // From SDK 24, file URIs cannot be handed to another app, so a
                        // FileProvider content URI with read permission is used. Its authority is
                        // the package name plus .provider and must match this app's provider
                        // declaration. Below SDK 24 a plain file URI is passed.
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(ChatActivity.this, getPackageName()
                                    + ".provider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        if (uri != null) {
                            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, 1018);
                        }
                    }
                } else {
                    new HintDialog(ChatActivity.this, "访问相机权限没有开启,请前往开启", true).tipShow(
                            new BaseDialog.TipCallBack() {
                                @Override
                                public void tipCallBack(Object data) {
                                    ImApplication.getAppImp().getAppDetailSettingIntent(ChatActivity.this);
                                }
                            });
                }
            }

            @Override
            public void onCancel(String deniedPermission) {

            }
        });
    }

    /**
     * Picking a file needs read storage permission. The picker returns under request code 1009
     * with the chosen path in its data extra.
     */
    private void takeFile() {
        EasyPermission.with(this).addPermissions("android.permission.READ_EXTERNAL_STORAGE")
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> map) {
                        if (map.get("android.permission.READ_EXTERNAL_STORAGE") == GrantResult.GRANT) {
                            Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "FilePickActivity");
                            startActivityForResult(intent, 1009);
                        } else {
                            new HintDialog(ChatActivity.this, "选择文件，需要访问您的文件，请开启", true).tipShow(
                                    new BaseDialog.TipCallBack() {
                                        @Override
                                        public void tipCallBack(Object data) {
                                            ImApplication.getAppImp().getAppDetailSettingIntent(ChatActivity.this);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onCancel(String deniedPermission) {

                    }
                });
    }

    /**
     * Opens the image picker in single-select mode under request code 1012. onActivityResult sends
     * only the first path in its data list.
     */
    private void TakePicture() {
        EasyPermission.with(this).addPermissions("android.permission.READ_EXTERNAL_STORAGE").request(new PermissionRequestListener() {
            @Override
            public void onGrant(Map<String, GrantResult> map) {
                if (map.get("android.permission.READ_EXTERNAL_STORAGE") == GrantResult.GRANT) {
                    Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "ImagePickerActivity");
                    intent.putExtra("singleSelect", true);
                    startActivityForResult(intent, 1012);
                } else {
                    new HintDialog(ChatActivity.this, "选择图片，需要访问您的相册，请开启", true).tipShow(
                            new BaseDialog.TipCallBack() {
                                @Override
                                public void tipCallBack(Object data) {
                                    ImApplication.getAppImp().getAppDetailSettingIntent(ChatActivity.this);
                                }
                            });
                }
            }

            @Override
            public void onCancel(String deniedPermission) {

            }
        });
    }

    /**
     * 发送消息,会话尚未创建时先创建会话
     */
    public void sendText(String textContent, String localFileExtra, String messageContentType) {
        // A non-blank sessionId means the session exists. The message is then only built and
        // appended to the adapter; this method makes no request. Without a session, a create
        // method runs and, on success, calls sendText again with the new record, which then takes
        // this branch.
        if (!StringUtils.isBlank(record.getSessionId())) {
            ImChatMessageEntity item = new ImChatMessageEntity();
            item.setRecordId(record.getSessionId());
            item.setFromObjectId(user.getUserId());
            item.setFromObjectName(user == null ? "" : user.getUserRealName());
            item.setFromObjectPhoto(user == null ? "" : user.getUserAvator());
            item.setLocalFileExtra(localFileExtra);
            item.setMessageContent(textContent);
            item.setMessageContentType(messageContentType);
            // onEventMainThread replaces a row whose messageId matches an incoming message, so
            // this random id is how a later update finds this row. historyId stays empty until the
            // row is replaced.
            item.setMessageId(StringUtils.getRandomString(-1));
            item.setHistoryId("");
            item.setMessageType("1");
            item.setSendTime(CalendarUtil.getCurrentByString());
            item.setSendStatus("0");
            adapter.addData(item);
            // The input box is cleared for voice, image, file and location sends as well.
            et_sendmessage.setSpanText("");
            listview.setSelection(adapter.getCount() - 1);
        } else {
//            处理新建单聊和群聊
            if ("businessChat".equals(businessType)) {
                // businessChat and create_card_group_chat create a group session when userListMap
                // has more than one entry, and a single chat otherwise. Any other type creates a
                // plain single chat.
                if (userListMap != null && userListMap.size() > 1) {
                    createBusinessGroupSession(textContent, localFileExtra, messageContentType, userListMap);
                } else {
                    createBusinessSigleChat(textContent, localFileExtra, messageContentType);
                }
            } else if ("create_card_group_chat".equals(businessType)) {
                if (userListMap != null && userListMap.size() > 1) {
                    createCardGroupSession(textContent, localFileExtra, messageContentType, userListMap);
                } else {
                    createCardSigleChat(textContent, localFileExtra, messageContentType);
                }
            } else {
                createSingleSession(textContent, localFileExtra, messageContentType);
            }
        }
    }


    /**
     * A voice message has no text and content type 4. localFileExtra holds the path and the
     * duration from recodeTime, so recodeTime 5 gives second "5". If the file does not exist,
     * nothing is sent.
     */
    private void sendVoice(String path) {
        if (!(new File(path)).exists()) {
            return;
        }
        Map<String, String> mapData = new LinkedMap();
        mapData.put("localPath", path);
        mapData.put("second", recodeTime + "");
        sendText(null, new Gson().toJson(mapData), "4");
    }

    private void sendVideo(String filePath, String thumbPath, int length) {
        if (!(new File(filePath)).exists()) {
            return;
        }
    }

    /**
     * Location is sent as the message text rather than the extra, with type 11. Coordinates become
     * strings by concatenation (31.5 gives "31.5") and sit under pt with the keys long and lat.
     */
    private void sendLocationMsg(double latitude, double longitude, String locationAddress, String vLocaName) {
        Map<String, Object> mapData = new LinkedMap();
        mapData.put("name", vLocaName);
        mapData.put("address", locationAddress);
        Map<String, String> ptMap = new LinkedMap();
        ptMap.put("long", longitude + "");
        ptMap.put("lat", latitude + "");
        mapData.put("pt", ptMap);
        sendText(new Gson().toJson(mapData), null, "11");
    }

    /**
     * 显示语音图标按钮
     *
     * @param view
     */
    public void setModeVoice(View view) {
        // Switches the bar to press-to-speak and leaves the option grid visible inside the closed
        // container. It then asks for record and storage permissions. Only a refusal of any one of
        // the three changes anything, by showing a dialog that opens app settings.
        ImApplication.getAppImp().hideSoftKeyboard(et_sendmessage);
        edittext_layout.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        btn_set_mode_keyboard.setVisibility(View.VISIBLE);
        btn_send.setVisibility(View.GONE);
        btn_more.setVisibility(View.VISIBLE);
        btn_press_to_speak.setVisibility(View.VISIBLE);
        gridview_chat_option.setVisibility(View.VISIBLE);
        ll_face_container.setVisibility(View.GONE);
        EasyPermission.with(this).addPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").request(new PermissionRequestListener() {
            @Override
            public void onGrant(Map<String, GrantResult> map) {
                GrantResult recordResult = map.get("android.permission.RECORD_AUDIO");
                GrantResult storeResult = map.get("android.permission.WRITE_EXTERNAL_STORAGE");
                GrantResult rstoreResult = map.get("android.permission.READ_EXTERNAL_STORAGE");
                if (recordResult != GrantResult.GRANT || rstoreResult != GrantResult.GRANT || storeResult != GrantResult.GRANT) {
                    new HintDialog(ChatActivity.this, "录音、存储权限没有开启,请前往开启", true).tipShow(
                            new BaseDialog.TipCallBack() {
                                @Override
                                public void tipCallBack(Object data) {
                                    ImApplication.getAppImp().getAppDetailSettingIntent(ChatActivity.this);
                                }
                            });
                }
            }

            @Override
            public void onCancel(String deniedPermission) {

            }
        });
    }

    /**
     * Participant maps keyed by an id, each holding string fields such as userId, id or
     * friendUserId. The group creators collect target identities from these fields.
     */
    private Map<String, Map<String, String>> userListMap;

    /**
     * 显示键盘图标
     *
     * @param view
     */
    public void setModeKeyboard(View view) {
        // Returns to typing and restores the choice between send and more from the current text,
        // the same rule the text watcher follows.
        edittext_layout.setVisibility(View.VISIBLE);
        more.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        btn_set_mode_voice.setVisibility(View.VISIBLE);
        et_sendmessage.requestFocus();
        btn_press_to_speak.setVisibility(View.GONE);
        if (TextUtils.isEmpty(et_sendmessage.getText())) {
            btn_more.setVisibility(View.VISIBLE);
            btn_send.setVisibility(View.GONE);
        } else {
            btn_more.setVisibility(View.GONE);
            btn_send.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换更多功能面板
     *
     * @param view
     */
    public void toggleMore(View view) {
        // There are three states. When closed, it opens on the option grid and hides the keyboard.
        // When open on faces, it switches to the grid. When open on the grid, it closes.
        if (more.getVisibility() == View.GONE) {
            ImApplication.getAppImp().hideSoftKeyboard(et_sendmessage);
            more.setVisibility(View.VISIBLE);
            gridview_chat_option.setVisibility(View.VISIBLE);
            ll_face_container.setVisibility(View.GONE);
        } else {
            if (ll_face_container.getVisibility() == View.VISIBLE) {
                ll_face_container.setVisibility(View.GONE);
                gridview_chat_option.setVisibility(View.VISIBLE);
            } else {
                more.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The local record is re-read on every resume, so a nickname switch changed while another
        // screen was showing takes effect on return. The value "1" shows sender names.
        ImRecord mRecord = LocalRecordService.getInstance(ImApplication.getAppImp().getApplication(), ImRecord.class).getRecordByKeyId(userSessionId);
        if (mRecord != null) {
            adapter.showUserName("1".equals(mRecord.getNicknameSwitch()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice playback started from a row and discards an unfinished recording, hiding
        // its overlay.
        if (VoicePlayClickListener.isPlaying && VoicePlayClickListener.currentPlayListener != null) {
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        try {
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                recording_container.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the more container and leaves the screen only when the container is
        // already hidden.
        if (more.getVisibility() == View.VISIBLE) {
            more.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The session record shared by every handler. The create-session callbacks replace it, so
     * later requests read the new gateway URL and sessionId.
     */
    private ImRecord record;
    private ImageView mic_image;
    /**
     * Created during construction of the activity, so it handles messages on the main thread.
     * msg.what picks a frame from micImages.
     */
    private Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 切换msg切换图片
            mic_image.setImageDrawable(micImages[msg.what]);
        }
    };
    private TextView recording_hint;
    private View recording_container;
    /**
     * Fourteen animation frames, indexes 0 to 13. micImageHandler indexes this array with
     * msg.what, so any value outside that range throws.
     */
    private Drawable[] micImages;
    /**
     * Duration of the last recording, stored on release and read by sendVoice only after
     * conversion finishes. A second recording finished before then replaces it.
     */
    private int recodeTime = 0;
    private LinearLayout rl_bottom;
    /**
     * The batch operation bar, shown only in select mode.
     */
    private LinearLayout bar_bottom_msg_opt;
    /**
     * Stays false until the first pull-to-refresh. It decides where getChatList scrolls after
     * adding rows.
     */
    private boolean loadMore = false;

    /**
     * 刷新消息
     */
    private void getNewMessageFromServer() {
        //会话尚未创建时不拉取消息
        if (StringUtils.isBlank(userSessionId)) {
            return;
        }
        // The cursor is the send time of adapter row 0, the oldest message shown. An empty adapter
        // sends an empty date, and getChatList later reuses the same value.
        String lastMessageDate = "";
        if (adapter.getCount() > 0) {
            ImChatMessageEntity item = adapter.getItem(0);
            if (item != null) {
                lastMessageDate = item.getSendTime();
            }
        }
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, String> paramsMap = new LinkedMap();
        paramsMap.put("lastMessageDate", lastMessageDate);
        paramsMap.put("userSessionId", userSessionId);
        JSONObject jsonObject = new JSONObject(paramsMap);
        Map<String, String> paramsMapOne = new LinkedMap();
        // pageSize is sent as a separate parameter map beside the JSON body.
        paramsMapOne.put("pageSize", "20");
        String finalLastMessageDate = lastMessageDate;
        ImChatRequestApi.getChatListBySession(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return record.getMessageGatewayUrl();
            }
        }, headers, jsonObject, paramsMapOne, new RequestListener<ImChatResponse>() {
            @Override
            public void requestCallBack(ImChatResponse baseResponse) {
                // Each returned message is stored locally under this session's id before anything
                // is shown. getChatList then fills the list from the store. It runs even when the
                // reply is null or invalid, so stored messages still appear.
                if (baseResponse != null && baseResponse.isVaild()) {
                    ImChatEntity imChatEntity = (ImChatEntity) baseResponse.getData();
                    List<ImChatMessageEntity> imMessageList = imChatEntity.getList();
                    if (imMessageList != null && imMessageList.size() > 0) {
                        //                            存在离线消息
                        for (ImChatMessageEntity entity : imMessageList) {
                            String messageContent = entity.getMessageContent();
                            try {
                                JSONObject firstObj = new JSONObject(messageContent);
                                String systemMsgType = firstObj.optString("systemMsgType");
                                // A type 10 message whose content has systemMsgType 5 deletes the
                                // stored message named by target.messageId. It is still stored
                                // itself, like any other message. Content that is not JSON is
                                // passed over by the empty catch and stored anyway.
                                if ("10".equals(entity.getMessageContentType()) && "5".equals(systemMsgType)) {
                                    JSONObject targetObj = firstObj.optJSONObject("target");
                                    String messageId = targetObj.optString("messageId");
                                    //                                                   撤回消息
                                    LocalMessageService.getInstance(ImApplication.getAppImp().
                                            getApplication(), ImChatMessageEntity.class).deleteMessageByMessageId(messageId);
                                }
                            } catch (Exception e) {
                            }
                            entity.setRecordId(record.getSessionId());
                            LocalMessageService.getInstance(ImApplication.getAppImp().getApplication(),
                                    ImChatMessageEntity.class).insert(entity);
                        }
                    }
                }
                getChatList(finalLastMessageDate);
            }
        });
    }

    private void getChatList(String lastMessageDate) {
        AsyncTask<Void, Void, List<ImChatMessageEntity>> task = new AsyncTask<Void, Void, List<ImChatMessageEntity>>() {
            @Override
            protected List<ImChatMessageEntity> doInBackground(Void... voids) {
                // Reads the stored messages for this session relative to lastMessageDate on a pool
                // thread, off the main thread.
                List<ImChatMessageEntity> imMessageList = LocalMessageService.getInstance(ImApplication.getAppImp().getApplication(), ImChatMessageEntity.class).getMessageByRecordId(record.getSessionId(), lastMessageDate);
                return imMessageList;
            }

            @Override
            protected void onPostExecute(List<ImChatMessageEntity> resultList) {
                if (resultList != null && resultList.size() > 0) {
                    LogUtils.paintE(true, "resultList size=" + resultList.size(), this);
                    // Sorts oldest first by comparing sendTime strings. This orders correctly only
                    // when every time shares one fixed-width format.
                    Collections.sort(resultList, new Comparator<ImChatMessageEntity>() {
                        @Override
                        public int compare(ImChatMessageEntity o1, ImChatMessageEntity o2) {
                            return o1.getSendTime().compareTo(o2.getSendTime());
                        }
                    });
                    // The batch is prepended, so row 0 stays the oldest message and serves as the
                    // next cursor.
                    adapter.addData(0, resultList);
                    if (!loadMore) {
                        listview.setSelection(130);
                    }
                    // After 500 ms, the first load jumps to the last row. After a pull, it selects
                    // row resultList.size() - 1, the newest of the rows just added. For example,
                    // 20 older rows select row 19, just above what was showing before.
                    new TimerUtil(ChatActivity.this).startTimerTask(500, new TimerUtil.TimerTaskListener() {
                        @Override
                        public void executeTask() {
                        }

                        @Override
                        public void callBackAfterTask() {
                            if (!loadMore) {
                                listview.setSelection(adapter.getCount() - 1);
                            } else {
                                listview.setSelection(resultList.size() - 1);
                            }
                        }
                    });
                }
                super.onPostExecute(resultList);
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only for RESULT_OK, so a cancelled camera or picker sends nothing.
        if (resultCode == RESULT_OK) {
            // The camera result sends filePath, set in takeCamera, as an image message of type 3.
            if (requestCode == 1018) {
                //                拍照
                Map<String, String> mapData = new LinkedMap();
                mapData.put("localPath", filePath);
                sendText(null, new Gson().toJson(mapData), "3");
            }
            if (requestCode == 1012) {
//                图片
                if (data != null) {
                    ArrayList<String> mPictureList = new ArrayList<String>();
                    mPictureList = data.getStringArrayListExtra("data");
                    Map<String, String> mapData = new LinkedMap();
                    // Only the first path is used, since the picker was opened in single-select
                    // mode.
                    mapData.put("localPath", mPictureList.get(0));
                    sendText(null, new Gson().toJson(mapData), "3");
                }
            } else if (requestCode == 1009) {
//                文件
                String path = data.getStringExtra(
                        "data");
                // The extension check ignores case. png, jpeg and jpg are sent as images (type 3),
                // and anything else as a file (type 2) whose fileName is the full path. For
                // example, /x/A.JPG lowercases to a .jpg ending and is sent as an image.
                if (path.toLowerCase().endsWith(".png") || path.toLowerCase().endsWith(".jpeg") || path.toLowerCase().endsWith(".jpg")) {
                    Map<String, String> mapData = new LinkedMap();
                    mapData.put("localPath", path);
                    sendText(null, new Gson().toJson(mapData), "3");
                } else {
                    Map<String, String> mapData = new LinkedMap();
                    mapData.put("fileName", path);
                    mapData.put("localPath", path);
                    sendText(null, new Gson().toJson(mapData), "2");
                }
            } else if (requestCode == 1019) {
                // 位置
                double latitude = data.getDoubleExtra("latitude",
                        0.0);
                double longitude = data.getDoubleExtra("longitude",
                        0.0);
                String locationAddress = data.getStringExtra("address");
                String vLocaName = data.getStringExtra("name");
                // A null or empty address shows only a failure toast. Otherwise toggleMore runs on
                // the container before sending. Latitude and longitude default to 0.0 when absent.
                if (locationAddress != null && !locationAddress.equals("")) {
                    toggleMore(more);
                    sendLocationMsg(latitude, longitude, locationAddress, vLocaName);
                } else {
                    ToastUtil.showToast(this, "定位失败");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // record_user_type is read before super.onDestroy. Only its value record_customer lets
        // types 13 and 16 post the full record update.
        Object recordUserType = ExtraDataUtil.getInstance().get(getClass().getSimpleName(), "record_user_type");
        super.onDestroy();
        // Update events are posted only when the session still exists locally. Types 1, 2 and 10,
        // plus 13 or 16 with record_customer, post the record update keyed by userSessionId. Every
        // other case posts the child record update.
        if (LocalRecordService.getInstance(ImApplication.getAppImp().getApplication(), ImRecord.class).getRecordByKeyId(userSessionId) != null) {
            if ("1".equals(record.getSessionType())) {
                EventBus.getDefault().post(new EventBusObject("notification_record_update_byusersessionid", userSessionId));
            } else if ("2".equals(record.getSessionType())) {
                EventBus.getDefault().post(new EventBusObject("notification_record_update_byusersessionid", userSessionId));
            } else if ("16".equals(record.getSessionType()) && "record_customer".equals(recordUserType)) {
                EventBus.getDefault().post(new EventBusObject("notification_record_update_byusersessionid", userSessionId));
            } else if ("10".equals(record.getSessionType())) {
                EventBus.getDefault().post(new EventBusObject("notification_record_update_byusersessionid", userSessionId));
            } else if ("13".equals(record.getSessionType()) && "record_customer".equals(recordUserType)) {
                EventBus.getDefault().post(new EventBusObject("notification_record_update_byusersessionid", userSessionId));
            } else {
                EventBus.getDefault().post(new EventBusObject("notification_childrecord_update_byusersessionid", userSessionId));
            }
        }
        // When no session was created here, a new-message event without a payload is posted before
        // unregistering.
        if (StringUtils.isBlank(userSessionId)) {
            EventBus.getDefault().post(new EventBusObject("notification_new_message_to_ui"));
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 事件接收
     *
     * @param event
     */
    public void onEventMainThread(EventBusObject event) {
        // EventBus calls onEventMainThread on the main thread, so every branch may touch views
        // directly. Dispatch is on the event's type string.
        String backActionString = event.getType();
        if ("notification_disbanded_group".equals(backActionString)) {
            finish();
        } else if ("notification_new_message_to_ui".equals(backActionString)) {
            ImChatMessageEntity entity = (ImChatMessageEntity) event.getObject();
            // Messages for another session are ignored, as is any message while this screen has no
            // sessionId. A row with the same messageId is replaced in place; otherwise the message
            // is appended. Either way the list scrolls to the end.
            if (StringUtils.isBlank(record.getSessionId()) || !record.getSessionId().equals(entity.getRecordId())) {
                return;
            }
            int index = adapter.getPosition("messageId", entity.getMessageId());
            if (index != -1) {
                adapter.setData(index, entity);
            } else {
                adapter.addData(entity);
            }
            listview.setSelection(adapter.getCount() - 1);
        } else if ("notification_send_voice_call".equals(backActionString)) {
            String messageContent = event.getMessage();
            sendText(messageContent, null, "8");
        } else if ("notification_send_video_call".equals(backActionString)) {
            String messageContent = event.getMessage();
            sendText(messageContent, null, "7");
        } else if ("notification_chat_ui_select_mode".equals(backActionString)) {
            findViewById(R.id.right_text).setVisibility(View.VISIBLE);
            findViewById(R.id.left_text).setVisibility(View.VISIBLE);
            findViewById(R.id.right_icon).setVisibility(View.GONE);
            findViewById(R.id.left_icon).setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            bar_bottom_msg_opt.setVisibility(View.VISIBLE);
            adapter.setSelectUi(true);
        } else if ("notification_chat_refresh_message".equals(backActionString)) {
            // Clearing the adapter first makes the fetch start with an empty cursor. The child
            // record update is posted without a user session id.
            adapter.clear();
            getNewMessageFromServer();
            EventBus.getDefault().post(new EventBusObject("notification_childrecord_update_byusersessionid"));
        } else if ("notification_card_business_create_group_session".equals(backActionString)) {
            if ("businessChat".equals(businessType)) {
                createBusinessGroupSession((Map<String, Map<String, String>>) event.getObject());
            } else {
                createCardGroupSession((Map<String, Map<String, String>>) event.getObject());
            }
        } else if ("notification_send_at_message".equals(backActionString)) {
            // atUserName is inserted as given, while atList always stores it with a leading @. The
            // @ the user typed, which opened the picker, stays in front, so inserting Tom after it
            // forms "@Tom". That is the string the delete-key handler looks for.
            Map dataMap = (Map) event.getObject();
            String atUserName = (String) dataMap.get("atUserName");
            if (atUserName.startsWith("@")) {
                atList.add(atUserName);
            } else {
                atList.add("@" + atUserName);
            }
            int idx = et_sendmessage.getSelectionStart();
            et_sendmessage.getText().insert(idx, atUserName);
        }
    }


    /**
     * On press it starts recording. Moving above the button's top edge (negative y) arms cancel.
     * Release either discards the recording or stops it, converts it to MP3 and sends it. Any
     * other action, such as a cancel, hides the overlay and discards.
     */
    private class PressToSpeakListen implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every recording uses the same tmp.amr path in the voice folder under the default
            // save root, so each new one overwrites the last. The folders are made on every touch
            // event.
            String filePath = FileDownloadUtils.getTargetFilePath(FileDownloadUtils.getDefaultSaveRootPath() + "/voice", true, "tmp.amr");
//                需要创建文件夹
            FileUtils.makeFolders(filePath);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    try {
                        v.setPressed(true);
                        // Starting to record stops any voice message that is playing.
                        if (VoicePlayClickListener.isPlaying) {
                            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                        }
                        recording_container.setVisibility(View.VISIBLE);
                        recording_hint.setText("手指上滑，取消发送");
                        recording_hint.setBackgroundColor(Color.TRANSPARENT);
                        recording_hint.setTextColor(Color.BLACK);
                        voiceRecorder.startRecording(filePath);
                    } catch (Exception e) {
                        // Any failure while starting resets the pressed state, discards the
                        // recording, hides the overlay and shows a toast.
                        e.printStackTrace();
                        v.setPressed(false);
                        if (voiceRecorder != null) {
                            voiceRecorder.discardRecording();
                        }
                        recording_container.setVisibility(View.GONE);
                        ToastUtil.showToast(ChatActivity.this, "发送消息失败");
                        return false;
                    }

                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (event.getY() < 0) {
                        recording_hint.setText("松开手指，取消发送");
                        recording_hint.setTextColor(Color.WHITE);
                        recording_hint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    } else {
                        recording_hint.setTextColor(Color.BLACK);
                        recording_hint.setText("手指上滑，取消发送");
                        recording_hint.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    recording_container.setVisibility(View.GONE);
                    if (event.getY() < 0) {
                        // discard the recorded audio.
                        voiceRecorder.discardRecording();
                    } else {
                        // 停止录音并转换格式
                        try {
                            // The result of stopRecoding becomes the duration only when it is
                            // positive; zero or less sends nothing.
                            int result = voiceRecorder.stopRecoding();
                            if (result > 0) {
                                recodeTime = result;
                                File amrFile = new File(filePath);
                                // Converts to the format passed, MP3 here. Success deletes the AMR
                                // source and sends the converted file; failure only marks the
                                // source for deletion when the VM exits.
                                convertAmr2Wav(amrFile, AudioFormat.MP3, new IConvertCallback() {
                                    @Override
                                    public void onSuccess(File convertedFile) {
                                        if (amrFile.exists()) {
                                            amrFile.delete();
                                        }
                                        sendVoice(convertedFile.getAbsolutePath());
                                    }

                                    @Override
                                    public void onFailure(Exception error) {
                                        amrFile.deleteOnExit();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(ChatActivity.this, "录音失败");
                        }
                    }
                    return true;
                default:
                    recording_container.setVisibility(View.GONE);
                    if (voiceRecorder != null) {
                        voiceRecorder.discardRecording();
                    }
                    return false;
            }
        }
    }

    private void convertAmr2Wav(File amrFile, final AudioFormat format, IConvertCallback convertCallback) {
        AndroidAudioConverter.with(this).setFile(amrFile).setFormat(format).setCallback(convertCallback).convert();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch records its screen coordinates in the adapter before any child view receives
        // the event, then dispatches as usual.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        adapter.setRawXRawY(x, y);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Set by the keyboard state listener. The list touch handler hides the keyboard only while
     * this is true.
     */
    private boolean keyBoardShowFlag = false;

    /**
     * 已插入输入框的@名称
     **/
    private List<String> atList = new ArrayList<>();
    private boolean keyDelFlag = false;

    /**
     * Sends the historyId of each selected row to the gateway, and only a valid reply removes
     * those rows from the local store and the adapter. Rows added by sendText carry an empty
     * historyId until an incoming message replaces them.
     */
    private void deleteMessageBatch() {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, Object> paramsMap = new LinkedMap();
        //        循环获取
        List<String> historyIdsList = new ArrayList();
        for (ImChatMessageEntity entity : adapter.getSelectedList()) {
            historyIdsList.add(entity.getHistoryId());
        }
        paramsMap.put("historyIds", new JSONArray(historyIdsList));
        JSONObject jsonObject = new JSONObject(paramsMap);
        ImChatRequestApi.deleteMesaageBatch(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return record.getMessageGatewayUrl();
            }
        }, headers, jsonObject, new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.isVaild()) {
//                    删除成功
                    LocalMessageService.getInstance(ImApplication.getAppImp().getApplication(), ImChatMessageEntity.class).deleteMessageBatch(adapter.getSelectedList());
                    // Rows are removed from the adapter's list directly, so notifyDataSetChanged
                    // must follow to redraw.
                    adapter.getList().removeAll(adapter.getSelectedList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Creates a business single chat with identityId, sending businessId from taskBusinessArgsMap
     * and businessArgs as the raw string. A valid reply becomes the new record, keyed by its
     * userSessionId and stored locally. userSessionId is then updated and sendText runs again,
     * this time appending the message.
     */
    private void createBusinessSigleChat(String textContent, String localFileExtra, String messageContentType) {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, Object> paramsMap = new LinkedMap();
        paramsMap.put("currentIdentityId", user.getMyCurrentIdentity());
        paramsMap.put("targetIdentityId", identityId);
        paramsMap.put("businessId", taskBusinessArgsMap.get("businessId"));
        paramsMap.put("businessArgs", businessArgs);
        JSONObject jsonObject = new JSONObject(paramsMap);
        ImRecordRequestApi.createBusinessSingleChat(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return record.getMessageGatewayUrl();
            }
        }, headers, jsonObject, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> baseResponse) {
                if (baseResponse != null && baseResponse.isVaild()) {
                    Map<String, String> respData = baseResponse.getData();
                    if (respData != null) {
                        // Converting the reply map to JSON and back fills an ImRecord from
                        // whichever reply fields match its property names.
                        record = new Gson().fromJson(new Gson().toJson(respData), ImRecord.class);
                        if (record != null) {
                            record.setLoginUserId(user.getUserId());
                            record.setLoginIdentityId(user.getMyCurrentIdentity());
                            record.setKeyId((String) respData.get("userSessionId"));
                            LocalRecordService.getInstance(ImApplication.getAppImp().getApplication(), ImRecord.class).
                                    insert(record);
                        }
                        userSessionId = (String) respData.get("userSessionId");
                        sendText(textContent, localFileExtra, messageContentType);
                    }
                }
            }
        });
    }

    /**
     * Follows the same flow as the business single chat, except that businessId is the taskId and
     * businessArgs goes as a JSON object built from the parsed map.
     */
    private void createCardSigleChat(String textContent, String localFileExtra, String messageContentType) {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, Object> paramsMap = new LinkedMap();
        paramsMap.put("currentIdentityId", user.getMyCurrentIdentity());
        paramsMap.put("targetIdentityId", identityId);
        paramsMap.put("businessId", taskBusinessArgsMap.get("taskId"));
        paramsMap.put("businessArgs", new JSONObject(taskBusinessArgsMap));
        JSONObject jsonObject = new JSONObject(paramsMap);

        ImRecordRequestApi.createCardSingleChat(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return record.getMessageGatewayUrl();
            }
        }, headers, jsonObject, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> baseResponse) {
                if (baseResponse != null && baseResponse.isVaild()) {
                    Map<String, String> respData = baseResponse.getData();
                    if (respData != null) {
                        record = new Gson().fromJson(new Gson().toJson(respData), ImRecord.class);
                        if (record != null) {
                            record.setLoginUserId(user.getUserId());
                            record.setLoginIdentityId(user.getMyCurrentIdentity());
                            record.setKeyId((String) respData.get("userSessionId"));
                            LocalRecordService.getInstance(ImApplication.getAppImp().getApplication(), ImRecord.class).
                                    insert(record);
                        }
                        userSessionId = (String) respData.get("userSessionId");
                        sendText(textContent, localFileExtra, messageContentType);
                    }
                }
            }
        });
    }

    /**
     * Card group built from the launch participants. Each id is taken from friendUserId, or else
     * from userId, and entries with neither are left out. The reply is handled as in the
     * single-chat creators.
     */
    private void createCardGroupSession(String textContent, String localFileExtra, String messageContentType, Map<String, Map<String, String>> userListMap) {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, Object> paramsMap = new LinkedMap();
        paramsMap.put("businessId", taskBusinessArgsMap.get("taskId"));
        paramsMap.put("businessArgs", new JSONObject(taskBusinessArgsMap));
        paramsMap.put("currentIdentityId", user.getMyCurrentIdentity());
        List<String> identityList = new ArrayList();
        for (Map<String, String> entity : userListMap.values()) {
            if (entity.containsKey("friendUserId")) {
                identityList.add(entity.get("friendUserId"));
            } else if (entity.containsKey("userId")) {
                identityList.add(entity.get("userId"));
            }
        }
        paramsMap.put("targetIdentityList", new JSONArray(identityList));
        JSONObject jsonObject = new JSONObject(paramsMap);
        ImRecordRequestApi.createCardGroupSession(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return record.getMessageGatewayUrl();
            }
        }, headers, jsonObject, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> baseResponse) {
                if (baseResponse != null && baseResponse.isVaild()) {
                    Map<String, String> respData = baseResponse.getData();
                    if (respData != null) {
                        record = new Gson().fromJson(new Gson().toJson(respData), ImRecord.class);
                        if (record != null) {
                            record.setLoginUserId(user.getUserId());
                            record.setLoginIdentityId(user.getMyCurrentIdentity());
                            record.setKeyId((String) respData.get("userSessionId"));
                            LocalRecordService.getInstance(ImApplication.getAppImp().getApplication(), ImRecord.class).
                                    insert(record);
                        }
                        userSessionId = (String) respData.get("userSessionId");
                        sendText(textContent, localFileExtra, messageContentType);
                    }
                }
            }
        });
    }

    /**
     * Business group built from the launch participants, using the same id rule as the card group.
     * businessArgs goes as the raw string.
     */
    private void createBusinessGroupSession(String textContent, String localFileExtra, String messageContentType, Map<String, Map<String, String>> userListMap) {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, Object> paramsMap = new LinkedMap();
        paramsMap.put("businessId", taskBusinessArgsMap.get("businessId"));
        paramsMap.put("businessArgs", businessArgs);
        paramsMap.put("currentIdentityId", user.getMyCurrentIdentity());
        List<String> identityList = new ArrayList();
        for (Map<String, String> entity : userListMap.values()) {
            if (entity.containsKey("friendUserId")) {
                identityList.add(entity.get("friendUserId"));
            } else if (entity.containsKey("userId")) {
                identityList.add(entity.get("userId"));
            }
        }
        paramsMap.put("targetIdentityList", new JSONArray(identityList));
        JSONObject jsonObject = new JSONObject(paramsMap);
        ImRecordRequestApi.createBusinessGroupSession(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return record.getMessageGatewayUrl();
            }
        }, headers, jsonObject, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> baseResponse) {
                if (baseResponse != null && baseResponse.isVaild()) {
                    Map<String, String> respData = baseResponse.getData();
                    if (respData != null) {
                        record = new Gson().fromJson(new Gson().toJson(respData), ImRecord.class);
                        if (record != null) {
                            record.setLoginUserId(user.getUserId());
                            record.setLoginIdentityId(user.getMyCurrentIdentity());
                            record.setKeyId((String) respData.get("userSessionId"));
                            LocalRecordService.getInstance(ImApplication.getAppImp().getApplication(), ImRecord.class).
                                    insert(record);
                        }
                        userSessionId = (String) respData.get("userSessionId");
                        sendText(textContent, localFileExtra, messageContentType);
                    }
                }
            }
        });
    }

    /**
     * Plain single chat, sent to the user's own gateway URL. On reply the adapter gets the
     * session's gateway, and the temporary local record named tmp_ plus identityId is deleted. The
     * new record is then stored under userSessionId before sendText runs again.
     */
    private void createSingleSession(String textContent, String localFileExtra, String messageContentType) {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, Object> paramsMap = new LinkedMap();
        paramsMap.put("currentIdentityId", user.getMyCurrentIdentity());
        paramsMap.put("targetIdentityId", identityId);
        JSONObject jsonObject = new JSONObject(paramsMap);
        ImRecordRequestApi.createSingleChat(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return user.getMessageGatewayUrl();
            }
        }, headers, jsonObject, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> baseResponse) {
                if (baseResponse != null) {
                    Map<String, String> respData = baseResponse.getData();
                    if (respData != null) {
                        userSessionId = (String) respData.get("userSessionId");
                        adapter.setMessageGatewayUrl((String) respData.get("messageGatewayUrl"));
                        record = new Gson().fromJson(new Gson().toJson(respData), ImRecord.class);
                        if (record != null) {
                            LocalRecordService.getInstance(ImApplication.getAppImp().getApplication(), ImRecord.class).deleteSessionBySessionIdAndUserId("tmp_" + identityId);
                            record.setLoginUserId(user.getUserId());
                            record.setLoginIdentityId(user.getMyCurrentIdentity());
                            record.setKeyId(userSessionId);
                            LocalRecordService.getInstance(ImApplication.getAppImp().getApplication(), ImRecord.class).
                                    insert(record);
                        }
                        sendText(textContent, localFileExtra, messageContentType);
                    }
                }
            }
        });
    }

    /**
     * Looks up the gateway URL for the record's enterprise. For yewu it calls getBussinessInfo
     * with /basic appended, so a gateway G becomes G/basic. Any other type only sets the adapter's
     * business URL. A failed reply changes nothing.
     */
    private void getEnterpriseGatewayInfo(){
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, String> paramsMap = new LinkedMap();
        paramsMap.put("enterpriseId", record.getEnterpriseId());
        RegisterRequestApi.getEnterpriseGatewayUrlByEnterpriseId(headers, paramsMap, new RequestListener<BaseResponse<String, String>>() {
            @Override
            public void requestCallBack(BaseResponse<String, String> baseResponse) {
                if (baseResponse != null && baseResponse.isVaild()) {
                    String data = baseResponse.getData();
                    if ("yewu".equals(businessType)) {
                        getBussinessInfo(data + "/basic");
                    } else {
                        adapter.setBusinessUrl(data);
                    }
                }
            }
        });
    }

    /**
     * Event-driven card group. Ids come from userId, then id, then friendUserId, skipping blank
     * values. Instead of sending a message, success stores the record and opens a new
     * ChatActivity, passing userSessionId and businessType through the ChatActivity slot that
     * onCreate reads.
     */
    private void createCardGroupSession(Map<String, Map<String, String>> userListMap) {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, Object> paramsMap = new LinkedMap();
        paramsMap.put("businessId", taskBusinessArgsMap.get("taskId"));
        paramsMap.put("businessArgs", new JSONObject(taskBusinessArgsMap));
        paramsMap.put("currentIdentityId", user.getMyCurrentIdentity());
        List<String> identityList = new ArrayList();
        for (Map entity : userListMap.values()) {
            if (entity.containsKey("userId") && !StringUtils.isBlank(entity.get("userId") + "")) {
                identityList.add(entity.get("userId") + "");
            } else if (entity.containsKey("id") && !StringUtils.isBlank(entity.get("id") + "")) {
                identityList.add(entity.get("id") + "");
            } else if (entity.containsKey("friendUserId") && !StringUtils.isBlank(entity.get("friendUserId") + "")) {
                identityList.add(entity.get("friendUserId") + "");
            }
        }
        paramsMap.put("targetIdentityList", new JSONArray(identityList));
        JSONObject jsonObject = new JSONObject(paramsMap);
        ImRecordRequestApi.createCardGroupSession(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return record.getMessageGatewayUrl();
            }
        }, headers, jsonObject, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> baseResponse) {
                if (baseResponse != null && baseResponse.isVaild()) {
                    Map<String, String> respData = baseResponse.getData();
                    if (respData != null) {
                        record = new Gson().fromJson(new Gson().toJson(respData), ImRecord.class);
                        if (record != null) {
                            record.setLoginUserId(user.getUserId());
                            record.setLoginIdentityId(user.getMyCurrentIdentity());
                            record.setKeyId(record.getUserSessionId());
                            LocalRecordService.getInstance(ImApplication.getAppImp().getApplication(), ImRecord.class).
                                    insert(record);
                            Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "ChatActivity");
                            ExtraDataUtil.getInstance().put("ChatActivity", "userSessionId", respData.get("userSessionId"));
                            ExtraDataUtil.getInstance().put("ChatActivity", "businessType", "create_card_group_chat");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Business version of the event-driven creator. It also passes businessArgs and sets
     * businessType to yewu, so the new screen shows the header card and looks up h5Url.
     */
    private void createBusinessGroupSession(Map<String, Map<String, String>> userListMap) {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, Object> paramsMap = new LinkedMap();
        paramsMap.put("businessId", taskBusinessArgsMap.get("businessId"));
        paramsMap.put("businessArgs", businessArgs);
        paramsMap.put("currentIdentityId", user.getMyCurrentIdentity());
        List<String> identityList = new ArrayList();
        for (Map entity : userListMap.values()) {
            if (entity.containsKey("userId") && !StringUtils.isBlank(entity.get("userId") + "")) {
                identityList.add(entity.get("userId") + "");
            } else if (entity.containsKey("id") && !StringUtils.isBlank(entity.get("id") + "")) {
                identityList.add(entity.get("id") + "");
            } else if (entity.containsKey("friendUserId") && !StringUtils.isBlank(entity.get("friendUserId") + "")) {
                identityList.add(entity.get("friendUserId") + "");
            }
        }
        paramsMap.put("targetIdentityList", new JSONArray(identityList));
        JSONObject jsonObject = new JSONObject(paramsMap);
        ImRecordRequestApi.createBusinessGroupSession(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return record.getMessageGatewayUrl();
            }
        }, headers, jsonObject, new RequestListener<BaseResponse<Map<String, String>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, String>, String> baseResponse) {
                if (baseResponse != null && baseResponse.isVaild()) {
                    Map<String, String> respData = baseResponse.getData();
                    if (respData != null) {
                        record = new Gson().fromJson(new Gson().toJson(respData), ImRecord.class);
                        if (record != null) {
                            record.setLoginUserId(user.getUserId());
                            record.setLoginIdentityId(user.getMyCurrentIdentity());
                            record.setKeyId(record.getUserSessionId());
                            LocalRecordService.getInstance(ImApplication.getAppImp().getApplication(), ImRecord.class).
                                    insert(record);
                            Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "ChatActivity");
                            ExtraDataUtil.getInstance().put("ChatActivity", "userSessionId", respData.get("userSessionId"));
                            ExtraDataUtil.getInstance().put("ChatActivity", "businessArgs", businessArgs);
                            ExtraDataUtil.getInstance().put("ChatActivity", "businessType", "yewu");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the member picker when the inserted text is exactly a half-width or full-width @. It
     * returns source so the character is kept. Pasted text that holds @ among other characters
     * does not trigger it.
     */
    private class MyInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.toString().equalsIgnoreCase("@") || source.toString().equalsIgnoreCase("＠")) {
                goAt();
            }
            return source;
        }
    }

    /**
     * The picker receives the session id as groupId, along with the gateway URL.
     */
    private void goAt() {
        Intent intent = StartActivityTools.getActivityIntent(ChatActivity.this, "AtActivity");
        intent.putExtra("groupId", record.getSessionId());
        intent.putExtra("messageGatewayUrl", record.getMessageGatewayUrl());
        startActivity(intent);
    }

    /**
     * Removes any stored enterpriseBusinessData first, then fetches the group's style id. A
     * non-blank id loads that style's card and a blank one loads the enterprise default. The
     * banner tap reads the result from the HomeActivity slot.
     */
    private void getGroupStyleIdByGroup() {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, String> paramsMap = new LinkedMap();
        paramsMap.put("groupId", record.getSessionId());
        ImGroupRequestApi.getGroupStyleIdByGroupId(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return record.getMessageGatewayUrl();
            }
        }, headers, paramsMap, new RequestListener<BaseResponse<String, String>>() {
            @Override
            public void requestCallBack(BaseResponse<String, String> baseResponse) {
                ExtraDataUtil.getInstance().remove("HomeActivity", "enterpriseBusinessData");
                if (baseResponse != null && baseResponse.isVaild()) {
                    String respData = baseResponse.getData();
                    if (!StringUtils.isBlank(respData)) {
                        getGroupCardByStyleId(respData);
                    } else {
                        getGroupCardDefaultByEnterprise();
                    }
                }
            }
        });
    }

    /**
     * Both card loaders call the company's business gateway, so company must be set. Each stores
     * the reply as templateJson in a new map only when the reply is non-blank.
     */
    private void getGroupCardByStyleId(String groupStyleId) {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, String> paramsMap = new LinkedMap();
        paramsMap.put("groupStyleId", groupStyleId);
        ImGroupRequestApi.getGroupCardByStyleId(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return company.getBusinessDomainGateway();
            }
        }, headers, paramsMap, new RequestListener<BaseResponse<String, String>>() {
            @Override
            public void requestCallBack(BaseResponse<String, String> baseResponse) {
                if (baseResponse != null && baseResponse.isVaild()) {
                    Map<String, String> resultMap = new LinkedMap();
                    String styleStr = baseResponse.getData();
                    if (!StringUtils.isBlank(styleStr)) {
                        resultMap.put("templateJson", baseResponse.getData());
                        ExtraDataUtil.getInstance().put("HomeActivity", "enterpriseBusinessData", resultMap);
                    }
                }
            }
        });
    }


    private void getGroupCardDefaultByEnterprise() {
        Map<String, String> headers = ImApplication.getAppImp().getHeader();
        Map<String, String> paramsMap = new LinkedMap();
        // The default card is chosen by the company's enterprise id.
        paramsMap.put("enterpriseId", company.getEnterpriseId());
        ImGroupRequestApi.getGroupCardDefaultByEId(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return company.getBusinessDomainGateway();
            }
        }, headers, paramsMap, new RequestListener<BaseResponse<String, String>>() {
            @Override
            public void requestCallBack(BaseResponse<String, String> baseResponse) {
                if (baseResponse != null && baseResponse.isVaild()) {
                    Map<String, String> resultMap = new LinkedMap();
                    String styleStr = baseResponse.getData();
                    if (!StringUtils.isBlank(styleStr)) {
                        resultMap.put("templateJson", baseResponse.getData());
                        ExtraDataUtil.getInstance().put("HomeActivity", "enterpriseBusinessData", resultMap);
                    }
                }
            }
        });
    }
}

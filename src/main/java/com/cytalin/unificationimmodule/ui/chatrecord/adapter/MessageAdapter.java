/*
 * Drives the chat message list. getItemViewType picks one of seven row kinds from the content type
 * and the sender, createHolder inflates that row once and caches its views in a Holder tag, and
 * convertToView fills the row from the message and from content parsed by parseContent. Outgoing
 * messages move through send, upload, createMessage and sendFailed, and each step changes
 * sendStatus on the same entity before refreshing the list. selectUi and selectedList are shared
 * by the row click handler, the long-press menu and the bulk select calls. The long-press popup is
 * placed at the coordinates last passed to setRawXRawY.
 */
package com.cytalin.unificationimmodule.ui.chatrecord.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cytalin.commonunification.dialog.PictureShowDialog;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.network.UpLoadFileCommonTask;
import com.cytalin.instantmessage.base.task.AsyncTask;
import com.cytalin.instantmessage.base.utils.ExtraDataUtil;
import com.cytalin.instantmessage.base.utils.MapUtil;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.card.entity.FileEntity;
import com.cytalin.unificationapilibrary.im.chat.ImChatRequestApi;
import com.cytalin.unificationapilibrary.im.chat.config.ImChatHttpConfig;
import com.cytalin.unificationapilibrary.im.chat.entity.ImChatMessageEntity;
import com.cytalin.unificationapilibrary.im.chat.response.UploadFileResponse;
import com.cytalin.unificationapilibrary.im.db.dbservice.LocalMessageService;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationimmodule.R;
import com.cytalin.unificationimmodule.app.ImApplication;
import com.cytalin.unificationimmodule.databinding.RowReceivedMessageBinding;
import com.cytalin.unificationimmodule.databinding.RowReceivedPictureBinding;
import com.cytalin.unificationimmodule.databinding.RowSentFileBinding;
import com.cytalin.unificationimmodule.databinding.RowSentLocationBinding;
import com.cytalin.unificationimmodule.databinding.RowSentMessageBinding;
import com.cytalin.unificationimmodule.databinding.RowSentPictureBinding;
import com.cytalin.unificationimmodule.util.VoicePlayClickListener;
import com.cytalin.unificationroot.event.EventBusObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

/**
 * 聊天消息列表。
 * 消息类型 messageContentType：1 文字，2 文件，3 图片，4 语音，7/8 视频/语音通话记录，10 系统通知，11 位置。
 * 自己刚发出的消息（sendStatus "0"）加入列表时由这里发送：文件先上传，再调用发送接口；成功后 sendStatus "1"，失败 "2"（点击重发）。
 * 长按弹出"复制/多选"，多选后行首显示选择框。
 */
public class MessageAdapter extends MyBaseAdapter<ImChatMessageEntity> {
    /**
     * The seven values 0 to 6 match getViewTypeCount; ListView requires every view type to lie in
     * 0 to count-1.
     */
    private static final int SENT_TEXT = 0, RECEIVED_TEXT = 1, SENT_PICTURE = 2, RECEIVED_PICTURE = 3,
            SENT_FILE = 4, SENT_LOCATION = 5, VOICE = 6;

    private final boolean isAvatar;
    /**
     * Loaded once in the constructor. If it is null, isMine is false for every message, so no
     * message is auto-sent and every row uses a received or voice layout.
     */
    private final DbUser user;
    /**
     * Gateway used for uploads and sending. It is also the fallback for file URLs whose content
     * carries no gateway of its own.
     */
    private String messageGatewayUrl;
    private String businessUrl;
    /**
     * Compared with "10" in openMessage: only in that session type do notification rows open a
     * business page.
     */
    private String sessionType;
    private boolean showUserName;
    private boolean selectUi;
    /**
     * Holds references to entities from list. contains and remove go through the entity's equals.
     */
    private final List<ImChatMessageEntity> selectedList = new ArrayList<>();
    /**
     * Screen coordinates for the long-press popup. They stay 0,0 until setRawXRawY is called.
     */
    private int rawX, rawY;

    public MessageAdapter(Context context, boolean isAvatar, String messageGatewayUrl) {
        super(context);
        this.isAvatar = isAvatar;
        this.messageGatewayUrl = messageGatewayUrl;
        user = DbUserService.getInstance(ImApplication.getAppImp().getApplication(), DbUser.class).getUser(ImApplication.getAppImp().getUserId());
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public void setMessageGatewayUrl(String messageGatewayUrl) {
        this.messageGatewayUrl = messageGatewayUrl;
    }

    public String getMessageGatewayUrl() {
        return messageGatewayUrl;
    }

    /**
     * 单位通知会话（类型 10）的业务网关，打开通知对应的卡片、工作板时使用
     */
    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public void showUserName(boolean showUserName) {
        this.showUserName = showUserName;
        // Refreshes the rows because the name label's visibility is computed in convertToView.
        notifyDataSetChanged();
    }

    public void setRawXRawY(int rawX, int rawY) {
        this.rawX = rawX;
        this.rawY = rawY;
    }

    public void setSelectUi(boolean selectUi) {
        this.selectUi = selectUi;
        // Leaving select mode drops the selection. Entering it keeps existing entries, such as the
        // message seeded by the long-press multi-select item.
        if (!selectUi) {
            selectedList.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectAllData(boolean selectAll) {
        selectedList.clear();
        if (selectAll) {
            // Adds the same objects held in list, so later contains checks in convertToView match
            // them.
            selectedList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<ImChatMessageEntity> getSelectedList() {
        return selectedList;
    }

    /**
     * 加入一条消息；自己未发送的消息随即发送
     */
    public void addData(ImChatMessageEntity message) {
        // The row is shown before sending, so the sending indicator is visible while the request
        // runs. send then updates sendStatus on this same object and refreshes the list.
        list.add(message);
        notifyDataSetChanged();
        if (isMine(message) && "0".equals(message.getSendStatus())) {
            send(message);
        }
    }

    /**
     * Messages inserted this way are never auto-sent, even when their sendStatus is "0".
     */
    public void addData(int index, List<ImChatMessageEntity> messages) {
        list.addAll(index, messages);
        notifyDataSetChanged();
    }

    public void setData(int index, ImChatMessageEntity message) {
        list.set(index, message);
        notifyDataSetChanged();
    }

    /**
     * 按字段查找消息位置，目前支持 messageId；找不到返回 -1
     */
    public int getPosition(String field, String value) {
        // Linear scan returning the first match. Any field other than "messageId", or a null
        // value, always yields -1.
        for (int i = 0; i < list.size(); i++) {
            if ("messageId".equals(field) && value != null && value.equals(list.get(i).getMessageId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void clear() {
        // The selection is cleared first so it never keeps messages that are no longer in list.
        selectedList.clear();
        super.clear();
    }

    private boolean isMine(ImChatMessageEntity message) {
        return user != null && user.getUserId().equals(message.getFromObjectId());
    }

    @Override
    public int getViewTypeCount() {
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // A file ("2") or location ("11") message from someone else falls through to
        // RECEIVED_TEXT. getShowText then renders it as a text line, for example "[文件] b.pdf".
        // Voice rows use one layout in both directions.
        ImChatMessageEntity message = getItem(position);
        boolean mine = isMine(message);
        String type = message.getMessageContentType();
        if ("3".equals(type)) {
            return mine ? SENT_PICTURE : RECEIVED_PICTURE;
        } else if ("4".equals(type)) {
            return VOICE;
        } else if (mine && "2".equals(type)) {
            return SENT_FILE;
        } else if (mine && "11".equals(type)) {
            return SENT_LOCATION;
        }
        return mine ? SENT_TEXT : RECEIVED_TEXT;
    }

    /**
     * 一行里各类消息共用的视图
     */
    private static class Holder {
        /**
         * Each row kind fills only its own fields and leaves the others null. convertToView picks
         * its branch from which content field is non-null.
         */
        TextView timestamp, tvUserid, tvContent, tvLocation, tvFileName, tvFileSize, tvVoiceLength;
        ImageView ivSelected, ivUserhead, ivSending, ivPicture, ivVoice;
        View currentCompanyCard, readMemberText;
    }

    /**
     * The Holder is stored as the root's tag, and convertToView reads it back from recycled views.
     */
    private View createHolder(int type, ViewGroup parent) {
        Holder h = new Holder();
        View root;
        if (type == SENT_TEXT) {
            RowSentMessageBinding b = RowSentMessageBinding.inflate(mInflater, parent, false);
            root = b.getRoot();
            h.timestamp = b.timestamp; h.ivSelected = b.ivSelected; h.ivUserhead = b.ivUserhead; h.ivSending = b.ivSending;
            h.tvContent = b.tvChatcontent; h.currentCompanyCard = b.scardviewMessageCurrentCompany; h.readMemberText = b.tvCurReadMember;
        } else if (type == RECEIVED_TEXT) {
            RowReceivedMessageBinding b = RowReceivedMessageBinding.inflate(mInflater, parent, false);
            root = b.getRoot();
            h.timestamp = b.timestamp; h.ivSelected = b.ivSelected; h.ivUserhead = b.ivUserhead; h.tvUserid = b.tvUserid;
            h.tvContent = b.tvChatcontent; h.currentCompanyCard = b.scardviewMessageCurrentCompany; h.readMemberText = b.tvCurReadMember;
        } else if (type == SENT_PICTURE) {
            RowSentPictureBinding b = RowSentPictureBinding.inflate(mInflater, parent, false);
            root = b.getRoot();
            h.timestamp = b.timestamp; h.ivSelected = b.ivSelected; h.ivUserhead = b.ivUserhead; h.ivSending = b.ivSending;
            h.ivPicture = b.ivSendPicture; h.currentCompanyCard = b.scardviewMessageCurrentCompany; h.readMemberText = b.tvCurReadMember;
        } else if (type == RECEIVED_PICTURE) {
            RowReceivedPictureBinding b = RowReceivedPictureBinding.inflate(mInflater, parent, false);
            root = b.getRoot();
            h.timestamp = b.timestamp; h.ivSelected = b.ivSelected; h.ivUserhead = b.ivUserhead; h.tvUserid = b.tvUserid;
            h.ivPicture = b.ivSendPicture; h.currentCompanyCard = b.scardviewMessageCurrentCompany; h.readMemberText = b.tvCurReadMember;
        } else if (type == SENT_FILE) {
            RowSentFileBinding b = RowSentFileBinding.inflate(mInflater, parent, false);
            root = b.getRoot();
            h.timestamp = b.timestamp; h.ivSelected = b.ivSelected; h.ivUserhead = b.ivUserhead; h.ivSending = b.ivSending;
            h.tvFileName = b.tvFileName; h.tvFileSize = b.tvFileSize; h.currentCompanyCard = b.scardviewMessageCurrentCompany; h.readMemberText = b.tvCurReadMember;
        } else if (type == SENT_LOCATION) {
            RowSentLocationBinding b = RowSentLocationBinding.inflate(mInflater, parent, false);
            root = b.getRoot();
            h.timestamp = b.timestamp; h.ivSelected = b.ivSelected; h.ivUserhead = b.ivUserhead; h.ivSending = b.ivSending;
            h.tvLocation = b.tvLocation; h.currentCompanyCard = b.scardviewMessageCurrentCompany; h.readMemberText = b.tvCurReadMember;
        } else {
            // The voice row has no company card, no read-member text and no text, picture, file or
            // location view. Those stay null, which sends it to convertToView's final branch.
            root = mInflater.inflate(R.layout.row_voice, parent, false);
            h.timestamp = (TextView) root.findViewById(R.id.timestamp);
            h.ivSelected = (ImageView) root.findViewById(R.id.iv_selected);
            h.ivUserhead = (ImageView) root.findViewById(R.id.iv_userhead);
            h.tvUserid = (TextView) root.findViewById(R.id.tv_userid);
            h.ivVoice = (ImageView) root.findViewById(R.id.iv_voice);
            h.tvVoiceLength = (TextView) root.findViewById(R.id.tv_voice_length);
            h.ivSending = (ImageView) root.findViewById(R.id.iv_sending);
        }
        root.setTag(h);
        return root;
    }

    @Override
    public View convertToView(final int position, View convertView, ViewGroup parent) {
        final ImChatMessageEntity message = getItem(position);
        final boolean mine = isMine(message);
        if (convertView == null) {
            // ListView only recycles a view into a position with the same getItemViewType, so the
            // cached Holder fits the current message.
            convertView = createHolder(getItemViewType(position), parent);
        }
        final Holder h = (Holder) convertView.getTag();
        final Map content = parseContent(message);

        //同一分钟内的连续消息只显示一次时间
        String time = StringUtils.nullToString(message.getSendTime());
        // A sendTime such as yyyy-MM-dd HH:mm:ss is cut to its first 16 characters, yyyy-MM-dd
        // HH:mm; shorter values are used whole.
        String minute = time.length() > 16 ? time.substring(0, 16) : time;
        String lastTime = position > 0 ? StringUtils.nullToString(getItem(position - 1).getSendTime()) : "";
        h.timestamp.setText(minute);
        // Hidden when the previous message's time starts with this minute string. With an empty
        // sendTime the minute is "", startsWith is true, and the stamp is hidden on every row but
        // the first.
        h.timestamp.setVisibility(position > 0 && lastTime.startsWith(minute) ? View.GONE : View.VISIBLE);
        // Only the five binding-based rows have these views. They are hidden on every bind, and
        // the voice row skips this.
        if (h.currentCompanyCard != null) {
            h.currentCompanyCard.setVisibility(View.GONE);
            h.readMemberText.setVisibility(View.GONE);
        }
        h.ivUserhead.setVisibility(isAvatar ? View.VISIBLE : View.GONE);
        //实体没有发送人姓名、头像的 getter，按字段名读取
        Map fields = MapUtil.convertObjectToMap(message);
        // A missing fromObjectPhoto is passed as an empty string, and the display option is shared
        // app-wide.
        ImageLoader.getInstance().displayImage(RegisterRequestApi.getUserAvatorUrl(StringUtils.nullToString(fields.get("fromObjectPhoto"))), h.ivUserhead, ImApplication.userLogoDisplayImgOption);
        if (h.tvUserid != null) {
            h.tvUserid.setVisibility(showUserName && !mine ? View.VISIBLE : View.GONE);
            h.tvUserid.setText(StringUtils.nullToString(fields.get("fromObjectName")));
        }
        if (h.ivSending != null) {
            // Shown for own messages whose status is "0" (sending) or "2" (failed). The same icon
            // is the resend button.
            h.ivSending.setVisibility(mine && !"1".equals(message.getSendStatus()) ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind, so a recycled row always refers to its
            // current message.
            h.ivSending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发送失败的消息点击重发
                    if ("2".equals(message.getSendStatus())) {
                        // Reset to "0" before send so the indicator shows and parseContent reads
                        // the local file again. If the upload had succeeded but the send failed,
                        // the content is no longer blank and send goes straight to createMessage.
                        message.setSendStatus("0");
                        notifyDataSetChanged();
                        send(message);
                    }
                }
            });
        }
        h.ivSelected.setVisibility(selectUi ? View.VISIBLE : View.GONE);
        // Uses the entity's equals, the same check the click toggle relies on.
        h.ivSelected.setImageResource(selectedList.contains(message) ? R.drawable.check_true : R.drawable.check_false);

        // Exactly one of these fields is non-null for each row kind except voice, which takes the
        // final branch.
        if (h.tvContent != null) {
            h.tvContent.setText(getShowText(message, content));
        } else if (h.ivPicture != null) {
            ImageLoader.getInstance().displayImage(getFileUrl(message, content, true), h.ivPicture, ImApplication.imgDisplayImgOption);
        } else if (h.tvFileName != null) {
            // Only the last path segment is shown, e.g. /sdcard/a/b.pdf shows b.pdf.
            h.tvFileName.setText(new File(StringUtils.nullToString(content.get("fileName"))).getName());
            h.tvFileSize.setText(StringUtils.nullToString(content.get("fileSize")));
        } else if (h.tvLocation != null) {
            h.tvLocation.setText(StringUtils.nullToString(content.get("address")));
        } else {
            ((LinearLayout) convertView).setGravity(mine ? Gravity.END : Gravity.START);
            h.tvVoiceLength.setText(StringUtils.nullToString(content.get("second")) + "''");
            h.ivVoice.setImageResource(mine ? R.drawable.chatto_voice_playing : R.drawable.chatfrom_voice_playing);
        }

        //一行一个播放监听：再点同一行停止播放
        final VoicePlayClickListener voicePlay = h.ivVoice != null ? new VoicePlayClickListener(message, h.ivVoice, this, (Activity) mContext) : null;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectUi) {
                    // remove returns false when the message was absent, so a click toggles it in
                    // or out of the selection.
                    if (!selectedList.remove(message)) {
                        selectedList.add(message);
                    }
                    notifyDataSetChanged();
                } else if (voicePlay != null) {
                    voicePlay.onClick(h.ivVoice);
                } else {
                    // Picture, file, location and notification rows open their target. Text rows
                    // do nothing here.
                    openMessage(message, content);
                }
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!selectUi) {
                    // Copy is offered only on rows with a text view. The copied text is what the
                    // row shows, e.g. the "[位置] address" line for a received location.
                    showOptionMenu(v, message, h.tvContent != null ? h.tvContent.getText() : null);
                }
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });
        return convertView;
    }

    /**
     * 文件、图片、语音、位置等消息的内容是 JSON；自己未发出的消息取本地文件信息
     */
    private Map parseContent(ImChatMessageEntity message) {
        // Own messages not yet confirmed sent (status other than "1") with a non-blank local extra
        // read the local file JSON. Every other message reads the server content.
        String json = isMine(message) && !"1".equals(message.getSendStatus()) && !StringUtils.isBlank(message.getLocalFileExtra())
                ? message.getLocalFileExtra() : message.getMessageContent();
        try {
            // Gson returns JSON numbers inside a Map as Double. Plain text such as hello fails to
            // parse and yields an empty map, as does null content.
            Map map = new Gson().fromJson(json, Map.class);
            return map != null ? map : new LinkedMap();
        } catch (Exception e) {
            return new LinkedMap();
        }
    }

    private String getShowText(ImChatMessageEntity message, Map content) {
        String type = message.getMessageContentType();
        if ("2".equals(type)) {
            // Received files and locations reach this method because they use text rows.
            return "[文件] " + new File(StringUtils.nullToString(content.get("fileName"))).getName();
        } else if ("11".equals(type)) {
            return "[位置] " + StringUtils.nullToString(content.get("address"));
        } else if ("10".equals(type)) {
            // System notices of type "5" are replaced by the recall notice text.
            if ("5".equals(StringUtils.nullToString(content.get("systemMsgType")))) {
                return "消息已撤回";
            }
            String text = StringUtils.nullToString(content.get("content"));
            // Falls back to the title when the notice has no content.
            return StringUtils.isBlank(text) ? StringUtils.nullToString(content.get("title")) : text;
        }
        // Text, call records and any other type show the raw messageContent.
        return StringUtils.nullToString(message.getMessageContent());
    }

    /**
     * 本地未发出的文件直接用本地路径，已发出的按 fileId 从消息网关取
     */
    private String getFileUrl(ImChatMessageEntity message, Map content, boolean image) {
        if (content.get("localPath") != null) {
            return "file://" + content.get("localPath");
        }
        // A gateway stored in the content, as written by upload, wins over the adapter's current
        // one.
        String gateway = StringUtils.isBlank(StringUtils.nullToString(content.get("messageGatewayUrl"))) ? messageGatewayUrl : StringUtils.nullToString(content.get("messageGatewayUrl"));
        String fileId = StringUtils.nullToString(content.get("fileId"));
        // image selects the display URL; otherwise the download URL is built from the same gateway
        // and fileId.
        return image ? ImChatRequestApi.getImgShowUrl(gateway, fileId) : ImChatRequestApi.getChatFileDownloadUrl(gateway, fileId);
    }

    private void openMessage(ImChatMessageEntity message, Map content) {
        String type = message.getMessageContentType();
        if ("3".equals(type)) {
            FileEntity fileEntity = new FileEntity();
            fileEntity.setShowPath(getFileUrl(message, content, true));
            List<FileEntity> files = new ArrayList<>();
            files.add(fileEntity);
            // Shows a one-image list; the third argument is true when the picture is still a local
            // file.
            new PictureShowDialog(mContext, files, content.get("localPath") != null, 0).tipShow();
        } else if ("2".equals(type) && content.get("fileId") != null) {
            Intent intent = StartActivityTools.getActivityIntent(mContext, "ReadFileActivity");
            intent.putExtra("url", getFileUrl(message, content, false));
            intent.putExtra("fileName", new File(StringUtils.nullToString(content.get("fileName"))).getName());
            mContext.startActivity(intent);
        } else if ("11".equals(type) && content.get("pt") instanceof Map) {
            Map pt = (Map) content.get("pt");
            Intent intent = StartActivityTools.getActivityIntent(mContext, "BaiduMapActivity");
            intent.putExtra("latitude", Double.parseDouble(StringUtils.nullToString(pt.get("lat"))));
            intent.putExtra("longitude", Double.parseDouble(StringUtils.nullToString(pt.get("long"))));
            mContext.startActivity(intent);
        } else if ("10".equals(type) && "10".equals(sessionType) && !StringUtils.isBlank(businessUrl)) {
            //单位通知：0000 卡片详情，0001 工作板，其它有 h5Url 的打开网页
            String dataSource = StringUtils.nullToString(content.get("dataSource"));
            String businessId = StringUtils.nullToString(content.get("businessId"));
            if ("0000".equals(dataSource)) {
                // Values are handed over through ExtraDataUtil, keyed by the target activity name,
                // before that activity starts.
                ExtraDataUtil.getInstance().put("ApplyCardDetailActivity", "baseUrl", businessUrl);
                Intent intent = StartActivityTools.getActivityIntent(mContext, "ApplyCardDetailActivity");
                intent.putExtra("cardId", businessId);
                mContext.startActivity(intent);
            } else if ("0001".equals(dataSource)) {
                ExtraDataUtil.getInstance().put("BoardDetailActivity", "boardId", businessId);
                ExtraDataUtil.getInstance().put("BoardDetailActivity", "baseUrl", businessUrl);
                StartActivityTools.startActivity(mContext, "BoardDetailActivity");
            } else if (!StringUtils.isBlank(StringUtils.nullToString(content.get("h5Url")))) {
                Intent intent = StartActivityTools.getActivityIntent(mContext, "MyWebViewActivity");
                intent.putExtra("url", StringUtils.nullToString(content.get("h5Url")));
                intent.putExtra("tokenFlag", "1");
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * 长按菜单，显示在手指按下的位置：复制（文字消息）、多选
     */
    private void showOptionMenu(View anchor, final ImChatMessageEntity message, final CharSequence text) {
        LinearLayout menu = new LinearLayout(mContext);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        menu.setBackgroundColor(0xFF333333);
        // Focusable true lets the popup take touches. Together with outside touchable, a tap
        // outside dismisses it.
        final PopupWindow popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        if (text != null) {
            addMenuItem(menu, "复制", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
                }
            });
        }
        addMenuItem(menu, "多选", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The selection is seeded with this message before the event is posted, and
                // setSelectUi(true) keeps it.
                selectedList.clear();
                selectedList.add(message);
                EventBus.getDefault().post(new EventBusObject("notification_chat_ui_select_mode"));
            }
        });
        // rawX and rawY are taken as offsets from the top-start corner of the window.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, rawX, rawY);
    }

    private void addMenuItem(LinearLayout menu, String title, View.OnClickListener listener) {
        TextView item = new TextView(mContext);
        item.setText(title);
        item.setTextColor(0xFFFFFFFF);
        // setPadding takes pixels, so the menu's spacing varies with screen density.
        item.setPadding(30, 20, 30, 20);
        item.setOnClickListener(listener);
        menu.addView(item);
    }

    private void send(final ImChatMessageEntity message) {
        String type = message.getMessageContentType();
        // Upload runs only for file, picture and voice messages whose content is still blank.
        // After a successful upload the content is set, so a retry skips it.
        if (("2".equals(type) || "3".equals(type) || "4".equals(type)) && StringUtils.isBlank(message.getMessageContent())) {
            upload(message);
        } else {
            createMessage(message);
        }
    }

    /**
     * 先把本地文件上传到消息网关，内容改为 {fileId, fileName, fileSize, messageGatewayUrl, second}
     */
    private void upload(final ImChatMessageEntity message) {
        // Because the status is "0", parseContent returns the local file extra here, including
        // localPath and any second value.
        final Map localFile = parseContent(message);
        String localPath = StringUtils.nullToString(localFile.get("localPath"));
        new UpLoadFileCommonTask<String>(mContext, ImChatRequestApi.getChatFileUploadUrl(messageGatewayUrl), ImApplication.getAppImp().getHeader(),
                null, null, "file", localPath, "3".equals(message.getMessageContentType())) {
            @Override
            public void onSuccess(String result) {
                UploadFileResponse response = new Gson().fromJson(result, UploadFileResponse.class);
                // Any invalid response or missing data ends in sendFailed, so the message can be
                // resent.
                if (response != null && response.isVaild() && response.getData() != null) {
                    Map<String, Object> content = new LinkedMap();
                    content.put("fileId", response.getData().getFileId());
                    content.put("fileName", response.getData().getFileName());
                    content.put("fileSize", response.getData().getFileSize());
                    content.put("messageGatewayUrl", messageGatewayUrl);
                    // A voice duration from the local extra is kept, so the sent content still
                    // carries it.
                    if (localFile.get("second") != null) {
                        content.put("second", localFile.get("second"));
                    }
                    // The server content is replaced before createMessage. Rows keep showing the
                    // local file until the status becomes "1".
                    message.setMessageContent(new Gson().toJson(content));
                    createMessage(message);
                } else {
                    sendFailed(message);
                }
            }

            @Override
            public void onError() {
                sendFailed(message);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void createMessage(final ImChatMessageEntity message) {
        Map<String, String> body = new LinkedMap();
        // The session id sent is the message's recordId.
        body.put("sessionId", message.getRecordId());
        body.put("messageId", message.getMessageId());
        body.put("messageContent", message.getMessageContent());
        body.put("messageContentType", message.getMessageContentType());
        ImChatRequestApi.createChatMessage(new ConfigServer() {
            @Override
            public String getServerUrl() {
                // messageGatewayUrl is read when the request is made, so a later
                // setMessageGatewayUrl affects pending sends.
                return messageGatewayUrl + ImChatHttpConfig.IM_CHAT_SEND_MESSAGE;
            }
        }, ImApplication.getAppImp().getHeader(), new JSONObject(body), new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse response) {
                // On success the status becomes "1", the historyId is copied when data is a Map,
                // and the message is stored locally before the list refreshes.
                if (response != null && response.isVaild()) {
                    message.setSendStatus("1");
                    if (response.getData() instanceof Map) {
                        message.setHistoryId(StringUtils.nullToString(((Map) response.getData()).get("historyId")));
                    }
                    LocalMessageService.getInstance(ImApplication.getAppImp().getApplication(), ImChatMessageEntity.class).insert(message);
                    notifyDataSetChanged();
                } else {
                    sendFailed(message);
                }
            }
        });
    }

    private void sendFailed(ImChatMessageEntity message) {
        // Status "2" keeps the sending icon visible and makes a tap on it resend.
        message.setSendStatus("2");
        notifyDataSetChanged();
    }
}

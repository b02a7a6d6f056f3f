/*
 * Shows a card's title, description, origin and creation line, and lets the user edit the title
 * and description in place, saving each edit to the server when the field loses focus. initView
 * inflates the layout, binds the view fields, loads the current user and attaches the listeners;
 * setData must then supply the card, because every focus handler reads its modify flag and both
 * save methods read its task id. Each editable field attaches a TextWatcher on focus gain that
 * tags the field once it holds non-empty text after a change. On focus loss the watcher is
 * removed, and the text is sent only if the tag is present. A successful save posts an
 * update_cardinfo event on EventBus; a failure shows a toast.
 */
package com.cytalin.unificationxietongmodule.ui.card.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.CalendarUtil;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewBindUtil;
import com.cytalin.unificationapilibrary.card.CardRequestApi;
import com.cytalin.unificationapilibrary.card.entity.CardInfo;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbIdentityService;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationmanagement.library.customview.CoustomEditText;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationroot.event.EventBusObject;
import com.cytalin.unificationxietongmodule.R;
import com.cytalin.unificationxietongmodule.app.XietongApplication;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

/**
 * 我的卡片详情  基本信息和设置
 */
public class MyCardBaseInfoView extends LinearLayout {

    /**
     * Its current identity id picks the gateway URL each time a save request asks for one.
     */
    private DbUser user;//用户表对象

    public MyCardBaseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.my_card_base_info_view, this);
        // Runs between inflate and setListener, because setListener calls methods on the view
        // fields and they need to be set by then.
        ViewBindUtil.bindViews(this, this);
        // Loaded once here; later it is only read, inside the request URL callbacks of the two
        // save methods.
        user = DbUserService.getInstance(XietongApplication.getAppImp().getApplication(), DbUser.class).getUser(XietongApplication.getAppImp().getUserId());
        setListener();
    }

    /**
     * Set by setData and read by the focus listeners and save methods, so setData needs to run
     * before either field can gain focus.
     */
    private CardInfo card;

    /**
     * 设置数据
     *
     * @param card
     */
    public void setData(CardInfo card) {
        this.card = card;
        tv_card_title.setText(card.getTaskTitle());
        String des = this.card.getTaskDesc();
        tv_card_desc.setText(des);
        // The description row is hidden only when the description is blank.
        if (StringUtils.isBlank(des)) {
            hideDescView();
        } else {
            linear_desc.setVisibility(View.VISIBLE);
        }
        // Only the value card_title_edit_un changes the enabled state; any other value leaves it
        // as it was, so a title disabled for one card stays disabled if this view is given another
        // card.
        if ("card_title_edit_un".equals(card.getDisable())) {
            setTitleEdit(false);//不可编辑
        }

        // Board name takes precedence; otherwise both the application name and the task-definition
        // short name must be non-blank, e.g. application A and short name B give 来自: A-B;
        // otherwise the row is hidden.
        if (!StringUtils.isBlank(card.getBoardName())) {
            tv_from.setText("来自工作板:" + card.getBoardName());
            linear_card_from.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isBlank(card.getApplicationName()) && !StringUtils.isBlank(card.getTaskDefineShortName())) {
            linear_card_from.setVisibility(View.VISIBLE);
            tv_from.setText("来自: " + card.getApplicationName() + "-" + card.getTaskDefineShortName());
        } else {
            linear_card_from.setVisibility(GONE);
        }
        // Reparses the create date from pattern yyyy-MM-dd HH:mm:ss into yyyy-MM-dd HH:mm,
        // dropping the seconds, then appends the creator name.
        tv_card_create_by.setText(CalendarUtil.StringFormat(card.getCreateDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm") + " " + card.getCreateName() + " 创建");
    }

    /**
     * 影藏描述
     */
    public void hideDescView() {
        linear_desc.setVisibility(View.GONE);
    }

    /**
     * 设置名称可编辑
     *
     * @param visible
     */
    public void setTitleEdit(boolean visible) {
        // Only the enabled state of the title field changes; its visibility is not touched.
        tv_card_title.setEnabled(visible);
    }


    /**
     * Both getters return the live field, so the caller shares it with the focus and save logic
     * below.
     */
    public EditText getCardTitleEdit() {
        return tv_card_title;
    }

    public EditText getCardDescEdit() {
        return tv_card_desc;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE for the form-data icon.
     */
    public void setFormDataView(int visibility) {
        iv_card_form.setVisibility(visibility);
    }


    private LinearLayout linear_desc;
    private CoustomEditText tv_card_title;
    private CoustomEditText tv_card_desc;
    private LinearLayout linear_card_from;
    private TextView tv_from;
    private ImageView iv_card_form;
    private TextView tv_card_create_by;


    private void setListener() {
        //名称
        final TextWatcher updateCardNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag is set on any change that leaves non-empty text and is not cleared here,
                // so typing and then erasing everything still saves the empty text.
                if (s != null && !StringUtils.isEmpty(s.toString())) {
                    tv_card_title.setTag("updateCardName");
                }

            }
        };
        tv_card_title.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = (EditText) v;
                // Only modify flag 1 allows editing.
                if ("1".equals(card.getModifyFlag())) {
                    if (hasFocus) {
                        tv_card_title.setCursorVisible(true);
                        editText.addTextChangedListener(updateCardNameWatcher);
                    } else {
                        // Removing the watcher on blur keeps it from being attached twice on the
                        // next focus gain.
                        editText.removeTextChangedListener(updateCardNameWatcher);
                        // The tag works as the changed marker; it is reset before saving, so a
                        // later blur without new typing sends nothing.
                        if ("updateCardName".equals(editText.getTag())) {
                            tv_card_title.setTag("");
                            // The limit is measured by StringUtils.strSize, not String.length;
                            // when it is exceeded the tag is already cleared, so the text is not
                            // saved unless it is edited again.
                            if (StringUtils.strSize(tv_card_title.getText().toString()) > 500) {
                                ToastUtil.showToast(getContext(), "任务名称不能超过500字");
                                return;
                            }
                            updateCardName(tv_card_title.getText().toString());
                        }
                    }
                } else {
                    // Without permission, focus is dropped and the keyboard hidden at once, so
                    // nothing can be typed; the cast requires this view to be hosted in an
                    // Activity context.
                    View currentFocus = ((Activity) getContext()).getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                    tv_card_title.hideSoftKeyboard(tv_card_title);
                    tv_card_title.setCursorVisible(false);
                    ToastUtil.showToast(getContext(), "您没有权限编辑名称");
                }
            }
        });

        // Clearing focus when the custom field calls back makes the focus listener above take its
        // blur branch, which is where saving happens.
        tv_card_title.setEditTextCallBack(new CoustomEditText.EditTextCallBack() {
            @Override
            public void callBack() {
                View currentFocus = ((Activity) getContext()).getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
            }
        });
        //描述
        final TextWatcher updateCardDescWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !StringUtils.isEmpty(s.toString())) {
                    tv_card_desc.setTag("updateCardDesc");
                }

            }
        };
        // Same flow as the title, keyed by the updateCardDesc tag.
        tv_card_desc.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = (EditText) v;
                if ("1".equals(card.getModifyFlag())) {
                    if (hasFocus) {
                        tv_card_desc.setCursorVisible(true);
                        editText.addTextChangedListener(updateCardDescWatcher);
                    } else {
                        editText.removeTextChangedListener(updateCardDescWatcher);
                        // Unlike the title, the description is sent without a length check.
                        if ("updateCardDesc".equals(editText.getTag())) {
                            tv_card_desc.setTag("");
                            updateCardDesc(tv_card_desc.getText().toString());
                        }
                    }
                } else {
                    View currentFocus = ((Activity) getContext()).getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                    tv_card_desc.hideSoftKeyboard(tv_card_desc);
                    tv_card_desc.setCursorVisible(false);
                    ToastUtil.showToast(getContext(), "您没有权限编辑描述");
                }
            }
        });
        tv_card_desc.setEditTextCallBack(new CoustomEditText.EditTextCallBack() {
            @Override
            public void callBack() {
                View currentFocus = ((Activity) getContext()).getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
            }
        });
        //表单数据icon点击
        iv_card_form.setOnClickListener(new ClickProxy(1000L, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view does not open the form itself; it only posts
                // notification_card_form_view for a subscriber to handle.
                EventBus.getDefault().post(new EventBusObject("notification_card_form_view"));
            }
        }, null));
    }

    /**
     * 修改名称
     *
     * @param object
     */
    private void updateCardName(Object object) {
        //公共请求参数封装
        Map<String, String> header = XietongApplication.getAppImp().getHeader();
        Map<String, Object> bodyMap = new LinkedMap();
        // The focus listener always passes getText().toString(), so this branch is reached only if
        // null is passed in.
        if (object == null) {
            ToastUtil.showToast(getContext(), "请设置有效值");
            return;
        }
        bodyMap.put("taskId", card.getTaskId());
        bodyMap.put("taskName", object);
        JSONObject body = new JSONObject(bodyMap);
        CardRequestApi.updateCardName(new ConfigServer() {
            @Override
            public String getServerUrl() {
                // The identity row is read each time the URL is requested, using the identity id
                // of the user loaded in initView; if no row matches, null is returned as the URL.
                DbIdentityEntity dbIdentityEntity = DbIdentityService.getInstance(XietongApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(user.getCurrentIdentityId());
                if (dbIdentityEntity != null) {
                    return dbIdentityEntity.getBusinessGatewayUrl();
                }
                return null;
            }
        }, header, body, new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.isVaild()) {
                        // Success only posts update_cardinfo; the fields keep the typed text and
                        // nothing here refreshes card.
                        EventBus.getDefault().post(new EventBusObject("update_cardinfo"));
                    } else {
                        ToastUtil.showToast(((Activity) getContext()), baseResponse.getMessage());
                    }
                } else {
                    // A null response gets a generic failure toast, while a response that is not
                    // valid shows the server message.
                    ToastUtil.showToast(((Activity) getContext()), "修改失败");
                }
            }
        });
    }


    /**
     * 修改描述
     *
     * @param object
     */
    private void updateCardDesc(Object object) {
        //公共请求参数封装
        Map<String, String> header = XietongApplication.getAppImp().getHeader();
        Map<String, Object> bodyMap = new LinkedMap();
        if (object == null) {
            ToastUtil.showToast(getContext(), "请设置有效值");
            return;
        }
        bodyMap.put("taskId", card.getTaskId());
        bodyMap.put("taskDesc", object);
        JSONObject body = new JSONObject(bodyMap);
        // Same request and response flow as updateCardName, with the text sent under taskDesc.
        CardRequestApi.updateCardDesc(new ConfigServer() {
            @Override
            public String getServerUrl() {
                DbIdentityEntity dbIdentityEntity = DbIdentityService.getInstance(XietongApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(user.getCurrentIdentityId());
                if (dbIdentityEntity != null) {
                    return dbIdentityEntity.getBusinessGatewayUrl();
                }
                return null;
            }
        }, header, body, new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    if (baseResponse.isVaild()) {
                        EventBus.getDefault().post(new EventBusObject("update_cardinfo"));
                    } else {
                        ToastUtil.showToast(((Activity) getContext()), baseResponse.getMessage());
                    }
                } else {
                    ToastUtil.showToast(((Activity) getContext()), "修改失败");
                }
            }
        });
    }
}

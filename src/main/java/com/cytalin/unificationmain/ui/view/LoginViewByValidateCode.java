/*
 * Login form for a mobile number plus an SMS code. The send-code button trims the number and asks
 * the server for a code through RegisterRequestApi. Only a reply whose data is true locks that
 * button for a 60-second countdown. The login button checks both fields, shows a loading dialog
 * and posts mobile, code and the current app key, then hands the reply to
 * LoginViewByPassword.loginResult. The switch link only calls the ChangeViewListener, so the owner
 * decides what switching the view means.
 */
package com.cytalin.unificationmain.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewBindUtil;
import com.cytalin.unificationapilibrary.login.response.LoginXjzxResponse;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationmain.R;
import com.cytalin.unificationmain.app.UnificationManagementAppImp;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationmanagement.library.customview.UIHelper;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 手机号 + 短信验证码登录
 */
public class LoginViewByValidateCode extends LinearLayout {
    /**
     * None of these five view fields is assigned in this class; they are filled by
     * ViewBindUtil.bindViews in the constructor.
     */
    private EditText edit_login_mobile;
    private EditText edit_login_code;
    private TextView tv_send_code;
    private TextView tv_login_by_code;
    private TextView tv_login_change_pwd;
    /**
     * Null until setChangeViewListener is called; while null, a tap on the switch link does
     * nothing.
     */
    private ChangeViewListener changeViewListener;

    public interface ChangeViewListener {
        void onChangeView();
    }

    public LoginViewByValidateCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.login_view_by_validatecode, this);
        // Runs after inflate, so the layout's views exist when the fields are bound, and before
        // the listeners below, which dereference those fields.
        ViewBindUtil.bindViews(this, this);
        // Both server calls go through ClickProxy with 1000 ms. The field text is read at click
        // time and trimmed, so a number made only of spaces counts as blank.
        tv_send_code.setOnClickListener(new ClickProxy(1000L, new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendValidateCode(edit_login_mobile.getText().toString().trim());
            }
        }, null));
        tv_login_by_code.setOnClickListener(new ClickProxy(1000L, new OnClickListener() {
            @Override
            public void onClick(View v) {
                loginByMobile(edit_login_mobile.getText().toString().trim(), edit_login_code.getText().toString().trim());
            }
        }, null));
        tv_login_change_pwd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (changeViewListener != null) {
                    changeViewListener.onChangeView();
                }
            }
        });
    }

    public void setChangeViewListener(ChangeViewListener changeViewListener) {
        this.changeViewListener = changeViewListener;
    }

    /**
     * A blank number stops here with a toast and no request.
     */
    private void sendValidateCode(String mobile) {
        if (StringUtils.isBlank(mobile)) {
            ToastUtil.showToast(getContext(), "请输入手机号");
            return;
        }
        Map<String, String> params = new LinkedMap();
        params.put("mobile", mobile);
        RegisterRequestApi.sendValidateCodeLoginByMobile(new LinkedMap(), params, new RequestListener<BaseResponse<Boolean, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Boolean, String> response) {
                // A null reply, a reply failing isVaild, or data other than Boolean.TRUE is a
                // failure. The server's message is shown when it is not blank, else 发送失败. Only
                // success starts the countdown.
                if (response != null && response.isVaild() && Boolean.TRUE.equals(response.getData())) {
                    ToastUtil.showToast(getContext(), "发送成功");
                    startCountDown();
                } else if (response != null && !StringUtils.isBlank(response.getMessage())) {
                    ToastUtil.showToast(getContext(), response.getMessage());
                } else {
                    ToastUtil.showToast(getContext(), "发送失败");
                }
            }
        });
    }

    //60秒内不能重复发送
    private void startCountDown() {
        // Disabled first so no second request can start during the 60 s; only onFinish enables it
        // again.
        tv_send_code.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 45800 ms remaining shows 45s.
                tv_send_code.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv_send_code.setEnabled(true);
                tv_send_code.setText("获取验证码");
            }
        }.start();
    }

    private void loginByMobile(String mobile, String validateCode) {
        // The mobile is checked before the code, so with both fields empty only 请输入手机号 shows.
        if (StringUtils.isBlank(mobile)) {
            ToastUtil.showToast(getContext(), "请输入手机号");
            return;
        }
        if (StringUtils.isBlank(validateCode)) {
            ToastUtil.showToast(getContext(), "请输入验证码");
            return;
        }
        Map<String, String> params = new LinkedMap();
        params.put("mobile", mobile);
        params.put("validateCode", validateCode);
        params.put("appKey", UnificationManagementAppImp.getAppImp().getCurrentAppKey());
        // The dialog is shown before the request and is not closed in this class; the reply goes
        // to LoginViewByPassword.loginResult.
        UIHelper.showDialogForLoading(getContext(), "正在登录...", false);
        RegisterRequestApi.loginByMobile(new LinkedMap(), params, new RequestListener<LoginXjzxResponse>() {
            @Override
            public void requestCallBack(LoginXjzxResponse response) {
                LoginViewByPassword.loginResult(getContext(), response);
            }
        });
    }
}

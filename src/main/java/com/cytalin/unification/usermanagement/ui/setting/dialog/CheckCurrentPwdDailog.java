/*
 * Asks for the current password and verifies it with the server before continuing. initView binds
 * the views, then wires cancel to close the dialog and OK to checkCurPwd. A blank entry is
 * rejected locally with a toast; otherwise the password is sent as a JSON body. On a valid
 * response the dialog closes and the CheckMobileActivity screen is started by name. Otherwise a
 * message is shown and the dialog stays open for another try.
 */
package com.cytalin.unification.usermanagement.ui.setting.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.instantmessage.base.utils.ViewBindUtil;
import com.cytalin.unification.usermanagement.R;
import com.cytalin.unification.usermanagement.app.UnificationUserManagementApp;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

/**
 * 更换手机号前校验当前密码，通过后进入手机验证
 */
public class CheckCurrentPwdDailog extends BaseDialog {
    private EditText edit_cur_pwd;
    private TextView tv_cancel;
    private TextView tv_ok;

    public CheckCurrentPwdDailog(Context context) {
        super(context, R.layout.check_cur_pwd_dialog_layout, R.style.unification_uilibrary_module_gray_bg_style, Gravity.CENTER, false, true);
    }

    @Override
    public void initView(View view) {
        // The three view fields are assigned nowhere else in this class, so this call is what
        // fills them, and it must come before the listeners below.
        ViewBindUtil.bindViews(this, view);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        });
        tv_ok.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCurPwd(edit_cur_pwd.getText().toString());
            }
        }, null));
    }

    private void checkCurPwd(String password) {
        // Stops an empty entry here, so no request is sent for it.
        if (StringUtils.isBlank(password)) {
            ToastUtil.showToast(mContext, "请输入当前密码");
            return;
        }
        // The map becomes the JSON body with one key, password.
        Map<String, String> params = new LinkedMap();
        params.put("password", password);
        RegisterRequestApi.checkCurPwd(UnificationUserManagementApp.getAppImp().getHeader(), new JSONObject(params), new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse response) {
                if (response != null && response.isVaild()) {
                    tipClose();
                    StartActivityTools.startActivity(mContext, "CheckMobileActivity");
                } else {
                    // The server's message is used when present and not blank. A null response or
                    // an empty message falls back to the default text.
                    ToastUtil.showToast(mContext, response != null && !StringUtils.isBlank(response.getMessage()) ? response.getMessage() : "密码错误");
                }
            }
        });
    }
}

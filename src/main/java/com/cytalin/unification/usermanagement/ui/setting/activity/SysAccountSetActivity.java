/*
 * Lets the user set a new login account name for the application. The title, hint texts and field
 * label are all built from the application name. The back icon closes the screen, and the button
 * submits the entered name. It is sent through RegisterRequestApi.accountBind with login type "1",
 * and the screen closes only on a valid response.
 */
package com.cytalin.unification.usermanagement.ui.setting.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unification.usermanagement.R;
import com.cytalin.unification.usermanagement.app.UnificationUserManagementApp;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationmanagement.library.customview.TitleEditAlignLeftView;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

public class SysAccountSetActivity extends CommonActivity {
    private TitleEditAlignLeftView edit_new_account;
    private TextView btn_lg_login,
            tv_account_tip1, tv_account_tip2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.account_set_layout);
        setActionbarHeight(R.id.linear_actionbar_root);
        super.onCreate(savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        // The title and both tips include the name returned by getApplicationName, so the wording
        // follows whichever app hosts this module.
        setActionBarTitle(UnificationUserManagementApp.getAppImp().getApplicationName() + "账号更改", R.id.title);

        String currentAppKey = UnificationUserManagementApp.getAppImp().getCurrentAppKey();

        String textTip1 = "填写新的" + UnificationUserManagementApp.getAppImp().getApplicationName() + "账号";
        tv_account_tip1.setText(textTip1);
        String textTip2 = UnificationUserManagementApp.getAppImp().getApplicationName() + "账号限制6-20位字母和数字";
        tv_account_tip2.setText(textTip2);
        edit_new_account.setTitle(UnificationUserManagementApp.getAppImp().getApplicationName() + "账号");
        // The visible-password text variation keeps the entered text shown as plain characters
        // while keyboard suggestions are turned off.
        edit_new_account.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);


    }

    private void setListener() {
        setActionbarIcon(R.drawable.back, R.id.left_icon, new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null));

        btn_lg_login.setOnClickListener(new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindAccount();
            }
        }, null));
    }

    private void bindAccount() {
        Map<String, String> header = UnificationUserManagementApp.getAppImp().getHeader();
        Map<String, String> map = new LinkedMap();
        // A blank entry stops here with a toast and no request; the 6-20 character limit shown in
        // the tip is not checked locally.
        if (StringUtils.isBlank(edit_new_account.getText())) {
            ToastUtil.showToast(SysAccountSetActivity.this, "请输入账号");
            return;
        }

        map.put("loginName", edit_new_account.getText());
        // The login name goes into an insertion-ordered map with loginType fixed at "1", and the
        // map becomes the JSON request body.
        map.put("loginType", "1");

        RegisterRequestApi.accountBind(header, new JSONObject(map), new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse response) {
                // The screen closes only on a valid response; a null or invalid response leaves it
                // open with no message.
                if (response != null && response.isVaild()) {
                    ToastUtil.showToast(SysAccountSetActivity.this, "设置账号成功");
                    finish();
                }
            }
        });
    }
}

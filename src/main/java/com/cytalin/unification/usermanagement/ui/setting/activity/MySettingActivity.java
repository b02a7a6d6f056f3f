/*
 * Shows the personal information screen and opens account-related screens from it. onCreate
 * inflates mysetting_layout through data binding, sets the action bar title and back icon, and
 * routes clicks on five rows through ClickProxy to this activity's onClick. onClick picks the
 * target screen by view id. onResume binds the current user again and reloads the avatar every
 * time the screen returns, so changes made in the opened screens appear here.
 */
package com.cytalin.unification.usermanagement.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.unification.usermanagement.R;
import com.cytalin.unification.usermanagement.app.UnificationUserManagementApp;
import com.cytalin.unification.usermanagement.databinding.MysettingLayoutBinding;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 个人信息：头像、姓名、手机号，以及账号相关的设置入口
 */
public class MySettingActivity extends CommonActivity implements View.OnClickListener {

    private MysettingLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.mysetting_layout);
        setActionbarHeight(R.id.linear_actionbar_root);
        super.onCreate(savedInstanceState);
        setActionBarTitle("个人信息", R.id.title);
        setActionbarIcon(R.drawable.back, R.id.left_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All five rows send clicks to the same onClick, which tells them apart by id. A new row
        // needs both an entry here and a branch there.
        View[] rows = {binding.linearAccountMobile, binding.linearSwitchCompany, binding.linearLoginDevice,
                binding.linearContactMode, binding.linearSysAccount};
        for (View row : rows) {
            // Each row gets its own ClickProxy built with 1000L, with this activity as the wrapped
            // listener.
            row.setOnClickListener(new ClickProxy(1000L, this, null));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no user, both texts stay as the initial binding pass left them and no avatar is
        // requested.
        if (user != null) {
            // Setting the same user again still marks it dirty, so the name and mobile are
            // refreshed from the object on each resume.
            binding.setUser(user);
            // RegisterRequestApi builds the avatar URL from the stored value, and ImageLoader
            // draws it into ivUserHead using the app's shared display options.
            ImageLoader.getInstance().displayImage(RegisterRequestApi.getUserAvatorUrl(user.getUserAvator()), binding.ivUserHead,
                    UnificationUserManagementApp.userLogoDisplayImgOption);
        }
    }

    @Override
    public void onClick(View view) {
        // An id that matches no branch does nothing.
        int id = view.getId();
        if (id == R.id.linear_account_mobile) {//更换手机号
            startActivity(new Intent(this, AccountCurrentMobileActivity.class));
        } else if (id == R.id.linear_switch_company) {//切换单位
            startActivity(new Intent(this, SelectCompanyListActivity.class));
        } else if (id == R.id.linear_login_device) {//登录设备管理
            startActivity(new Intent(this, LoginDeviceListActivity.class));
        } else if (id == R.id.linear_contact_mode) {//通讯录显示方式
            startActivity(new Intent(this, ContactShowModeSettingActivity.class));
        } else if (id == R.id.linear_sys_account) {//设置账号
            startActivity(new Intent(this, SysAccountSetActivity.class));
        }
    }
}

/*
 * Shows an invitation screen and hands the actual sharing to WXshareDialog. onCreate reads the
 * invitation text, share type and share parameter map from the launching Intent, then passes the
 * activity to the binding as its wxShareActivity variable. Four share rows share one listener that
 * opens the dialog with the map and type. The copy row puts the invitation text on the clipboard
 * and shows a toast. The public getters expose the app key, the app name and the step texts
 * derived from those extras.
 */
package com.cytalin.unification.usermanagement.ui.setting.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.dialog.WXshareDialog;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.unification.usermanagement.R;
import com.cytalin.unification.usermanagement.app.UnificationUserManagementApp;
import com.cytalin.unification.usermanagement.databinding.WxShareJoinOrganLayoutBinding;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;

import java.util.Map;

/**
 * 邀请分享：说明邀请步骤，分享方式交给分享弹框
 * extras: shareTip 邀请语, shareType 分享类型, shareMap 分享参数(含 appKey)
 */
public class WXShareActivity extends CommonActivity {
    private String shareTip;
    private String shareType;
    private Map<String, String> shareMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WxShareJoinOrganLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.wx_share_join_organ_layout);
        setActionbarHeight(R.id.linear_actionbar_root);
        super.onCreate(savedInstanceState);
        shareTip = getIntent().getStringExtra("shareTip");
        shareType = getIntent().getStringExtra("shareType");
        // The cast is unchecked. A missing extra leaves shareMap null, which getAppKey tolerates
        // and the dialog receives as is.
        shareMap = (Map<String, String>) getIntent().getSerializableExtra("shareMap");
        setActionBarTitle("邀请", R.id.title);
        setActionbarIcon(R.drawable.back, R.id.left_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extras are read before this call, so the getters return them from the moment the
        // binding holds this activity.
        binding.setWxShareActivity(this);
        // One ClickProxy instance serves four rows. A new dialog is built on every click from the
        // current shareMap and shareType.
        View.OnClickListener share = new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WXshareDialog(WXShareActivity.this, shareMap, shareType).tipShow();
            }
        }, null);
        binding.linearWeixin.setOnClickListener(share);
        binding.linearMoments.setOnClickListener(share);
        binding.linearCollect.setOnClickListener(share);
        binding.linearCopyShareUrl.setOnClickListener(share);
        binding.linearCopyShareByApp.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is "shareTip" and the clip text is whatever came in the Intent
                // extra.
                clipboard.setPrimaryClip(ClipData.newPlainText("shareTip", shareTip));
                ToastUtil.showToast(WXShareActivity.this, "邀请语已复制");
            }
        }, null));
    }

    public String getAppKey() {
        // Returns null both when the map is absent and when it has no "appKey" entry.
        return shareMap == null ? null : shareMap.get("appKey");
    }

    public String getAppName() {
        // Reads the name from the application object on every call, so nothing is cached here.
        return UnificationUserManagementApp.getAppImp().getApplicationName();
    }

    public String getStepTitle1() {
        return "第一步：发送邀请";
    }

    public String getStepDesc1() {
        return shareTip;
    }

    public String getStepTitle2() {
        return "第二步：对方加入";
    }

    public String getStepDesc2() {
        // If getAppName returns "Foo", the result is "对方下载并登录Foo后即可加入".
        return "对方下载并登录" + getAppName() + "后即可加入";
    }
}

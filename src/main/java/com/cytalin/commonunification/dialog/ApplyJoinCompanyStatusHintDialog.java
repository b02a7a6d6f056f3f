/*
 * Dialog telling the user a join request was approved. tips must hold "path", shown in the
 * message, and "identity", passed to the identity switch. "Later" just closes. "Enter now" shows a
 * loading indicator and asks UserInfoUtils to switch identity. Its callback hides the indicator,
 * publishes a non-null result as the current DbUser along with a "refresh_validate_token" event,
 * and closes the dialog whether or not a user came back.
 */
package com.cytalin.commonunification.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytalin.commonunification.R;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.UserInfoUtils;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationapilibrary.user.livedata.UserViewModel;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.UIHelper;
import com.cytalin.unificationroot.event.EventBusObject;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 加入单位申请已通过的提示：可直接切换到新身份（identity），path 为所加入的组织路径
 */
public class ApplyJoinCompanyStatusHintDialog extends BaseDialog {

    /**
     * Read on each bind and click; the keys used are "path" and "identity".
     */
    private Map<String, String> tips;

    public ApplyJoinCompanyStatusHintDialog(Context context, Map<String, String> tips) {
        super(context, R.layout.common_tip_dialog_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.CENTER, false, true);
        this.tips = tips;
    }

    @Override
    public void initView(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_tip_title)).setText("加入成功");
        ((TextView) contentView.findViewById(R.id.tv_tip_content)).setText("您加入“" + tips.get("path") + "”的申请已通过审核");
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_tip_cancel);
        TextView tvOk = (TextView) contentView.findViewById(R.id.tv_tip_ok);
        tvCancel.setText("稍后");
        tvOk.setText("立即进入");
        tvCancel.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        }, null));
        tvOk.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the asynchronous switch and hidden first thing in its callback.
                UIHelper.showDialogForLoading(mContext, "", false);
                UserInfoUtils.switchUserIdentity(tips.get("identity"), new UserInfoUtils.UserInfoUtilsListener() {
                    @Override
                    public void infoUtilsListener(Object o) {
                        UIHelper.hideDialogForLoading();
                        // A null result skips publishing, but the dialog still closes below.
                        if (o != null) {
                            // postValue, unlike setValue, may be called off the main thread, so
                            // the callback's thread does not matter here.
                            UserViewModel.getInstance().getUserLiveData().postValue((DbUser) o);
                            // EventBus subscribers receive this string tag as the signal to
                            // refresh the token.
                            EventBus.getDefault().post(new EventBusObject("refresh_validate_token"));
                        }
                        tipClose();
                    }
                });
            }
        }, null));
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of the screen width; for example, 1080 px gives 864.
        params.width = (int) (DisplayUtil.widthPixels * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}

/*
 * Shows a bottom sheet listing the current user's companies and switches to the tapped company's
 * identity. initView first reads the current identity id from the stored user. It then attaches an
 * adapter over companyList and fills that list when the enterprise-list request answers. The
 * adapter and the click handler both read companyList and currentIdentityId, so a row position
 * maps straight to a list entry. Tapping the current identity only closes the dialog. Any other
 * row closes it with the company and starts the switch, whose result goes to the user LiveData and
 * two EventBus events.
 */
package com.cytalin.modulebridgelibrary.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.OnItemClickProxy;
import com.cytalin.commonunification.utils.UserInfoUtils;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.modulebridgelibrary.R;
import com.cytalin.modulebridgelibrary.app.ModuleBridgeAppImp;
import com.cytalin.modulebridgelibrary.databinding.SelectIdentityByEnterpriseItemLayoutBinding;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.login.response.CompanyResponse;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationapilibrary.user.livedata.UserViewModel;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationroot.event.EventBusObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 按单位切换身份：列出当前用户已加入的单位（服务端的单位列表），选中后切换到该单位的身份。
 * 选中时先回调（调用方显示加载状态），切换成功后更新当前用户并通知刷新
 */
public class SwitchIdentityByEnterpriseDialog extends BaseDialog {

    /**
     * Filled only by the request callback; until that answers, the list has no rows.
     */
    private List<CompanyEntity> companyList = new ArrayList<>();
    /**
     * Null when no user is stored for the id. Then no row is marked as current, and every tap goes
     * on to switch.
     */
    private String currentIdentityId;

    public SwitchIdentityByEnterpriseDialog(Context context) {
        // The layout must contain listview_option and tv_cancel, since initView looks both up by
        // id.
        super(context, R.layout.common_bottom_option_list_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.BOTTOM, true, true);
    }

    @Override
    public void initView(View contentView) {
        String userId = ModuleBridgeAppImp.getAppImp().getUserId();
        DbUser user = DbUserService.getInstance(mContext, DbUser.class).getUser(userId);
        currentIdentityId = user != null ? user.getMyCurrentIdentity() : null;

        ListView listView = (ListView) contentView.findViewById(R.id.listview_option);
        final IdentityAdapter adapter = new IdentityAdapter();
        listView.setAdapter(adapter);
        // 单位列表以服务端为准（本地单位表登录后不一定已同步）
        RegisterRequestApi.getUserEnterpriseList(ModuleBridgeAppImp.getAppImp().getHeader(), new RequestListener<CompanyResponse>() {
            @Override
            public void requestCallBack(CompanyResponse response) {
                // A null, invalid or data-less answer keeps the previous list. Clearing before
                // adding means a repeated answer can't duplicate rows.
                if (response != null && response.isVaild() && response.getData() != null) {
                    companyList.clear();
                    companyList.addAll(response.getData());
                    // Must follow the list update so that getCount reports the new size.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        listView.setOnItemClickListener(new OnItemClickProxy(1000L, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes companyList directly, just as getItemId returns the position
                // itself.
                CompanyEntity company = companyList.get(position);
                if (company.getIdentityId() != null && company.getIdentityId().equals(currentIdentityId)) {
                    tipClose();
                    return;
                }
                tipCloseAndReturn(company);
                switchIdentity(company.getIdentityId());
            }
        }, null));
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        }, null));
    }

    private void switchIdentity(String identityId) {
        UserInfoUtils.switchUserIdentity(identityId, new UserInfoUtils.UserInfoUtilsListener() {
            @Override
            public void infoUtilsListener(Object o) {
                // A null result updates nothing; a non-null one must be a DbUser, or the cast
                // throws.
                if (o != null) {
                    // postValue hands the value over to the main thread, so this works on whatever
                    // thread the callback runs.
                    UserViewModel.getInstance().getUserLiveData().postValue((DbUser) o);
                    EventBus.getDefault().post(new EventBusObject("notification_update_company_list_after_switch_identity"));
                    EventBus.getDefault().post(new EventBusObject("refresh_validate_token"));
                }
            }
        });
    }

    private class IdentityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return companyList.size();
        }

        @Override
        public Object getItem(int position) {
            return companyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 单位数量很少，每行直接新建绑定
            SelectIdentityByEnterpriseItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.select_identity_by_enterprise_item_layout, parent, false);
            CompanyEntity company = companyList.get(position);
            binding.setIdentity(company);
            // Uses the same match as the click handler, so the marked row is the one whose tap
            // only closes the dialog.
            binding.setSelected(company.getIdentityId() != null && company.getIdentityId().equals(currentIdentityId));
            // Applies the bindings now rather than on the next frame, so the returned row already
            // shows its name and check state.
            binding.executePendingBindings();
            return binding.getRoot();
        }
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Full screen width from DisplayUtil, with the height wrapping the list.
        params.width = DisplayUtil.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}

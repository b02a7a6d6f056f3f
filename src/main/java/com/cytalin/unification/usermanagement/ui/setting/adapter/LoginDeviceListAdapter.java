/*
 * Shows a list of login devices, each held as a map, and lets the user delete one after confirming
 * in a dialog. addData appends maps to the inherited list, and convertToView binds each map to a
 * data-binding row and wires its delete text. A confirmed delete sends that map's id to the
 * server. Only a valid response removes the same map from the list and refreshes; any other
 * outcome just shows a toast. The list, inflater and context come from MyBaseAdapter.
 */
package com.cytalin.unification.usermanagement.ui.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unification.usermanagement.app.UnificationUserManagementApp;
import com.cytalin.unification.usermanagement.databinding.LoginDeviceItemLayoutBinding;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.HintDialog;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 登录设备列表，每行可删除该设备
 */
public class LoginDeviceListAdapter extends MyBaseAdapter<Map<String, Object>> {

    public LoginDeviceListAdapter(Context context) {
        super(context);
    }

    /**
     * Appends to the rows already held without clearing them. A null collection adds nothing but
     * still triggers a refresh.
     */
    public void addData(Collection<Map<String, Object>> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        LoginDeviceItemLayoutBinding binding;
        // Keeps the binding in the view's tag, so a recycled row skips inflation and reuses its
        // binding.
        if (convertView == null) {
            binding = LoginDeviceItemLayoutBinding.inflate(mInflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LoginDeviceItemLayoutBinding) convertView.getTag();
        }
        final Map<String, Object> device = getItem(position);
        binding.setLoginUser(device);
        // Applies the map at once rather than on a later frame, so a recycled row never shows the
        // previous device's values.
        binding.executePendingBindings();
        // The listener is replaced on every bind and captures this position's map, so a recycled
        // row deletes the device it now shows.
        binding.tvDeleteDevice.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HintDialog(mContext, "确定删除该设备吗?", true).tipShow(new BaseDialog.TipCallBack() {
                    @Override
                    public void tipCallBack(Object data) {
                        deleteLoginDevice(device);
                    }
                });
            }
        }, null));
        return convertView;
    }

    /**
     * The id goes through nullToString, so a map without an id still sends a query.
     */
    private void deleteLoginDevice(final Map<String, Object> device) {
        Map<String, String> query = new LinkedMap();
        query.put("id", StringUtils.nullToString(device.get("id")));
        RegisterRequestApi.deleteLoginDevice(UnificationUserManagementApp.getAppImp().getHeader(), query, new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse response) {
                if (response != null && response.isVaild()) {
                    // remove(Object) compares with equals, so it drops the first map with equal
                    // contents even if positions moved while the request ran.
                    list.remove(device);
                    notifyDataSetChanged();
                    ToastUtil.showToast(mContext, "删除成功");
                } else {
                    ToastUtil.showToast(mContext, "删除失败");
                }
            }
        });
    }
}

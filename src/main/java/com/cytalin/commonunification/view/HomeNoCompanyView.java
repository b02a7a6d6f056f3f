/*
 * Shown when the user belongs to no organisation. It inflates its layout and labels the hint and
 * both buttons with a unit word chosen by app key. Each button opens a local web page to join or
 * to create one. getApplyCompanyList, called by the owner, fetches pending join requests and fills
 * a plain list with each organisation name marked as under review, hiding the list title when none
 * are pending.
 */
package com.cytalin.commonunification.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cytalin.commonunification.R;
import com.cytalin.commonunification.app.CommonApplication;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.H5ViewUtils;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.login.response.CompanyResponse;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 未加入任何单位时的页面：加入单位、创建单位（本地 H5 页面），并列出审核中的加入申请
 */
public class HomeNoCompanyView extends LinearLayout {

    private TextView tv_apply_title;
    private ArrayAdapter<String> applyAdapter;

    public HomeNoCompanyView(Context context) {
        this(context, null);
    }

    public HomeNoCompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout and initView can find them by id.
        LayoutInflater.from(context).inflate(R.layout.home_no_company_view_layout, this, true);
        initView();
    }

    private void initView() {
        // 校友版（QHXYL）称“学校”，其他称“单位”
        String unitName = "QHXYL".equals(CommonApplication.getAppImp().getCurrentAppKey()) ? "学校" : "单位";
        ((TextView) findViewById(R.id.tv_no_company_hint)).setText("您还没有加入任何" + unitName);
        TextView tvJoin = (TextView) findViewById(R.id.tv_join_company);
        TextView tvCreate = (TextView) findViewById(R.id.tv_create_company);
        tvJoin.setText("加入" + unitName);
        tvCreate.setText("创建" + unitName);
        tv_apply_title = (TextView) findViewById(R.id.tv_apply_title);
        // Starts empty; the adapter's own list is filled later by getApplyCompanyList.
        applyAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.listview_apply)).setAdapter(applyAdapter);

        // Each button's listener is wrapped in a ClickProxy given 1000 ms; both buttons open the
        // same web module at different routes.
        tvJoin.setOnClickListener(new ClickProxy(1000L, new OnClickListener() {
            @Override
            public void onClick(View v) {
                openH5("index.html#/joinenterprise");
            }
        }, null));
        tvCreate.setOnClickListener(new ClickProxy(1000L, new OnClickListener() {
            @Override
            public void onClick(View v) {
                openH5("index.html#/createenterprise");
            }
        }, null));
    }

    private void openH5(String localPath) {
        // The route is resolved inside the componentMobile local bundle. A blank result means
        // there is no page to open, so a toast replaces navigation.
        String url = H5ViewUtils.getH5LocalUrl("componentMobile", localPath);
        if (StringUtils.isBlank(url)) {
            ToastUtil.showToast(getContext(), "功能暂未开放");
            return;
        }
        // The web activity is looked up by name. All extras are strings, the params extra being an
        // empty map serialized to JSON.
        Intent intent = StartActivityTools.getActivityIntent(getContext(), "MyWebViewActivity");
        intent.putExtra("showNativeActionbar", "0");
        intent.putExtra("tokenFlag", "0");
        intent.putExtra("url", url);
        intent.putExtra("params", new Gson().toJson(new LinkedMap()));
        getContext().startActivity(intent);
    }

    /**
     * 获取审核中的加入申请
     */
    public void getApplyCompanyList() {
        RegisterRequestApi.getApplyingIdentityList(CommonApplication.getAppImp().getHeader(), new RequestListener<CompanyResponse>() {
            @Override
            public void requestCallBack(CompanyResponse response) {
                // A missing or invalid reply keeps whatever list is shown. A valid reply with null
                // data clears the list and hides the title.
                if (response == null || !response.isVaild()) {
                    return;
                }
                List<String> names = new ArrayList<>();
                if (response.getData() != null) {
                    for (CompanyEntity company : response.getData()) {
                        names.add(company.getEnterpriseName() + "（审核中）");
                    }
                }
                // Clear then addAll replaces the whole list, so repeated calls don't pile up
                // duplicates; ArrayAdapter notifies the ListView on each change by default.
                applyAdapter.clear();
                applyAdapter.addAll(names);
                tv_apply_title.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }
}

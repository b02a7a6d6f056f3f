/*
 * Builds a vertical list of business groups from the root list response, where each group is a
 * title text followed by a RecyclerView of its components. The whole view is rebuilt on each valid
 * response. onLoadSuccess runs after the groups are added so subclasses can react.
 */
package com.cytalin.unificationappmodule.ui.appmarket.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalin.instantmessage.base.utils.MapUtil;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.commonapi.CommonRequestApi;
import com.cytalin.unificationapilibrary.commonapi.entity.MyBusinessEntity;
import com.cytalin.unificationapilibrary.commonapi.response.MyBusinessRootResponse;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationappmodule.ui.appmarket.adapter.MyBussinessListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的业务：按分组（rootName）列出业务组件（componentList），viewModel 决定列表样式
 */
public class MyBusinessRootView extends LinearLayout {

    public MyBusinessRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void getMyBusinessRootList() {
        // getMyBusinessRootList 的 params 放在请求头位置
        CommonRequestApi.getMyBusinessRootList(HomeAdView.gateway(), HomeAdView.header(getContext()), new RequestListener<MyBusinessRootResponse>() {
            @Override
            public void requestCallBack(MyBusinessRootResponse response) {
                // A failed or non-list response leaves the current groups in place.
                if (response != null && response.isVaild() && response.getData() instanceof List) {
                    removeAllViews();
                    for (Object root : (List) response.getData()) {
                        addRoot((Map) root);
                    }
                    // Runs after all groups are added, and only after a valid list response.
                    onLoadSuccess();
                }
            }
        });
    }

    /**
     * 数据加载成功后调用
     */
    protected void onLoadSuccess() {
    }

    /**
     * Each root map is read by key: rootName gives the title, componentList the items and
     * viewModel the adapter's list style.
     */
    private void addRoot(Map root) {
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(StringUtils.nullToString(root.get("rootName")));
        addView(tvTitle);
        List<MyBusinessEntity> components = new ArrayList<>();
        // A missing or non-list componentList gives an empty list, so that group shows only its
        // title.
        if (root.get("componentList") instanceof List) {
            for (Object component : (List) root.get("componentList")) {
                // Each component must be a Map; it is converted into a MyBusinessEntity.
                components.add((MyBusinessEntity) MapUtil.convertMapToObj((Map) component, MyBusinessEntity.class));
            }
        }
        RecyclerView recyclerView = new RecyclerView(getContext());
        // Each group gets its own vertical RecyclerView and its own adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        MyBussinessListAdapter adapter = new MyBussinessListAdapter(getContext(), StringUtils.nullToString(root.get("viewModel")));
        recyclerView.setAdapter(adapter);
        adapter.addData(components);
        // Added below the group's title at full width and wrap-content height.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}

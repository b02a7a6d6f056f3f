/*
 * Lets the user search a list of dictionary entries by typed name and pick one. Each text change
 * starts a 500L timer whose callback queries getStreetListByNameRegistry with the field's current
 * text, and pull-to-refresh runs the same query. The response replaces the adapter contents and
 * sets the status view to has-data or no-data. Tapping an entry either returns it to the caller
 * under curOrgan with RESULT_OK, or, when the launching intent's operType is join_tmp_company,
 * calls switchUserIdentity, which stores the returned session data and opens CompanyMainActivity.
 * The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.cytalin.commonunification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalin.commonunification.R;
import com.cytalin.commonunification.adapter.PickShequJiedaoAdapter;
import com.cytalin.commonunification.app.CommonApplication;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.OnItemClickProxy;
import com.cytalin.commonunification.utils.TimerUtil;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;
import com.cytalin.unificationapilibrary.commonapi.response.DictResponse;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbIdentityService;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;
import com.cytalin.unificationmanagement.library.customview.ClearEditText;
import com.cytalin.unificationmanagement.library.customview.NetStatusView;
import com.cytalin.unificationmanagement.library.customview.pulltorefresh.PullToRefreshBase;
import com.cytalin.unificationmanagement.library.customview.pulltorefresh.PullToRefreshListView;
import com.cytalin.unificationroot.event.EventBusObject;

import de.greenrobot.event.EventBus;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

public class PickShequJiedaoActivity extends CommonActivity {
    private PullToRefreshListView listview_common;
    private PickShequJiedaoAdapter pickLocationAdapter;
    private ClearEditText et_search_record;
    private TextView tv_selected;
    private NetStatusView net_status_view;

    /**
     * Read once in onCreate from the intent. Only the value join_tmp_company changes what an item
     * tap does; any other value, or null, returns the entry as a result.
     */
    private String operType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and action bar are set up before super.onCreate runs, so the content view
        // already exists when the base class's onCreate executes.
        setContentView(R.layout.pick_company_layout);
        setActionbarHeight(R.id.linear_bar);
        setActionBarBackground(R.id.linear_bar, R.color.white, -1);
        super.onCreate(savedInstanceState);

        operType = getIntent().getStringExtra("operType");
        initView();
        setListener();

        // Pairs with the unregister in onDestroy. onEventMainThread is the handler EventBus calls,
        // and it does nothing with the event.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // Only pulling down from the top triggers onRefresh, which repeats the search with the
        // current text.
        listview_common.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pickLocationAdapter = new PickShequJiedaoAdapter(PickShequJiedaoActivity.this);
        listview_common.setAdapter(pickLocationAdapter);

        // The list starts in the no-data state until a search returns entries.
        net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
    }

    private void setListener() {
        findViewById(R.id.linear_back).setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null));

        et_search_record.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-blank text schedules a search after 500L through a new TimerUtil, while
                // blank text clears the list at once without querying. Example: typing "ab" and
                // then erasing it shows no data right away, and any timer already scheduled finds
                // the field blank when it fires and skips the request.
                if (!StringUtils.isBlank(et_search_record.getText().toString())) {
                    new TimerUtil(PickShequJiedaoActivity.this).startTimerTask(500L, new TimerUtil.TimerTaskListener() {
                        @Override
                        public void executeTask() {
                        }

                        @Override
                        public void callBackAfterTask() {
                            // The text is checked again because it may have been cleared during
                            // the delay. The query then uses whatever the field holds at this
                            // moment, not the text that started the timer.
                            if (!StringUtils.isBlank(et_search_record.getText().toString())) {
                                getLocationList();
                            }
                        }

                    });
                } else {
                    pickLocationAdapter.clear();
                    net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
                }
            }
        });

        listview_common.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getLocationList();
            }
        });

        listview_common.setOnItemClickListener(new OnItemClickProxy(1000L, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item at the tapped position is cast to DictEntity, so the adapter must hold
                // only DictEntity items.
                DictEntity companyEntity = (DictEntity) parent.getAdapter().getItem(position);
                if ("join_tmp_company".equals(operType)) {
                    switchUserIdentity(companyEntity);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("curOrgan", companyEntity);
                    // The caller receives the chosen entry under curOrgan, and this screen closes
                    // right after.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }, null));
    }

    private void getLocationList() {
        // Empty headers are sent here, unlike switchUserIdentity, which sends the application's
        // headers.
        LinkedMap headers = new LinkedMap();

        Map params = new LinkedMap();
        // The field's text is sent under the key companyName.
        params.put("companyName", et_search_record.getText().toString());

        RegisterRequestApi.getStreetListByNameRegistry(headers, params, new RequestListener<DictResponse>() {
            @Override
            public void requestCallBack(DictResponse result) {
                // The refresh indicator stops on every callback, including a null or invalid
                // result.
                listview_common.onRefreshComplete();
                // On a null or invalid result the old entries are kept, so the status set below
                // reflects whatever remains from an earlier search.
                if (result != null && result.isVaild()) {
                    pickLocationAdapter.clear();
                    pickLocationAdapter.addData((Collection) result.getData());
                }

                if (pickLocationAdapter.getCount() > 0) {
                    net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_HAS_DATA);
                } else {
                    net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventBusObject eventBusObject) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume sets the identity type on user to 1, saves user with insertUser and copies
        // its token into ShareInfo under token.
        user.setUserIdentityType("1");
        DbUserService.getInstance(CommonApplication.getAppImp().getApplication(), DbUser.class).insertUser(user);
        ShareInfo.newInstance(PickShequJiedaoActivity.this).put("token", user.getToken());
    }

    private void switchUserIdentity(DictEntity companyEntity) {
        // Headers come from the application, and the chosen entry's enterpriseId is the only
        // parameter.
        Map<String, String> headers = CommonApplication.getAppImp().getHeader();

        Map params = new LinkedMap();
        params.put("enterpriseId", companyEntity.getEnterpriseId());

        RegisterRequestApi.switchUserIdentityForGuest(headers, params, new RequestListener<BaseResponse<Map<String, Object>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, Object>, String> result) {
                // A null or invalid result does nothing: no message, no stored data, no
                // navigation.
                if (result != null && result.isVaild()) {
                    Map<String, Object> returnMap = result.getData();

                    // The returned token goes into ShareInfo first. Every value below is read from
                    // returnMap by key through StringUtils.nullToString before it is stored.
                    ShareInfo.newInstance(PickShequJiedaoActivity.this).put("token", StringUtils.nullToString(returnMap.get("token")));
                    if (user != null) {
                        user.setUserRealName(StringUtils.nullToString(returnMap.get("realName")));
                        user.setUserId(StringUtils.nullToString(returnMap.get("userId")));
                        user.setUserAvator(StringUtils.nullToString(returnMap.get("userPhoto")));
                        user.setPersonalIdentityId(StringUtils.nullToString(returnMap.get("personalIdentityId")));
                        user.setPersonalToken(StringUtils.nullToString(returnMap.get("personalToken")));
                        user.setPersonalBusinessGatewayUrl(StringUtils.nullToString(returnMap.get("personalBusinessGatewayUrl")));
                        // The same identity type value, 1, that onResume writes.
                        user.setUserIdentityType("1");
                        user.setTmpIdentityId(StringUtils.nullToString(returnMap.get("identityId")));
                        user.setUserType(StringUtils.nullToString(returnMap.get("userType")));
                        user.setUserMobile(StringUtils.nullToString(returnMap.get("mobile")));
                        user.setAccountId(StringUtils.nullToString(returnMap.get("imAccountId")));
                        user.setCurrentPostPath(StringUtils.nullToString(returnMap.get("currentPostPath")));

                        DbUserService.getInstance(CommonApplication.getAppImp().getApplication(), DbUser.class).insertUser(user);
                    }

                    // A separate identity record is built from the same response and saved through
                    // DbIdentityService before navigation. Its identityId is the same value
                    // written into user as the tmp identity id.
                    DbIdentityEntity identityEntity = new DbIdentityEntity();
                    identityEntity.setIdentityId(StringUtils.nullToString(returnMap.get("identityId")));
                    identityEntity.setEnterpriseId(StringUtils.nullToString(returnMap.get("enterpriseId")));
                    identityEntity.setPostName(StringUtils.nullToString(returnMap.get("postName")));
                    identityEntity.setOrganName(StringUtils.nullToString(returnMap.get("organName")));
                    identityEntity.setUserToken(StringUtils.nullToString(returnMap.get("token")));
                    identityEntity.setMessageGatewayUrl(StringUtils.nullToString(returnMap.get("messageGatewayUrl")));
                    identityEntity.setBusinessGatewayUrl(StringUtils.nullToString(returnMap.get("businessGatewayUrl")));
                    identityEntity.setPublicGatewayUrl(StringUtils.nullToString(returnMap.get("publicGatewayUrl")));
                    identityEntity.setUserId(StringUtils.nullToString(returnMap.get("userId")));
                    identityEntity.setHomepageH5Url(StringUtils.nullToString(returnMap.get("homepageH5Url")));
                    DbIdentityService.getInstance(CommonApplication.getAppImp().getApplication(), DbIdentityEntity.class).insert(identityEntity);

                    // CompanyMainActivity is looked up by name and receives both the saved
                    // identity record and the chosen entry. This activity is not finished, so it
                    // stays on the back stack.
                    Intent intent = StartActivityTools.getActivityIntent(PickShequJiedaoActivity.this, "CompanyMainActivity");
                    intent.putExtra("identityEntity", identityEntity);
                    intent.putExtra("company", companyEntity);
                    startActivity(intent);
                }
            }
        });
    }

}

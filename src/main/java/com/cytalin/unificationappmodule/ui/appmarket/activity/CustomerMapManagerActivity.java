/*
 * Shows customer enterprises on a Baidu map above a pull-to-refresh list, which the user filters
 * and sorts through three drop-down popups and a row of quick-filter chips. Start-up asks for
 * coarse location. Once it is granted, the map helper locates the device, and its callback stores
 * the position and runs queryEquipmentList, which posts the position and every active filter to
 * the business gateway. The response replaces the list and redraws the map with one marker for the
 * user and one for each row whose GPS JSON has both coordinates. Tapping a marker matches it back
 * to a list row by exact coordinates, selects and scrolls to that row, and shows a name bubble.
 * Every filter change, pull-to-refresh and relocation re-runs the same query, and the query always
 * asks for page one.
 */
package com.cytalin.unificationappmodule.ui.appmarket.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.instantmessage.base.base.BaseRecyclerViewAdapter;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.ColorUtil;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.application.ApplicationRequestApi;
import com.cytalin.unificationapilibrary.application.entity.CustomerMapDataEntity;
import com.cytalin.unificationapilibrary.application.entity.CustomerMapEntity;
import com.cytalin.unificationapilibrary.application.resonance.CustomerMapResponse;
import com.cytalin.unificationapilibrary.attendance.entity.MyOverLayInfo;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;
import com.cytalin.unificationapilibrary.login.db.dbservice.DbCompanyService;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbIdentityService;
import com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity;
import com.cytalin.unificationappmodule.R;
import com.cytalin.unificationappmodule.app.UnificationAppModuleApplication;
import com.cytalin.unificationappmodule.ui.appmarket.adapter.CustomerListAdapter;
import com.cytalin.unificationappmodule.ui.appmarket.adapter.QuickShaixuanListAdapter;
import com.cytalin.unificationappmodule.ui.appmarket.dialog.CustomerDistancePaixuPopView;
import com.cytalin.unificationappmodule.ui.appmarket.dialog.CustomerPaixuPopView;
import com.cytalin.unificationappmodule.ui.appmarket.dialog.CustomerShaixuanPopView;
import com.cytalin.unificationappmodule.util.CustomerMapHelper;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.BasePopWindow;
import com.cytalin.unificationmanagement.library.customview.FunctionItem;
import com.cytalin.unificationmanagement.library.customview.HintDialog;
import com.cytalin.unificationmanagement.library.customview.NetStatusView;
import com.cytalin.unificationmanagement.library.customview.pulltorefresh.PullToRefreshBase;
import com.cytalin.unificationmanagement.library.customview.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客商地图管理
 */
public class CustomerMapManagerActivity extends CommonActivity {
    /**
     * Each of the three header drop-downs pairs a container with an arrow icon. The container's
     * selected state marks an active choice. The icon is selected only while its popup is open,
     * and is tinted blue while a choice is active.
     */
    private LinearLayout xiala_1;
    private ImageView iv_select_icon1;
    private LinearLayout xiala_2;
    private ImageView iv_select_icon2;
    private LinearLayout xiala_3;
    private ImageView iv_select_icon3;
    private RecyclerView recycler_quick;
    private QuickShaixuanListAdapter quickShaixuanListAdapter;
    private FrameLayout frame_map_root;
    /**
     * Created in initView and added to frame_map_root; CustomerMapHelper is built around it in
     * setListener, so initView must run first.
     */
    private TextureMapView mapView;
    /**
     * The two scale buttons act as a mutually exclusive pair, and whichever one is selected
     * decides the zoom level in changeMapScaleMode.
     */
    private LinearLayout linear_map_5;
    private LinearLayout linear_map_10;
    private TextView tv_map_5;
    private TextView tv_map_10;
    private PullToRefreshListView listview_common;
    private CustomerListAdapter customerListAdapter;
    private NetStatusView net_status_view;
    private LinearLayout linear_reset_location;
    /**
     * Owns the BaiduMap markers, info window and location requests; it is created in setListener,
     * and everything that calls it runs after that point.
     */
    private CustomerMapHelper mapHelper;
    /**
     * Null until the first location callback; while it is null, queries send both coordinates as
     * "0".
     */
    private PoiInfo mCurentInfo = null;//当前位置信息

    /**
     * Null means no sort is chosen; otherwise its option type is sent as comphrehensiveSort.
     */
    private FunctionItem zongheFunctionItem;//综合排序
    /**
     * Null means no distance order is chosen; otherwise its option type is sent as distance.
     */
    private FunctionItem distanceFunctionItem; //离我最近/远排序
    /**
     * The five selection lists and four time strings stay null until the filter popup first
     * reports back, and they are handed back to the popup each time it opens.
     */
    private List<DictEntity> selectedSituationList;//企业状态
    private List<DictEntity> selectedWarnList;//预警状态
    private List<DictEntity> selectedIndustryList;//行业分类
    private List<DictEntity> selectedRectifyList;//整改状态
    private List<DictEntity> selectedRectifyExpiredList;//整改到期状态
    private String startTime;//成立时间开始
    private String endTime;//成立时间结束
    private String rectifyStartTime;//整改时间开始
    private String rectifyEndTime;//整改时间结束

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first because the action bar calls that follow are given the id
        // linear_actionbar_root from this layout.
        setContentView(R.layout.customer_map_manager_layout);
        setActionbarHeight(R.id.linear_actionbar_root);
        setActionBarbg(R.id.linear_actionbar_root, ColorUtil.convertToColorInt("#3875f6"), Color.WHITE);
        super.onCreate(savedInstanceState);
        setLightStatusBar(this, false);

        // initView must precede setListener: the helper constructed in setListener needs mapView,
        // and setListener's own changeMapScaleMode call needs the helper.
        initView();
        setListener();

        if (user != null) {
            DbIdentityService identityService = DbIdentityService.getInstance(UnificationAppModuleApplication.getAppImp().getApplication(), DbIdentityEntity.class);
            DbIdentityEntity identityEntity = identityService.getIdentity(user.getCurrentIdentityId());
            if (identityEntity != null) {
                DbCompanyService dbCompanyService = DbCompanyService.getInstance(UnificationAppModuleApplication.getAppImp().getApplication(), CompanyEntity.class);
                CompanyEntity companyEntity = dbCompanyService.getCompany(identityEntity.getIdentityId() + user.getUserId());
                if (companyEntity != null) {
                    companyEntity.getEnterpriseName();
                }
            }
        }

        // Location is requested last, after the helper and its listener exist, because a grant
        // goes straight to mapHelper.dingWei().
        checkLoc();

    }

    //检测是否具备定位权限
    private void checkLoc() {
        // Asks for coarse location only. On a grant it starts locating, and the fix arrives
        // through the DingweiListener set in setListener, which then queries. The reset-location
        // button also calls this, so each press re-locates and reloads.
        EasyPermission.with(this)
                .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> requestResult) {
                        // A missing entry gives null, which is not GRANT, so it is treated as a
                        // denial.
                        boolean ACCESS_COARSE_LOCATIONPermission = requestResult.get(Manifest.permission.ACCESS_COARSE_LOCATION) == GrantResult.GRANT;
                        if (ACCESS_COARSE_LOCATIONPermission) {
                            // Blocks the calling thread for 50 ms before locating; an interruption
                            // is swallowed and locating still goes ahead.
                            try {
                                Thread.sleep(50);
                            } catch (Exception e) {
                            }
                            mapHelper.dingWei();
                        } else {
                            // On denial no query is made: the no-data view is shown, and
                            // confirming the dialog opens this app's system settings page.
                            net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
                            HintDialog hintDialog = new HintDialog(CustomerMapManagerActivity.this, "位置信息权限没有开启,请前往开启", true);
                            hintDialog.tipShow(new BaseDialog.TipCallBack() {
                                @Override
                                public void tipCallBack(Object o) {
                                    UnificationAppModuleApplication.getAppImp().getAppDetailSettingIntent(CustomerMapManagerActivity.this);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel(String stopPermission) {
                        // Only logged; the screen keeps whatever state it already had.
                        LogUtils.paintE(true, "stopPermission=" + stopPermission, this);
                    }
                });
    }

    /**
     * Replaces whatever frame_map_root holds with a fresh map view, sets up the horizontal
     * quick-filter strip and the customer list, and starts in the no-data state until a query
     * succeeds.
     */
    private void initView() {
        setActionBarTitle("地图管理", R.id.title, R.color.white);
        frame_map_root.removeAllViews();
        mapView = new TextureMapView(this);
        mapView.setClickable(true);
        // The map takes 40% of the screen height, truncated to whole pixels: with heightPixels
        // 1920 it is 768 px tall.
        frame_map_root.addView(mapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (0.4 * DisplayUtil.heightPixels)));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_quick.setLayoutManager(linearLayoutManager);
        quickShaixuanListAdapter = new QuickShaixuanListAdapter(this);
        recycler_quick.setAdapter(quickShaixuanListAdapter);
        initQuickData();

        customerListAdapter = new CustomerListAdapter(this);
        listview_common.setAdapter(customerListAdapter);
        net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
    }

    /**
     * Wires every interaction that leads to queryEquipmentList or to the map, and applies the
     * default scale near the end, which is why mapHelper is created first.
     */
    private void setListener() {
        // Each location fix overwrites mCurentInfo and reloads the list around the new position.
        mapHelper = new CustomerMapHelper(false, mapView, this, new CustomerMapHelper.DingweiListener() {
            @Override
            public void dingweiInfo(PoiInfo poiInfo) {
                mCurentInfo = poiInfo;
                queryEquipmentList();
            }
        });
        mapHelper.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //清除所有selected状态
                for (CustomerMapEntity entity : customerListAdapter.getList()) {
                    // Every row is deselected first, so at most one row ends up selected, and a
                    // tap on a marker that matches no row clears the selection.
                    entity.setSelected(false);
                }

                LogUtils.paintE(true, "marker=" + marker, this);
                if (marker != null) {
                    LatLng currentPoi = marker.getPosition();
                    if (currentPoi != null) {
                        //选中当前marker 并发起气泡
                        int index = -1;
                        for (int i = 0; i < customerListAdapter.getCount(); i++) {
                            CustomerMapEntity item = (CustomerMapEntity) customerListAdapter.getItem(i);
                            if (item != null) {
                                String enterpriseGpsJson = item.getEnterpriseGpsJson();
                                if (!StringUtils.isBlank(enterpriseGpsJson)) {
                                    try {
                                        JSONObject gpsObject = new JSONObject(enterpriseGpsJson);
                                        String lat = gpsObject.optString("lat");
                                        String lng = gpsObject.optString("lng");
                                        // optString gives an empty string for a missing key, so a
                                        // row lacking either coordinate is skipped instead of
                                        // being compared as NaN.
                                        if (!StringUtils.isEmpty(lng) && !StringUtils.isEmpty(lat)) {
                                            double latDouble = gpsObject.optDouble("lat");
                                            double lngDouble = gpsObject.optDouble("lng");
                                            if (latDouble == currentPoi.latitude && lngDouble == currentPoi.longitude) {
                                                //选中当前item 发气泡
                                                item.setSelected(true);
                                                showQipao(item, marker);
                                                index = i;
                                                break;
                                            } else {
                                                LogUtils.paintE(true, "1111111111", this);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // A malformed GPS string skips only that row, and the scan
                                        // goes on.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // The list is scrolled only when a row matched, and always redrawn.
                        if (index != -1) {
                            LogUtils.paintE(true,"index=" + index,this);
                            moveNewRecordByIndex(index);
                        }
                        customerListAdapter.notifyDataSetChanged();

                    }
                }

                // Returning true reports the marker click as handled by this listener.
                return true;
            }
        });

        // Pull-to-refresh reloads page one with the current filters; the spinner is stopped in the
        // response callback.
        listview_common.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                queryEquipmentList();
            }
        });

        ImageView leftIcon = (ImageView) findViewById(R.id.left_icon);
        // The back and search icons are tinted white against the blue action bar set in onCreate.
        ImageViewCompat.setImageTintList(leftIcon, ColorStateList.valueOf(ColorUtil.convertToColorInt("#ffffff")));

        setActionbarIcon(R.drawable.back, R.id.left_icon, new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null));

        ImageView rightIcon = (ImageView) findViewById(R.id.right_icon);
        ImageViewCompat.setImageTintList(rightIcon,ColorStateList.valueOf(ColorUtil.convertToColorInt("#ffffff")));

        setActionbarIcon(R.drawable.search_white, R.id.right_icon, new ClickProxy(1000, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen by name. When a fix with a LatLng exists, the position
                // is passed as the string extras lat and lng; before the first fix those extras
                // are simply absent.
                Intent intent = StartActivityTools.getActivityIntent(CustomerMapManagerActivity.this,"CustomerSearchListActivity");
                if (mCurentInfo != null) {
                    LatLng curentLatLng = mCurentInfo.getLocation();
                    if (curentLatLng != null) {
                        intent.putExtra("lng", curentLatLng.longitude + "");
                        intent.putExtra("lat", curentLatLng.latitude + "");
                    }
                }

                startActivity(intent);
            }
        }, null));

        xiala_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow is selected only while the popup is open; the choice callback and the
                // dismiss listener both clear it again.
                iv_select_icon1.setSelected(true);
                CustomerPaixuPopView customerPaixuPopView  = new CustomerPaixuPopView(CustomerMapManagerActivity.this, zongheFunctionItem);
                customerPaixuPopView.showAsDropDown(xiala_1, new BasePopWindow.PopWindowCallBack() {
                    @Override
                    public void tipCallBack(Object... callbackPrams) {
                        // A null choice clears the sort: the header loses its highlight and tint,
                        // and comphrehensiveSort is left out of the next query.
                        zongheFunctionItem = (FunctionItem) callbackPrams[0];
                        if (zongheFunctionItem != null) {
                            xiala_1.setSelected(true);
                            //高亮
                            ImageViewCompat.setImageTintList(iv_select_icon1, ColorStateList.valueOf(ColorUtil.convertToColorInt("#4573f5")));
                        } else {
                            xiala_1.setSelected(false);
                            ImageViewCompat.setImageTintList(iv_select_icon1, null);
                        }

                        iv_select_icon1.setSelected(false);

                        queryEquipmentList();
                    }
                });

                // Dismissing without choosing only restores the header's selected state from the
                // stored choice; it neither changes the tint nor queries.
                customerPaixuPopView.setTouchOutSide(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (zongheFunctionItem != null) {
                            xiala_1.setSelected(true);
                        } else {
                            xiala_1.setSelected(false);
                        }
                        iv_select_icon1.setSelected(false);
                    }
                });
            }
        });

        xiala_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_icon2.setSelected(true);
                // Follows the same pattern as the sort drop-down, but the choice is kept in
                // distanceFunctionItem and sent as distance.
                CustomerDistancePaixuPopView customerDistancePaixuPopView  = new CustomerDistancePaixuPopView(CustomerMapManagerActivity.this, distanceFunctionItem);
                customerDistancePaixuPopView.showAsDropDown(xiala_2, new BasePopWindow.PopWindowCallBack() {
                    @Override
                    public void tipCallBack(Object... callbackPrams) {
                        distanceFunctionItem = (FunctionItem) callbackPrams[0];
                        if (distanceFunctionItem != null) {
                            xiala_2.setSelected(true);
                            //高亮
                            ImageViewCompat.setImageTintList(iv_select_icon2, ColorStateList.valueOf(ColorUtil.convertToColorInt("#4573f5")));
                        } else {
                            xiala_2.setSelected(false);
                            ImageViewCompat.setImageTintList(iv_select_icon2, null);
                        }

                        iv_select_icon2.setSelected(false);

                        queryEquipmentList();
                    }
                });

                customerDistancePaixuPopView.setTouchOutSide(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (distanceFunctionItem != null) {
                            xiala_2.setSelected(true);
                        } else {
                            xiala_2.setSelected(false);
                        }
                        iv_select_icon2.setSelected(false);
                    }
                });
            }
        });

        xiala_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_icon3.setSelected(true);
                // The popup receives the nine current filter values. Its callback returns them at
                // indexes 0 to 8 in the same order, and the casts below depend on that order.
                CustomerShaixuanPopView customerShaixuanPopView = new CustomerShaixuanPopView(CustomerMapManagerActivity.this,
                        selectedSituationList,
                        selectedWarnList,
                        selectedIndustryList,
                        selectedRectifyList,
                        selectedRectifyExpiredList,
                        startTime,
                        endTime,
                        rectifyStartTime,
                        rectifyEndTime
                );
                customerShaixuanPopView.showAsDropDown(xiala_3, new BasePopWindow.PopWindowCallBack() {
                    @Override
                    public void tipCallBack(Object... callbackPrams) {
                        selectedSituationList = (List<DictEntity>) callbackPrams[0];
                        selectedWarnList = (List<DictEntity>) callbackPrams[1];
                        selectedIndustryList = (List<DictEntity>) callbackPrams[2];
                        selectedRectifyList = (List<DictEntity>) callbackPrams[3];
                        selectedRectifyExpiredList = (List<DictEntity>) callbackPrams[4];
                        startTime = (String) callbackPrams[5];
                        endTime = (String) callbackPrams[6];
                        rectifyStartTime = (String) callbackPrams[7];
                        rectifyEndTime = (String) callbackPrams[8];

                        // The header counts as active when any list is non-empty or any time is
                        // non-null. An empty time string therefore still highlights it, even
                        // though queryEquipmentList skips blank times.
                        if (CollectionUtils.isNotEmpty(selectedSituationList) ||
                                CollectionUtils.isNotEmpty(selectedWarnList) ||
                                CollectionUtils.isNotEmpty(selectedIndustryList) ||
                                CollectionUtils.isNotEmpty(selectedRectifyList) ||
                                CollectionUtils.isNotEmpty(selectedRectifyExpiredList) ||
                                (startTime != null) ||
                                (endTime != null) ||
                                (rectifyStartTime != null) ||
                                (rectifyEndTime != null)
                        ) {
                            xiala_3.setSelected(true);
                            //高亮
                            ImageViewCompat.setImageTintList(iv_select_icon3, ColorStateList.valueOf(ColorUtil.convertToColorInt("#4573f5")));
                        } else {
                            xiala_3.setSelected(false);
                            ImageViewCompat.setImageTintList(iv_select_icon3, null);
                        }

                        iv_select_icon3.setSelected(false);
                        queryEquipmentList();
                    }
                });

                // A dismiss applies the same activity test, without changing the tint or querying.
                customerShaixuanPopView.setTouchOutSide(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {


                        if (CollectionUtils.isNotEmpty(selectedSituationList) ||
                                CollectionUtils.isNotEmpty(selectedWarnList) ||
                                CollectionUtils.isNotEmpty(selectedIndustryList) ||
                                CollectionUtils.isNotEmpty(selectedRectifyList) ||
                                CollectionUtils.isNotEmpty(selectedRectifyExpiredList) ||
                                (startTime != null) ||
                                (endTime != null) ||
                                (rectifyStartTime != null) ||
                                (rectifyEndTime != null)
                        ) {
                            xiala_3.setSelected(true);
                        } else {
                            xiala_3.setSelected(false);
                        }

                        iv_select_icon3.setSelected(false);
                    }
                });
            }
        });

        quickShaixuanListAdapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a chip toggles it, so a second tap removes it. The chip set sent with
                // each query is read back from the adapter's selected list.
                DictEntity dictEntity = (DictEntity) quickShaixuanListAdapter.getItem(position);
                dictEntity.setSelected(!dictEntity.isSelected());
                quickShaixuanListAdapter.notifyDataSetChanged();

                queryEquipmentList();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // The left scale button starts selected. This must come after mapHelper is created,
        // because changeMapScaleMode zooms through it.
        linear_map_5.setSelected(true);
        linear_map_10.setSelected(false);
        changeMapScaleMode();

        // Each click selects one button, deselects the other, and reapplies the colours and zoom;
        // changing the scale does not trigger a query.
        linear_map_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_map_5.setSelected(true);
                linear_map_10.setSelected(false);
                changeMapScaleMode();
            }
        });

        linear_map_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_map_5.setSelected(false);
                linear_map_10.setSelected(true);
                changeMapScaleMode();
            }
        });

        // Re-runs the permission check, which on a grant re-locates and, through the location
        // callback, reloads the list.
        linear_reset_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLoc();
            }
        });

    }

    //开启气泡
    private void showQipao(CustomerMapEntity item, Marker marker) {
        // Builds a black, centred label showing the enterprise name on the popup background. The
        // view is turned into a bitmap and anchored at the marker's position with a y offset of
        // -95, and clicking the bubble hides it.
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(10, 10, 10, 10);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(R.drawable.popup);
        textView.setText(item.getEnterpriseName());
        textView.setTextSize(12.0f);
        textView.setTextColor(Color.BLACK);

        //点击InfoWindow时隐藏
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                mapHelper.getmBaiduMap().hideInfoWindow();
            }
        };
        final LatLng ll = marker.getPosition();
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(textView), ll, -95, listener);
        //显示InfoWindow
        (mapHelper.getmBaiduMap()).showInfoWindow(mInfoWindow);
    }

    /**
     * Brings the matched row into view. A position above the first visible row or below the last
     * uses smoothScrollToPosition. A row that is already visible is scrolled by its child's top
     * offset, which moves it to the list's top edge.
     */
    private void moveNewRecordByIndex(int index) {
        int firstPos = listview_common.getRefreshableView().getPositionForView(listview_common.getRefreshableView().getChildAt(0));
        int lastPos = listview_common.getRefreshableView().getPositionForView(listview_common.getRefreshableView().getChildAt(listview_common.getRefreshableView().getChildCount() - 1));

        if (index < firstPos) {
            LogUtils.paintE(true, "move 1111111111111111111", this);
            listview_common.getRefreshableView().smoothScrollToPosition(index);
        } else if (index <= lastPos) {
            LogUtils.paintE(true, "move 2222222222222222222", this);
            // Child views are indexed from the first visible position, so subtracting firstPos
            // turns the adapter index into a child index; the range check keeps getChildAt within
            // the visible children.
            int i = index - firstPos;
            if (i >= 0 && i < listview_common.getRefreshableView().getChildCount()) {
                int top = listview_common.getRefreshableView().getChildAt(i).getTop();
                // Example: firstPos 3 and index 5 give i = 2; with top 240 the list
                // scrolls by 240 px over 5 ms.
                listview_common.getRefreshableView().smoothScrollBy(top, 5);
            }
        } else {
            LogUtils.paintE(true, "move 3333333333333333333", this);
            listview_common.getRefreshableView().smoothScrollToPosition(index);
        }
    }

    /**
     * Colours follow the selected button: it gets a blue background with white text, and the other
     * gets the reverse. The left button zooms to level 12 and the right to level 11, which shows a
     * wider area.
     */
    private void changeMapScaleMode() {
        if (linear_map_5.isSelected()) {
            linear_map_5.setBackgroundColor(ColorUtil.convertToColorInt("#3875f6"));
            linear_map_10.setBackgroundColor(ColorUtil.convertToColorInt("#ffffff"));
            tv_map_5.setTextColor(ColorUtil.convertToColorInt("#ffffff"));
            tv_map_10.setTextColor(ColorUtil.convertToColorInt("#3875f6"));
            mapHelper.zoomMap(12);
        } else {
            linear_map_5.setBackgroundColor(ColorUtil.convertToColorInt("#ffffff"));
            linear_map_10.setBackgroundColor(ColorUtil.convertToColorInt("#3875f6"));
            tv_map_5.setTextColor(ColorUtil.convertToColorInt("#3875f6"));
            tv_map_10.setTextColor(ColorUtil.convertToColorInt("#ffffff"));
            mapHelper.zoomMap(11);
        }
    }

    /**
     * Builds the four fixed quick filters. Only their value strings, 1, 2, 3 and 5, reach the
     * server, through quickConditionList. Clearing the adapter first keeps a repeated call from
     * duplicating chips.
     */
    private void initQuickData() {
        List<DictEntity> list = new ArrayList<>();
        DictEntity dictEntity1 = new DictEntity();
        dictEntity1.setValue("1");
        dictEntity1.setLabel("黄灯预警");
        list.add(dictEntity1);

        DictEntity dictEntity2 = new DictEntity();
        dictEntity2.setValue("2");
        dictEntity2.setLabel("红灯预警");
        list.add(dictEntity2);

        DictEntity dictEntity3 = new DictEntity();
        dictEntity3.setValue("3");
        dictEntity3.setLabel("重点监察");
        list.add(dictEntity3);

        DictEntity dictEntity4 = new DictEntity();
        dictEntity4.setValue("5");
        dictEntity4.setLabel("到期整改");
        list.add(dictEntity4);

        quickShaixuanListAdapter.clear();
        quickShaixuanListAdapter.addData(list);
    }

    /**
     * Assembles one request from all current state: paging goes in the query map, while location,
     * sort and filters go in the JSON body. A key is added only for an active choice, so an
     * inactive filter sends no key at all.
     */
    private void queryEquipmentList() {
        Map<String, String> header = UnificationAppModuleApplication.getAppImp().getHeader();
        LinkedMap map = new LinkedMap();
        LinkedMap json = new LinkedMap();
        // Every call asks for page 1 with 20 rows.
        map.put("pageNum", "1");
        map.put("pageSize", "20");
        // Before any fix both coordinates are sent as "0". If a fix exists but has no LatLng,
        // neither key is sent.
        if (mCurentInfo == null) {
            json.put("lat", "0");
            json.put("lng", "0");
        } else {
            LatLng curentLatLng = mCurentInfo.getLocation();
            if (curentLatLng != null) {
                json.put("lat", curentLatLng.latitude + "");
                json.put("lng", curentLatLng.longitude + "");
            }
        }

        if (zongheFunctionItem != null) {
            json.put("comphrehensiveSort", zongheFunctionItem.getOptionType());
        }

        if (distanceFunctionItem != null) {
            json.put("distance", distanceFunctionItem.getOptionType());
        }

        //快捷筛选
        List<String> quickList = new ArrayList<>();
        // Chip state lives only in the adapter's DictEntity flags and is read back here at call
        // time.
        for (DictEntity dictEntity : quickShaixuanListAdapter.getSelectedList()) {
            quickList.add(dictEntity.getValue());
        }

        if (quickList.size() > 0) {
            json.put("quickConditionList", new JSONArray(quickList));
        }

        //企业状态
        List<String> situationList = new ArrayList<>();
        // Each of the three multi-select filters is sent as a JSON array of its dictionary values;
        // a null or empty list sends nothing.
        if (selectedSituationList != null && selectedSituationList.size() > 0) {
            for (DictEntity dictEntity : selectedSituationList) {
                situationList.add(dictEntity.getValue());
            }
        }

        if (situationList.size() > 0) {
            json.put("enterpriseSituation", new JSONArray(situationList));
        }

        //预警状态
        List<String> warnList = new ArrayList<>();
        if (selectedWarnList != null && selectedWarnList.size() > 0) {
            for (DictEntity dictEntity : selectedWarnList) {
                warnList.add(dictEntity.getValue());
            }
        }

        if (warnList.size() > 0) {
            json.put("warningStatus", new JSONArray(warnList));
        }

        //行业分类
        List<String> industryList = new ArrayList<>();
        if (selectedIndustryList != null && selectedIndustryList.size() > 0) {
            for (DictEntity dictEntity : selectedIndustryList) {
                industryList.add(dictEntity.getValue());
            }
        }

        if (industryList.size() > 0) {
            json.put("enterpriseIndustry", new JSONArray(industryList));
        }

        //整改状态
        if (selectedRectifyList != null && selectedRectifyList.size() > 0) {
            // Only the first selected rectify status is sent, as a single string, whatever the
            // size of the list; the rectify-expiry status below is handled the same way.
            DictEntity dictEntity = selectedRectifyList.get(0);
            if (dictEntity != null) {
                json.put("rectifyStatus", dictEntity.getValue());
            }
        }

        //整改到期状态
        if (selectedRectifyExpiredList != null && selectedRectifyExpiredList.size() > 0) {
            DictEntity dictEntity = selectedRectifyExpiredList.get(0);
            if (dictEntity != null) {
                json.put("rectifyEndStatus", dictEntity.getValue());
            }
        }

        //开始时间
        if (!StringUtils.isBlank(startTime)) {
            // Dashes become slashes before sending, so "x-y-z" goes out as "x/y/z". Times that
            // StringUtils.isBlank rejects are skipped; this holds for all four time fields.
            String start = startTime.replace("-","/");
            json.put("startDate", start);
        }

        //结束时间
        if (!StringUtils.isBlank(endTime)) {
            String endTime2 = endTime.replace("-","/");
            json.put("endDate", endTime2);
        }

        //整改开始时间
        if (!StringUtils.isBlank(rectifyStartTime)) {
            String start = rectifyStartTime.replace("-","/");
            json.put("rectifyStartDate", start);
        }

        //整改结束时间
        if (!StringUtils.isBlank(rectifyEndTime)) {
            String endTime2 = rectifyEndTime.replace("-","/");
            json.put("rectifyEndDate", endTime2);
        }

        // LinkedMap keeps insertion order, and the JSONArray values become nested arrays inside
        // the body.
        JSONObject body = new JSONObject(json);

        // The target server is the logged-in user's business gateway URL, read whenever
        // getServerUrl is called.
        ApplicationRequestApi.queryEquipmentEnterprise(new ConfigServer() {
            @Override
            public String getServerUrl() {
                return user.getBusinessGatewayUrl();
            }
        }, header, map, body, new RequestListener<CustomerMapResponse>() {

            @Override
            public void requestCallBack(CustomerMapResponse entity) {
                // On every response the refresh spinner stops and all map markers are cleared,
                // before the response itself is checked.
                listview_common.onRefreshComplete();
                mapHelper.clearAllPoint();

                //添加当前位置的点
                if (mCurentInfo != null) {
                    // The user's own position is re-added first with type "1"; customer points
                    // below use type "2".
                    MyOverLayInfo myOverLayInfo = new MyOverLayInfo(mCurentInfo, "1");
                    mapHelper.addOverLay(myOverLayInfo);
                }

                if (entity != null) {
                    if (entity.isVaild()) {
                        // The list is replaced only for a valid response. A null or invalid
                        // response keeps the previous rows and shows the no-data view.
                        customerListAdapter.clear();

                        CustomerMapDataEntity dataEntity = entity.getData();
                        if (dataEntity != null) {
                            List<CustomerMapEntity> customerList = dataEntity.getList();
                            customerListAdapter.addData(customerList);
                        }

                        // A marker is added only for a row whose GPS JSON parses and has both lat
                        // and lng. Rows without them stay in the list but have no marker, and
                        // marker taps are matched against these same parsed values.
                        if (customerListAdapter.getCount() > 0) {
                            //添加有效位置点
                            for (CustomerMapEntity item : customerListAdapter.getList()) {
                                String enterpriseGpsJson = item.getEnterpriseGpsJson();
                                if (!StringUtils.isBlank(enterpriseGpsJson)) {
                                    try {
                                        JSONObject gpsObject = new JSONObject(enterpriseGpsJson);
                                        String lat = gpsObject.optString("lat");
                                        String lng = gpsObject.optString("lng");
                                        if (!StringUtils.isEmpty(lng) && !StringUtils.isEmpty(lat)) {
                                            double latDouble = gpsObject.optDouble("lat");
                                            double lngDouble = gpsObject.optDouble("lng");

                                            PoiInfo poiInfo = new PoiInfo();
                                            LatLng latLngInfo = new LatLng(latDouble, lngDouble);
                                            poiInfo.location = latLngInfo;

                                            MyOverLayInfo myOverLayInfo = new MyOverLayInfo(poiInfo, "2");
                                            mapHelper.addOverLay(myOverLayInfo);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // The has-data status depends on the number of list rows, not on how
                            // many markers were placed.
                            net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_HAS_DATA);
                        } else {
                            net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
                        }

                    } else {
                        net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
                    }
                } else {
                    net_status_view.setNetDisConnectView(NetStatusView.NetStatus.NET_SUCCESS_NO_DATA);
                }

                // Called for every outcome, including null and invalid responses, after the
                // markers have been rebuilt.
                mapHelper.showPointsInMap();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Map resources are released through the helper before the base activity is torn down.
        mapHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The map view is resumed and paused together with the activity; the null checks cover the
        // case where mapView is unset.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mapView != null) {
            mapView.onPause();
        }
    }
}

/*
 * Drives a Baidu TextureMapView for chat locations, either finding the device's position once or
 * showing a given point. The constructor hides the map's zoom controls, sets zoom 17 and prepares
 * a LocationClient in bd09ll coordinates, then starts locating if isDingWei is true. The inner
 * listener accepts the first fix of a usable type, draws it with showMap, reports it to
 * signMapListener and stops locating. onDestroy stops any location run still active, and the
 * LocationClient can be null if building it failed.
 */
package com.cytalin.commonunification.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.cytalin.commonunification.R;

/**
 * 聊天位置地图：定位当前位置（发送位置）或显示指定位置（查看位置）
 */
public class ChatMapHelper {

    private Activity mActivity;
    private TextureMapView mapView;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private MyBDLocationListner mListner;
    private SimpleMapListener signMapListener;

    /**
     * isDingWei chooses between sending the current position (locate now) and viewing a position
     * later through showMap.
     */
    public ChatMapHelper(boolean isDingWei, TextureMapView mapView, Activity activity) {
        this.mActivity = activity;
        this.mapView = mapView;
        initMap();
        if (isDingWei) {
            dingWei();
        }
    }

    private void initMap() {
        // Only the child at index 1 is hidden, and only when it is an ImageView or ZoomControls;
        // other maps are left unchanged.
        View childView = mapView.getChildAt(1);
        if (childView != null && (childView instanceof ImageView || childView instanceof ZoomControls)) {
            childView.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build());
        mBaiduMap.setMapStatus(msUpdate);

        mListner = new MyBDLocationListner();
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A 1000 ms scan span makes the client report repeatedly; the listener turns this into a
        // single fix by stopping after the first good result.
        option.setScanSpan(1000);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedAddress(true);
        option.setIgnoreKillProcess(false);
        // Privacy consent is set before the LocationClient is built; if construction throws, the
        // error is only printed and mLocationClient stays null.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(mActivity.getApplicationContext());
            mLocationClient.setLocOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSignMapListener(SimpleMapListener signMapListener) {
        this.signMapListener = signMapListener;
    }

    /**
     * 开始定位，定位成功后在地图上标出并回调
     */
    public void dingWei() {
        // My-location display is switched on before the client starts, even when mLocationClient
        // is null.
        mBaiduMap.setMyLocationEnabled(true);
        if (mLocationClient != null) {
            mLocationClient.registerLocationListener(mListner);
            mLocationClient.start();
        }
    }

    /**
     * 在地图上显示指定位置
     */
    public void showMap(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.center_location);
        OverlayOptions marker = new MarkerOptions().position(latLng).icon(bitmap).zIndex(7).draggable(false);
        // Clearing first keeps exactly one marker on the map, so each new call replaces the
        // previous point.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(marker);
        // Bounds built around a single point centre the map on that point, fitted to the view's
        // current width and height.
        MapStatusUpdate m = MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(latLng).build(),
                mapView.getWidth(), mapView.getHeight());
        mBaiduMap.setMapStatus(m);
    }

    private void stopDingWei() {
        // The isStarted check makes repeat calls, such as onDestroy after the listener has already
        // stopped, do nothing.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.unRegisterLocationListener(mListner);
            mLocationClient.stop();
            mBaiduMap.setMyLocationEnabled(false);
        }
    }

    public void onDestroy() {
        stopDingWei();
    }

    private class MyBDLocationListner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null || mapView == null) {
                return;
            }
            int locType = bdLocation.getLocType();
            // Only GPS, network, offline and cache fixes are used; every other type is ignored and
            // the client keeps scanning.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                return;
            }
            showMap(bdLocation.getLatitude(), bdLocation.getLongitude());
            if (signMapListener != null) {
                signMapListener.resultSuccess(bdLocation);
            }
            // Stopping after the callback makes locating single-shot: the listener is removed and
            // my-location display is turned off.
            stopDingWei();
        }
    }

    /**
     * Receives the first accepted BDLocation; it is set through setSignMapListener and called only
     * when it is not null.
     */
    public interface SimpleMapListener {
        void resultSuccess(BDLocation bdLocation);
    }
}

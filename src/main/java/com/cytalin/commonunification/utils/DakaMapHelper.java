/*
 * Obtains one device location through the Baidu location SDK, reverse-geocodes it with GeoCoder
 * and hands the address to DingweiListener as a PoiInfo, or null on failure. dingWei registers the
 * listener and starts the client. The first fix stops and unregisters the client, then starts a
 * reverse geocode; that callback builds the PoiInfo and destroys the GeoCoder. The client,
 * listener and current GeoCoder are shared fields, and each fix replaces mGeoCoder.
 */
package com.cytalin.commonunification.utils;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 打卡定位：定位一次并反查地址，结果通过 DingweiListener 返回，失败返回 null
 */
public class DakaMapHelper {

    private Activity mActivity;
    private LocationClient mLocationClient;
    private MyBDLocationListner mListner;
    private GeoCoder mGeoCoder;
    private DingweiListener dingweiListener;

    public DakaMapHelper(Activity activity, DingweiListener dingweiListener) {
        this.mActivity = activity;
        this.dingweiListener = dingweiListener;
        mListner = new MyBDLocationListner();
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // The client asks for a fix every 1000 ms, but only the first delivered result is used,
        // because the callback stops the client.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(false);
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(mActivity.getApplicationContext());
            mLocationClient.setLocOption(option);
        } catch (Exception e) {
            // If construction fails, mLocationClient stays null, and dingWei then reports null
            // instead of starting.
            e.printStackTrace();
        }
    }

    public void dingWei() {
        if (mLocationClient != null) {
            mLocationClient.registerLocationListener(mListner);
            mLocationClient.start();
        } else {
            dingweiListener.dingweiInfo(null);
        }
    }

    /**
     * Does nothing if the client was never created or is not running, so a repeated call has no
     * effect.
     */
    private void stopDingWei() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.unRegisterLocationListener(mListner);
            mLocationClient.stop();
        }
    }

    private class MyBDLocationListner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stopping first keeps later periodic fixes from starting another geocode; this runs
            // for every result, including failed ones.
            stopDingWei();
            if (bdLocation == null) {
                dingweiListener.dingweiInfo(null);
                return;
            }
            int locType = bdLocation.getLocType();
            // Only GPS, network, offline and cache fix types count as success; any other type is
            // reported as null.
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                dingweiListener.dingweiInfo(null);
                return;
            }
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(geoListener);
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
        }
    }

    private OnGetGeoCoderResultListener geoListener = new OnGetGeoCoderResultListener() {

        // Only reverse geocoding is requested, so forward results are ignored.
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                dingweiListener.dingweiInfo(null);
            } else {
                // A fresh PoiInfo carries the address, the coordinates and, in name, the semantic
                // description; its other fields stay unset.
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.address = result.getAddress();
                poiInfo.location = result.getLocation();
                poiInfo.name = result.getSematicDescription();
                dingweiListener.dingweiInfo(poiInfo);
            }
            // Destroyed after each result, success or failure, so every fix creates a new
            // GeoCoder.
            mGeoCoder.destroy();
        }
    };

    public interface DingweiListener {
        void dingweiInfo(PoiInfo poiInfo);
    }
}

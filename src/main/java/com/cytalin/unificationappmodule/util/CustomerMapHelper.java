/*
 * Wraps a map view and a location client to show the device's position and a set of points. The
 * constructor hides the zoom controls, sets zoom 17, builds the location client and optionally
 * starts locating. The first usable fix stops the client and is reverse-geocoded, and the address
 * arrives at DingweiListener as a PoiInfo, or null on failure. Points collected with addOverLay
 * are drawn as markers by showPointsInMap, which fits the camera around them, and onDestroy stops
 * locating and releases the geocoder.
 */
package com.cytalin.unificationappmodule.util;

import android.content.Context;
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
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cytalin.unificationapilibrary.attendance.entity.MyOverLayInfo;
import com.cytalin.unificationappmodule.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerMapHelper {

	private BaiduMap mBaiduMap;
	private LocationClient mLocationClient = null;
	private MyBDLocationListner mListner = null;
	private GeoCoder mGeoCoder = null;
	private Context mContext;
	private TextureMapView mapView;
	private DingweiListener dingweiListener;
	/**
	 * Pending points; showPointsInMap reads it without emptying it, and only clearAllPoint and the
	 * constructor clear it.
	 */
	private List<MyOverLayInfo> list = new ArrayList<>();

	/**
	 * Receives the reverse-geocoded address, or null when the location or the address lookup
	 * fails.
	 */
	public interface DingweiListener {
		void dingweiInfo(PoiInfo myAddress);
	}

	public CustomerMapHelper(boolean isDingWei, TextureMapView mapView, Context context, DingweiListener dingweiListener) {
		this.mContext = context;
		this.dingweiListener = dingweiListener;
		this.mapView = mapView;
		list.clear();

		// Must run before dingWei, which uses the map and client created here.
		initMap();
		if (isDingWei) {
			dingWei();
		}
	}

	// 初始化地图
	private void initMap() {
		// The map view's second child is hidden when it is an ImageView or ZoomControls.
		View chileView = mapView.getChildAt(1);
		if (chileView != null && (chileView instanceof ImageView || chileView instanceof ZoomControls)) {
			chileView.setVisibility(View.INVISIBLE);
		}
		mapView.showZoomControls(false);// 不显示缩放按钮

		mBaiduMap = mapView.getMap();
		MapStatusUpdate msUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build());
		mBaiduMap.setMapStatus(msUpdate);

		mListner = new MyBDLocationListner();
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Requests a fix every 1000 ms, but the listener stops the client after the first accepted
		// fix.
		option.setScanSpan(1000);
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		option.setIsNeedAddress(true);
		option.setIgnoreKillProcess(false);
		option.setIsNeedAltitude(true);
		// Privacy consent is set before the client is built; if construction throws,
		// mLocationClient stays null and dingWei and stopDingWei skip it.
		LocationClient.setAgreePrivacy(true);
		try {
			mLocationClient = new LocationClient(mContext.getApplicationContext()); // 声明LocationClient类
			mLocationClient.setLocOption(option);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 开始定位
	 */
	public void dingWei() {
		// The my-location layer is enabled even when the client could not be created.
		mBaiduMap.setMyLocationEnabled(true);
		if (mLocationClient != null) {
			mLocationClient.registerLocationListener(mListner); // 注册监听函数
			mLocationClient.start();
		}
	}

	private void stopDingWei() {
		// Only a started client is stopped, so the my-location layer is turned off only in that
		// case.
		if (mLocationClient != null && mLocationClient.isStarted()) {
			mLocationClient.unRegisterLocationListener(mListner);
			mLocationClient.stop();
			mBaiduMap.setMyLocationEnabled(false);
		}
	}

	// 定位接口
	private class MyBDLocationListner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation bdLocation) {
			// This path reports null but does not stop the client, so updates keep arriving.
			if (null == bdLocation || mapView == null) {
				if (dingweiListener != null) {
					dingweiListener.dingweiInfo(null);
				}
				return;
			}

			int locType = bdLocation.getLocType();
			// Only GPS, network, offline and cache fixes are accepted; any other type stops
			// locating and reports null.
			if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
					&& locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
				stopDingWei();
				if (dingweiListener != null) {
					dingweiListener.dingweiInfo(null);
				}
				return;
			}

			double weidu = bdLocation.getLatitude();

			double jingdu = bdLocation.getLongitude();

			LatLng myLatLng = new LatLng(weidu, jingdu);

			// Starts an asynchronous lookup whose result arrives in geoListener.
			turnBack(myLatLng);

			if (mLocationClient != null && mLocationClient.isStarted()) {
				stopDingWei();
			}
		}

	}

	// 百度定位逆编码 回掉
	private void turnBack(LatLng latLng) {
		// A previous geocoder is destroyed first so only one instance is held at a time.
		if (mGeoCoder != null) {
			mGeoCoder.destroy();
		}
		mGeoCoder = GeoCoder.newInstance();
		mGeoCoder.setOnGetGeoCodeResultListener(geoListener);
		mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
	}

	/**
	 * Field initializers run before the constructor body, so this listener exists before any
	 * location can trigger turnBack.
	 */
	private OnGetGeoCoderResultListener geoListener = new OnGetGeoCoderResultListener() {

		@Override
		public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
		}

		// 反地理编码查询结果回调函数
		@Override
		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
			if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
				// 详细地址获取失败
				if (dingweiListener != null) {
					dingweiListener.dingweiInfo(null);
				}
				return;
			}
			PoiInfo poiInfo = new PoiInfo();
			poiInfo.address = reverseGeoCodeResult.getAddress();
			poiInfo.location = reverseGeoCodeResult.getLocation();
			// The name carries the semantic description of the spot, not a POI name.
			poiInfo.name = reverseGeoCodeResult.getSematicDescription();
			if (dingweiListener != null) {
				dingweiListener.dingweiInfo(poiInfo);
			}
		}
	};

	public void onDestroy() {
		stopDingWei();

		if (mGeoCoder != null) {
			mGeoCoder.destroy();
		}
	}

	public void addOverLay(MyOverLayInfo info) {
		list.add(info);
	}

	/**
	 * One bounds builder collects every point; each pass adds a point and resets the camera, so
	 * with three points the last of three updates fits all of them.
	 */
	public void showPointsInMap() {
		LatLngBounds.Builder bounds = new LatLngBounds.Builder();
		for (MyOverLayInfo info : list) {
			BitmapDescriptor mBitmap = null;
			// Points of type "2" get the customer icon and a title; all others get the location
			// icon.
			if ("2".equals(info.getPoiType())) {
				 mBitmap = BitmapDescriptorFactory.fromResource(R.drawable.customer_map_overlay_icon);
				// 构建MarkerOption，用于在地图上添加Marker
				OverlayOptions mMarkerA = new MarkerOptions().position(info.getPoiInfo().location).icon(mBitmap).zIndex(7)
						.draggable(false).title("1111111111111");
				// 在地图上添加Marker，并显示
				mBaiduMap.addOverlay(mMarkerA);
				// Bounds are fitted to the view's current width and height, so this needs the map
				// view laid out.
				MapStatusUpdate m = MapStatusUpdateFactory.newLatLngBounds(bounds
						.include(info.getPoiInfo().location).build(), mapView.getWidth(), mapView.getHeight());
				mBaiduMap.setMapStatus(m);
			}else{
				mBitmap = BitmapDescriptorFactory.fromResource(R.drawable.center_location);
				// 构建MarkerOption，用于在地图上添加Marker
				OverlayOptions mMarkerA = new MarkerOptions().position(info.getPoiInfo().location).icon(mBitmap).zIndex(7)
						.draggable(false);
				// 在地图上添加Marker，并显示
				mBaiduMap.addOverlay(mMarkerA);
				MapStatusUpdate m = MapStatusUpdateFactory.newLatLngBounds(bounds.include(info.getPoiInfo().location).build(), mapView.getWidth(), mapView.getHeight());
				mBaiduMap.setMapStatus(m);
			}
		}

	}

	public void setOnMarkerClickListener(BaiduMap.OnMarkerClickListener myOnMarkerClickListener) {
		mBaiduMap.setOnMarkerClickListener(myOnMarkerClickListener);
	}

	public void clearAllPoint() {
		list.clear();
		// Removes every overlay on the map, not just the markers added from the list.
		mBaiduMap.clear();
	}

	public void zoomMap(float zoom) {
		// Replaces the map status with one that sets only the zoom level.
		MapStatusUpdate msUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build());
		mBaiduMap.setMapStatus(msUpdate);
	}

	public BaiduMap getmBaiduMap() {
		return mBaiduMap;
	}
}

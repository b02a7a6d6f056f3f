// Stands in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu Map search SDK, not served): reverse geocoding
// without the Baidu service; the address is the coordinates written out. The answer comes on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng location = option.location;
        if (location == null) {
            return false;
        }
        final String address = String.format(Locale.US, "%.6f,%.6f", location.latitude, location.longitude);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(location, address, address));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

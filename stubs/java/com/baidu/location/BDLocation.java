// Stands in for com.baidu.location.BDLocation (Baidu Location SDK, not served): a fix; the address is the
// coordinates written out (no geocoding service here); its type tells how it was found.
package com.baidu.location;

import java.util.Locale;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final int locType;

    BDLocation(double latitude, double longitude, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return String.format(Locale.US, "%.6f,%.6f", latitude, longitude);
    }

    public String getLocationDescribe() {
        return getAddrStr();
    }
}

// Stands in for com.baidu.location.BDLocation (Baidu Location SDK, not served): a fix; the address is the
// coordinates written out (no geocoding service here).
package com.baidu.location;

import java.util.Locale;

public class BDLocation {

    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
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

// Stands in for com.baidu.mapapi.search.core.PoiInfo (Baidu Map search SDK, not served).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;

    public LatLng getLocation() {
        return location;
    }
}

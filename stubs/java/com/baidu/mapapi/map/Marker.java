// Stands in for com.baidu.mapapi.map.Marker (Baidu Map SDK, not served): a marker added from MarkerOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng position;
    private final String title;

    Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "Marker[" + position + (title != null ? ", " + title : "") + "]";
    }
}

// Stands in for com.baidu.mapapi.map.BitmapDescriptor (Baidu Map SDK, not served): a marker or bubble image source.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {

    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}

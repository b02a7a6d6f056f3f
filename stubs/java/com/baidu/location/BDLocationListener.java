// Stands in for com.baidu.location.BDLocationListener (Baidu Location SDK, not served).
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}

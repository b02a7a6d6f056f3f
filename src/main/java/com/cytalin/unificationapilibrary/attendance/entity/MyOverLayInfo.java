/*
 * Pairs a map PoiInfo with a type string. Both are fixed at construction without checks, have
 * getters only, and either may be null.
 */
package com.cytalin.unificationapilibrary.attendance.entity;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * 地图标注：poiType "1" 当前位置，"2" 客户
 */
public class MyOverLayInfo {

    private PoiInfo poiInfo;
    private String poiType;

    public MyOverLayInfo(PoiInfo poiInfo, String poiType) {
        this.poiInfo = poiInfo;
        this.poiType = poiType;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public String getPoiType() {
        return poiType;
    }
}

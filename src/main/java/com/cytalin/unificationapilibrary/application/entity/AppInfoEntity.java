/*
 * Holds only an application's launch details: open type, route name, entry URL, and local H5 key
 * and URL, the same five fields AppEntity has. All are read-only here and null unless set from
 * outside the class.
 */
package com.cytalin.unificationapilibrary.application.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 应用详情
 */
public class AppInfoEntity extends BaseEntity {

    private String applicationOpenType;
    private String applicationRouteName;
    private String applicationEntryUrl;
    private String applicationH5LocalKey;
    private String applicationH5LocalUrl;

    public String getApplicationOpenType() {
        return applicationOpenType;
    }

    public String getApplicationRouteName() {
        return applicationRouteName;
    }

    public String getApplicationEntryUrl() {
        return applicationEntryUrl;
    }

    public String getApplicationH5LocalKey() {
        return applicationH5LocalKey;
    }

    public String getApplicationH5LocalUrl() {
        return applicationH5LocalUrl;
    }
}

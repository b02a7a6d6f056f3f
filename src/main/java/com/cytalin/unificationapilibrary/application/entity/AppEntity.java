/*
 * Holds one application record: identity, name, description, icon, how it opens, route, entry URL,
 * local H5 key and URL, and its market id and status. No field has an initializer, so each is null
 * until set. Only name, icon and market status have setters; every other field can only be read
 * here. The five launch fields match those in AppInfoEntity, which carries only them.
 */
package com.cytalin.unificationapilibrary.application.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 应用
 */
public class AppEntity extends BaseEntity {

    private String applicationId;
    private String applicationName;
    private String applicationDesc;
    private String applicationIcon;
    private String applicationOpenType;
    private String applicationRouteName;
    private String applicationEntryUrl;
    private String applicationH5LocalKey;
    private String applicationH5LocalUrl;
    private String marketApplicationId;
    private String marketApplicationStatus;

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    /**
     * One of only three setters; the name can be changed after the record is filled.
     */
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationDesc() {
        return applicationDesc;
    }

    public String getApplicationIcon() {
        return applicationIcon;
    }

    public void setApplicationIcon(String applicationIcon) {
        this.applicationIcon = applicationIcon;
    }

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

    public String getMarketApplicationId() {
        return marketApplicationId;
    }

    public String getMarketApplicationStatus() {
        return marketApplicationStatus;
    }

    /**
     * Lets the market status be updated on an existing record without building a new one.
     */
    public void setMarketApplicationStatus(String marketApplicationStatus) {
        this.marketApplicationStatus = marketApplicationStatus;
    }
}

/*
 * Maps one bottom-navigation item to an ORMLite table row. The row is keyed by a string id and
 * holds the owner's user and identity ids plus the item's route name, market name, open type,
 * entry URL, and local H5 key and URL.
 */
package com.cytalin.unificationapilibrary.register.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 底部导航项；id = userId + identityId + applicationRouteName
 */
@DatabaseTable
public class NavigationEntity extends BaseEntity {

    /**
     * Primary key, used by DbNavigactionService.insert for create-or-update, so two items with the
     * same id overwrite each other. The id is only written through setId and is never computed in
     * this class.
     */
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String identityId;
    @DatabaseField
    private String applicationRouteName;
    @DatabaseField
    private String marketApplicationName;
    /**
     * Open type and entry URL have getters but no setters here, so they are filled by reflection,
     * as ORMLite does when reading rows.
     */
    @DatabaseField
    private String applicationOpenType;
    @DatabaseField
    private String applicationEntryUrl;
    @DatabaseField
    private String applicationH5LocalKey;
    @DatabaseField
    private String applicationH5LocalUrl;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getApplicationRouteName() {
        return applicationRouteName;
    }

    public void setApplicationRouteName(String applicationRouteName) {
        this.applicationRouteName = applicationRouteName;
    }

    public String getMarketApplicationName() {
        return marketApplicationName;
    }

    public void setMarketApplicationName(String marketApplicationName) {
        this.marketApplicationName = marketApplicationName;
    }

    public String getApplicationOpenType() {
        return applicationOpenType;
    }

    public String getApplicationEntryUrl() {
        return applicationEntryUrl;
    }

    public String getApplicationH5LocalKey() {
        return applicationH5LocalKey;
    }

    public void setApplicationH5LocalKey(String applicationH5LocalKey) {
        this.applicationH5LocalKey = applicationH5LocalKey;
    }

    public String getApplicationH5LocalUrl() {
        return applicationH5LocalUrl;
    }

    public void setApplicationH5LocalUrl(String applicationH5LocalUrl) {
        this.applicationH5LocalUrl = applicationH5LocalUrl;
    }
}

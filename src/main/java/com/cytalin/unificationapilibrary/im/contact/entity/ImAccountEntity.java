/*
 * Defines the persisted account record for IM login and push. ORMLite maps each annotated field to
 * a column in the table for this class.
 */
package com.cytalin.unificationapilibrary.im.contact.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * IM / 推送账号
 */
@DatabaseTable
public class ImAccountEntity extends BaseEntity {

    /**
     * accountId is the primary key, so two entities with the same accountId map to the same row.
     */
    @DatabaseField(id = true)
    private String accountId;
    @DatabaseField
    private String pushType;
    @DatabaseField
    private String resourceType;
    @DatabaseField
    private String resourceArgs;
    @DatabaseField
    private String imUsername;
    /**
     * Stored as a plain string column, just like the other fields.
     */
    @DatabaseField
    private String imPassword;

    public String getAccountId() {
        return accountId;
    }

    public String getPushType() {
        return pushType;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceArgs() {
        return resourceArgs;
    }

    public String getImUsername() {
        return imUsername;
    }

    public String getImPassword() {
        return imPassword;
    }
}

/*
 * Defines the persisted record of one company a user belongs to, together with three task
 * counters, as an ORMLite table. Its key is the composite keyId, which the caller builds and sets.
 * identityId and businessDomainGateway have getters but no setters in this class, while the name,
 * category and counters can be both read and written.
 */
package com.cytalin.unificationapilibrary.login.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 用户所在单位及其待办数；keyId = enterpriseId + userId
 */
@DatabaseTable
public class CompanyEntity extends BaseEntity {

    /**
     * Because the key combines the enterprise with the user, the same enterprise can appear once
     * for each user without rows overwriting one another.
     */
    @DatabaseField(id = true)
    private String keyId;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String enterpriseId;
    @DatabaseField
    private String enterpriseName;
    @DatabaseField
    private String enterpriseCategory;
    @DatabaseField
    private String identityId;
    /**
     * Per-company gateway URL, which callers read when they need that company's business domain
     * requests.
     */
    @DatabaseField
    private String businessDomainGateway;
    /**
     * The three counters are ints, so an entity that is built but never set reads 0, not null.
     */
    @DatabaseField
    private int taskCount;
    @DatabaseField
    private int taskAlloteCount;
    @DatabaseField
    private int taskdoingCount;

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseCategory() {
        return enterpriseCategory;
    }

    public void setEnterpriseCategory(String enterpriseCategory) {
        this.enterpriseCategory = enterpriseCategory;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getBusinessDomainGateway() {
        return businessDomainGateway;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getTaskAlloteCount() {
        return taskAlloteCount;
    }

    public void setTaskAlloteCount(int taskAlloteCount) {
        this.taskAlloteCount = taskAlloteCount;
    }

    public int getTaskdoingCount() {
        return taskdoingCount;
    }

    public void setTaskdoingCount(int taskdoingCount) {
        this.taskdoingCount = taskdoingCount;
    }
}

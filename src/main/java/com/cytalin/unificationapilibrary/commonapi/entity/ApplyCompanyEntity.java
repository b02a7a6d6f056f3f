/*
 * A read-only record of applicant, enterprise and organ names, plus an enterprise id and a status.
 * All five fields are Strings with getters only, so applyStatus must be compared as text and any
 * field may be null.
 */
package com.cytalin.unificationapilibrary.commonapi.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 加入单位申请
 */
public class ApplyCompanyEntity extends BaseEntity {

    private String realName;
    private String enterpriseName;
    private String enterpriseId;
    private String applyStatus;
    private String organName;

    public String getRealName() {
        return realName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getOrganName() {
        return organName;
    }
}

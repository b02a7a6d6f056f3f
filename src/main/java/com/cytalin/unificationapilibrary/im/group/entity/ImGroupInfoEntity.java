/*
 * Carries group details as fields with getters only. It has no ORMLite annotations, so it is not
 * kept as a table.
 */
package com.cytalin.unificationapilibrary.im.group.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 群聊详情
 */
public class ImGroupInfoEntity extends BaseEntity {

    private String createBy;
    private String userType;

    public String getCreateBy() {
        return createBy;
    }

    public String getUserType() {
        return userType;
    }
}

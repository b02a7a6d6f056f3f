/*
 * Read-only details of a buka application: supplement time, supplement type and reason. All are
 * strings and null unless set from outside the class.
 */
package com.cytalin.unificationapilibrary.attendance.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 补卡申请
 */
public class ApplyBukaDetailInfoEntity extends BaseEntity {

    private String supplementTime;
    private String supplementType;
    private String reason;

    public String getSupplementTime() {
        return supplementTime;
    }

    public String getSupplementType() {
        return supplementType;
    }

    public String getReason() {
        return reason;
    }
}

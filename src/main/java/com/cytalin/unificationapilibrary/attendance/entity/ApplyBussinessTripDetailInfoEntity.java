/*
 * Read-only details of a business-trip application: location name, days, start and end time, and
 * reason. All are strings, so days is never parsed as a number here, and each is null unless set
 * from outside the class.
 */
package com.cytalin.unificationapilibrary.attendance.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 出差申请
 */
public class ApplyBussinessTripDetailInfoEntity extends BaseEntity {

    private String locationName;
    private String days;
    private String startTime;
    private String endTime;
    private String reason;

    public String getLocationName() {
        return locationName;
    }

    public String getDays() {
        return days;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getReason() {
        return reason;
    }
}

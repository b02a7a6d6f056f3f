package com.cytalin.unificationapilibrary.attendance.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 考勤日统计
 */
public class DayStatisticsDataEntity extends BaseEntity {

}

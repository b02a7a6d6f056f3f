/*
 * Names the BaseResponse whose first type argument is DayStatisticsDataEntity, which declares no
 * fields of its own.
 */
package com.cytalin.unificationapilibrary.attendance.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.attendance.entity.DayStatisticsDataEntity;

public class DayStatisticsResponse extends BaseResponse<DayStatisticsDataEntity, String> {
}

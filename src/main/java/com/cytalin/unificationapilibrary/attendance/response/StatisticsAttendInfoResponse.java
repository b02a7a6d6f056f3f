/*
 * Names a BaseResponse specialised with Object and String type arguments and no body.
 */
package com.cytalin.unificationapilibrary.attendance.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class StatisticsAttendInfoResponse extends BaseResponse<Object, String> {
}

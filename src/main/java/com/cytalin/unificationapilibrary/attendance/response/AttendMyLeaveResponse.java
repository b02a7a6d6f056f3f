/*
 * Binds BaseResponse's two type arguments to Object and String, giving a named type.
 */
package com.cytalin.unificationapilibrary.attendance.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class AttendMyLeaveResponse extends BaseResponse<Object, String> {
}

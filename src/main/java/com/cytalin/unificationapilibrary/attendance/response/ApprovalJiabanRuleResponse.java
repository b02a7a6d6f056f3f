/*
 * Binds BaseResponse to Object and String; the first argument stays untyped.
 */
package com.cytalin.unificationapilibrary.attendance.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class ApprovalJiabanRuleResponse extends BaseResponse<Object, String> {
}

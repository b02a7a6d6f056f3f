/*
 * Binds BaseResponse's type arguments to Object and String, giving a named type.
 */
package com.cytalin.unificationapilibrary.approval.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class ApprovalDefinitionResponse extends BaseResponse<Object, String> {
}

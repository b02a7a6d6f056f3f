/*
 * Declares a response type that fixes BaseResponse's type arguments to Object and String.
 */
package com.cytalin.unificationapilibrary.im.organ.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class UserResponse extends BaseResponse<Object, String> {
}

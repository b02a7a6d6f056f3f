/*
 * Declares a response type that sets BaseResponse's type arguments to Object and String.
 */
package com.cytalin.unificationapilibrary.im.chat.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class ServiceGroupUserResponse extends BaseResponse<Object, String> {
}

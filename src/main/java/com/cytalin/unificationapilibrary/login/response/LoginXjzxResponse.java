/*
 * Names a BaseResponse with an untyped Object first argument and a String second argument.
 */
package com.cytalin.unificationapilibrary.login.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class LoginXjzxResponse extends BaseResponse<Object, String> {
}

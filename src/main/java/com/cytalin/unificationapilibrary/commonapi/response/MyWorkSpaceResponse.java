/*
 * Fixes BaseResponse's type arguments to Object and String; the body is empty.
 */
package com.cytalin.unificationapilibrary.commonapi.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class MyWorkSpaceResponse extends BaseResponse<Object, String> {
}

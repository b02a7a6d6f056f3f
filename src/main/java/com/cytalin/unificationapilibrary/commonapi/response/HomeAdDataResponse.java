/*
 * An empty BaseResponse variant with Object payload and String second argument.
 */
package com.cytalin.unificationapilibrary.commonapi.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class HomeAdDataResponse extends BaseResponse<Object, String> {
}

/*
 * Binds BaseResponse to Object and String, leaving the first argument untyped.
 */
package com.cytalin.unificationapilibrary.application.resonance;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class AppcategoryResponse extends BaseResponse<Object, String> {
}

/*
 * Binds BaseResponse's two type arguments to Object and String.
 */
package com.cytalin.unificationapilibrary.application.resonance;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class AppCommentResponse extends BaseResponse<Object, String> {
}

/*
 * Declares a response type that binds BaseResponse to ImUserInfoEntity and String, so its payload
 * comes out as that profile.
 */
package com.cytalin.unificationapilibrary.im.contact.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.im.contact.entity.ImUserInfoEntity;

public class ImUserInfoResponse extends BaseResponse<ImUserInfoEntity, String> {
}

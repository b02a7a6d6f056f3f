/*
 * Declares a response type that binds BaseResponse to ImGroupInfoEntity and String, so its payload
 * comes out as the group details.
 */
package com.cytalin.unificationapilibrary.im.group.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.im.group.entity.ImGroupInfoEntity;

public class ImGroupInfoResponse extends BaseResponse<ImGroupInfoEntity, String> {
}

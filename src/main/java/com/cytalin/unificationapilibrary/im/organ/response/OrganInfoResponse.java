/*
 * Declares a response type that binds BaseResponse to OrganInfoEntity and String, so its payload
 * is typed as that entity.
 */
package com.cytalin.unificationapilibrary.im.organ.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.im.organ.entity.OrganInfoEntity;

public class OrganInfoResponse extends BaseResponse<OrganInfoEntity, String> {
}

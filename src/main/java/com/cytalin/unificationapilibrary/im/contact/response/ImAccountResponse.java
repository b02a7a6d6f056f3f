/*
 * Declares a response type that binds BaseResponse to ImAccountEntity and String, so its payload
 * comes out as that account.
 */
package com.cytalin.unificationapilibrary.im.contact.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.im.contact.entity.ImAccountEntity;

public class ImAccountResponse extends BaseResponse<ImAccountEntity, String> {
}

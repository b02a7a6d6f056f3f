/*
 * Declares a response type that binds BaseResponse to ImChatEntity and String, so its payload is
 * typed as that entity.
 */
package com.cytalin.unificationapilibrary.im.chat.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.im.chat.entity.ImChatEntity;

public class ImChatResponse extends BaseResponse<ImChatEntity, String> {
}

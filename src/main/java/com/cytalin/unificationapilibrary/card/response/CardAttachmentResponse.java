/*
 * Names a BaseResponse with Object and String type arguments and no added members.
 */
package com.cytalin.unificationapilibrary.card.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class CardAttachmentResponse extends BaseResponse<Object, String> {
}

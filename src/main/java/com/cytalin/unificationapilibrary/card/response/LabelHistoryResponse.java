/*
 * Declares a BaseResponse subtype over Object and String with nothing added.
 */
package com.cytalin.unificationapilibrary.card.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class LabelHistoryResponse extends BaseResponse<Object, String> {
}

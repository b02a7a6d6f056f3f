/*
 * An empty BaseResponse subtype with an Object payload and String second type argument.
 */
package com.cytalin.unificationapilibrary.board.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class BoardInfoResponse extends BaseResponse<Object, String> {
}

/*
 * An empty named BaseResponse variant with Object payload and String second argument.
 */
package com.cytalin.unificationapilibrary.board.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

public class ListItemResponse extends BaseResponse<Object, String> {
}

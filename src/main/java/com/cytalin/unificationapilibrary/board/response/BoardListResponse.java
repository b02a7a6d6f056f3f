/*
 * A BaseResponse whose payload is a list of string-keyed maps, so each row stays untyped.
 */
package com.cytalin.unificationapilibrary.board.response;

import com.cytalin.instantmessage.base.base.BaseResponse;

import java.util.List;
import java.util.Map;

public class BoardListResponse extends BaseResponse<List<Map<String, Object>>, String> {
}

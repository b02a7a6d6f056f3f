/*
 * A BaseResponse typed to a list of DictEntity items for pick lists.
 */
package com.cytalin.unificationapilibrary.commonapi.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;

import java.util.List;

public class DictResponse extends BaseResponse<List<DictEntity>, String> {
}

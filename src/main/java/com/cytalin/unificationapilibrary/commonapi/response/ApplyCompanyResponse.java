/*
 * A BaseResponse carrying a list of ApplyCompanyEntity records, with String as the second type
 * argument.
 */
package com.cytalin.unificationapilibrary.commonapi.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.commonapi.entity.ApplyCompanyEntity;

import java.util.List;

public class ApplyCompanyResponse extends BaseResponse<List<ApplyCompanyEntity>, String> {
}

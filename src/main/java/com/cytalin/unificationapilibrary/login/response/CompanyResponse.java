/*
 * Names a BaseResponse whose first type argument is a list of CompanyEntity and whose second is
 * String.
 */
package com.cytalin.unificationapilibrary.login.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;

import java.util.List;

public class CompanyResponse extends BaseResponse<List<CompanyEntity>, String> {
}

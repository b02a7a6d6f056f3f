/*
 * Names the BaseResponse whose first type argument is ApplyBussinessTripDetailInfoEntity, the
 * business-trip details.
 */
package com.cytalin.unificationapilibrary.attendance.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.attendance.entity.ApplyBussinessTripDetailInfoEntity;

public class ApplyBussinessTripDetailInfoResponse extends BaseResponse<ApplyBussinessTripDetailInfoEntity, String> {
}

/*
 * Names the BaseResponse whose first type argument is ApplyBukaDetailInfoEntity, the buka details.
 */
package com.cytalin.unificationapilibrary.attendance.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.attendance.entity.ApplyBukaDetailInfoEntity;

public class ApplyBukaDetailInfoResponse extends BaseResponse<ApplyBukaDetailInfoEntity, String> {
}

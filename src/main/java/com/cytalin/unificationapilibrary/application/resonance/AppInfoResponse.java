/*
 * Names the BaseResponse whose first type argument is AppInfoEntity, the launch details.
 */
package com.cytalin.unificationapilibrary.application.resonance;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.application.entity.AppInfoEntity;

public class AppInfoResponse extends BaseResponse<AppInfoEntity, String> {
}

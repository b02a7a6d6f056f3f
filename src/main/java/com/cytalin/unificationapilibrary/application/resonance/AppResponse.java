/*
 * Names the BaseResponse whose first type argument is a List of AppEntity.
 */
package com.cytalin.unificationapilibrary.application.resonance;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.application.entity.AppEntity;

import java.util.List;

public class AppResponse extends BaseResponse<List<AppEntity>, String> {
}

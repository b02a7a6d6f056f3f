/*
 * A BaseResponse whose payload is typed as a single CardInfo detail object.
 */
package com.cytalin.unificationapilibrary.card.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.card.entity.CardInfo;

public class CardInfoResponse extends BaseResponse<CardInfo, String> {
}

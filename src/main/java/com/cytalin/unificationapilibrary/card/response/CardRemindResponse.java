/*
 * A BaseResponse whose payload is a list of CardRemindConfigEntity rules, so callers get typed
 * reminder entries.
 */
package com.cytalin.unificationapilibrary.card.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.card.entity.CardRemindConfigEntity;

import java.util.List;

public class CardRemindResponse extends BaseResponse<List<CardRemindConfigEntity>, String> {
}

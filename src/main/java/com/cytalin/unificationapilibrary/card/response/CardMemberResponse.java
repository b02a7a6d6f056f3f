/*
 * A BaseResponse typed to carry a list of Member entries, with String as its second argument.
 */
package com.cytalin.unificationapilibrary.card.response;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.unificationapilibrary.card.entity.Member;

import java.util.List;

public class CardMemberResponse extends BaseResponse<List<Member>, String> {
}

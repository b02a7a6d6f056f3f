/*
 * Reuses the weekly rule view for monthly rules and changes only the selection list type "2", the
 * ruleJson key atDays, request code 1002 and the date options; setMonthListData feeds in the
 * chosen days.
 */
package com.cytalin.unificationxietongmodule.ui.card.view;

import android.content.Context;
import android.util.AttributeSet;

import com.cytalin.commonunification.utils.Constant;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;

import java.util.List;
import java.util.Map;

/**
 * 按月重复的提醒规则：每月的哪几天（atDays）+ 结束方式
 */
public class RemindRuleMonthView extends RemindRuleWeekView {

    public RemindRuleMonthView(Context context) {
        this(context, null);
    }

    public RemindRuleMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, "2", "atDays", 1002, Constant.MonthList.DATELIST);
    }

    /**
     * Passes all four settings to the weekly view, which uses them for the selection screen and
     * for reading saved rules.
     */
    protected RemindRuleMonthView(Context context, AttributeSet attrs, String dictType, String ruleKey, int requestCode, Map<String, DictEntity> options) {
        super(context, attrs, dictType, ruleKey, requestCode, options);
    }

    public void setMonthListData(List<DictEntity> list) {
        setListData(list);
    }
}

/*
 * Extends the daily rule view into a rule with a multi-select of repeat days. The constructor
 * hides the inherited interval row and inserts a repeat-days row at the top of the same container.
 * Tapping that row opens a selection screen for a result and passes the current selection to it.
 * setData reads saved values from the rule JSON under ruleKey, and setListData shows a selection
 * as joined labels and values. dictType, ruleKey, requestCode and options are fixed per subclass,
 * so the monthly view shares this code.
 */
package com.cytalin.unificationxietongmodule.ui.card.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.Constant;
import com.cytalin.instantmessage.base.utils.StartActivityTools;
import com.cytalin.unificationapilibrary.card.entity.CardRemindConfigEntity;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;
import com.cytalin.unificationmanagement.library.customview.titleleftview.NewTitleView;
import com.cytalin.unificationxietongmodule.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 按周重复的提醒规则：重复的星期（多选）+ 结束方式。
 * 结束方式沿用日规则视图；"每隔(天)"一行隐藏，换成多选的"重复时间"一行。
 */
public class RemindRuleWeekView extends RemindRuleDayView {
    private final String dictType;
    private final String ruleKey;
    private final int requestCode;
    /**
     * Maps stored values to entries; values missing from it are dropped when saved rules are read.
     */
    private final Map<String, DictEntity> options;
    private NewTitleView newtitle_repeat_days;
    /**
     * Never null: setListData swaps in a fresh copy, and that copy is what the selection screen
     * receives.
     */
    private ArrayList<DictEntity> selectedList = new ArrayList<>();

    public RemindRuleWeekView(Context context) {
        this(context, null);
    }

    public RemindRuleWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, "1", "weekDays", 1001, Constant.WeekList.WEEKLIST);
    }

    /**
     * @param dictType    选择界面的列表类型 1 星期 2 日期 3 月份
     * @param ruleKey     ruleJson 里保存选中值的键
     * @param requestCode 选择界面返回时宿主按此码分发结果
     */
    protected RemindRuleWeekView(Context context, AttributeSet attrs, String dictType, String ruleKey, int requestCode, Map<String, DictEntity> options) {
        super(context, attrs);
        this.dictType = dictType;
        this.ruleKey = ruleKey;
        this.requestCode = requestCode;
        this.options = options;
        // Calls the parent's version directly, because the override below returns the new row
        // instead.
        NewTitleView interval = super.getNewtitle_repeat_interval();
        interval.setVisibility(View.GONE);
        // The new row goes at index 0 of the interval row's parent, so it appears first in that
        // container.
        newtitle_repeat_days = (NewTitleView) inflate(context, R.layout.remind_rule_repeat_days, null);
        ((ViewGroup) interval.getParent()).addView(newtitle_repeat_days, 0);
        newtitle_repeat_days.setOnClickListener(new ClickProxy(1000L, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host context must be an Activity, because the result request casts it; the
                // result comes back under requestCode.
                Intent intent = StartActivityTools.getActivityIntent(getContext(), "CardRemindWeekListSelectActivity");
                intent.putExtra("title", "重复时间");
                intent.putExtra("dictType", RemindRuleWeekView.this.dictType);
                intent.putExtra("dictList", selectedList);
                ((Activity) getContext()).startActivityForResult(intent, RemindRuleWeekView.this.requestCode);
            }
        }, null));
    }

    @Override
    public void setData(CardRemindConfigEntity obj) {
        super.setData(obj);
        List<DictEntity> list = new ArrayList<>();
        try {
            // ruleJson is a JSON string nested inside the rule JSON, so it is parsed twice. For
            // example, a weekDays value of "1,3,9" yields entries only for those of 1, 3 and 9
            // that are keys in options, in that order.
            JSONObject ruleJson = new JSONObject(new JSONObject(obj.getRemindingRuleJson()).optString("ruleJson"));
            for (String value : ruleJson.optString(ruleKey).split(",")) {
                if (options.containsKey(value)) {
                    list.add(options.get(value));
                }
            }
        } catch (Exception e) {
            // 规则不是 JSON 时保持未选
        }
        setListData(list);
    }

    public void setWeekListData(List<DictEntity> list) {
        setListData(list);
    }

    /**
     * 选中项显示为"周一,周三"，值为"1,3"
     */
    protected void setListData(List<DictEntity> list) {
        // A copy is taken, so later changes to the caller's list do not alter the selection.
        selectedList = list == null ? new ArrayList<DictEntity>() : new ArrayList<>(list);
        StringBuilder labels = new StringBuilder();
        StringBuilder values = new StringBuilder();
        for (DictEntity dict : selectedList) {
            labels.append(labels.length() > 0 ? "," : "").append(dict.getLabel());
            values.append(values.length() > 0 ? "," : "").append(dict.getValue());
        }
        newtitle_repeat_days.setSelectType(labels.toString(), values.toString());
    }

    @Override
    public NewTitleView getNewtitle_repeat_interval() {
        return newtitle_repeat_days;
    }
}

/*
 * Edits a card's reminder repeat rule: the repeat interval, the stop type, and an end count or end
 * date depending on that type. setData parses the rule from a CardRemindConfigEntity and fills the
 * four rows; tapping a row opens a dialog whose result is written back into that row. The
 * stopRepeatType field is shared by setData, the stop-type dialog, which receives it as the
 * current choice, and showEndTypeUi, which uses it to pick the visible rows. Callers read the
 * chosen values through the four getters.
 */
package com.cytalin.unificationxietongmodule.ui.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cytalin.commonunification.dialog.SelectDateDialog;
import com.cytalin.commonunification.dialog.SingleTxtInputDialog;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.Constant;
import com.cytalin.instantmessage.base.utils.ViewBindUtil;
import com.cytalin.unificationapilibrary.card.entity.CardRemindConfigEntity;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.titleleftview.NewTitleView;
import com.cytalin.unificationmanagement.library.customview.titleleftview.entity.SelectType;
import com.cytalin.unificationxietongmodule.R;
import com.cytalin.unificationxietongmodule.ui.card.dialog.SelectRemindRepeatStopTypeDialog;

import org.json.JSONObject;

/**
 * 卡片提醒规则
 */
public class RemindRuleDayView extends LinearLayout {

    public RemindRuleDayView(Context context) {
        super(context);
        initView();
    }

    public RemindRuleDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.remind_rule_day_view, this);
        ViewBindUtil.bindViews(this, this);
        setListener();
    }

    /**
     * 设置数据
     *
     * @param obj
     */
    public void setData(CardRemindConfigEntity obj) {
        // The rule is nested: the outer JSON object holds a ruleJson string that is parsed again
        // to reach interval, endType, durationCount and endTime.
        String remindingRuleJson = obj.getRemindingRuleJson();
        // Any exception from parsing or lookup ends the fill at that step with no message; rows
        // already filled keep their new values.
        try {
            JSONObject jsonObject = new JSONObject(remindingRuleJson);
            String ruleJson = jsonObject.optString("ruleJson");
            JSONObject ruleJsonObject = new JSONObject(ruleJson);
            newtitle_repeat_interval.setSelectType(ruleJsonObject.optString("interval"), ruleJsonObject.optString("interval"));
            // endType is the key into STOPREPEATLIST; a key with no entry leaves stopRepeat null,
            // the next line throws, and the catch below skips the stop type and all later rows.
            DictEntity stopRepeat = Constant.StopRepeatType.STOPREPEATLIST.get(ruleJsonObject.optString("endType"));
            stopRepeatType=new SelectType(stopRepeat.getLabel(), stopRepeat.getValue());
            newtitle_stop_repeat_type.setSelectType(stopRepeatType);
            // Runs before the count and date are filled, so only the row that matches the end type
            // is shown, though both rows still get their values.
            showEndTypeUi();
            newtitle_stop_repeat_count.setSelectType(ruleJsonObject.optString("durationCount"), ruleJsonObject.optString("durationCount"));
            newtitle_stop_repeat_date.setSelectType(ruleJsonObject.optString("endTime"), ruleJsonObject.optString("endTime"));

        } catch (Exception e) {

        }
    }


    private NewTitleView newtitle_repeat_interval;
    private NewTitleView newtitle_stop_repeat_type;
    private NewTitleView newtitle_stop_repeat_count;
    private NewTitleView newtitle_stop_repeat_date;
    /**
     * Current stop-type choice; it is null until setData or the stop-type dialog sets it, and
     * showEndTypeUi dereferences it.
     */
    private SelectType stopRepeatType;

    private void setListener() {
        newtitle_repeat_interval.setOnClickListener(new ClickProxy(1000L, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefills the dialog with the current label value, or an empty string when no
                // selection exists yet.
                new SingleTxtInputDialog(getContext(), "重复频率", newtitle_repeat_interval.getSelectType() != null ? newtitle_repeat_interval.getSelectType().getLabelValue() : "", "2").tipShow(new BaseDialog.TipCallBack() {
                    @Override
                    public void tipCallBack(Object obj) {
                        String count = (String) obj;
                        newtitle_repeat_interval.setSelectType(count, count);
                    }
                });
            }
        }, null));


        newtitle_stop_repeat_type.setOnClickListener(new ClickProxy(1000L, new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectRemindRepeatStopTypeDialog(getContext(), stopRepeatType).tipShow(new BaseDialog.TipCallBack() {
                    @Override
                    public void tipCallBack(Object obj) {
                        // The dialog result replaces the shared choice before showEndTypeUi reads
                        // it, so the count and date rows follow the new type.
                        stopRepeatType = (SelectType) obj;
                        newtitle_stop_repeat_type.setSelectType(stopRepeatType);
                        showEndTypeUi();
                    }
                });

            }
        }, null));


        newtitle_stop_repeat_date.setOnClickListener(new ClickProxy(1000L, new OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectDateDialog(getContext(), "选择结束日期").tipShow(new BaseDialog.TipCallBack() {
                    @Override
                    public void tipCallBack(Object obj) {
                        // The chosen date string becomes both label and value, the same form
                        // setData uses for endTime.
                        String date = (String) obj;
                        newtitle_stop_repeat_date.setSelectType(date, date);
                    }
                });
            }
        }, null));

        newtitle_stop_repeat_count.setOnClickListener(new ClickProxy(1000L, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This prefill reads getLabelName while the interval row reads getLabelValue; both
                // rows store the same string in both fields, so either read gives the same text.
                new SingleTxtInputDialog(getContext(), "结束次数", newtitle_stop_repeat_count.getSelectType() != null ? newtitle_stop_repeat_count.getSelectType().getLabelName() : "", "2").tipShow(new BaseDialog.TipCallBack() {
                    @Override
                    public void tipCallBack(Object obj) {
                        String date = (String) obj;
                        newtitle_stop_repeat_count.setSelectType(date, date);
                    }
                });
            }

        }, null));
    }

    private void showEndTypeUi() {
        // Matches on the label value: 1 hides both rows, 2 shows only the count, 3 shows only the
        // date; any other value leaves both rows as they were.
        if ("1".equals(stopRepeatType.getLabelValue())) {
            //1 永久
            newtitle_stop_repeat_count.setVisibility(View.GONE);
            newtitle_stop_repeat_date.setVisibility(View.GONE);
        } else if ("2".equals(stopRepeatType.getLabelValue())) {
            //2 次数
            newtitle_stop_repeat_count.setVisibility(View.VISIBLE);
            newtitle_stop_repeat_date.setVisibility(View.GONE);
        } else if ("3".equals(stopRepeatType.getLabelValue())) {
            //3 截止日期
            newtitle_stop_repeat_count.setVisibility(View.GONE);
            newtitle_stop_repeat_date.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The getters expose the rows themselves, so a caller reads each chosen value through the
     * row's getSelectType.
     */
    public NewTitleView getNewtitle_repeat_interval() {
        return newtitle_repeat_interval;
    }

    public NewTitleView getNewtitle_stop_repeat_type() {
        return newtitle_stop_repeat_type;
    }

    public NewTitleView getNewtitle_stop_repeat_count() {
        return newtitle_stop_repeat_count;
    }

    public NewTitleView getNewtitle_stop_repeat_date() {
        return newtitle_stop_repeat_date;
    }
}

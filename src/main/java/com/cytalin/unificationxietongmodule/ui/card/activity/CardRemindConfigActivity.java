/*
 * Shows a form for creating or editing a reminder on a card and sends it to the business gateway.
 * The intent supplies a CardInfo and, when editing, a CardRemindConfigEntity. setData fills the
 * rows from that entity's rule JSON, or defaults to the current time with no repeat. Row clicks
 * open dialogs whose callbacks write SelectType values back into the rows, and choosing a repeat
 * type makes showRepeatUi show one of four rule views. On save, createRemindConfig validates the
 * rows, builds a nested JSON body and calls update or add; on a valid response it posts an
 * update_cardinfo event and closes, while week, month and year list picks arrive through
 * onActivityResult.
 */
package com.cytalin.unificationxietongmodule.ui.card.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.dialog.EditTextDialog;
import com.cytalin.commonunification.dialog.SelectDateDialog;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.Constant;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.CalendarUtil;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.card.CardRequestApi;
import com.cytalin.unificationapilibrary.card.entity.CardInfo;
import com.cytalin.unificationapilibrary.card.entity.CardRemindConfigEntity;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.SwitchButton;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationmanagement.library.customview.titleleftview.NewTitleView;
import com.cytalin.unificationmanagement.library.customview.titleleftview.entity.SelectType;
import com.cytalin.unificationroot.event.EventBusObject;
import com.cytalin.unificationxietongmodule.R;
import com.cytalin.unificationxietongmodule.app.XietongApplication;
import com.cytalin.unificationxietongmodule.ui.card.dialog.SelectRemindRepeatTypeDialog;
import com.cytalin.unificationxietongmodule.ui.card.view.RemindRuleDayView;
import com.cytalin.unificationxietongmodule.ui.card.view.RemindRuleMonthView;
import com.cytalin.unificationxietongmodule.ui.card.view.RemindRuleWeekView;
import com.cytalin.unificationxietongmodule.ui.card.view.RemindRuleYearView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.json.JSONObject;

/**
 * @ClassName: CardRemindConfigActivity
 * @Description: 卡片提醒设置类
 */

public class CardRemindConfigActivity extends CommonActivity {

    /**
     * Rows for title, start date, repeat type and rule info; each holds a SelectType whose
     * labelName is checked for blanks on save, and whose labelName or labelValue is what gets
     * sent.
     */
    private NewTitleView newtitle_remind_title, newtitle_date, newtitle_repeat_type, newtitle_repeat_rule_info;
    /**
     * Current repeat type, kept in step with newtitle_repeat_type's selection; its label value "1"
     * to "5" picks no repeat, day, week, month or year in showRepeatUi, and it is never null once
     * setData has run.
     */
    private SelectType selectType;
    private LinearLayout linear_remind_config;
    private SwitchButton switch_card_remind;
    private FrameLayout frame_save;
    /**
     * Taken from the "cardInfo" intent extra; when present it supplies taskId for the request
     * body, which an edit then overrides with the entity's own taskId.
     */
    private CardInfo cardInfo;
    /**
     * A null value means a new reminder: the add endpoint is used, no remindingId is sent, and the
     * rule views are not given any saved data.
     */
    private CardRemindConfigEntity configEntity;//提醒配置实体类：编辑时回显数据使用
    /**
     * Only one of the four rule views is visible at a time, chosen by showRepeatUi;
     * createRemindConfig reads only the view that matches the selected repeat type.
     */
    private RemindRuleDayView remind_rule_day_view;
    private RemindRuleWeekView remind_rule_week_view;
    private RemindRuleMonthView remind_rule_month_view;
    private RemindRuleYearView remind_rule_year_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.card_remind_config_layout);
        setActionbarHeight(R.id.linear_actionbar_root);
        super.onCreate(savedInstanceState);
        // Either extra may be missing; a null cardInfo leaves taskId out of a new reminder's body,
        // and a null configEntity sends the save down the add path.
        cardInfo = (CardInfo) getIntent().getSerializableExtra("cardInfo");
        configEntity = (CardRemindConfigEntity) getIntent().getSerializableExtra("configEntity");
        initView();
        setListener();
        setData();
    }

    private void initView() {
        // Only sets the action bar title text for this screen.
        setActionBarTitle("提醒设置", R.id.title);
    }

    /**
     * Example: an entity whose rule JSON carries repeatType "3" fills the date row from startTime,
     * looks up "3" in REPEATLIST for the row label, and showRepeatUi then shows the week view
     * filled from the entity.
     */
    private void setData() {
        //回显卡片提醒配置信息
        if (configEntity != null) {
            // The title is written before the JSON is parsed, so it is kept even when parsing
            // fails and the catch below resets the other rows.
            newtitle_remind_title.setSelectType(configEntity.getRemindingTitle(), configEntity.getRemindingTitle());
            String remindingJson = configEntity.getRemindingRuleJson();
            try {
                JSONObject remindingJsonObject = new JSONObject(remindingJson);
                // optString gives an empty string for a missing key instead of throwing, so a rule
                // JSON without startTime leaves a blank date row that the save checks will reject.
                newtitle_date.setSelectType(remindingJsonObject.optString("startTime"), remindingJsonObject.optString("startTime"));
                String repeatType = remindingJsonObject.optString("repeatType");
                // A repeatType that is not a key in REPEATLIST yields null here, and the getLabel
                // call on the next line then throws into the catch.
                DictEntity dictEntity = Constant.CardRemindConfigRepeatType.REPEATLIST.get(repeatType);
                selectType = new SelectType(dictEntity.getLabel(), repeatType);
                newtitle_repeat_type.setSelectType(selectType);
                showRepeatUi();
            } catch (Exception e) {
                // Any failure, whether malformed JSON or an unknown repeat type, resets the date
                // to now and the repeat type to "1", replacing a startTime that may already have
                // been set; showRepeatUi is not called, so the rule views keep their current
                // visibility.
                newtitle_date.setSelectType(CalendarUtil.getCurrentByString(), CalendarUtil.getCurrentByString());
                selectType = new SelectType("不重复", "1");
                newtitle_repeat_type.setSelectType(selectType);
            }
        } else {
            // A new reminder starts at the current time with no repeat; selectType must be set
            // here because the repeat type dialog receives it on the first click.
            newtitle_date.setSelectType(CalendarUtil.getCurrentByString(), CalendarUtil.getCurrentByString());
            selectType = new SelectType("不重复", "1");
            newtitle_repeat_type.setSelectType(selectType);

        }
    }


    /**
     * Every handler is wrapped in ClickProxy with 1000L and null. Each dialog callback writes both
     * the name and the value of a row, so the blank checks on labelName in createRemindConfig also
     * cover the value that is sent.
     */
    private void setListener() {
        //左图标事件
        setActionbarIcon(R.drawable.back, R.id.left_icon, new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without saving anything.
                finish();
            }
        }, null));
        //保存配置
        frame_save.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless every check in createRemindConfig passes; a failed check
                // shows a toast and leaves the screen open.
                createRemindConfig();
            }
        }, null));

        //开关选择按钮
        switch_card_remind.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is toggled first and then read back, so the visibility below always
                // follows the new state.
                switch_card_remind.setSwitchStatus(!switch_card_remind.isSwitchOpen());
                if (switch_card_remind.isSwitchOpen()) {
                    linear_remind_config.setVisibility(View.VISIBLE);
                } else {
                    linear_remind_config.setVisibility(View.GONE);
                }
            }
        }, null));

        //提醒标题
        newtitle_remind_title.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EditTextDialog(CardRemindConfigActivity.this, "提醒标题", 1).tipShow(new BaseDialog.TipCallBack() {
                    @Override
                    public void tipCallBack(Object parameter) {
                        // The dialog hands back a String, which is used as both the label name and
                        // the value of the title row.
                        String title = (String) parameter;
                        newtitle_remind_title.setSelectType(title, title);
                    }
                });

            }
        }, null));


        //日期
        newtitle_date.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SelectDateDialog(CardRemindConfigActivity.this, "选择时间").tipShow(new BaseDialog.TipCallBack() {
                    @Override
                    public void tipCallBack(Object parameter) {
                        // The picked date string becomes both the name and the value;
                        // createRemindConfig sends the name as startTime.
                        String dateTime = (String) parameter;
                        newtitle_date.setSelectType(dateTime, dateTime);
                    }
                });
            }
        }, null));


        //重复选择
        newtitle_repeat_type.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selectType is passed in so the dialog receives the repeat type
                // already chosen.
                SelectRemindRepeatTypeDialog selectRemindRepeatTypeDialog = new SelectRemindRepeatTypeDialog(CardRemindConfigActivity.this, selectType);
                selectRemindRepeatTypeDialog.tipShow(new BaseDialog.TipCallBack() {
                    @Override
                    public void tipCallBack(Object parameter) {
                        // The field is updated as well as the row because showRepeatUi reads the
                        // field, while createRemindConfig reads the row.
                        selectType = (SelectType) parameter;
                        newtitle_repeat_type.setSelectType(selectType);
                        //展示重复提醒布局
                        showRepeatUi();
                    }
                });
            }
        }, null));

    }

    //展示重复提醒布局
    private void showRepeatUi() {
        // "1" hides all four rule views; "2" to "5" each show exactly one of them. Any other value
        // changes no visibility at all.
        if ("1".equals(selectType.getLabelValue())) {//不重复
            remind_rule_day_view.setVisibility(View.GONE);
            remind_rule_week_view.setVisibility(View.GONE);
            remind_rule_month_view.setVisibility(View.GONE);
            remind_rule_year_view.setVisibility(View.GONE);
        } else if ("2".equals(selectType.getLabelValue())) {//日
            remind_rule_day_view.setVisibility(View.VISIBLE);
            remind_rule_week_view.setVisibility(View.GONE);
            remind_rule_month_view.setVisibility(View.GONE);
            remind_rule_year_view.setVisibility(View.GONE);
            // When editing, the saved entity is passed again every time this type is chosen, even
            // if the saved rule was for a different repeat type.
            if (configEntity != null) {
                remind_rule_day_view.setData(configEntity);
            }
        } else if ("3".equals(selectType.getLabelValue())) {//周
            remind_rule_day_view.setVisibility(View.GONE);
            remind_rule_week_view.setVisibility(View.VISIBLE);
            remind_rule_month_view.setVisibility(View.GONE);
            remind_rule_year_view.setVisibility(View.GONE);
            if (configEntity != null) {
                remind_rule_week_view.setData(configEntity);
            }
        } else if ("4".equals(selectType.getLabelValue())) {//月
            remind_rule_day_view.setVisibility(View.GONE);
            remind_rule_week_view.setVisibility(View.GONE);
            remind_rule_month_view.setVisibility(View.VISIBLE);
            remind_rule_year_view.setVisibility(View.GONE);
            if (configEntity != null) {
                remind_rule_month_view.setData(configEntity);
            }
        } else if ("5".equals(selectType.getLabelValue())) {//年
            remind_rule_day_view.setVisibility(View.GONE);
            remind_rule_week_view.setVisibility(View.GONE);
            remind_rule_month_view.setVisibility(View.GONE);
            remind_rule_year_view.setVisibility(View.VISIBLE);
            if (configEntity != null) {
                remind_rule_year_view.setData(configEntity);
            }
        }
    }


    //创建或编辑提醒
    private void createRemindConfig() {
        // Header map from the application, passed unchanged to the request call as its headers.
        Map<String, String> map = XietongApplication.getAppImp().getHeader();
        // Commons LinkedMap keeps keys in insertion order, so the body is built in the order the
        // fields are added below.
        Map<String, Object> baseParams = new LinkedMap();
        if (cardInfo != null) {
            baseParams.put("taskId", cardInfo.getTaskId());
        }
        // When editing, the entity's taskId replaces any taskId from cardInfo under the same key,
        // and remindingId identifies the reminder being updated.
        if (configEntity != null) {
            baseParams.put("remindingId", configEntity.getRemindingId());
            baseParams.put("taskId", configEntity.getTaskId());
        }

        // Each required row is checked twice, first for a null SelectType and then for a blank
        // labelName. The order is title, start time, repeat type, then the rule fields, and the
        // first failure shows its toast and returns with nothing sent.
        if (newtitle_remind_title.getSelectType() == null) {
            ToastUtil.showToast(CardRemindConfigActivity.this, "请输入提醒标题");
            return;
        }
        if (StringUtils.isBlank(newtitle_remind_title.getSelectType().getLabelName())) {
            ToastUtil.showToast(CardRemindConfigActivity.this, "请输入提醒标题");
            return;
        }
        baseParams.put("remindingTitle", newtitle_remind_title.getSelectType().getLabelName());

        Map<String, Object> remindingRuleJsonParams = new LinkedMap();
        if (newtitle_date.getSelectType() == null) {
            ToastUtil.showToast(CardRemindConfigActivity.this, "请输入提醒开始时间");
            return;
        }
        if (StringUtils.isBlank(newtitle_date.getSelectType().getLabelName())) {
            ToastUtil.showToast(CardRemindConfigActivity.this, "请输入提醒开始时间");
            return;
        }
        // startTime is sent as the row's labelName, while repeatType below is sent as the
        // labelValue.
        remindingRuleJsonParams.put("startTime", newtitle_date.getSelectType().getLabelName());
        if (newtitle_repeat_type.getSelectType() == null) {
            ToastUtil.showToast(CardRemindConfigActivity.this, "请输入重复类型");
            return;
        }
        if (StringUtils.isBlank(newtitle_repeat_type.getSelectType().getLabelName())) {
            ToastUtil.showToast(CardRemindConfigActivity.this, "请输入重复类型");
            return;
        }
        remindingRuleJsonParams.put("repeatType", newtitle_repeat_type.getSelectType().getLabelValue());
        // Type "1" adds no ruleJson key. A value outside "1" to "5" matches no branch either and
        // is sent without one.
        if ("1".equals(newtitle_repeat_type.getSelectType().getLabelValue())) {//不重复，无需规则参数

        } else if ("2".equals(newtitle_repeat_type.getSelectType().getLabelValue())) {//日
            // Day rule: interval, then endType. endType "2" adds durationCount and "3" adds
            // endTime; any other endType adds nothing more. Example: interval value 2 with endType
            // "2" and a count value of 5 gives interval 2, endType "2", durationCount 5, in that
            // order.
            Map<String, Object> ruleJsonParams = new LinkedMap();
            if (remind_rule_day_view.getNewtitle_repeat_interval().getSelectType() == null) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入重复频率");
                return;
            }
            if (StringUtils.isBlank(remind_rule_day_view.getNewtitle_repeat_interval().getSelectType().getLabelName())) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入重复频率");
                return;
            }
            ruleJsonParams.put("interval", remind_rule_day_view.getNewtitle_repeat_interval().getSelectType().getLabelValue());

            if (remind_rule_day_view.getNewtitle_stop_repeat_type().getSelectType() == null) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复类型");
                return;
            }
            if (StringUtils.isBlank(remind_rule_day_view.getNewtitle_stop_repeat_type().getSelectType().getLabelName())) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复类型");
                return;
            }
            ruleJsonParams.put("endType", remind_rule_day_view.getNewtitle_stop_repeat_type().getSelectType().getLabelValue());
            if ("2".equals(remind_rule_day_view.getNewtitle_stop_repeat_type().getSelectType().getLabelValue())) {//重复次数
                if (remind_rule_day_view.getNewtitle_stop_repeat_count().getSelectType() == null) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复次数");
                    return;
                }
                if (StringUtils.isBlank(remind_rule_day_view.getNewtitle_stop_repeat_count().getSelectType().getLabelName())) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复次数");
                    return;
                }
                ruleJsonParams.put("durationCount", remind_rule_day_view.getNewtitle_stop_repeat_count().getSelectType().getLabelValue());
            } else if ("3".equals(remind_rule_day_view.getNewtitle_stop_repeat_type().getSelectType().getLabelValue())) {//重复日期
                if (remind_rule_day_view.getNewtitle_stop_repeat_date().getSelectType() == null) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复日期");
                    return;
                }
                if (StringUtils.isBlank(remind_rule_day_view.getNewtitle_stop_repeat_date().getSelectType().getLabelName())) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复日期");
                    return;
                }
                ruleJsonParams.put("endTime", remind_rule_day_view.getNewtitle_stop_repeat_date().getSelectType().getLabelValue());
            }
            // The rule map is stored as a JSON string, so once the outer map is stringified too,
            // ruleJson ends up as an escaped string inside the remindingRuleJson string.
            remindingRuleJsonParams.put("ruleJson", new JSONObject(ruleJsonParams).toString());

        } else if ("3".equals(newtitle_repeat_type.getSelectType().getLabelValue())) {//周
            // Week rule: same checks and endType handling as the day rule, but the first field is
            // weekDays, taken from the week view's repeat interval row.
            Map<String, Object> ruleJsonParams = new LinkedMap();
            if (remind_rule_week_view.getNewtitle_repeat_interval().getSelectType() == null) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入重复星期");
                return;
            }
            if (StringUtils.isBlank(remind_rule_week_view.getNewtitle_repeat_interval().getSelectType().getLabelName())) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入重复星期");
                return;
            }
            ruleJsonParams.put("weekDays", remind_rule_week_view.getNewtitle_repeat_interval().getSelectType().getLabelValue());

            if (remind_rule_week_view.getNewtitle_stop_repeat_type().getSelectType() == null) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复类型");
                return;
            }
            if (StringUtils.isBlank(remind_rule_week_view.getNewtitle_stop_repeat_type().getSelectType().getLabelName())) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复类型");
                return;
            }
            ruleJsonParams.put("endType", remind_rule_week_view.getNewtitle_stop_repeat_type().getSelectType().getLabelValue());
            if ("2".equals(remind_rule_week_view.getNewtitle_stop_repeat_type().getSelectType().getLabelValue())) {//重复次数
                if (remind_rule_week_view.getNewtitle_stop_repeat_count().getSelectType() == null) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复次数");
                    return;
                }
                if (StringUtils.isBlank(remind_rule_week_view.getNewtitle_stop_repeat_count().getSelectType().getLabelName())) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复次数");
                    return;
                }
                ruleJsonParams.put("durationCount", remind_rule_week_view.getNewtitle_stop_repeat_count().getSelectType().getLabelValue());
            } else if ("3".equals(remind_rule_week_view.getNewtitle_stop_repeat_type().getSelectType().getLabelValue())) {//重复日期
                if (remind_rule_week_view.getNewtitle_stop_repeat_date().getSelectType() == null) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复日期");
                    return;
                }
                if (StringUtils.isBlank(remind_rule_week_view.getNewtitle_stop_repeat_date().getSelectType().getLabelName())) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复日期");
                    return;
                }
                ruleJsonParams.put("endTime", remind_rule_week_view.getNewtitle_stop_repeat_date().getSelectType().getLabelValue());
            }
            remindingRuleJsonParams.put("ruleJson", new JSONObject(ruleJsonParams).toString());
        } else if ("4".equals(newtitle_repeat_type.getSelectType().getLabelValue())) {//月
            // Month rule: same pattern; the first field is atDays, taken from the month view's
            // repeat interval row.
            Map<String, Object> ruleJsonParams = new LinkedMap();
            if (remind_rule_month_view.getNewtitle_repeat_interval().getSelectType() == null) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入重复日期");
                return;
            }
            if (StringUtils.isBlank(remind_rule_month_view.getNewtitle_repeat_interval().getSelectType().getLabelName())) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入重复日期");
                return;
            }
            ruleJsonParams.put("atDays", remind_rule_month_view.getNewtitle_repeat_interval().getSelectType().getLabelValue());

            if (remind_rule_month_view.getNewtitle_stop_repeat_type().getSelectType() == null) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复类型");
                return;
            }
            if (StringUtils.isBlank(remind_rule_month_view.getNewtitle_stop_repeat_type().getSelectType().getLabelName())) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复类型");
                return;
            }
            ruleJsonParams.put("endType", remind_rule_month_view.getNewtitle_stop_repeat_type().getSelectType().getLabelValue());
            if ("2".equals(remind_rule_month_view.getNewtitle_stop_repeat_type().getSelectType().getLabelValue())) {//重复次数
                if (remind_rule_month_view.getNewtitle_stop_repeat_count().getSelectType() == null) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复次数");
                    return;
                }
                if (StringUtils.isBlank(remind_rule_month_view.getNewtitle_stop_repeat_count().getSelectType().getLabelName())) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复次数");
                    return;
                }
                ruleJsonParams.put("durationCount", remind_rule_month_view.getNewtitle_stop_repeat_count().getSelectType().getLabelValue());
            } else if ("3".equals(remind_rule_month_view.getNewtitle_stop_repeat_type().getSelectType().getLabelValue())) {//重复日期
                if (remind_rule_month_view.getNewtitle_stop_repeat_date().getSelectType() == null) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复日期");
                    return;
                }
                if (StringUtils.isBlank(remind_rule_month_view.getNewtitle_stop_repeat_date().getSelectType().getLabelName())) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复日期");
                    return;
                }
                ruleJsonParams.put("endTime", remind_rule_month_view.getNewtitle_stop_repeat_date().getSelectType().getLabelValue());
            }
            remindingRuleJsonParams.put("ruleJson", new JSONObject(ruleJsonParams).toString());
        } else if ("5".equals(newtitle_repeat_type.getSelectType().getLabelValue())) {//年
            // Year rule: same pattern; the first field is atMonths, taken from the year view's
            // repeat interval row.
            Map<String, Object> ruleJsonParams = new LinkedMap();
            if (remind_rule_year_view.getNewtitle_repeat_interval().getSelectType() == null) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入重复月份");
                return;
            }
            if (StringUtils.isBlank(remind_rule_year_view.getNewtitle_repeat_interval().getSelectType().getLabelName())) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入重复月份");
                return;
            }
            ruleJsonParams.put("atMonths", remind_rule_year_view.getNewtitle_repeat_interval().getSelectType().getLabelValue());

            if (remind_rule_year_view.getNewtitle_stop_repeat_type().getSelectType() == null) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复类型");
                return;
            }
            if (StringUtils.isBlank(remind_rule_year_view.getNewtitle_stop_repeat_type().getSelectType().getLabelName())) {
                ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复类型");
                return;
            }
            ruleJsonParams.put("endType", remind_rule_year_view.getNewtitle_stop_repeat_type().getSelectType().getLabelValue());
            if ("2".equals(remind_rule_year_view.getNewtitle_stop_repeat_type().getSelectType().getLabelValue())) {//重复次数
                if (remind_rule_year_view.getNewtitle_stop_repeat_count().getSelectType() == null) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复次数");
                    return;
                }
                if (StringUtils.isBlank(remind_rule_year_view.getNewtitle_stop_repeat_count().getSelectType().getLabelName())) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复次数");
                    return;
                }
                ruleJsonParams.put("durationCount", remind_rule_year_view.getNewtitle_stop_repeat_count().getSelectType().getLabelValue());
            } else if ("3".equals(remind_rule_year_view.getNewtitle_stop_repeat_type().getSelectType().getLabelValue())) {//重复日期
                if (remind_rule_year_view.getNewtitle_stop_repeat_date().getSelectType() == null) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复日期");
                    return;
                }
                if (StringUtils.isBlank(remind_rule_year_view.getNewtitle_stop_repeat_date().getSelectType().getLabelName())) {
                    ToastUtil.showToast(CardRemindConfigActivity.this, "请输入结束重复日期");
                    return;
                }
                ruleJsonParams.put("endTime", remind_rule_year_view.getNewtitle_stop_repeat_date().getSelectType().getLabelValue());
            }
            remindingRuleJsonParams.put("ruleJson", new JSONObject(ruleJsonParams).toString());
        }
        // remindingRuleJson goes into the body as a string, not as a nested object: startTime,
        // repeatType and, for types "2" to "5", the ruleJson string.
        baseParams.put("remindingRuleJson", new JSONObject(remindingRuleJsonParams).toString());
        JSONObject jsonObject = new JSONObject(baseParams);
        // The request's base URL comes from the business gateway URL of user, read inside
        // getServerUrl.
        ConfigServer configServer = new ConfigServer() {
            @Override
            public String getServerUrl() {
                return user.getBusinessGatewayUrl();
            }
        };
        RequestListener<BaseResponse> listener = new RequestListener<BaseResponse>() {
            @Override
            public void requestCallBack(BaseResponse mBaseResponse) {
                // Only a non-null valid response ends the flow; otherwise the screen stays open
                // with its input kept, and this code shows no message.
                if (mBaseResponse != null && mBaseResponse.isVaild()) {
                    // The event is posted before finish so that update_cardinfo subscribers learn
                    // of the new or changed reminder.
                    EventBusObject eventBusObject = new EventBusObject("update_cardinfo");
                    EventBus.getDefault().post(eventBusObject);
                    finish();
                }
            }
        };
        // An edit (configEntity with its remindingId) goes to the update path.
        if (configEntity != null) {
            CardRequestApi.updateCardRemindConfig(configServer, map, jsonObject, listener);
        } else {
            // A new reminder's body carries taskId only when a cardInfo extra was supplied.
            CardRequestApi.addCardRemindConfig(configServer, map, jsonObject, listener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored. Request codes 1001, 1002 and 1003 send the
        // returned list to the week, month and year rule views respectively.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // The Serializable extra "dictList" is cast without a check and passed to the view
                // as it is.
                List<DictEntity> dictEntityList = (List<DictEntity>) data.getSerializableExtra("dictList");
                remind_rule_week_view.setWeekListData(dictEntityList);
            }
            if (requestCode == 1002) {
                List<DictEntity> dictEntityList = (List<DictEntity>) data.getSerializableExtra("dictList");
                remind_rule_month_view.setMonthListData(dictEntityList);
            }
            if (requestCode == 1003) {
                List<DictEntity> dictEntityList = (List<DictEntity>) data.getSerializableExtra("dictList");
                remind_rule_year_view.setMonthListData(dictEntityList);
            }
        }
    }
}

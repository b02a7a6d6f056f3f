/*
 * A read-only reminder rule tied to a task by taskId. The rule body is one opaque string that this
 * class does not interpret. There are no setters.
 */
package com.cytalin.unificationapilibrary.card.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 卡片提醒规则
 */
public class CardRemindConfigEntity extends BaseEntity {

    private String remindingId;
    private String remindingTitle;
    private String remindingRuleJson;
    private String taskId;

    public String getRemindingId() {
        return remindingId;
    }

    public String getRemindingTitle() {
        return remindingTitle;
    }

    public String getRemindingRuleJson() {
        return remindingRuleJson;
    }

    public String getTaskId() {
        return taskId;
    }
}

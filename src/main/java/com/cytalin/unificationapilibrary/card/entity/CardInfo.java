/*
 * A read-only holder of card detail strings, used as the payload type of CardInfoResponse. With no
 * setters or constructor, its fields change only by direct field writes such as reflection, and
 * otherwise stay null.
 */
package com.cytalin.unificationapilibrary.card.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 卡片详情
 */
public class CardInfo extends BaseEntity {

    private String taskId;
    private String taskTitle;
    private String taskDesc;
    private String taskDefineShortName;
    private String applicationName;
    private String boardName;
    private String createName;
    private String createDate;
    /**
     * disable and modifyFlag are Strings, not booleans, so callers must compare their text, and
     * each may be null.
     */
    private String disable;
    private String modifyFlag;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskDefineShortName() {
        return taskDefineShortName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getBoardName() {
        return boardName;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDisable() {
        return disable;
    }

    public String getModifyFlag() {
        return modifyFlag;
    }
}

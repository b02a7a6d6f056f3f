/*
 * Holds one task row for list screens. Most fields are read-only strings. taskStatus and
 * taskOptionType can be rewritten locally, and a selection flag marks rows. The setters change
 * only this object; nothing in this class sends a change anywhere or ties the status to the option
 * type. CompassDataEntity groups these rows into pages, and CompassDataResponse carries that page.
 */
package com.cytalin.unificationapilibrary.compass.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

import java.util.List;
import java.util.Map;

/**
 * 任务
 */
public class CompassTaskEntity extends BaseEntity {

    private String taskId;
    private String taskType;
    private String taskTitle;
    private String taskStatus;
    /**
     * taskOptionType has a setter, like taskStatus, so a screen can update it after an action
     * without refetching the row.
     */
    private String taskOptionType;
    private String taskDefineShortName;
    private String applicationName;
    private String boardName;
    private String createTime;
    private String startTime;
    private String endTime;
    /**
     * reportCount is text, so it must be parsed before any arithmetic, and a missing value stays
     * null rather than 0.
     */
    private String reportCount;
    /**
     * concernedFlag and unreadFlag are Strings too, so they must be compared as text, not tested
     * as booleans.
     */
    private String concernedFlag;
    private String unreadFlag;
    private String businessBriefData;
    /**
     * Each label is a String-to-String map whose keys come from whatever fills the list. The list
     * is null when absent.
     */
    private List<Map<String, String>> taskLabelList;
    /**
     * A primitive flag that starts false and marks rows locally. It has no link to any server
     * field.
     */
    private boolean selected;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskOptionType() {
        return taskOptionType;
    }

    public void setTaskOptionType(String taskOptionType) {
        this.taskOptionType = taskOptionType;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getReportCount() {
        return reportCount;
    }

    public String getConcernedFlag() {
        return concernedFlag;
    }

    public String getUnreadFlag() {
        return unreadFlag;
    }

    public String getBusinessBriefData() {
        return businessBriefData;
    }

    public List<Map<String, String>> getTaskLabelList() {
        return taskLabelList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package com.cytalin.unificationmanagement.library.customview.titleleftview.entity;

/**
 * A chosen value: the label shown and the value kept (e.g. "上班补卡" / "1").
 */
public class SelectType {

    private String labelName;
    private String labelValue;

    public SelectType(String labelName, String labelValue) {
        this.labelName = labelName;
        this.labelValue = labelValue;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelValue() {
        return labelValue;
    }
}

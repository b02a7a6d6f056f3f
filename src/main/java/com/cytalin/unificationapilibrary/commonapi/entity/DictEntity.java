/*
 * A label/value pair for pick lists with a local selection flag. Label, value and selected can be
 * set, while the enterprise id and name can only be read.
 */
package com.cytalin.unificationapilibrary.commonapi.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 字典项（街道项另带 enterpriseId / enterpriseName）
 */
public class DictEntity extends BaseEntity {

    private String label;
    private String value;
    private String enterpriseId;
    private String enterpriseName;
    /**
     * A primitive boolean, so it starts false. It changes only through setSelected or a direct
     * field write, and it is independent of label and value.
     */
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

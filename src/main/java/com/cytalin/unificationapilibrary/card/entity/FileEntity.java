/*
 * A mutable holder for a single display path string. Its one field can be set and read.
 */
package com.cytalin.unificationapilibrary.card.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 待显示的图片
 */
public class FileEntity extends BaseEntity {

    private String showPath;

    public String getShowPath() {
        return showPath;
    }

    public void setShowPath(String showPath) {
        this.showPath = showPath;
    }
}

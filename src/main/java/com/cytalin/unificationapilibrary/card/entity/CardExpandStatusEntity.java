/*
 * An ORMLite table row that stores, per login user and card, an expand status string. Code can set
 * only the key fields, and only the status can be read back.
 */
package com.cytalin.unificationapilibrary.card.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 卡片申请表单的展开状态（"1" 展开）
 */
@DatabaseTable
public class CardExpandStatusEntity extends BaseEntity {

    /**
     * generatedId lets ORMLite assign the key on insert. A new object keeps its default of 0 until
     * it is saved.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String loginUserId;
    @DatabaseField
    private String cardId;
    @DatabaseField
    private String saveType;
    @DatabaseField
    private String applyFormExpandStatus;

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setSaveType(String saveType) {
        this.saveType = saveType;
    }

    public String getApplyFormExpandStatus() {
        return applyFormExpandStatus;
    }
}

/*
 * Carries a user's profile as fields with getters only. It has no ORMLite annotations, so it is
 * not stored locally as a table.
 */
package com.cytalin.unificationapilibrary.im.contact.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;

/**
 * 注册中心的用户资料
 */
public class ImUserInfoEntity extends BaseEntity {

    /**
     * Each getter returns the field as it is, which may be null when the source did not supply it.
     */
    private String userId;
    private String userPhoto;
    private String realName;
    private String mobile;
    private String userSex;
    private String email;
    private String idCard;
    private String signature;

    public String getUserId() {
        return userId;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getEmail() {
        return email;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getSignature() {
        return signature;
    }
}

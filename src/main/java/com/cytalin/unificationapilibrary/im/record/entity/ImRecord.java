/*
 * Defines the persisted session record as an ORMLite table with one column per annotated field.
 * keyId is the primary key. The session identity, its type, its gateway and its enterprise details
 * can be read back through getters. Several fields, such as userId, parentId, sessionStatus,
 * topFlag and the latest content and time, have no accessor in this class.
 */
package com.cytalin.unificationapilibrary.im.record.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 会话；keyId 为本地主键（userSessionId）
 */
@DatabaseTable
public class ImRecord extends BaseEntity {

    /**
     * Two records with the same keyId map to one row. keyId has a setter but no getter here, so
     * callers must set it before the record is saved.
     */
    @DatabaseField(id = true)
    private String keyId;
    /**
     * This field and loginIdentityId can only be set from here, with no getters in this class.
     */
    @DatabaseField
    private String loginUserId;
    @DatabaseField
    private String loginIdentityId;
    @DatabaseField
    private String userId;
    @DatabaseField
    private String parentId;
    @DatabaseField
    private String enterpriseId;
    @DatabaseField
    private String userEnterpriseId;
    @DatabaseField
    private String sessionId;
    @DatabaseField
    private String userSessionId;
    @DatabaseField
    private String sessionName;
    @DatabaseField
    private String sessionType;
    @DatabaseField
    private String sessionStatus;
    @DatabaseField
    private String lastestContent;
    /**
     * The time is held as a String column, so the database orders and compares it as text, not as
     * a date.
     */
    @DatabaseField
    private String lastestMessageTime;
    @DatabaseField
    private String topFlag;
    /**
     * Each session keeps its own message gateway URL, which can differ from one session to
     * another.
     */
    @DatabaseField
    private String messageGatewayUrl;
    @DatabaseField
    private String createEnterpriseId;
    @DatabaseField
    private String createEnterpriseName;
    @DatabaseField
    private String targetEnterpriseId;
    @DatabaseField
    private String targetEnterpriseName;
    /**
     * nicknameSwitch and disturbSwitch are Strings, not booleans, so callers compare them against
     * string values.
     */
    @DatabaseField
    private String nicknameSwitch;
    @DatabaseField
    private String disturbSwitch;

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public void setLoginIdentityId(String loginIdentityId) {
        this.loginIdentityId = loginIdentityId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getMessageGatewayUrl() {
        return messageGatewayUrl;
    }

    public void setMessageGatewayUrl(String messageGatewayUrl) {
        this.messageGatewayUrl = messageGatewayUrl;
    }

    public String getCreateEnterpriseId() {
        return createEnterpriseId;
    }

    public String getCreateEnterpriseName() {
        return createEnterpriseName;
    }

    public String getTargetEnterpriseId() {
        return targetEnterpriseId;
    }

    public String getTargetEnterpriseName() {
        return targetEnterpriseName;
    }

    public String getNicknameSwitch() {
        return nicknameSwitch;
    }

    public String getDisturbSwitch() {
        return disturbSwitch;
    }
}

/*
 * A chat message that is both an ORMLite table row and a data object. All sixteen columns are
 * Strings, and messageId is the key. Ten fields have a getter and setter pair. The other six can
 * only be set from Java and reach storage through ORMLite's field mapping. Send status, read count
 * and unread flag are stored as text, so callers compare or parse them themselves.
 */
package com.cytalin.unificationapilibrary.im.chat.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 聊天消息；recordId 为会话 id
 */
@DatabaseTable
public class ImChatMessageEntity extends BaseEntity {

    /**
     * With id = true and no generation, the caller must supply messageId. Two objects with the
     * same id map to the same row.
     */
    @DatabaseField(id = true)
    private String messageId;
    @DatabaseField
    private String recordId;
    /**
     * historyId is a separate column from messageId and recordId; nothing here links the three.
     */
    @DatabaseField
    private String historyId;
    @DatabaseField
    private String messageContent;
    @DatabaseField
    private String messageContentType;
    @DatabaseField
    private String messageType;
    /**
     * sendTime is a String column, so ordering by it sorts text, not time.
     */
    @DatabaseField
    private String sendTime;
    /**
     * sendStatus is text with a setter, so code can record local send progress on the stored row.
     */
    @DatabaseField
    private String sendStatus;
    @DatabaseField
    private String fromObjectId;
    @DatabaseField
    private String fromObjectName;
    @DatabaseField
    private String fromObjectPhoto;
    @DatabaseField
    private String localFileExtra;
    @DatabaseField
    private String enterpriseId;
    @DatabaseField
    private String enterpriseName;
    @DatabaseField
    private String readCount;
    @DatabaseField
    private String unreadFlag;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageContentType() {
        return messageContentType;
    }

    public void setMessageContentType(String messageContentType) {
        this.messageContentType = messageContentType;
    }

    /**
     * No getter exists for messageType, so reading it back depends on ORMLite or direct field
     * access.
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getFromObjectId() {
        return fromObjectId;
    }

    public void setFromObjectId(String fromObjectId) {
        this.fromObjectId = fromObjectId;
    }

    public void setFromObjectName(String fromObjectName) {
        this.fromObjectName = fromObjectName;
    }

    public void setFromObjectPhoto(String fromObjectPhoto) {
        this.fromObjectPhoto = fromObjectPhoto;
    }

    public String getLocalFileExtra() {
        return localFileExtra;
    }

    public void setLocalFileExtra(String localFileExtra) {
        this.localFileExtra = localFileExtra;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    /**
     * readCount is stored as a String; parse it before comparing counts numerically.
     */
    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public void setUnreadFlag(String unreadFlag) {
        this.unreadFlag = unreadFlag;
    }
}

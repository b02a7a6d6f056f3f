/*
 * A data holder that receives the JSON a web page sends with a native bridge call; per its comment
 * Gson fills each field by matching name. Every field is private, and the class exposes getters
 * but no setters, so values arrive only through reflective parsing. A key absent from the JSON
 * leaves its field null. Being Serializable, a parsed instance can be put into an Intent or
 * Bundle.
 */
package com.cytalin.commonunification.utils;

import java.io.Serializable;
import java.util.List;

/**
 * JS 调用原生时传入的数据（Gson 按字段名解析）
 */
public class BridgeDataEntity implements Serializable {

    /**
     * Even flag-like values such as refresh or tokenFlag are kept as String, so a sender's "1", 1
     * or true must be compared as text by whoever reads them, not as a boolean.
     */
    private String refresh;
    private String taskId;
    private String type;
    private String title;
    private String msg;
    private String userSessionId;
    private String sessionId;
    private String sessionName;
    private String sessionType;
    private String messageGatewayUrl;
    private String voiceData;
    private String fileUrl;
    private String linkStr;
    private String fileName;
    /**
     * A string flag, not a boolean; its meaning is decided by the code that reads it.
     */
    private String hiddenBarFlag;
    private String dataStream;
    private String definitionCode;
    private String definitionId;
    private String targetType;
    private String localKey;
    private String localUrl;
    private String targetJumpUrl;
    private String showNativeTop;
    private String tokenFlag;
    private String mobile;
    private String l;
    private String t;
    private String name;
    private String orderId;
    private String paymentType;
    private String url;
    private String optType;
    private String templateId;
    private String fromUserIdFlag;
    private String singleFlag;
    private String organType;
    private String id;
    private String keyStr;
    private String enterpriseId;
    private String enterpriseName;
    private String enterpriseCategory;
    private String identityId;
    /**
     * A raw string payload; any structure inside it is not parsed here.
     */
    private String data;
    /**
     * Parsed from a JSON array of strings; it is null, not an empty list, when the key is missing.
     */
    private List<String> selectList;
    /*页面自定义参数，解析为 Map*/
    private Object params;

    public String getRefresh() {
        return refresh;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getSessionType() {
        return sessionType;
    }

    public String getMessageGatewayUrl() {
        return messageGatewayUrl;
    }

    public String getVoiceData() {
        return voiceData;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getLinkStr() {
        return linkStr;
    }

    public String getFileName() {
        return fileName;
    }

    public String getHiddenBarFlag() {
        return hiddenBarFlag;
    }

    public String getDataStream() {
        return dataStream;
    }

    public String getDefinitionCode() {
        return definitionCode;
    }

    public String getDefinitionId() {
        return definitionId;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getLocalKey() {
        return localKey;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getTargetJumpUrl() {
        return targetJumpUrl;
    }

    public String getShowNativeTop() {
        return showNativeTop;
    }

    public String getTokenFlag() {
        return tokenFlag;
    }

    public String getMobile() {
        return mobile;
    }

    public String getL() {
        return l;
    }

    public String getT() {
        return t;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getUrl() {
        return url;
    }

    public String getOptType() {
        return optType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getFromUserIdFlag() {
        return fromUserIdFlag;
    }

    public String getSingleFlag() {
        return singleFlag;
    }

    public String getOrganType() {
        return organType;
    }

    public String getId() {
        return id;
    }

    public String getKeyStr() {
        return keyStr;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseCategory() {
        return enterpriseCategory;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getData() {
        return data;
    }

    public List<String> getSelectList() {
        return selectList;
    }

    /**
     * Because the field is typed Object, Gson turns a JSON object into a Map and its numbers into
     * Double, so readers must cast and convert.
     */
    public Object getParams() {
        return params;
    }
}

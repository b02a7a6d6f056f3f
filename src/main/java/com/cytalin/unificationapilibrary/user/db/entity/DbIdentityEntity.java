/*
 * Stores one identity per row, keyed by identityId. Each row holds the user and login-account ids,
 * enterprise, post and organ names, three tokens, gateway URLs for business, message,
 * message-center and public traffic, a home-page H5 URL and a personal-center flag.
 * DbIdentityService saves these rows with create-or-update and reads them by identityId or by
 * currentLoginUserId.
 */
package com.cytalin.unificationapilibrary.user.db.entity;

import com.cytalin.instantmessage.base.base.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 身份：每个身份的令牌与网关地址
 */
@DatabaseTable
public class DbIdentityEntity extends BaseEntity {

    /**
     * Primary key; saving an entity with an existing identityId updates that stored row from the
     * new object's fields, including any left null.
     */
    @DatabaseField(id = true)
    private String identityId;
    @DatabaseField
    private String userId;
    /**
     * Queried by name in DbIdentityService.getIdentityByCurrentLoginUser, so renaming this field
     * changes the column and that string must change with it. It has a setter but no getter.
     */
    @DatabaseField
    private String currentLoginUserId;
    @DatabaseField
    private String enterpriseId;
    @DatabaseField
    private String postName;
    @DatabaseField
    private String organName;
    /**
     * Three separate tokens are kept per identity; this class only stores them and applies no rule
     * between them.
     */
    @DatabaseField
    private String userToken;
    @DatabaseField
    private String guestToken;
    @DatabaseField
    private String userTmpToken;
    /**
     * Each identity row carries its own gateway URLs, so two identities of one user can point at
     * different gateways.
     */
    @DatabaseField
    private String businessGatewayUrl;
    @DatabaseField
    private String messageGatewayUrl;
    @DatabaseField
    private String messageCenterGatewayUrl;
    /**
     * publicGatewayUrl and homepageH5Url can be set but have no getter in this class.
     */
    @DatabaseField
    private String publicGatewayUrl;
    @DatabaseField
    private String homepageH5Url;
    /**
     * A primitive boolean, so it starts as false on a new object and can never be null.
     */
    @DatabaseField
    private boolean personalCenter;

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCurrentLoginUserId(String currentLoginUserId) {
        this.currentLoginUserId = currentLoginUserId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getGuestToken() {
        return guestToken;
    }

    public void setGuestToken(String guestToken) {
        this.guestToken = guestToken;
    }

    public String getUserTmpToken() {
        return userTmpToken;
    }

    public void setUserTmpToken(String userTmpToken) {
        this.userTmpToken = userTmpToken;
    }

    public String getBusinessGatewayUrl() {
        return businessGatewayUrl;
    }

    public void setBusinessGatewayUrl(String businessGatewayUrl) {
        this.businessGatewayUrl = businessGatewayUrl;
    }

    public String getMessageGatewayUrl() {
        return messageGatewayUrl;
    }

    public void setMessageGatewayUrl(String messageGatewayUrl) {
        this.messageGatewayUrl = messageGatewayUrl;
    }

    public String getMessageCenterGatewayUrl() {
        return messageCenterGatewayUrl;
    }

    public void setMessageCenterGatewayUrl(String messageCenterGatewayUrl) {
        this.messageCenterGatewayUrl = messageCenterGatewayUrl;
    }

    public void setPublicGatewayUrl(String publicGatewayUrl) {
        this.publicGatewayUrl = publicGatewayUrl;
    }

    public void setHomepageH5Url(String homepageH5Url) {
        this.homepageH5Url = homepageH5Url;
    }

    public boolean isPersonalCenter() {
        return personalCenter;
    }

    public void setPersonalCenter(boolean personalCenter) {
        this.personalCenter = personalCenter;
    }
}

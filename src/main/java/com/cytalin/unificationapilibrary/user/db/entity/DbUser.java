/*
 * Maps one row of the user table through ORMLite, keyed by userId, holding credentials, profile
 * data, message preferences and the ids of up to four identities. The string userIdentityType
 * selects the active identity: "1" uses currentIdentityId, "2" the personal fields, "3"
 * tmpIdentityId, and any other value guestIdentityId. The derived getters (token, gateway URLs,
 * company, personal-center flag) resolve an identity id, load the matching DbIdentityEntity
 * through the DbIdentityService singleton on the application context, and read from it, mostly
 * returning null when no identity row exists. Some string getters pass the field through
 * StringUtils.nullToString, while the rest return it raw.
 */
package com.cytalin.unificationapilibrary.user.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.cytalin.instantmessage.base.base.BaseEntity;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.app.ApiApplication;
import com.cytalin.unificationapilibrary.login.db.dbservice.DbCompanyService;
import com.cytalin.unificationapilibrary.login.entity.CompanyEntity;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbIdentityService;

/**
 * 当前用户信息
 */
@DatabaseTable
public class DbUser extends BaseEntity {
	// 默认主键为userId
	@DatabaseField(id = true)
	private String userId;
	// 用户名
	@DatabaseField
	private String userName;
	// 用户密码
	@DatabaseField
	private String userPassword;
	// 用户头像
	@DatabaseField
	private String userAvator;
	// 用户真实名称
	@DatabaseField
	private String userRealName;
	// 用户手机
	@DatabaseField
	private String userMobile;
	// 第三方帐号ID
	@DatabaseField
	private String accountId;
	// 第三方登录帐号类型
	@DatabaseField
	private String thirdLoginType;
	// 消息未读总数
	@DatabaseField
	private long msgTotalCount;
	// 状态管理显示状态类型
	@DatabaseField(defaultValue = "0")
	private String contactShowType;

	// 个人版网关
	@DatabaseField
	private String personalBusinessGatewayUrl;
	// 个人身份ID
	@DatabaseField
	private String personalIdentityId;
	// 个人令牌
	@DatabaseField
	private String personalToken;

	// 用户身份类型
	@DatabaseField(defaultValue = "1")
	private String userIdentityType = "1";
	// 是否允许下载
	@DatabaseField(defaultValue = "0")
	private String allowDownload = "0";
	// 消息是否响铃
	@DatabaseField(defaultValue = "0")
	private String msgRing = "0";
	// 消息是否震动
	@DatabaseField(defaultValue = "0")
	private String msgVibrator = "0";
	// 消息摘要
	@DatabaseField(defaultValue = "0")
	private String msgShowContent = "0";

	// 是否显示引导页面
	@DatabaseField(defaultValue = "1")
	private String showGuide = "1";

	// 用户类型
	@DatabaseField(defaultValue = "0")
	private String userType = "0";

	// 当前登录企业标识
	@DatabaseField
	private String enterpriseId;
	// 当前激活身份
	@DatabaseField
	private String currentIdentityId;
	// 临时身份
	@DatabaseField
	private String tmpIdentityId;
	// 游客身份
	@DatabaseField
	private String guestIdentityId;

	// 是否设置了密码
	@DatabaseField
	private boolean hasPasswordFlag;

	// 是否第一次登录
	@DatabaseField
	private String firstLoginFlag;
	// 用户邮箱
	@DatabaseField
	private String email;
	// 用户身份证号
	@DatabaseField
	private String idCard;
	// 签名|说明
	@DatabaseField
	private String signature;
	// 用户性别
	@DatabaseField
	private String userSex;

	// 当前登录用户标识
	@DatabaseField
	private String currentLoginUserId;

	// 岗位路径
	@DatabaseField
	private String currentPostPath;

	/**
	 * 获取userId
	 * 
	 * @return userId
	 */
	public String getUserId() {
		// Unlike getEmail, getSignature and the other raw getters further down, this converts the
		// field through StringUtils.nullToString; setUserId stores whatever it is given.
		return StringUtils.nullToString(userId);
	}

	/**
	 * 设置userId
	 * 
	 * @param userId
	 */
	public void setUserId(String userId) {
		// DbUserService builds probe objects with only this field set, because ORMLite uses it as
		// the id for queryForSameId and delete.
		this.userId = userId;
	}

	/**
	 * 获取userName
	 * 
	 * @return userName
	 */
	public String getUserName() {
		return StringUtils.nullToString(userName);
	}

	/**
	 * 设置userName
	 * 
	 * @param userName
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * 获取userPassword
	 * 
	 * @return userPassword
	 */
	public String getUserPassword() {
		// DbUserService matches this value verbatim against the userPassword column when looking
		// up or deleting by name and password.
		return StringUtils.nullToString(userPassword);
	}

	/**
	 * 设置userPassword
	 * 
	 * @param userPassword
	 */
	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	/**
	 * 获取userAvator
	 * 
	 * @return userAvator
	 */
	public String getUserAvator() {
		return StringUtils.nullToString(userAvator);
	}

	/**
	 * 设置userAvator
	 * 
	 * @param userAvator
	 */
	public void setUserAvator(String userAvator) {
		this.userAvator = userAvator;
	}

	/**
	 * 获取userRealName
	 * 
	 * @return userRealName
	 */
	public String getUserRealName() {
		return StringUtils.nullToString(userRealName);
	}

	/**
	 * 设置userRealName
	 * 
	 * @param userRealName
	 */
	public void setUserRealName(String userRealName) {
		this.userRealName = userRealName;
	}

	/**
	 * 获取userMobile
	 * 
	 * @return userMobile
	 */
	public String getUserMobile() {
		return StringUtils.nullToString(userMobile);
	}

	/**
	 * 设置userMobile
	 * 
	 * @param userMobile
	 */
	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	/**
	 * 获取accountId
	 * 
	 * @return accountId
	 */
	public String getAccountId() {
		return StringUtils.nullToString(accountId);
	}

	/**
	 * 设置accountId
	 * 
	 * @param accountId
	 */
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	/**
	 * 获取thirdLoginType
	 * 
	 * @return thirdLoginType
	 */
	public String getThirdLoginType() {
		return StringUtils.nullToString(thirdLoginType);
	}

	/**
	 * 设置thirdLoginType
	 * 
	 * @param thirdLoginType
	 */
	public void setThirdLoginType(String thirdLoginType) {
		this.thirdLoginType = thirdLoginType;
	}

	/**
	 * 获取msgTotalCount
	 * 
	 * @return msgTotalCount
	 */
	public long getMsgTotalCount() {
		// Primitive long, so it is 0 on a newly constructed object, and the setter overwrites the
		// total rather than adding to it.
		return msgTotalCount;
	}

	/**
	 * 设置msgTotalCount
	 * 
	 * @param msgTotalCount
	 */
	public void setMsgTotalCount(long msgTotalCount) {
		this.msgTotalCount = msgTotalCount;
	}

	/**
	 * 获取contactShowType
	 * 
	 * @return contactShowType
	 */
	public String getContactShowType() {
		// The column default is "0" but the field has no initializer, so a newly constructed,
		// unsaved object returns null here.
		return contactShowType;
	}

	/**
	 * 设置contactShowType
	 * 
	 * @param contactShowType
	 */
	public void setContactShowType(String contactShowType) {
		this.contactShowType = contactShowType;
	}

	/**
	 * 获取personalBusinessGatewayUrl
	 * 
	 * @return personalBusinessGatewayUrl
	 */
	public String getPersonalBusinessGatewayUrl() {
		// getBusinessGatewayUrl returns this field directly when userIdentityType is "2", with no
		// identity lookup.
		return StringUtils.nullToString(personalBusinessGatewayUrl);
	}

	/**
	 * 设置personalBusinessGatewayUrl
	 * 
	 * @param personalBusinessGatewayUrl
	 */
	public void setPersonalBusinessGatewayUrl(String personalBusinessGatewayUrl) {
		this.personalBusinessGatewayUrl = personalBusinessGatewayUrl;
	}

	/**
	 * 获取personalIdentityId
	 * 
	 * @return personalIdentityId
	 */
	public String getPersonalIdentityId() {
		return StringUtils.nullToString(personalIdentityId);
	}

	/**
	 * 设置personalIdentityId
	 * 
	 * @param personalIdentityId
	 */
	public void setPersonalIdentityId(String personalIdentityId) {
		this.personalIdentityId = personalIdentityId;
	}

	/**
	 * 获取personalToken
	 * 
	 * @return personalToken
	 */
	public String getPersonalToken() {
		// getToken returns this field for userIdentityType "2", reading it raw, whereas this
		// getter passes it through nullToString.
		return StringUtils.nullToString(personalToken);
	}

	/**
	 * 设置personalToken
	 * 
	 * @param personalToken
	 */
	public void setPersonalToken(String personalToken) {
		this.personalToken = personalToken;
	}

	/**
	 * 获取当前激活状态身份对应的令牌
	 * 
	 * @return
	 */
	public String getToken() {
		// Type "1" reads getUserToken from the identity stored under currentIdentityId, "2"
		// returns personalToken with no lookup, "3" reads getUserTmpToken from the tmpIdentityId
		// row, and every other value, null included, reads getGuestToken from the guestIdentityId
		// row. A missing identity row gives null; for example, type "3" with no row for
		// tmpIdentityId returns null and does not fall back to another identity.
		if ("1".equals(userIdentityType)) {// 企业版
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(currentIdentityId);
			if (identity != null) {
				return identity.getUserToken();
			} else {
				return null;
			}
		} else if ("2".equals(userIdentityType)) {// 个人版
			return personalToken;
		} else if ("3".equals(userIdentityType)) {
			// 临时身份
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(tmpIdentityId);
			if (identity != null) {
				return identity.getUserTmpToken();
			} else {
				return null;
			}
		} else {
			// 游客认证
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(guestIdentityId);
			if (identity != null) {
				return identity.getGuestToken();
			} else {
				return null;
			}
		}
	}

	/**
	 * 获取userIdentityType
	 * 
	 * @return userIdentityType
	 */
	public String getUserIdentityType() {
		// The field starts as "1" and the column default is also "1", so a freshly constructed
		// user takes the "1" branch of getToken and the other dispatching getters.
		return StringUtils.nullToString(userIdentityType);
	}

	/**
	 * 设置userIdentityType
	 * 
	 * @param userIdentityType
	 */
	public void setUserIdentityType(String userIdentityType) {
		// Changing the type switches which stored id every dispatching getter reads; none of the
		// four identity ids is cleared or copied.
		this.userIdentityType = userIdentityType;
	}

	/**
	 * 获取allowDownload
	 * 
	 * @return allowDownload
	 */
	public String getAllowDownload() {
		// These preference flags are strings that start at "0" (showGuide at "1") and are returned
		// as stored, with no null conversion.
		return allowDownload;
	}

	/**
	 * 设置allowDownload
	 * 
	 * @param allowDownload
	 */
	public void setAllowDownload(String allowDownload) {
		this.allowDownload = allowDownload;
	}

	/**
	 * 获取msgRing
	 * 
	 * @return msgRing
	 */
	public String getMsgRing() {
		return msgRing;
	}

	/**
	 * 设置msgRing
	 * 
	 * @param msgRing
	 */
	public void setMsgRing(String msgRing) {
		this.msgRing = msgRing;
	}

	/**
	 * 获取msgVibrator
	 * 
	 * @return msgVibrator
	 */
	public String getMsgVibrator() {
		return msgVibrator;
	}

	/**
	 * 设置msgVibrator
	 * 
	 * @param msgVibrator
	 */
	public void setMsgVibrator(String msgVibrator) {
		this.msgVibrator = msgVibrator;
	}

	/**
	 * 获取msgShowContent
	 * 
	 * @return msgShowContent
	 */
	public String getMsgShowContent() {
		return msgShowContent;
	}

	/**
	 * 设置msgShowContent
	 * 
	 * @param msgShowContent
	 */
	public void setMsgShowContent(String msgShowContent) {
		this.msgShowContent = msgShowContent;
	}

	/**
	 * 获取showGuide
	 * 
	 * @return showGuide
	 */
	public String getShowGuide() {
		return showGuide;
	}

	/**
	 * 设置showGuide
	 * 
	 * @param showGuide
	 */
	public void setShowGuide(String showGuide) {
		this.showGuide = showGuide;
	}

	/**
	 * 获取userType
	 * 
	 * @return userType
	 */
	public String getUserType() {
		return userType;
	}

	/**
	 * 设置userType
	 * 
	 * @param userType
	 */
	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * 获取当前激活状态身份的标识<br/>
	 * 
	 * @return
	 */
	public String getCurrentIdentityId() {
		// Same dispatch as getToken but with no database access: "1" gives currentIdentityId, "2"
		// personalIdentityId, "3" tmpIdentityId, and anything else guestIdentityId.
		if ("1".equals(userIdentityType)) {
			return currentIdentityId;
		} else if ("2".equals(userIdentityType)) {
			return personalIdentityId;
		} else if ("3".equals(userIdentityType)) {
			return tmpIdentityId;
		} else {
			return guestIdentityId;
		}
	}

	public void setCurrentIdentityId(String currentIdentityId) {
		// Writes only the raw currentIdentityId field. With userIdentityType "2", for example,
		// getCurrentIdentityId keeps returning personalIdentityId after this call.
		this.currentIdentityId = currentIdentityId;
	}

	/**
	 * 获取currentIdentityId字段本身，不区分身份类型
	 * 
	 * @return
	 */
	public String getMyCurrentIdentity() {
		// Use this when the enterprise identity id is needed whatever the type;
		// getMessageCenterGatewayUrl and isPersonalCenter also read this raw field.
		return currentIdentityId;
	}

	/**
	 * 获取当前激活状态身份的对应的公司实体类<br/>
	 * 
	 * @return
	 */
	public CompanyEntity getCurrentCompany() {
		DbCompanyService dbCompanyService = DbCompanyService.getInstance(ApiApplication.getAppImp().getApplication(),
				CompanyEntity.class);
		// The company key is the enterprise id concatenated with userId, so enterpriseId "E1" and
		// userId "U9" give "E1U9". This first lookup uses the stored enterpriseId and is the
		// result whenever the branches below find no identity row or the type is outside "1" to
		// "4".
		CompanyEntity company = dbCompanyService.getCompany(enterpriseId + userId);
		// When the active identity row exists, its own enterprise id replaces the stored one in
		// the key, and that lookup's result is returned even if it finds nothing. Unlike getToken,
		// the guest branch runs only for an explicit "4".
		if ("1".equals(userIdentityType)) {
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(currentIdentityId);
			if (identity != null) {
				company = dbCompanyService.getCompany(identity.getEnterpriseId() + userId);
			}
		} else if ("2".equals(userIdentityType)) {
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(personalIdentityId);
			if (identity != null) {
				company = dbCompanyService.getCompany(identity.getEnterpriseId() + userId);
			}
		} else if ("3".equals(userIdentityType)) {
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(tmpIdentityId);
			if (identity != null) {
				company = dbCompanyService.getCompany(identity.getEnterpriseId() + userId);
			}
		} else if ("4".equals(userIdentityType)) {
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(guestIdentityId);
			if (identity != null) {
				company = dbCompanyService.getCompany(identity.getEnterpriseId() + userId);
			}
		}
		return company;
	}

	/**
	 * 获取当前激活状态身份对应公司的网关地址
	 * 
	 * @return
	 */
	public String getBusinessGatewayUrl() {
		// Same dispatch as getToken, reading getBusinessGatewayUrl from the identity row, except
		// type "2", which returns the personalBusinessGatewayUrl field directly and never consults
		// personalIdentityId.
		if ("1".equals(userIdentityType)) {// 企业版
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(currentIdentityId);
			if (identity != null) {
				return identity.getBusinessGatewayUrl();
			} else {
				return null;
			}
		} else if ("2".equals(userIdentityType)) {// 个人版
			return personalBusinessGatewayUrl;
		} else if ("3".equals(userIdentityType)) {
			// 临时身份
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(tmpIdentityId);
			if (identity != null) {
				return identity.getBusinessGatewayUrl();
			} else {
				return null;
			}
		} else {
			// 游客认证
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(guestIdentityId);
			if (identity != null) {
				return identity.getBusinessGatewayUrl();
			} else {
				return null;
			}
		}
	}

	/**
	 * 获取当前激活状态身份对应的消息网关地址
	 * 
	 * @return
	 */
	public String getMessageGatewayUrl() {
		if ("1".equals(userIdentityType)) {// 企业版
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(currentIdentityId);
			if (identity != null) {
				return identity.getMessageGatewayUrl();
			} else {
				return null;
			}
		} else if ("2".equals(userIdentityType)) {// 个人版
			// Here type "2" does load the identity stored under personalIdentityId, so every type,
			// personal included, needs a matching DbIdentityEntity row to yield a message gateway;
			// without one the result is null.
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(personalIdentityId);
			if (identity != null) {
				return identity.getMessageGatewayUrl();
			} else {
				return null;
			}
		} else if ("3".equals(userIdentityType)) {
			// 临时身份
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(tmpIdentityId);
			if (identity != null) {
				return identity.getMessageGatewayUrl();
			} else {
				return null;
			}
		} else {
			// 游客认证
			DbIdentityEntity identity = DbIdentityService.getInstance(
					ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(guestIdentityId);
			if (identity != null) {
				return identity.getMessageGatewayUrl();
			} else {
				return null;
			}
		}
	}

	/**
	 * 获取当前激活对应的消息中心的网关地址
	 * 
	 * @return
	 */
	public String getMessageCenterGatewayUrl() {
		// Ignores userIdentityType and always looks up currentIdentityId, so a personal, temporary
		// or guest session still gets the enterprise identity's message-center gateway, or null if
		// that row is absent.
		DbIdentityEntity identity = DbIdentityService.getInstance(
				ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(currentIdentityId);
		if (identity != null) {
			return identity.getMessageCenterGatewayUrl();
		} else {
			return null;
		}
	}

	/**
	 * 获取临时身份的标识
	 * 
	 * @return
	 */
	public String getTmpIdentityId() {
		// getToken, for type "3", looks up this id and reads the identity's temporary token, not
		// its user token.
		return tmpIdentityId;
	}

	/**
	 * 设置临时身份标识<br/>
	 * 
	 * @param tmpIdentityId
	 */
	public void setTmpIdentityId(String tmpIdentityId) {
		this.tmpIdentityId = tmpIdentityId;
	}

	/**
	 * 获取游客身份的标识
	 * 
	 * @return
	 */
	public String getGuestIdentityId() {
		// Any userIdentityType other than "1", "2" or "3", null included, routes getToken and the
		// gateway getters to this id.
		return guestIdentityId;
	}

	/**
	 * 设置游客身份标识<br/>
	 * 
	 * @param guestIdentityId
	 */
	public void setGuestIdentityId(String guestIdentityId) {
		this.guestIdentityId = guestIdentityId;
	}

	/**
	 * 是否设置了密码<br/>
	 * 
	 * @return true=设置了密码,false=未设置密码
	 */
	public boolean isHasPasswordFlag() {
		// Primitive boolean column, so it is false until set.
		return hasPasswordFlag;
	}

	/**
	 * 设置是否设置了密码<br/>
	 * 
	 * @param hasPasswordFlag
	 */
	public void setHasPasswordFlag(boolean hasPasswordFlag) {
		this.hasPasswordFlag = hasPasswordFlag;
	}

	/**
	 * 获取用户邮箱
	 * 
	 * @return email
	 */
	public String getEmail() {
		// Returned raw, so it is null when never filled, unlike the nullToString getters near the
		// top.
		return email;
	}

	/**
	 * 设置用户邮箱
	 * 
	 * @param email
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * 获取用户身份证号
	 * 
	 * @return idCard
	 */
	public String getIdCard() {
		return idCard;
	}

	/**
	 * 设置用户身份证号
	 * 
	 * @param idCard
	 */
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	/**
	 * 获取签名|说明
	 * 
	 * @return signature
	 */
	public String getSignature() {
		return signature;
	}

	/**
	 * 设置签名|说明
	 * 
	 * @param signature
	 */
	public void setSignature(String signature) {
		this.signature = signature;
	}

	/**
	 * 获取用户性别
	 * 
	 * @return userSex
	 */
	public String getUserSex() {
		return userSex;
	}

	/**
	 * 设置用户性别
	 * 
	 * @param userSex
	 */
	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	/**
	 * 获取firstLoginFlag
	 * 
	 * @return firstLoginFlag
	 */
	public String getFirstLoginFlag() {
		// A string column with no default, so it is null until set.
		return firstLoginFlag;
	}

	/**
	 * 设置firstLoginFlag
	 * 
	 * @param firstLoginFlag
	 */
	public void setFirstLoginFlag(String firstLoginFlag) {
		this.firstLoginFlag = firstLoginFlag;
	}

	/**
	 * 获取currentLoginUserId
	 * 
	 * @return currentLoginUserId
	 */
	public String getCurrentLoginUserId() {
		// DbUserService filters on this value to list or delete every account saved under one
		// login.
		return currentLoginUserId;
	}

	/**
	 * 设置currentLoginUserId
	 * 
	 * @param currentLoginUserId
	 */
	public void setCurrentLoginUserId(String currentLoginUserId) {
		this.currentLoginUserId = currentLoginUserId;
	}

	/**
	 * 获取当前登录企业的标识
	 * 
	 * @return the enterpriseId
	 */
	public String getEnterpriseId() {
		// In this class only getCurrentCompany reads this field, as the prefix of its fallback
		// company key.
		return enterpriseId;
	}

	/**
	 * 设置当前登录企业的标识<br/>
	 * 
	 * @param enterpriseId
	 * 
	 *            the enterpriseId to set
	 */
	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	/**
	 * 当前登录的身份是否个人版
	 * 
	 * @return true = 是个人版 false=不是个人版
	 */
	public boolean isPersonalCenter() {
		// Also keyed on currentIdentityId whatever userIdentityType is; when the lookup finds no
		// identity row the method answers true.
		DbIdentityEntity identity = DbIdentityService.getInstance(
				ApiApplication.getAppImp().getApplication(), DbIdentityEntity.class).getIdentity(currentIdentityId);
		if (identity != null) {
			return identity.isPersonalCenter();
		}
		return true;
	}

	/**
	 * 获取岗位路径
	 * 
	 * @return currentPostPath
	 */
	public String getCurrentPostPath() {
		// Stored and returned as is; nothing else in this class reads it.
		return currentPostPath;
	}

	/**
	 * 设置岗位路径
	 * 
	 * @param currentPostPath
	 */
	public void setCurrentPostPath(String currentPostPath) {
		this.currentPostPath = currentPostPath;
	}

}

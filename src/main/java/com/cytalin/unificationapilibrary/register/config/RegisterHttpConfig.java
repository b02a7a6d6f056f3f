/*
 * Builds, in one static call, the URL table for the registry: each login, registration, token,
 * identity, enterprise, apply, certification, domain, help and share endpoint is a public static
 * string that initRegisterHttp fills in. Each full URL is the registry root, then
 * "/registry/unauth" or "/registry/auth", then the endpoint path. Three storage fields are
 * download prefixes that take a file id appended by the caller. The last group holds host-less
 * paths that callers join onto a gateway themselves. The fields are plain mutable statics, so
 * initRegisterHttp must run before any of them is read. Until then REGISTER_BASE_IP is an empty
 * string and every other field is null.
 */
package com.cytalin.unificationapilibrary.register.config;

import com.cytalin.unificationapilibrary.app.ApiApplication;

/**
 * 注册中心（登录、身份、企业）
 * Every field stays null until initRegisterHttp runs. Most fields are full URLs under
 * REGISTER_BASE_IP + "/registry"; the ones listed under "paths" are host-less and are joined onto
 * a gateway by the caller.
 */
public class RegisterHttpConfig {

    /**
     * 注册中心网关根地址
     */
    public static String REGISTER_BASE_IP = "";

    // 完整地址
    public static String
            REGISTER_ACCOUNT_MANAGER_BIND, REGISTER_ACCOUNT_MANAGER_BIND_LIST, REGISTER_ACCOUNT_MANAGER_UNBIND,
            REGISTER_ADD_COMPANY_FOLLOW, REGISTER_ADD_COMPANY_TOP, REGISTER_APPLYING_COMPANY_LIST,
            REGISTER_AUTH_APPLY_COMPANY_LIST, REGISTER_AUTH_APPLY_JOIN_COMPANY, REGISTER_AUTH_APPLY_JOIN_SHEQU,
            REGISTER_AUTH_REGISTYQ_USER, REGISTER_AUTH_REGIST_COMPANY, REGISTER_AUTH_SEARCH_COMPANY_BY_CODE,
            REGISTER_AUTH_SEARCH_COMPANY_BY_NAME, REGISTER_BIND_WX_INFO, REGISTER_CANCEL_COMPANY_FOLLOW,
            REGISTER_CANCEL_COMPANY_ISTOP, REGISTER_CANCEL_COMPANY_TOP, REGISTER_CHECK_APP_VERSION,
            REGISTER_CHECK_CUR_PWD, REGISTER_CHECK_H5_VERSION, REGISTER_CHECK_MOBILE_EXIT, REGISTER_CHECK_MOBILE_VALID,
            REGISTER_CHECK_VALIDATECODE, REGISTER_CHECK_VALIDATECODE_REGISTRY,
            REGISTER_CHECK_VALIDATECODE_REGISTRY_SCHOOLSTUDENT, REGISTER_CHECK_VALIDATETOKEN,
            REGISTER_DELETE_LOGIN_DEVICE, REGISTER_DELETE_USER_ACCOUNT, REGISTER_ENTERPRISECERTIFICATEAPPLY,
            REGISTER_ENTERPRISECERTIFICATE_GET_INFO, REGISTER_FOLLOW_COMPANY_LIST, REGISTER_GET_APPLY_AGREEN,
            REGISTER_GET_APPLY_CANCEL, REGISTER_GET_APPLY_INFO, REGISTER_GET_BEI_JOIN_COMPANY_INFO,
            REGISTER_GET_BUSINESS_DOMAIN_INFO, REGISTER_GET_CERTIFICATE_INFO, REGISTER_GET_COMPANY_ORGAN_LIST,
            REGISTER_GET_CONFIG_VALUE, REGISTER_GET_CURRENT_LOGIN_USER_INFO, REGISTER_GET_ENTERPRISE_CATEGORY_LIST,
            REGISTER_GET_ENTERPRISE_CATEGORY_LIST_BY_APPKEY, REGISTER_GET_ENTERPRISE_GATEWAYURL,
            REGISTER_GET_ENTERPRISE_MESSAGE_GATEWAYURL, REGISTER_GET_HELP_LIST, REGISTER_GET_HELP_URL,
            REGISTER_GET_IDENTITY_INFO, REGISTER_GET_JOIN_TIPS, REGISTER_GET_LOGIN_DEVICE_LIST,
            REGISTER_GET_MESSAGE_DOMAIN_INFO, REGISTER_GET_MY_CODE, REGISTER_GET_PERSONAL_DOMAIN_INFO,
            REGISTER_GET_REGISTER_USER_INFO, REGISTER_GET_SHARE_CONFIG, REGISTER_GET_SHARE_DATA,
            REGISTER_GET_STREET_LIST_BY_NAME, REGISTER_GET_STREET_LIST_BY_NAME_REGISTRY,
            REGISTER_GET_SWITCH_IDENTITY_INFO, REGISTER_GET_USERENTERPRISE_LIST, REGISTER_GET_WX_CONFIG,
            REGISTER_GOVERNMENTCERTIFICATEAPPLY, REGISTER_GOVERNMENTCERTIFICATE_GET_INFO,
            REGISTER_LOGIN_BY_MOBILE_SEND_VALIDATECODE, REGISTER_MERCHANTCERTIFICATEAPPLY,
            REGISTER_MERCHANTCERTIFICATE_GET_INFO, REGISTER_MODIFY_USER_LOGIN_STATUS,
            REGISTER_MYRECENTLY_SEARCH_COMPANY_LIST, REGISTER_OTHERORGANCERTIFICATEAPPLY,
            REGISTER_OTHERORGANCERTIFICATE_GET_INFO, REGISTER_REGISTYQ_USER, REGISTER_REGIST_USER,
            REGISTER_SAVE_SHARE_DATA, REGISTER_SEARCH_COMPANY, REGISTER_SEND_VALIDATECODE, REGISTER_SET_PASSWORD,
            REGISTER_SHARE_COMPANY_ORGAN, REGISTER_SHARE_USER_CARD, REGISTER_SWITCH_USER_ENTERPRISE,
            REGISTER_UNAUTH_APPLY_JOIN_COMPANY, REGISTER_UNAUTH_APPLY_JOIN_SHEQU,
            REGISTER_UNAUTH_GET_REGISTER_USER_INFO, REGISTER_UPDATE_PASSWORD, REGISTER_USER_GET_IDENTITY_LIST,
            REGISTER_USER_GET_IDENTITY_LIST_BY_ENTERPRISE, REGISTER_USER_SWITCH_ENTERPRISE,
            REGISTER_USER_SWITCH_ENTERPRISE_FOR_GUEST, REGISTER_USER_SWITCH_IDENTITY, REGISTER_USER_UPDATE_USER_INFO,
            REGISTER_WEICHAT_SAVE_INFO, REGISTER_XTONGLOGIN, REGISTER_XTONGLOGIN_BY_MOBILE,
            // 地址前缀，后接文件id
            REGISTER_USER_SHOW_AVATOR, REGISTER_SHOW_IMG, REGISTER_DOWNLOAD_FILE;

    // 路径：字典路径接在服务（"/registry" 或 "/basic"）之后，其余接在网关之后
    public static String
            REGISTER_GET_DICT_LIST_BY_TYPE, REGISTER_GET_DICT_LIST_BY_PARENT,
            REGISTER_AGREEN_INVITE, REGISTER_GET_JIEDAO_LIST_BY_PARENT, REGISTER_GET_ORGAN_AUDITGROUPID,
            REGISTER_GET_POSTLIST_BY_ENTERPRISE, REGISTER_GET_POSTLIST_BY_POSTTYPE, REGISTER_GET_POSTTYPELIST,
            REGISTER_GET_USER_BUSINESS_DATA, REGISTER_GET_USER_POST_LIST, REGISTER_INIT_NATIGATIONLIST,
            REGISTER_UPLOAD_REQUEST_LOG;

    /**
     * Needs ApiApplication's registry URL, so it runs after the config file was read.
     */
    public static void initRegisterHttp() {
        // The root is read once per call, so running initRegisterHttp again after the root changes
        // rebuilds every field from the new value. No slash is added or trimmed: a root ending in
        // "/" gives double slashes, and a null root becomes the text "null" at the start of every
        // URL, as Java string concatenation does.
        REGISTER_BASE_IP = ApiApplication.getRegistryServerUrl();
        // Prefix for all auth endpoints below; for a root R, the path /user/updatePassword becomes
        // R/registry/auth/user/updatePassword.
        String auth = REGISTER_BASE_IP + "/registry/auth";
        // Prefix for the unauth endpoints; for a root R, REGISTER_XTONGLOGIN becomes
        // R/registry/unauth/login/login.
        String unauth = REGISTER_BASE_IP + "/registry/unauth";

        // 登录、注册、验证码
        REGISTER_XTONGLOGIN = unauth + "/login/login";
        // The login validate-code sender lives under /login, while REGISTER_SEND_VALIDATECODE
        // lives under /regist, so the two code senders are separate endpoints.
        REGISTER_XTONGLOGIN_BY_MOBILE = unauth + "/login/loginByMobile";
        REGISTER_LOGIN_BY_MOBILE_SEND_VALIDATECODE = unauth + "/login/sendValidateCode";
        REGISTER_SEND_VALIDATECODE = unauth + "/regist/sendValidateCode";
        REGISTER_CHECK_VALIDATECODE = unauth + "/regist/checkValidateCode";
        // The three validate-code check URLs differ only in their last path segment, and each
        // field holds its own full URL.
        REGISTER_CHECK_VALIDATECODE_REGISTRY = unauth + "/regist/checkValidateCodeAndRegistry";
        REGISTER_CHECK_VALIDATECODE_REGISTRY_SCHOOLSTUDENT = unauth + "/regist/checkValidateCodeAndRegistrySchoolStudent";
        REGISTER_CHECK_MOBILE_EXIT = unauth + "/regist/checkMobileExist";
        REGISTER_CHECK_MOBILE_VALID = unauth + "/regist/checkMobileValid";
        REGISTER_REGIST_USER = unauth + "/regist/registUser";
        // This uses the unauth prefix and /regist/registYqUser, while REGISTER_AUTH_REGISTYQ_USER
        // further down uses the auth prefix and a different path, /user/registYqUser.
        REGISTER_REGISTYQ_USER = unauth + "/regist/registYqUser";
        REGISTER_UNAUTH_GET_REGISTER_USER_INFO = unauth + "/regist/getRegisterUserInfo";
        // These have the same /apply paths as REGISTER_AUTH_APPLY_JOIN_COMPANY and
        // REGISTER_AUTH_APPLY_JOIN_SHEQU further down; only the unauth segment differs, so editing
        // one pair leaves the other unchanged.
        REGISTER_UNAUTH_APPLY_JOIN_COMPANY = unauth + "/apply/joinCompany";
        REGISTER_UNAUTH_APPLY_JOIN_SHEQU = unauth + "/apply/joinShequ";
        // All three weixin URLs are built from the unauth prefix.
        REGISTER_WEICHAT_SAVE_INFO = unauth + "/weixin/saveInfo";
        REGISTER_BIND_WX_INFO = unauth + "/weixin/bindUser";
        REGISTER_GET_WX_CONFIG = unauth + "/weixin/getConfig";
        // The app and H5 version checks are separate endpoints, both under unauth/version.
        REGISTER_CHECK_APP_VERSION = unauth + "/version/checkAppVersion";
        REGISTER_CHECK_H5_VERSION = unauth + "/version/checkH5Version";
        REGISTER_GET_SHARE_CONFIG = unauth + "/share/getShareConfig";
        // Unauth twin of REGISTER_GET_STREET_LIST_BY_NAME: for a root R this is
        // R/registry/unauth/street/listByName, while that field is
        // R/registry/auth/street/listByName.
        REGISTER_GET_STREET_LIST_BY_NAME_REGISTRY = unauth + "/street/listByName";

        // 令牌、用户
        REGISTER_CHECK_VALIDATETOKEN = auth + "/token/checkValidateToken";
        // This assignment and every later one up to the storage prefixes use the auth prefix.
        REGISTER_MODIFY_USER_LOGIN_STATUS = auth + "/user/modifyLoginStatus";
        REGISTER_GET_CURRENT_LOGIN_USER_INFO = auth + "/user/getCurrentLoginUserInfo";
        REGISTER_GET_REGISTER_USER_INFO = auth + "/user/getRegisterUserInfo";
        REGISTER_USER_UPDATE_USER_INFO = auth + "/user/updateUserInfo";
        REGISTER_DELETE_USER_ACCOUNT = auth + "/user/deleteAccount";
        REGISTER_CHECK_CUR_PWD = auth + "/user/checkCurrentPassword";
        REGISTER_UPDATE_PASSWORD = auth + "/user/updatePassword";
        REGISTER_SET_PASSWORD = auth + "/user/setPassword";
        REGISTER_AUTH_REGISTYQ_USER = auth + "/user/registYqUser";
        // Both device URLs share the /device path and differ only in the last segment.
        REGISTER_GET_LOGIN_DEVICE_LIST = auth + "/device/list";
        REGISTER_DELETE_LOGIN_DEVICE = auth + "/device/delete";
        REGISTER_ACCOUNT_MANAGER_BIND = auth + "/account/bind";
        REGISTER_ACCOUNT_MANAGER_BIND_LIST = auth + "/account/bindList";
        REGISTER_ACCOUNT_MANAGER_UNBIND = auth + "/account/unbind";
        REGISTER_GET_MY_CODE = auth + "/user/getMyCode";

        // 身份、切换
        REGISTER_USER_GET_IDENTITY_LIST = auth + "/identity/list";
        // Every identity and switch URL in this group is built under /identity.
        REGISTER_USER_GET_IDENTITY_LIST_BY_ENTERPRISE = auth + "/identity/listByEnterprise";
        REGISTER_GET_IDENTITY_INFO = auth + "/identity/getInfo";
        REGISTER_GET_SWITCH_IDENTITY_INFO = auth + "/identity/getSwitchInfo";
        REGISTER_USER_SWITCH_IDENTITY = auth + "/identity/switchIdentity";
        // REGISTER_USER_SWITCH_ENTERPRISE and REGISTER_SWITCH_USER_ENTERPRISE are different
        // endpoints (/identity/switchEnterprise and /identity/switchUserEnterprise) whose field
        // names differ only in word order, so pick them by path.
        REGISTER_USER_SWITCH_ENTERPRISE = auth + "/identity/switchEnterprise";
        REGISTER_SWITCH_USER_ENTERPRISE = auth + "/identity/switchUserEnterprise";
        REGISTER_USER_SWITCH_ENTERPRISE_FOR_GUEST = auth + "/identity/switchEnterpriseForGuest";
        // This resolves to /identity/recentlyList, not to a path under /enterprise.
        REGISTER_MYRECENTLY_SEARCH_COMPANY_LIST = auth + "/identity/recentlyList";
        REGISTER_GET_CERTIFICATE_INFO = auth + "/identity/getCertificateInfo";

        // 企业
        REGISTER_GET_USERENTERPRISE_LIST = auth + "/enterprise/listByUser";
        // Business and message gateway lookups are two separate endpoints under /enterprise.
        REGISTER_GET_ENTERPRISE_GATEWAYURL = auth + "/enterprise/getGatewayUrl";
        REGISTER_GET_ENTERPRISE_MESSAGE_GATEWAYURL = auth + "/enterprise/getMessageGatewayUrl";
        REGISTER_GET_ENTERPRISE_CATEGORY_LIST = auth + "/enterprise/categoryList";
        REGISTER_GET_ENTERPRISE_CATEGORY_LIST_BY_APPKEY = auth + "/enterprise/categoryListByAppKey";
        REGISTER_GET_COMPANY_ORGAN_LIST = auth + "/enterprise/organInviteList";
        REGISTER_GET_BEI_JOIN_COMPANY_INFO = auth + "/enterprise/getInvitedInfo";
        REGISTER_SEARCH_COMPANY = auth + "/enterprise/search";
        REGISTER_AUTH_SEARCH_COMPANY_BY_CODE = auth + "/enterprise/searchByCode";
        REGISTER_AUTH_SEARCH_COMPANY_BY_NAME = auth + "/enterprise/searchByName";
        REGISTER_AUTH_REGIST_COMPANY = auth + "/enterprise/regist";
        REGISTER_FOLLOW_COMPANY_LIST = auth + "/enterprise/followList";
        REGISTER_ADD_COMPANY_FOLLOW = auth + "/enterprise/follow";
        REGISTER_CANCEL_COMPANY_FOLLOW = auth + "/enterprise/cancelFollow";
        REGISTER_ADD_COMPANY_TOP = auth + "/enterprise/top";
        REGISTER_CANCEL_COMPANY_TOP = auth + "/enterprise/cancelTop";
        REGISTER_CANCEL_COMPANY_ISTOP = auth + "/enterprise/isTop";
        // Auth twin of REGISTER_GET_STREET_LIST_BY_NAME_REGISTRY; it sits in the enterprise group
        // but is still built from the /street path.
        REGISTER_GET_STREET_LIST_BY_NAME = auth + "/street/listByName";

        // 加入企业申请
        REGISTER_AUTH_APPLY_COMPANY_LIST = auth + "/apply/list";
        // The joinCompany and joinShequ URLs in this group reuse the paths of the unauth versions
        // built earlier and differ only in prefix.
        REGISTER_APPLYING_COMPANY_LIST = auth + "/apply/applyingList";
        REGISTER_AUTH_APPLY_JOIN_COMPANY = auth + "/apply/joinCompany";
        REGISTER_AUTH_APPLY_JOIN_SHEQU = auth + "/apply/joinShequ";
        REGISTER_GET_APPLY_INFO = auth + "/apply/getInfo";
        REGISTER_GET_APPLY_AGREEN = auth + "/apply/agree";
        REGISTER_GET_APPLY_CANCEL = auth + "/apply/cancel";
        REGISTER_GET_JOIN_TIPS = auth + "/apply/getJoinTips";

        // 认证申请
        REGISTER_ENTERPRISECERTIFICATEAPPLY = auth + "/certificate/enterprise/apply";
        // Each certificate kind (enterprise, government, merchant, otherOrgan) has an apply URL
        // and a getInfo URL under /certificate/<kind>, so adding a kind means adding both fields
        // and both assignments.
        REGISTER_ENTERPRISECERTIFICATE_GET_INFO = auth + "/certificate/enterprise/getInfo";
        REGISTER_GOVERNMENTCERTIFICATEAPPLY = auth + "/certificate/government/apply";
        REGISTER_GOVERNMENTCERTIFICATE_GET_INFO = auth + "/certificate/government/getInfo";
        REGISTER_MERCHANTCERTIFICATEAPPLY = auth + "/certificate/merchant/apply";
        REGISTER_MERCHANTCERTIFICATE_GET_INFO = auth + "/certificate/merchant/getInfo";
        REGISTER_OTHERORGANCERTIFICATEAPPLY = auth + "/certificate/otherOrgan/apply";
        REGISTER_OTHERORGANCERTIFICATE_GET_INFO = auth + "/certificate/otherOrgan/getInfo";

        // 域名、配置、帮助、分享
        REGISTER_GET_BUSINESS_DOMAIN_INFO = auth + "/domain/getBusinessDomainInfo";
        // Business, message and personal domain info are three separate endpoints under /domain.
        REGISTER_GET_MESSAGE_DOMAIN_INFO = auth + "/domain/getMessageDomainInfo";
        REGISTER_GET_PERSONAL_DOMAIN_INFO = auth + "/domain/getPersonalDomainInfo";
        REGISTER_GET_CONFIG_VALUE = auth + "/config/getValue";
        REGISTER_GET_HELP_LIST = auth + "/help/list";
        REGISTER_GET_HELP_URL = auth + "/help/getUrl";
        // Share URLs all sit under /share; getShareData and saveShareData differ only in their
        // last segment.
        REGISTER_GET_SHARE_DATA = auth + "/share/getShareData";
        REGISTER_SAVE_SHARE_DATA = auth + "/share/saveShareData";
        REGISTER_SHARE_USER_CARD = auth + "/share/userCard";
        REGISTER_SHARE_COMPANY_ORGAN = auth + "/share/companyOrgan";

        // Download prefixes skip the /registry segment and go straight to
        // R/storage/unauth/download/. The trailing slash lets the caller append a file id
        // directly, so R plus id gives R/storage/unauth/download/id.
        REGISTER_USER_SHOW_AVATOR = REGISTER_BASE_IP + "/storage/unauth/download/";
        // The three download fields hold the same string but are separate fields, so changing one
        // leaves the others as they are.
        REGISTER_SHOW_IMG = REGISTER_BASE_IP + "/storage/unauth/download/";
        REGISTER_DOWNLOAD_FILE = REGISTER_BASE_IP + "/storage/unauth/download/";

        // Dictionary paths start at /unauth with no service segment; once joined after /basic, for
        // example, the path reads .../basic/unauth/dict/listByType.
        REGISTER_GET_DICT_LIST_BY_TYPE = "/unauth/dict/listByType";
        REGISTER_GET_DICT_LIST_BY_PARENT = "/unauth/dict/listByParent";
        // From here the paths carry their own service segment but no host. They are not built from
        // REGISTER_BASE_IP, so they stay the same when the registry root changes.
        REGISTER_AGREEN_INVITE = "/basic/auth/invite/agree";
        REGISTER_GET_JIEDAO_LIST_BY_PARENT = "/basic/auth/street/listByParent";
        REGISTER_GET_ORGAN_AUDITGROUPID = "/basic/auth/organ/getAuditGroupId";
        REGISTER_GET_POSTLIST_BY_ENTERPRISE = "/basic/auth/post/listByEnterpriseId";
        REGISTER_GET_POSTLIST_BY_POSTTYPE = "/basic/auth/post/listByPostType";
        REGISTER_GET_POSTTYPELIST = "/basic/auth/post/typeList";
        REGISTER_GET_USER_BUSINESS_DATA = "/basic/auth/user/getBusinessData";
        REGISTER_GET_USER_POST_LIST = "/basic/auth/post/listByEnterprise";
        REGISTER_INIT_NATIGATIONLIST = "/basic/auth/navigation/list";
        // The only path in this group under /storage rather than /basic.
        REGISTER_UPLOAD_REQUEST_LOG = "/storage/auth/uploadRequestLog";
    }
}

/*
 * Holds the relative request paths for contacts, friend applications, contact groups, search,
 * organisation lookup, device registration and identity privileges as public static strings. Each
 * field gets its value only from initImContactHttp, which must run before any request code reads a
 * field. Every path begins with a slash and has no host, so the gateway base it is appended to
 * should not end in a slash. The paths fall under three prefixes, /registry, /message and /basic,
 * and each prefix is matched to the gateway named in the comments inside the init method.
 */
package com.cytalin.unificationapilibrary.im.contact.config;

/**
 * 联系人
 * Host-less paths, joined onto a gateway by the RequestApi; null until initImContactHttp() runs.
 */
public class ImContactHttpConfig {

    /**
     * The fields are public and not final, so any code can reassign a path after init. Until
     * initImContactHttp runs they are null, and Java string concatenation turns that null into the
     * literal text "null" at the end of the URL.
     */
    public static String
            IM_CONTACT_INFO_BY_USERID_FROM_REGISTRY, IM_CONTACT_INFO_BY_IDENTITY_FROM_REGISTRY,
            IM_CONTACT_IM_ACCOUNT, IM_CONTACT_IM_ACCOUNT_BY_USER, IM_CONTACT_APPLY_UNDO_COUNT,
            IM_CONTACT_APPLY_ADDFRIENDLIST, IM_CONTACT_ADD_FRIEND_APPLY, IM_CONTACT_APPLY_ADDFRIEND_AGREE,
            IM_CONTACT_APPLY_ADDFRIEND_REFUSE, IM_CONTACT_APPLY_ADDFRIEND_CANCEL,
            IM_CONTACT_APPLY_ADDFRIEND_DELETE, IM_CONTACT_LIST, IM_CONTACT_FIND_IDENTITY_LIST,
            IM_CONTACT_INFO, IM_CONTACT_DEL, IM_CHECK_USER_FRIEND_STATUS, IM_CONTACT_BY_GROUP,
            IM_CONTACT_CREATE_GROUP, IM_CONTACT_UPDATE_GROUP, IM_CONTACT_DELETE_GROUP,
            IM_CONTACT_MOVETO_GROUP, IM_CONTRACT_LIST, IM_CONTRACT_LIST_BY_IDENTITY, IM_ADD_USER_CONTRACT,
            IM_DEL_USER_CONTRACT, IM_CHECK_USER_IS_CONTRACT, IM_CONTACT_SEARCH_USER_LIST,
            IM_CONTACT_SEARCH_USER_IDENTITY_LIST, IM_CONTACT_SEARCH_USER_BY_MOBILE, IM_CONTACT_USER_ORGAN,
            IM_GET_USER_INFO_BY_IDENTITYID, IM_TECHNICALSUPPORT_CONTACT_LIST, IM_CHAT_GET_USERID,
            IM_SET_DEVICE_REGISTER, IM_CLEAR_DEVICE_REGISTER, IM_GET_USER_IDENTITY_PRIVILEGE_INFO,
            IM_MODIFY_USER_IDENTITY_PRIVILEGE;

    /**
     * Assigns fixed literals with no guard, so calling it again simply writes the same values
     * again. As an example, a base address joined with IM_CONTACT_LIST gives that base followed by
     * /registry/auth/contact/friend/list.
     */
    public static void initImContactHttp() {
        // registry-hosted (callers pass ApiApplication.getRegistryServerUrl())
        IM_CONTACT_INFO_BY_USERID_FROM_REGISTRY = "/registry/auth/contact/infoByUserId";
        IM_CONTACT_INFO_BY_IDENTITY_FROM_REGISTRY = "/registry/auth/contact/infoByIdentityId";
        IM_CONTACT_IM_ACCOUNT = "/registry/auth/contact/imAccount";
        IM_CONTACT_IM_ACCOUNT_BY_USER = "/registry/auth/contact/imAccountByUser";
        IM_CONTACT_APPLY_UNDO_COUNT = "/registry/auth/contact/friendApply/undoCount";
        IM_CONTACT_APPLY_ADDFRIENDLIST = "/registry/auth/contact/friendApply/list";
        IM_CONTACT_ADD_FRIEND_APPLY = "/registry/auth/contact/friendApply/add";
        IM_CONTACT_APPLY_ADDFRIEND_AGREE = "/registry/auth/contact/friendApply/agree";
        IM_CONTACT_APPLY_ADDFRIEND_REFUSE = "/registry/auth/contact/friendApply/refuse";
        IM_CONTACT_APPLY_ADDFRIEND_CANCEL = "/registry/auth/contact/friendApply/cancel";
        IM_CONTACT_APPLY_ADDFRIEND_DELETE = "/registry/auth/contact/friendApply/delete";
        IM_CONTACT_LIST = "/registry/auth/contact/friend/list";
        IM_CONTACT_FIND_IDENTITY_LIST = "/registry/auth/contact/friend/listByIdentity";
        IM_CONTACT_INFO = "/registry/auth/contact/friend/info";
        IM_CONTACT_DEL = "/registry/auth/contact/friend/delete";
        IM_CHECK_USER_FRIEND_STATUS = "/registry/auth/contact/friend/checkStatus";
        IM_CONTACT_BY_GROUP = "/registry/auth/contact/group/members";
        IM_CONTACT_CREATE_GROUP = "/registry/auth/contact/group/create";
        IM_CONTACT_UPDATE_GROUP = "/registry/auth/contact/group/update";
        IM_CONTACT_DELETE_GROUP = "/registry/auth/contact/group/delete";
        IM_CONTACT_MOVETO_GROUP = "/registry/auth/contact/group/moveContact";
        IM_CONTRACT_LIST = "/registry/auth/contact/contract/list";
        IM_CONTRACT_LIST_BY_IDENTITY = "/registry/auth/contact/contract/listByIdentity";
        IM_ADD_USER_CONTRACT = "/registry/auth/contact/contract/add";
        IM_DEL_USER_CONTRACT = "/registry/auth/contact/contract/delete";
        IM_CHECK_USER_IS_CONTRACT = "/registry/auth/contact/contract/check";
        IM_CONTACT_SEARCH_USER_LIST = "/registry/auth/contact/search/userList";
        IM_CONTACT_SEARCH_USER_IDENTITY_LIST = "/registry/auth/contact/search/userIdentityList";
        IM_CONTACT_SEARCH_USER_BY_MOBILE = "/registry/auth/contact/search/userByMobile";
        IM_CONTACT_USER_ORGAN = "/registry/auth/contact/userOrgan";
        IM_GET_USER_INFO_BY_IDENTITYID = "/registry/auth/contact/userInfoByIdentityId";
        IM_TECHNICALSUPPORT_CONTACT_LIST = "/registry/auth/contact/technicalSupportList";
        // Unlike the paths around it, this one begins with /message and not /registry.
        IM_CHAT_GET_USERID = "/message/auth/session/getUserId";
        // message centre (callers pass the user's messageCenterGatewayUrl)
        IM_SET_DEVICE_REGISTER = "/message/auth/device/register";
        // Paired with IM_SET_DEVICE_REGISTER; both sit under /message/auth/device/.
        IM_CLEAR_DEVICE_REGISTER = "/message/auth/device/clear";
        // business domain gateway
        IM_GET_USER_IDENTITY_PRIVILEGE_INFO = "/basic/auth/identity/privilege/get";
        IM_MODIFY_USER_IDENTITY_PRIVILEGE = "/basic/auth/identity/privilege/modify";
    }
}

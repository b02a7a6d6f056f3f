/*
 * Holds the relative paths for group chat actions, such as create, detail, disband, renaming,
 * announcements, member management, switches and card styles, as public static strings.
 * initImGroupHttp sets them all and must run before any request code reads them, since a null
 * field joined into a URL becomes the text "null". Every path begins with a slash and has no host.
 */
package com.cytalin.unificationapilibrary.im.group.config;

/**
 * 群聊
 * Host-less paths, joined onto a gateway by the RequestApi; null until initImGroupHttp() runs.
 */
public class ImGroupHttpConfig {

    public static String
            IM_GROUP_CREATE_GROUP, IM_GROUP_DETAIL, IM_GROUP_BANDED_GROUP, IM_GROUP_EDIT_NAME,
            IM_GROUP_EDIT_ANNOUNCE, IM_GROUP_MEM_LIST_BYGROUP, IM_GROUP_ADD_MEM, IM_GROUP_DELETE_MEM,
            IM_GROUP_SET_MEM_ADMIN, IM_GROUP_SET_MEM_COMMON, IM_GROUP_UPDATE_NICKNAME,
            IM_GROUP_SET_SHOW_SWITCH, IM_GROUP_MODIFY_ADDUSER_FLAG, IM_GROUP_MODIFY_AUTO_AUDIT_FLAG,
            IM_GROUP_GET_STYLEID_BY_GROUPID, IM_GROUP_GET_CARD_STYLE_BY_ID,
            IM_GROUP_GET_CARD_STYLE_DEFAULT_BY_EID;

    /**
     * Assigns fixed literals with no guard, so calling it more than once does no harm. The first
     * fifteen paths share the /message/auth/group/ prefix.
     */
    public static void initImGroupHttp() {
        IM_GROUP_CREATE_GROUP = "/message/auth/group/create";
        IM_GROUP_DETAIL = "/message/auth/group/detail";
        IM_GROUP_BANDED_GROUP = "/message/auth/group/disband";
        IM_GROUP_EDIT_NAME = "/message/auth/group/editName";
        IM_GROUP_EDIT_ANNOUNCE = "/message/auth/group/editAnnounce";
        IM_GROUP_MEM_LIST_BYGROUP = "/message/auth/group/member/list";
        IM_GROUP_ADD_MEM = "/message/auth/group/member/add";
        IM_GROUP_DELETE_MEM = "/message/auth/group/member/delete";
        IM_GROUP_SET_MEM_ADMIN = "/message/auth/group/member/setAdmin";
        IM_GROUP_SET_MEM_COMMON = "/message/auth/group/member/setCommon";
        IM_GROUP_UPDATE_NICKNAME = "/message/auth/group/member/updateNickname";
        IM_GROUP_SET_SHOW_SWITCH = "/message/auth/group/setNicknameSwitch";
        IM_GROUP_MODIFY_ADDUSER_FLAG = "/message/auth/group/setAddUserFlag";
        IM_GROUP_MODIFY_AUTO_AUDIT_FLAG = "/message/auth/group/setAutoAuditFlag";
        // This returns a style id that can then be passed to the card style lookups below.
        IM_GROUP_GET_STYLEID_BY_GROUPID = "/message/auth/group/getStyleId";
        // card styles live on the enterprise's business domain gateway
        IM_GROUP_GET_CARD_STYLE_BY_ID = "/basic/auth/groupCardStyle/get";
        IM_GROUP_GET_CARD_STYLE_DEFAULT_BY_EID = "/basic/auth/groupCardStyle/getDefault";
    }
}

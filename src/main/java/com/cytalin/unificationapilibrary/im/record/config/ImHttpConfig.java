/*
 * Holds the session-related paths, one for the unread-count query and five for creating chats or
 * group sessions, as public static strings. initImHttp sets them all, and ImRecordRequestApi
 * appends them to a server URL, so it must run before those calls.
 */
package com.cytalin.unificationapilibrary.im.record.config;

/**
 * 会话
 * Host-less paths, joined onto a message gateway; null until initImHttp() runs.
 */
public class ImHttpConfig {

    public static String
            IM_CHAT_GET_NEWMESSAGE_COUNT, IM_RECORD_CREATE_SINGLE_CHAT, IM_RECORD_CREATE_BUSINESS_SINGLE_CHAT,
            IM_RECORD_CREATE_CARD_SINGLE_CHAT, IM_RECORD_CREATE_BUSINESS_GROUP_SESSION,
            IM_RECORD_CREATE_CARD_GROUP_SESSION;

    /**
     * All six paths share the /message/process/auth/ prefix and begin with a slash, so the server
     * URL they are appended to needs no trailing slash.
     */
    public static void initImHttp() {
        IM_CHAT_GET_NEWMESSAGE_COUNT = "/message/process/auth/query/message/unreadCount";
        IM_RECORD_CREATE_SINGLE_CHAT = "/message/process/auth/session/createSingleChat";
        IM_RECORD_CREATE_BUSINESS_SINGLE_CHAT = "/message/process/auth/session/createBusinessSingleChat";
        IM_RECORD_CREATE_CARD_SINGLE_CHAT = "/message/process/auth/session/createCardSingleChat";
        IM_RECORD_CREATE_BUSINESS_GROUP_SESSION = "/message/process/auth/session/createBusinessGroupSession";
        IM_RECORD_CREATE_CARD_GROUP_SESSION = "/message/process/auth/session/createCardGroupSession";
    }
}

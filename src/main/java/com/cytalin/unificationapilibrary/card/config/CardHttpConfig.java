/*
 * Holds card, label, business-info and storage endpoint paths in public static fields that
 * initCardHttp fills. Until that call runs every field is null, and a later call reassigns the
 * same literals. Not every path shares a root. Most start with /board/auth/card or
 * /board/auth/label, but the business-info path is relative to the basic service, and the storage
 * paths start at /storage. Callers must therefore add the right prefix for each field rather than
 * one common base.
 */
package com.cytalin.unificationapilibrary.card.config;

/**
 * 卡片
 * Host-less paths, joined onto a gateway by the RequestApi; null until initCardHttp() runs.
 */
public class CardHttpConfig {

    /**
     * One String per endpoint, declared together. A field that is never assigned would stay null,
     * and Java concatenation would turn it into the text "null".
     */
    public static String
            CREATE_CARD_IN_BOARD, CARD_BASIC_CARDINFO, CARD_APPLY_DETAIL_INFO, CARD_APPLY_INSTANT_TRACK_LIST,
            CARD_APPLY_TRACE_IMG, CARD_GET_DEFINE, CARD_UPDATE_CARD_INFO, CARD_UPDATE_CARD_TITLE,
            CARD_UPDATE_CARD_DESC, CARD_UPDATE_CARD_STATUS, CARD_UPDATE_CARD_START_TIME,
            CARD_UPDATE_CARD_END_TIME, CARD_UPDATE_CARD_WORKING_HOUR, CARD_DELETE_IN_CARD,
            CARD_ARCHIVE_CARD_IN_CARD, CARD_CANCEL_ARCHIVE_CARD_IN_CARD, CARD_ADD_CARD_FOLLOW_IN_CARD,
            CARD_CANCEL_CARD_FOLLOW_IN_CARD, CARD_RECEIVE_CARD, CARD_RECEIVE_CARD_BATCH, CARD_TASK_FORWARD,
            CARD_DISPOSE_RELATION, CARD_MEMBER_LIST, CARD_GET_MEMBER_LIST, CARD_ADD_USER_BATCH,
            CARD_DELETE_USER, CARD_APPROVE_ADD, CARD_APPROVE_DEL, CARD_REMIND_LIST, CARD_ADD_REMIND_CONFIG,
            CARD_UPDATE_REMIND_CONFIG, CARD_DELETE_REMIND_CONFIG, CARD_ADD_ATTACHMENT_IN_CARD,
            CARD_GET_ATTACHMENT_LIST_BY_ATTACHMENTTYPE_IN_CARD, CARD_DEL_FILE, CREATE_INVENTORY_IN_CARD,
            DEL_INVENTORY_IN_CARD, EVALUATE_CREATE_IN_CARD, EVALUATE_DEL_IN_CARD, EVALUATE_LIST_IN_CARD,
            CARD_LABEL_GET_MYLABEL_LIST, CARD_LABEL_ADD_LABEL, CARD_LABEL_UPDATE_LABEL, CARD_LABEL_DEL_LABEL,
            CARD_LABEL_ADDLABEL_BATCH, CARD_GET_YEWU_INFO, CARD_UPLOAD_FILE, CARD_DOWNLOAD_FILE,
            CARD_SHOW_ATTACHMENT_IMG;

    /**
     * Assigns every declared field. Each assignment is independent, so they can be reordered
     * freely.
     */
    public static void initCardHttp() {
        // The card core: create, read, the apply-trace reads, the per-attribute updates, and the
        // archive, follow, receive and forward actions, all under /board/auth/card.
        CREATE_CARD_IN_BOARD = "/board/auth/card/create";
        CARD_BASIC_CARDINFO = "/board/auth/card/basicInfo";
        CARD_APPLY_DETAIL_INFO = "/board/auth/card/applyDetail";
        CARD_APPLY_INSTANT_TRACK_LIST = "/board/auth/card/applyTraceList";
        CARD_APPLY_TRACE_IMG = "/board/auth/card/applyTraceImg";
        CARD_GET_DEFINE = "/board/auth/card/define";
        CARD_UPDATE_CARD_INFO = "/board/auth/card/update";
        CARD_UPDATE_CARD_TITLE = "/board/auth/card/updateTitle";
        CARD_UPDATE_CARD_DESC = "/board/auth/card/updateDesc";
        CARD_UPDATE_CARD_STATUS = "/board/auth/card/updateStatus";
        CARD_UPDATE_CARD_START_TIME = "/board/auth/card/updateStartTime";
        CARD_UPDATE_CARD_END_TIME = "/board/auth/card/updateEndTime";
        CARD_UPDATE_CARD_WORKING_HOUR = "/board/auth/card/updateWorkingHour";
        CARD_DELETE_IN_CARD = "/board/auth/card/delete";
        CARD_ARCHIVE_CARD_IN_CARD = "/board/auth/card/archive";
        CARD_CANCEL_ARCHIVE_CARD_IN_CARD = "/board/auth/card/cancelArchive";
        CARD_ADD_CARD_FOLLOW_IN_CARD = "/board/auth/card/follow";
        CARD_CANCEL_CARD_FOLLOW_IN_CARD = "/board/auth/card/cancelFollow";
        CARD_RECEIVE_CARD = "/board/auth/card/receive";
        CARD_RECEIVE_CARD_BATCH = "/board/auth/card/receiveBatch";
        // The field name says forward, but the path sent is forwardBatch.
        CARD_TASK_FORWARD = "/board/auth/card/forwardBatch";
        // The path word is dissolveRelation; only this string reaches the server, whatever the
        // field is called.
        CARD_DISPOSE_RELATION = "/board/auth/card/dissolveRelation";
        // memberList and user/list are two separate endpoints, so choose the field that matches
        // the endpoint you need.
        CARD_MEMBER_LIST = "/board/auth/card/user/memberList";
        CARD_GET_MEMBER_LIST = "/board/auth/card/user/list";
        CARD_ADD_USER_BATCH = "/board/auth/card/user/addBatch";
        CARD_DELETE_USER = "/board/auth/card/user/delete";
        // Approve, remind, attachment, inventory and evaluate operations each nest under their own
        // subfolder of /board/auth/card.
        CARD_APPROVE_ADD = "/board/auth/card/approve/add";
        CARD_APPROVE_DEL = "/board/auth/card/approve/delete";
        CARD_REMIND_LIST = "/board/auth/card/remind/list";
        CARD_ADD_REMIND_CONFIG = "/board/auth/card/remind/add";
        CARD_UPDATE_REMIND_CONFIG = "/board/auth/card/remind/update";
        CARD_DELETE_REMIND_CONFIG = "/board/auth/card/remind/delete";
        CARD_ADD_ATTACHMENT_IN_CARD = "/board/auth/card/attachment/add";
        CARD_GET_ATTACHMENT_LIST_BY_ATTACHMENTTYPE_IN_CARD = "/board/auth/card/attachment/listByType";
        CARD_DEL_FILE = "/board/auth/card/attachment/delete";
        CREATE_INVENTORY_IN_CARD = "/board/auth/card/inventory/create";
        DEL_INVENTORY_IN_CARD = "/board/auth/card/inventory/delete";
        EVALUATE_CREATE_IN_CARD = "/board/auth/card/evaluate/create";
        EVALUATE_DEL_IN_CARD = "/board/auth/card/evaluate/delete";
        EVALUATE_LIST_IN_CARD = "/board/auth/card/evaluate/list";
        // Label paths leave the card folder and sit under /board/auth/label, including the batch
        // add of labels to cards.
        CARD_LABEL_GET_MYLABEL_LIST = "/board/auth/label/myList";
        CARD_LABEL_ADD_LABEL = "/board/auth/label/add";
        CARD_LABEL_UPDATE_LABEL = "/board/auth/label/update";
        CARD_LABEL_DEL_LABEL = "/board/auth/label/delete";
        CARD_LABEL_ADDLABEL_BATCH = "/board/auth/label/addToCardBatch";
        // relative to the "/basic" service: callers add gateway + "/basic"
        CARD_GET_YEWU_INFO = "/auth/business/getBusinessInfo";
        // The upload path is under /storage, outside the board service root.
        CARD_UPLOAD_FILE = "/storage/auth/upload";
        // Ends in a slash, so a caller must append a further path segment before sending.
        CARD_DOWNLOAD_FILE = "/storage/unauth/download/";
        // Holds the same literal as CARD_DOWNLOAD_FILE, so both build identical URLs. Changing one
        // does not change the other.
        CARD_SHOW_ATTACHMENT_IMG = "/storage/unauth/download/";
    }
}

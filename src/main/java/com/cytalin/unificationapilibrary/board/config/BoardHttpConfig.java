/*
 * Holds the board, desk, list and board-card endpoint paths in public static fields that one init
 * method fills. Callers must run initBoardHttp before building any request from these fields.
 * Running it again just reassigns the same literals, so repeat calls do no harm. The fields are
 * public and not final, so any code can replace a path after init, and later readers will see the
 * replacement.
 */
package com.cytalin.unificationapilibrary.board.config;

/**
 * 看板
 * Host-less paths, joined onto a gateway by the RequestApi; null until initBoardHttp() runs.
 */
public class BoardHttpConfig {

    /**
     * One String per endpoint, defaulting to null. If Java concatenates one of these before init,
     * the text "null" ends up in the URL and no error is thrown.
     */
    public static String
            BOARD_SAVE_BOARD, BOARD_INFO, BOARD_UPDATE_BOARD_INFO, BOARD_DELETE_BOARD, BOARD_QUIT_BOARD,
            BOARD_SEARCH, BOARD_ARCHIVE_BOARD, BOARD_CANCEL_ARCHIVED_BOARD, BOARD_GET_ARCHIVED_BOARD_LIST,
            BOARD_SET_BOARD_FOLLOW_STATUS_IN_BOARD, BOARD_CANCEL_BOARD_FOLLOW_STATUS_IN_BOARD,
            BOARD_GET_CONFIG_IN_BOARD, BOARD_LASTEST_LIST, BOARD_MYCREATE_LIST, BOARD_MYFOLLOW_LIST,
            BOARD_MY_PARTY_LIST, BOARD_MY_PARTY_LIST_BY_ENTERPRISE, BOARD_MY_PARTY_LIST_BY_IDENTITY,
            BOARD_PUBLIC_ORGAN_LIST, BOARD_MEMBERLIST_IN_BOARD, BOARD_ADD_BOARD_USER, BOARD_DELETE_BOARD_USER,
            BOARD_UPDATE_USER_ROLE_IN_BOARD, BOARD_GET_DRAWER_LIST, BOARD_CREATE_DESK, BOARD_UPDATE_DESK,
            BOARD_DELETE_DESK, BOARD_DEL_FOLDER, BOARD_MOVE_BOARD_TO_FOLDER, BOARD_MOVE_BOARD_TO_DESK,
            BOARD_MOVE_FOLDER_TO_DESK, BOARD_GET_LIST_IN_BOARD, BOARD_CREATE_LIST_IN_BOARD,
            BOARD_EDIT_LIST_NAME_IN_BOARD, BOARD_DELETE_LIST_IN_BOARD, BOARD_ARCHIVE_LIST_IN_BOARD,
            BOARD_MOVE_LIST_TO_OTHER_BOARD, BOARD_MOVE_LIST_TO_OTHER_ORDER_IN_BOARD,
            BOARD_MOVE_ALL_CARD_TO_OTHER_LIST_IN_BOARD, BOARD_MOVE_CARD_TO_OTHER_LIST_IN_BOARD,
            BOARD_ARCHIVED_CARD_LIST_IN_BOARD, CARD_LIST_IN_BOARD;

    /**
     * Gives every field declared above a literal path. No path depends on another, so the order of
     * the assignments does not matter.
     */
    public static void initBoardHttp() {
        // Board-level operations such as save, info, archive, follow and the personal list queries
        // share the /board/auth/board prefix.
        BOARD_SAVE_BOARD = "/board/auth/board/save";
        BOARD_INFO = "/board/auth/board/info";
        BOARD_UPDATE_BOARD_INFO = "/board/auth/board/update";
        BOARD_DELETE_BOARD = "/board/auth/board/delete";
        BOARD_QUIT_BOARD = "/board/auth/board/quit";
        BOARD_SEARCH = "/board/auth/board/search";
        BOARD_ARCHIVE_BOARD = "/board/auth/board/archive";
        BOARD_CANCEL_ARCHIVED_BOARD = "/board/auth/board/cancelArchive";
        BOARD_GET_ARCHIVED_BOARD_LIST = "/board/auth/board/archivedList";
        BOARD_SET_BOARD_FOLLOW_STATUS_IN_BOARD = "/board/auth/board/follow";
        BOARD_CANCEL_BOARD_FOLLOW_STATUS_IN_BOARD = "/board/auth/board/cancelFollow";
        BOARD_GET_CONFIG_IN_BOARD = "/board/auth/board/config";
        BOARD_LASTEST_LIST = "/board/auth/board/lastestList";
        BOARD_MYCREATE_LIST = "/board/auth/board/myCreateList";
        BOARD_MYFOLLOW_LIST = "/board/auth/board/myFollowList";
        BOARD_MY_PARTY_LIST = "/board/auth/board/myPartyList";
        BOARD_MY_PARTY_LIST_BY_ENTERPRISE = "/board/auth/board/myPartyListByEnterprise";
        BOARD_MY_PARTY_LIST_BY_IDENTITY = "/board/auth/board/myPartyListByIdentity";
        BOARD_PUBLIC_ORGAN_LIST = "/board/auth/board/publicOrganList";
        // Membership paths nest one level deeper, under /board/auth/board/user.
        BOARD_MEMBERLIST_IN_BOARD = "/board/auth/board/user/list";
        BOARD_ADD_BOARD_USER = "/board/auth/board/user/add";
        BOARD_DELETE_BOARD_USER = "/board/auth/board/user/delete";
        BOARD_UPDATE_USER_ROLE_IN_BOARD = "/board/auth/board/user/updateRole";
        // Desk paths sit beside board paths under /board/auth/desk, and they also carry the folder
        // delete and the folder and board moves.
        BOARD_GET_DRAWER_LIST = "/board/auth/desk/drawerList";
        BOARD_CREATE_DESK = "/board/auth/desk/create";
        BOARD_UPDATE_DESK = "/board/auth/desk/update";
        BOARD_DELETE_DESK = "/board/auth/desk/delete";
        BOARD_DEL_FOLDER = "/board/auth/desk/deleteFolder";
        BOARD_MOVE_BOARD_TO_FOLDER = "/board/auth/desk/moveBoardToFolder";
        BOARD_MOVE_BOARD_TO_DESK = "/board/auth/desk/moveBoardToDesk";
        BOARD_MOVE_FOLDER_TO_DESK = "/board/auth/desk/moveFolderToDesk";
        // List paths under /board/auth/list, including the single-card and all-card moves between
        // lists.
        BOARD_GET_LIST_IN_BOARD = "/board/auth/list/list";
        BOARD_CREATE_LIST_IN_BOARD = "/board/auth/list/create";
        BOARD_EDIT_LIST_NAME_IN_BOARD = "/board/auth/list/updateName";
        BOARD_DELETE_LIST_IN_BOARD = "/board/auth/list/delete";
        BOARD_ARCHIVE_LIST_IN_BOARD = "/board/auth/list/archive";
        BOARD_MOVE_LIST_TO_OTHER_BOARD = "/board/auth/list/moveToBoard";
        BOARD_MOVE_LIST_TO_OTHER_ORDER_IN_BOARD = "/board/auth/list/moveOrder";
        BOARD_MOVE_ALL_CARD_TO_OTHER_LIST_IN_BOARD = "/board/auth/list/moveAllCard";
        BOARD_MOVE_CARD_TO_OTHER_LIST_IN_BOARD = "/board/auth/list/moveCard";
        // These two card reads use /board/auth/card, the same prefix CardHttpConfig uses for its
        // card endpoints.
        BOARD_ARCHIVED_CARD_LIST_IN_BOARD = "/board/auth/card/archivedList";
        CARD_LIST_IN_BOARD = "/board/auth/card/listByStatus";
    }
}

/*
 * Holds task-compass endpoint paths in public static fields that initCompassHttp fills. Every path
 * lives under /board/auth/compass. The fields stay null until that call, and repeat calls reassign
 * the same literals. The category paths nest one level deeper under /category, so moving or
 * renaming that folder means editing each of them.
 */
package com.cytalin.unificationapilibrary.compass.config;

/**
 * 任务罗盘
 * Host-less paths, joined onto a gateway by the RequestApi; null until initCompassHttp() runs.
 */
public class CompassHttpConfig {

    /**
     * One mutable String per endpoint. If a request is built before init, Java concatenation
     * inserts the text "null".
     */
    public static String
            COMPASS_GET_TASK_COUNT, COMPASS_GET_TASK_COUNT_BY_COMPANY, COMPASS_GET_TASK_COUNT_BY_IDENTITY,
            COMPASS_UNDO_TASK_LIST, COMPASS_ALLOT_TASK_LIST, COMPASS_ONDOING_TASK_LIST,
            COMPASS_DONE_TASK_LIST, COMPASS_MYCREATE_TASK_LIST, COMPASS_FOLLOW_TASK_LIST,
            COMPASS_MYUNREAD_TASK_LIST, COMPASS_SUSPEND_TASK_LIST, COMPASS_FOLLOW_TASK,
            COMPASS_FOLLOW_TASK_BATCH, COMPASS_CANCEL_FOLLOW_TASK, COMPASS_CANCEL_FOLLOW_TASK_BATCH,
            COMPASS_CATEGORY_LIST, COMPASS_CREATE_CATEGORY, COMPASS_UPDATE_CATEGORY_NAME,
            COMPASS_DEL_CATEGORY, COMPASS_TASK_LIST_BY_CATEGORY, COMPASS_COPY_TAST_TO_CATEGORY,
            COMPASS_MOVE_FROM_CATEGORY_TO_NEW_CATEGORY, COMPASS_DEL_TAST_TO_CATEGORY,
            COMPASS_DEL_TAST_TO_CATEGORY_BATCH;

    /**
     * Assigns every field declared above. No assignment depends on another, so their order is
     * free.
     */
    public static void initCompassHttp() {
        // The three count paths differ only by scope: all tasks, by enterprise, and by identity.
        COMPASS_GET_TASK_COUNT = "/board/auth/compass/taskCount";
        COMPASS_GET_TASK_COUNT_BY_COMPANY = "/board/auth/compass/taskCountByEnterprise";
        COMPASS_GET_TASK_COUNT_BY_IDENTITY = "/board/auth/compass/taskCountByIdentity";
        // The task list views. The suspended list uses the path word suspend, without the List
        // suffix the others carry.
        COMPASS_UNDO_TASK_LIST = "/board/auth/compass/undoList";
        COMPASS_ALLOT_TASK_LIST = "/board/auth/compass/allotList";
        COMPASS_ONDOING_TASK_LIST = "/board/auth/compass/ongoingList";
        COMPASS_DONE_TASK_LIST = "/board/auth/compass/doneList";
        COMPASS_MYCREATE_TASK_LIST = "/board/auth/compass/myCreateList";
        COMPASS_FOLLOW_TASK_LIST = "/board/auth/compass/followList";
        COMPASS_MYUNREAD_TASK_LIST = "/board/auth/compass/myUnreadList";
        COMPASS_SUSPEND_TASK_LIST = "/board/auth/compass/suspend";
        // Follow and unfollow each come in single and batch forms with separate paths.
        COMPASS_FOLLOW_TASK = "/board/auth/compass/follow";
        COMPASS_FOLLOW_TASK_BATCH = "/board/auth/compass/followBatch";
        COMPASS_CANCEL_FOLLOW_TASK = "/board/auth/compass/cancelFollow";
        COMPASS_CANCEL_FOLLOW_TASK_BATCH = "/board/auth/compass/cancelFollowBatch";
        // Category management and per-category task operations: copy, move, and single or batch
        // delete.
        COMPASS_CATEGORY_LIST = "/board/auth/compass/category/list";
        COMPASS_CREATE_CATEGORY = "/board/auth/compass/category/create";
        COMPASS_UPDATE_CATEGORY_NAME = "/board/auth/compass/category/updateName";
        COMPASS_DEL_CATEGORY = "/board/auth/compass/category/delete";
        COMPASS_TASK_LIST_BY_CATEGORY = "/board/auth/compass/category/taskList";
        COMPASS_COPY_TAST_TO_CATEGORY = "/board/auth/compass/category/copyTask";
        COMPASS_MOVE_FROM_CATEGORY_TO_NEW_CATEGORY = "/board/auth/compass/category/moveTask";
        COMPASS_DEL_TAST_TO_CATEGORY = "/board/auth/compass/category/deleteTask";
        COMPASS_DEL_TAST_TO_CATEGORY_BATCH = "/board/auth/compass/category/deleteTaskBatch";
    }
}

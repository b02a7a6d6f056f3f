/*
 * Keeps the attendance module's request paths as public static strings. They start out null and
 * are all filled by initAttendanceHttp. Under /attendance/auth/ the paths group by resource: sign
 * records, clock, groups, banci, schedule, extra-work rules, reminders, applications with a create
 * and detail pair per kind, leave, statistics and rank. ATTENDANCE_SHOW_IMG alone points
 * elsewhere, into storage. The fields are not final, so any code may reassign one, and a later
 * call to initAttendanceHttp restores these values.
 */
package com.cytalin.unificationapilibrary.attendance.config;

/**
 * 考勤
 * Host-less paths, joined onto a gateway by the RequestApi; null until initAttendanceHttp() runs.
 */
public class AttendanceHttpConfig {

    /**
     * One declaration gives every name the same modifiers and type. Each stays null until
     * initAttendanceHttp runs, so a path read before then is null.
     */
    public static String
            ATTENDANCE_CREATE_SIGN, ATTENDANCE_GET_SIGN_LIST, ATTENDANCE_PERSON_SIGN_HISTORY,
            ATTENDANCE_SIGN_PERSON_MORE_DISCRTION_DETAIL, ATTENDANCE_SIGN_FOOT_MARK_LIST_BY_TEAM,
            ATTENDANCE_SIGN_KAOQIN_GROUP_FOR_LOCATION_IMG, ATTENDANCE_SIGN_FOOT_MARK_DISTRIBUTION_FOR_MAP,
            ATTENDANCE_PUSH_CLOCK, ATTENDANCE_CHECKIN_LATEFLAG, ATTENDANCE_CHECKOUT_LEAVEEARLYFLAG,
            ATTENDANCE_CREATE_ATTEND_GROUP, ATTENDANCE_ATTENDANCEGROUP_LIST,
            ATTENDANCE_ATTENDANCEGROUP_DETAIL, ATTENDANCE_ATTENDANCEGROUP_DEL,
            ATTENDANCE_UPDATE_ATTENDANCEGROUP_MEMS, ATTENDANCE_UPDATE_ATTENDANCEGROUP_RULE,
            STATISTIC_ATTEND_GROUP_LIST, ATTENDANCE_BANCI_CREATE, ATTENDANCE_BANCI_UPDATE,
            ATTENDANCE_BANCI_DEL, ATTENDANCE_BANCI_DETAIL, ATTENDANCE_BANCI_LIST,
            ATTENDANCE_GET_SCHEDULE_LIST, ATTEND_SET_WORKRANK, ATTENDANCE_CREATE_EXTRAWORK_RULE,
            ATTENDANCE_UPDATE_EXTRAWORK_RULE, ATTENDANCE_DEL_EXTRAWORKRULE, ATTENDANCE_GET_EXTRAWORKRULE_INFO,
            ATTENDANCE_JIABAN_RULE_LIST, ATTEND_GET_REMIND_CONFIG, ATTEND_SAVE_REMIND_CONFIG,
            ATTEND_APPLY_GET_TYPE, ATTENDANCE_CREATE_LEAVE_APPLY, ATTENDANCE_LEAVE_APPROVALDETAIL,
            ATTENDANCE_CREATE_XIAOJIA_APPLY, ATTENDANCE_XIAOJIA_APPROVALDETAIL, ATTENDANCE_CREATE_BU_KA_APPLY,
            ATTENDANCE_BU_KA_APPROVALDETAIL, ATTENDANCE_CREATE_BUSINESSTRIP_APPLY,
            ATTENDANCE_BUSSINESSTRIP_APPROVALDETAIL, ATTENDANCE_CREATE_EXTRAWORK_APPLY,
            ATTENDANCE_EXTRAWORK_APPROVALDETAIL, ATTENDANCE_CREATE_OUT_APPLY, ATTENDANCE_OUT_APPROVALDETAIL,
            ATTENDANCE_MY_CREATED_APPROVAL_LIST, ATTENDANCE_WAIT_APPROVAL_LIST,
            ATTENDANCE_MYDONE_APPROVAL_LIST, ATTENDANCE_MY_CC_APPROVAL_LIST, ATTENDANCE_APPLY_LEAVE_TYPE_LIST,
            ATTENDANCE_LEAVE_BALANCE, ATTENDANCE_LEAVE_BALANCE_BYIDENTITYID, ATTEND_MY_LEAVE_LIST,
            ATTENDANCE_DAYCOUNTHOSELIST, ATTENDANCE_MONTHCOUNTLIST, ATTENDANCEMEMBER, ATTENDANCEMEMBERMONTH,
            ATTENDANCE_MYMONTHCOUNT, ATTENDANCE_STATISTICS_ATTENDANCEINFO_BY_USER,
            ATTENDANCE_GET_ATTENDGROWTH_LIST, ATTENDANCE_DAY_LATERANKLIST, ATTENDANCE_LATERANKLIST,
            ATTENDANCE_EARLYRANKLIST, ATTENDANCE_DILIGENCERANKLIST, ATTENDANCE_SHOW_IMG;

    /**
     * Only assigns string constants, so running it again leaves the same values and resets any
     * field changed since.
     */
    public static void initAttendanceHttp() {
        // Sign records: create, list, own history, detail, and three foot-mark queries by team and
        // by member.
        ATTENDANCE_CREATE_SIGN = "/attendance/auth/sign/create";
        ATTENDANCE_GET_SIGN_LIST = "/attendance/auth/sign/list";
        ATTENDANCE_PERSON_SIGN_HISTORY = "/attendance/auth/sign/myHistory";
        ATTENDANCE_SIGN_PERSON_MORE_DISCRTION_DETAIL = "/attendance/auth/sign/detail";
        ATTENDANCE_SIGN_FOOT_MARK_LIST_BY_TEAM = "/attendance/auth/sign/footMarkListByTeam";
        ATTENDANCE_SIGN_KAOQIN_GROUP_FOR_LOCATION_IMG = "/attendance/auth/sign/teamFootMarkList";
        ATTENDANCE_SIGN_FOOT_MARK_DISTRIBUTION_FOR_MAP = "/attendance/auth/sign/memberFootMarkList";
        // Clock push, plus two flag queries for late check-in and early check-out.
        ATTENDANCE_PUSH_CLOCK = "/attendance/auth/clock/push";
        ATTENDANCE_CHECKIN_LATEFLAG = "/attendance/auth/clock/checkInLateFlag";
        ATTENDANCE_CHECKOUT_LEAVEEARLYFLAG = "/attendance/auth/clock/checkOutLeaveEarlyFlag";
        // Attendance group paths. statisticList shares this prefix even though its field is named
        // STATISTIC_ rather than ATTENDANCE_.
        ATTENDANCE_CREATE_ATTEND_GROUP = "/attendance/auth/group/create";
        ATTENDANCE_ATTENDANCEGROUP_LIST = "/attendance/auth/group/list";
        ATTENDANCE_ATTENDANCEGROUP_DETAIL = "/attendance/auth/group/detail";
        ATTENDANCE_ATTENDANCEGROUP_DEL = "/attendance/auth/group/delete";
        ATTENDANCE_UPDATE_ATTENDANCEGROUP_MEMS = "/attendance/auth/group/updateMembers";
        ATTENDANCE_UPDATE_ATTENDANCEGROUP_RULE = "/attendance/auth/group/updateRule";
        STATISTIC_ATTEND_GROUP_LIST = "/attendance/auth/group/statisticList";
        // banci paths: create, update, delete, detail and list.
        ATTENDANCE_BANCI_CREATE = "/attendance/auth/banci/create";
        ATTENDANCE_BANCI_UPDATE = "/attendance/auth/banci/update";
        ATTENDANCE_BANCI_DEL = "/attendance/auth/banci/delete";
        ATTENDANCE_BANCI_DETAIL = "/attendance/auth/banci/detail";
        ATTENDANCE_BANCI_LIST = "/attendance/auth/banci/list";
        // Schedule list and setWorkRank, both under /schedule.
        ATTENDANCE_GET_SCHEDULE_LIST = "/attendance/auth/schedule/list";
        ATTEND_SET_WORKRANK = "/attendance/auth/schedule/setWorkRank";
        // Extra-work rules: create, update, delete, detail and list. The list's field says JIABAN,
        // but its path uses extraworkRule like the others.
        ATTENDANCE_CREATE_EXTRAWORK_RULE = "/attendance/auth/extraworkRule/create";
        ATTENDANCE_UPDATE_EXTRAWORK_RULE = "/attendance/auth/extraworkRule/update";
        ATTENDANCE_DEL_EXTRAWORKRULE = "/attendance/auth/extraworkRule/delete";
        ATTENDANCE_GET_EXTRAWORKRULE_INFO = "/attendance/auth/extraworkRule/detail";
        ATTENDANCE_JIABAN_RULE_LIST = "/attendance/auth/extraworkRule/list";
        // Reminder config, one path to read and one to save.
        ATTEND_GET_REMIND_CONFIG = "/attendance/auth/remind/getConfig";
        ATTEND_SAVE_REMIND_CONFIG = "/attendance/auth/remind/saveConfig";
        // Application type list, then a create and detail pair for each kind in this order: leave,
        // xiaojia, buka, businessTrip, extrawork and out.
        ATTEND_APPLY_GET_TYPE = "/attendance/auth/apply/typeList";
        ATTENDANCE_CREATE_LEAVE_APPLY = "/attendance/auth/apply/leave/create";
        ATTENDANCE_LEAVE_APPROVALDETAIL = "/attendance/auth/apply/leave/detail";
        ATTENDANCE_CREATE_XIAOJIA_APPLY = "/attendance/auth/apply/xiaojia/create";
        ATTENDANCE_XIAOJIA_APPROVALDETAIL = "/attendance/auth/apply/xiaojia/detail";
        ATTENDANCE_CREATE_BU_KA_APPLY = "/attendance/auth/apply/buka/create";
        ATTENDANCE_BU_KA_APPROVALDETAIL = "/attendance/auth/apply/buka/detail";
        ATTENDANCE_CREATE_BUSINESSTRIP_APPLY = "/attendance/auth/apply/businessTrip/create";
        ATTENDANCE_BUSSINESSTRIP_APPROVALDETAIL = "/attendance/auth/apply/businessTrip/detail";
        ATTENDANCE_CREATE_EXTRAWORK_APPLY = "/attendance/auth/apply/extrawork/create";
        ATTENDANCE_EXTRAWORK_APPROVALDETAIL = "/attendance/auth/apply/extrawork/detail";
        ATTENDANCE_CREATE_OUT_APPLY = "/attendance/auth/apply/out/create";
        ATTENDANCE_OUT_APPROVALDETAIL = "/attendance/auth/apply/out/detail";
        // Four application list queries: myCreated, wait, myDone and myCc.
        ATTENDANCE_MY_CREATED_APPROVAL_LIST = "/attendance/auth/apply/myCreatedList";
        ATTENDANCE_WAIT_APPROVAL_LIST = "/attendance/auth/apply/waitList";
        ATTENDANCE_MYDONE_APPROVAL_LIST = "/attendance/auth/apply/myDoneList";
        ATTENDANCE_MY_CC_APPROVAL_LIST = "/attendance/auth/apply/myCcList";
        // Leave type list, two balance queries (one by identity id) and the own leave list.
        ATTENDANCE_APPLY_LEAVE_TYPE_LIST = "/attendance/auth/leave/typeList";
        ATTENDANCE_LEAVE_BALANCE = "/attendance/auth/leave/balance";
        ATTENDANCE_LEAVE_BALANCE_BYIDENTITYID = "/attendance/auth/leave/balanceByIdentityId";
        ATTEND_MY_LEAVE_LIST = "/attendance/auth/leave/myList";
        // Statistics: day and month summaries, day and month member lists, own month, info by user
        // and growth list.
        ATTENDANCE_DAYCOUNTHOSELIST = "/attendance/auth/statistics/day";
        ATTENDANCE_MONTHCOUNTLIST = "/attendance/auth/statistics/month";
        ATTENDANCEMEMBER = "/attendance/auth/statistics/dayMemberList";
        ATTENDANCEMEMBERMONTH = "/attendance/auth/statistics/monthMemberList";
        ATTENDANCE_MYMONTHCOUNT = "/attendance/auth/statistics/myMonth";
        ATTENDANCE_STATISTICS_ATTENDANCEINFO_BY_USER = "/attendance/auth/statistics/infoByUser";
        ATTENDANCE_GET_ATTENDGROWTH_LIST = "/attendance/auth/statistics/growthList";
        // Rankings: dayLate, plus late, early and diligence.
        ATTENDANCE_DAY_LATERANKLIST = "/attendance/auth/rank/dayLate";
        ATTENDANCE_LATERANKLIST = "/attendance/auth/rank/late";
        ATTENDANCE_EARLYRANKLIST = "/attendance/auth/rank/early";
        ATTENDANCE_DILIGENCERANKLIST = "/attendance/auth/rank/diligence";
        // The only path outside /attendance and the only one ending in a slash, so callers append
        // the next segment directly.
        ATTENDANCE_SHOW_IMG = "/storage/unauth/download/";
    }
}

/*
 * Wraps attendance server endpoints in static methods that each start one callback-driven request
 * on a newly created AndroidRequest and pass the outcome to the caller's RequestListener. Every
 * request URL is the ConfigServer base URL joined to a path constant from AttendanceHttpConfig,
 * except getKaoqinCalendar, which uses the base URL alone. Requests go through one of four
 * helpers, loadDataByPathQueryGet, loadDataByDelete, loadDataByPost or loadDataJsonByPost, and
 * each result is typed by the response class passed in. On success the listener gets the typed
 * response; on error it gets null, which is the only failure signal. Nothing is shared between
 * calls, and getAttendShowImg only builds and logs a URL string.
 */
package com.cytalin.unificationapilibrary.attendance;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.unificationapilibrary.attendance.config.AttendanceHttpConfig;
import com.cytalin.unificationapilibrary.attendance.response.ApplyBukaDetailInfoResponse;
import com.cytalin.unificationapilibrary.attendance.response.ApplyBussinessTripDetailInfoResponse;
import com.cytalin.unificationapilibrary.attendance.response.ApplyExtraworkDetailInfoResponse;
import com.cytalin.unificationapilibrary.attendance.response.ApplyLeaveDetailInfoResponse;
import com.cytalin.unificationapilibrary.attendance.response.ApplyOutDetailInfoResponse;
import com.cytalin.unificationapilibrary.attendance.response.ApplyXiaojiaDetailInfoResponse;
import com.cytalin.unificationapilibrary.attendance.response.ApprovalJiabanRuleResponse;
import com.cytalin.unificationapilibrary.attendance.response.ApprovalResponse;
import com.cytalin.unificationapilibrary.attendance.response.AttendApplyTypeResponse;
import com.cytalin.unificationapilibrary.attendance.response.AttendMyLeaveResponse;
import com.cytalin.unificationapilibrary.attendance.response.AttendanceGroupInfoResponse;
import com.cytalin.unificationapilibrary.attendance.response.AttendanceSettingListResponse;
import com.cytalin.unificationapilibrary.attendance.response.AxisResponse;
import com.cytalin.unificationapilibrary.attendance.response.BanCiInfoResponse;
import com.cytalin.unificationapilibrary.attendance.response.BanCiResponse;
import com.cytalin.unificationapilibrary.attendance.response.BuKaDateResponse;
import com.cytalin.unificationapilibrary.attendance.response.DakaResultResponse;
import com.cytalin.unificationapilibrary.attendance.response.DayInfoResponse;
import com.cytalin.unificationapilibrary.attendance.response.DayStatisticsResponse;
import com.cytalin.unificationapilibrary.attendance.response.ExtraworkRuleInfoResponse;
import com.cytalin.unificationapilibrary.attendance.response.LeaveTypeResponse;
import com.cytalin.unificationapilibrary.attendance.response.MonthStatisticsResponse;
import com.cytalin.unificationapilibrary.attendance.response.MouthInfoResponse;
import com.cytalin.unificationapilibrary.attendance.response.MyLeaveBalanceResponse;
import com.cytalin.unificationapilibrary.attendance.response.RankDataResponse;
import com.cytalin.unificationapilibrary.attendance.response.RemindUserConfigResponse;
import com.cytalin.unificationapilibrary.attendance.response.SchedulingResponse;
import com.cytalin.unificationapilibrary.attendance.response.SignResponse;
import com.cytalin.unificationapilibrary.attendance.response.StatisticsAttendInfoResponse;
import com.cytalin.unificationapilibrary.attendance.response.StatisticsUserResponse;
import com.cytalin.unificationapilibrary.attendance.response.TrackByTeamResponse;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationroot.network.AndroidRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * 考勤API服务工具类
 */
public final class AttendanceRequestApi {
    //region-----------------------------------------------------------考勤-设置--------------------------------

    /**
     * 获取考勤组列表
     */
    public static void getAttendSettingGroupList(ConfigServer configServer, Map<String, String> headers, final RequestListener<AttendanceSettingListResponse> listener) {
        // Only headers are passed here; the third and fifth arguments of loadDataByPathQueryGet
        // are both null, so no parameter map goes with the request. The URL is plain string
        // concatenation, so any separator between the base URL and the path must already sit in
        // one of the two strings. A null configServer throws NullPointerException on this line,
        // before any request exists.
        new AndroidRequest<AttendanceSettingListResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_ATTENDANCEGROUP_LIST, AttendanceSettingListResponse.class, null, headers, null, new AndroidRequest.OnNetWorkListener<AttendanceSettingListResponse>() {
            // The anonymous OnNetWorkListener captures the final listener argument, which is its
            // only route back to the caller; this class stores neither the request nor the
            // callback after the method returns.
            @Override
            public void onSuccess(AttendanceSettingListResponse response) {
                // The response is forwarded as received, with no check of its status or contents,
                // so the caller must read the response's own fields to tell a server-side refusal
                // from real data.
                listener.requestCallBack(response);
            }

            // onError takes no arguments, so whatever failure triggers it reaches the caller with
            // no reason attached.
            @Override
            public void onError() {
                // Callers must test for null before using the result; the same null-on-error
                // contract holds for every request method in this class.
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * 获取考勤组详情
     */
    public static void getAttendGroupInfoDetail(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<AttendanceGroupInfoResponse> listener) {
        // Same helper as the list call, but the caller's params map goes in the fifth argument,
        // after headers, while the third stays null. Several calls further down, such as
        // getLeaveBalance, put their map in the third argument instead, so keep each map in the
        // slot it already uses when editing.
        new AndroidRequest<AttendanceGroupInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_ATTENDANCEGROUP_DETAIL, AttendanceGroupInfoResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<AttendanceGroupInfoResponse>() {
            @Override
            public void onSuccess(AttendanceGroupInfoResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                // A null here means no group detail is available; reading fields from it directly
                // would throw NullPointerException in the caller.
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * 删除考勤组
     */
    public static void delAttendGroup(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<BaseResponse> listener) {
        // loadDataByDelete takes the params map before headers, the opposite of
        // loadDataByPathQueryGet, which takes headers before params. Swapping the two maps here
        // would put each in the other's slot. The third and sixth arguments stay null.
        new AndroidRequest<BaseResponse>().loadDataByDelete(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_ATTENDANCEGROUP_DEL, BaseResponse.class, null, params, headers, null, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // BaseResponse is used raw here, so its type arguments are unchecked and any
                // generic fields the caller reads come back without compile-time types.
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * 获取班次列表
     */
    public static void getBanciList(ConfigServer configServer, Map<String, String> headers, final RequestListener<BanCiResponse> listener) {
        // A headers-only call like getAttendSettingGroupList, with both map slots other than
        // headers null; the result is typed as BanCiResponse.
        new AndroidRequest<BanCiResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_BANCI_LIST, BanCiResponse.class, null, headers, null, new AndroidRequest.OnNetWorkListener<BanCiResponse>() {
            @Override
            public void onSuccess(BanCiResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * Fetches through the BANCI_DETAIL path with params in the fifth argument, as
     * getAttendGroupInfoDetail does. Nothing here checks which keys the map holds, so a missing or
     * misspelled key is passed on unchanged.
     */
    public static void getBanciInfo(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<BanCiInfoResponse> listener) {
        new AndroidRequest<BanCiInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_BANCI_DETAIL, BanCiInfoResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<BanCiInfoResponse>() {
            @Override
            public void onSuccess(BanCiInfoResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * 删除班次
     */
    public static void delAttendBanci(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<BaseResponse> listener) {
        // Follows delAttendGroup with the BANCI_DEL path, and keeps loadDataByDelete's order of
        // params before headers.
        new AndroidRequest<BaseResponse>().loadDataByDelete(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_BANCI_DEL, BaseResponse.class, null, params, headers, null, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * The JSONObject goes in the third argument of loadDataJsonByPost and the separate map
     * argument is null, so everything this create call sends must be inside the JSONObject.
     */
    public static void createBanci(ConfigServer configServer, Map<String, String> headers, JSONObject params, final RequestListener<BaseResponse> listener) {
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_BANCI_CREATE, null, params, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * Unlike createBanci, this sends both inputs: the params map as the second argument and the
     * JSONObject as the third. Either may be needed by the BANCI_UPDATE path, so neither should be
     * dropped without checking what the server expects.
     */
    public static void updateBanci(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, JSONObject json, final RequestListener<BaseResponse> listener) {
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_BANCI_UPDATE, params, json, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }


    //endregion-----------------------------------------------------------考勤-设置--------------------------------

    //region-----------------------------------------------------------考勤组-----------------------------
    public static void createAttendanceGroup(final ConfigServer configServer, Map<String, String> headers, JSONObject json, Map<String, String> params, final RequestListener listener) {
        // The listener is a raw RequestListener, so the compiler does not check that it expects a
        // BaseResponse. A listener written for another response type can fail with
        // ClassCastException only when the callback runs. Parameters arrive as json then params,
        // but loadDataJsonByPost takes params second and json third, so the order differs from the
        // method signature.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_CREATE_ATTEND_GROUP, params, json, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The raw listener receives the BaseResponse as a plain Object through the erased
                // callback signature.
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }


    /**
     * Same shape as createAttendanceGroup, json before params in the signature and params before
     * json in the helper call, posting to the UPDATE_ATTENDANCEGROUP_RULE path. The raw listener
     * gives no compile-time check of the response type.
     */
    public static void updateAttendanceGroupRule(final ConfigServer configServer, Map<String, String> headers, JSONObject json,  Map<String, String> params, final RequestListener listener) {
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_UPDATE_ATTENDANCEGROUP_RULE, params, json, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }


    /**
     * Identical to updateAttendanceGroupRule apart from the UPDATE_ATTENDANCEGROUP_MEMS path
     * constant, so a change to argument order in one should be made in the other to keep callers
     * consistent.
     */
    public static void updateAttendanceGroupMems(final ConfigServer configServer, Map<String, String> headers, JSONObject json,  Map<String, String> params, final RequestListener listener) {
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_UPDATE_ATTENDANCEGROUP_MEMS, params, json, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //endregion-----------------------------------------------------------考勤组-----------------------------


    //region-----------------------------------------------------------签到-------------------------------
    public static void createAttendanceSign(final ConfigServer configServer, Map<String, String> headers, JSONObject json, final RequestListener listener) {
        // Posts the JSONObject with a null map argument to ATTENDANCE_CREATE_SIGN; the raw
        // listener gets a BaseResponse or null.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_CREATE_SIGN, null, json, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * A headers-only call typed as SignResponse. Because the listener is raw, callers receive an
     * Object and must cast it to SignResponse themselves.
     */
    public static void getAttendanceSignList(final ConfigServer configServer, Map<String, String> headers, final RequestListener listener) {
        new AndroidRequest<SignResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_GET_SIGN_LIST, SignResponse.class, null, headers, null, new AndroidRequest.OnNetWorkListener<SignResponse>() {
            @Override
            public void onSuccess(SignResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * params go in the fifth argument and the result is typed as AxisResponse; the raw listener
     * again leaves the cast to the caller.
     */
    public static void getAttendGrowthList(final ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        new AndroidRequest<AxisResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_GET_ATTENDGROWTH_LIST, AxisResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<AxisResponse>() {
            @Override
            public void onSuccess(AxisResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //endregion

    //region-----------------------------------------------------------考勤---------------------------------


    public static void attendanceDaka(final ConfigServer configServer, Map<String, String> headers, JSONObject json, final RequestListener<DakaResultResponse> listener) {
        // Posts the JSONObject to ATTENDANCE_PUSH_CLOCK with no map argument. The listener is
        // typed for DakaResultResponse, so, unlike the raw-listener methods, a mismatched callback
        // type is caught at compile time.
        new AndroidRequest<DakaResultResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_PUSH_CLOCK, null, json, DakaResultResponse.class, headers, new AndroidRequest.OnNetWorkListener<DakaResultResponse>() {
            @Override
            public void onSuccess(DakaResultResponse response) {
                // The result is forwarded as typed; a failed call still arrives as null, not as a
                // DakaResultResponse carrying an error.
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * A class literal cannot carry type arguments, so BaseResponse.class is cast to raw Class to
     * satisfy the BaseResponse<Map<String,String>,String> type. The helper therefore builds the
     * response without knowing those two arguments; the Map and String types are an unchecked
     * assumption, and a payload of another shape shows up as ClassCastException only where the
     * caller reads those fields.
     */
    public static void checkoutLeaveEarlyFlag(final ConfigServer configServer, Map<String, String> headers, JSONObject json, final RequestListener<BaseResponse<Map<String,String>,String>> listener) {
        new AndroidRequest<BaseResponse<Map<String,String>,String>>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_CHECKOUT_LEAVEEARLYFLAG, null, json, (Class) BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String,String>,String>>() {
            @Override
            public void onSuccess(BaseResponse<Map<String,String>,String> response) {
                // The generic response is handed over as built; any type mismatch in its fields
                // surfaces later in the caller's code, not in this callback.
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }


    /**
     * Built exactly like checkoutLeaveEarlyFlag, including the raw Class cast and its unchecked
     * Map and String types, but posting to ATTENDANCE_CHECKIN_LATEFLAG.
     */
    public static void checkInLateFlag(final ConfigServer configServer, Map<String, String> headers, JSONObject json, final RequestListener<BaseResponse<Map<String,String>,String>> listener) {
        new AndroidRequest<BaseResponse<Map<String,String>,String>>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_CHECKIN_LATEFLAG, null, json, (Class) BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String,String>,String>>() {
            @Override
            public void onSuccess(BaseResponse<Map<String,String>,String> response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }


    /**
     * Posts the JSONObject to ATTEND_SET_WORKRANK with a null map argument; the listener is typed
     * for raw BaseResponse.
     */
    public static void setAttendanceWorkrank(final ConfigServer configServer, Map<String, String> headers, JSONObject json, final RequestListener<BaseResponse> listener) {
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTEND_SET_WORKRANK, null, json, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

//endregion--------------------------------------------------------考勤---------------------------------------------------



    //region-----------------------------------------------------------排班-----------------------------
    public static void getAttendanceScheduleList(final ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // params go in the fifth argument, the result is typed as SchedulingResponse, and the raw
        // listener leaves the cast to the caller.
        new AndroidRequest<SchedulingResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_GET_SCHEDULE_LIST, SchedulingResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<SchedulingResponse>() {
            @Override
            public void onSuccess(SchedulingResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //endregion-----------------------------------------------------------排班-----------------------------


    //region-----------------------------------------------------------轨迹-----------------------------
    public static void getKaoqinCalendar(final ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // The URL is getServerUrl() alone, with no AttendanceHttpConfig path appended, so the full
        // target must already be carried by the ConfigServer passed in. loadDataByPost takes the
        // response class second, then headers, then params; the result is typed as
        // BuKaDateResponse.
        new AndroidRequest<BuKaDateResponse>().loadDataByPost(configServer.getServerUrl(), BuKaDateResponse.class, headers, params, new AndroidRequest.OnNetWorkListener<BuKaDateResponse>() {
            @Override
            public void onSuccess(BuKaDateResponse response) {
                // The raw listener receives the BuKaDateResponse as an Object.
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    public static void getSignFootMarkList(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // params go in the fifth argument and the result is typed as TrackByTeamResponse, the same
        // class used by the four track calls that follow.
        new AndroidRequest<TrackByTeamResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_SIGN_FOOT_MARK_LIST_BY_TEAM, TrackByTeamResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<TrackByTeamResponse>() {
            @Override
            public void onSuccess(TrackByTeamResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //获取我的签到历史列表
    public static void getMySignHistoryList(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // Uses the same TrackByTeamResponse type and argument layout as getSignFootMarkList; among
        // these five track methods only the path constant differs, here
        // ATTENDANCE_PERSON_SIGN_HISTORY.
        new AndroidRequest<TrackByTeamResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_PERSON_SIGN_HISTORY, TrackByTeamResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<TrackByTeamResponse>() {
            @Override
            public void onSuccess(TrackByTeamResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //获取团队签到轨迹
    public static void getTeamSignFootList(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // Same layout as the other track calls, posting its params in the fifth argument to the
        // SIGN_KAOQIN_GROUP_FOR_LOCATION_IMG path.
        new AndroidRequest<TrackByTeamResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_SIGN_KAOQIN_GROUP_FOR_LOCATION_IMG, TrackByTeamResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<TrackByTeamResponse>() {
            @Override
            public void onSuccess(TrackByTeamResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //获取指定考勤组成员的签到轨迹分布
    public static void getMemberSignFootMarkList(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // Same layout again, with the SIGN_FOOT_MARK_DISTRIBUTION_FOR_MAP path; a caller expecting
        // a different response class would have to cast the Object it receives, since the listener
        // is raw.
        new AndroidRequest<TrackByTeamResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_SIGN_FOOT_MARK_DISTRIBUTION_FOR_MAP, TrackByTeamResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<TrackByTeamResponse>() {
            @Override
            public void onSuccess(TrackByTeamResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //获取签到详情
    public static void getSignInfo(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // The fifth of the track methods, reading through SIGN_PERSON_MORE_DISCRTION_DETAIL and
        // typed, like the others, as TrackByTeamResponse.
        new AndroidRequest<TrackByTeamResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_SIGN_PERSON_MORE_DISCRTION_DETAIL, TrackByTeamResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<TrackByTeamResponse>() {
            @Override
            public void onSuccess(TrackByTeamResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //endregion-----------------------------------------------------------轨迹-----------------------------


    //region-----------------------------------------------------------统计-----------------------------
    //获取考勤统计日统计
    public static void getStatisticsDay(final ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // params go in the fifth argument and the result is typed as DayStatisticsResponse; the
        // raw listener needs a cast on the caller's side.
        new AndroidRequest<DayStatisticsResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_DAYCOUNTHOSELIST, DayStatisticsResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<DayStatisticsResponse>() {
            @Override
            public void onSuccess(DayStatisticsResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //考勤统计月统计列表
    public static void getStatisticsMonth(final ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // Same layout as getStatisticsDay but through ATTENDANCE_MONTHCOUNTLIST, typed as
        // MonthStatisticsResponse.
        new AndroidRequest<MonthStatisticsResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_MONTHCOUNTLIST, MonthStatisticsResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<MonthStatisticsResponse>() {
            @Override
            public void onSuccess(MonthStatisticsResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //根据当前用户userId和月获取当前月用户的各项考勤数据
    public static void getMemberStatistics(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // Reads through ATTENDANCE_MYMONTHCOUNT with params in the fifth argument and types the
        // result as StatisticsUserResponse.
        new AndroidRequest<StatisticsUserResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_MYMONTHCOUNT, StatisticsUserResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<StatisticsUserResponse>() {
            @Override
            public void onSuccess(StatisticsUserResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * Unlike the neighbouring statistics calls, the listener here is typed for
     * StatisticsAttendInfoResponse, so the compiler checks what the callback accepts.
     */
    public static void getAttendanceInfoByUser(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<StatisticsAttendInfoResponse> listener) {
        new AndroidRequest<StatisticsAttendInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_STATISTICS_ATTENDANCEINFO_BY_USER, StatisticsAttendInfoResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<StatisticsAttendInfoResponse>() {
            @Override
            public void onSuccess(StatisticsAttendInfoResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //获取考勤统计日迟到的排名列表
    public static void getRankLateDay(final ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // The first of four rank calls that share the RankDataResponse type and the fifth-argument
        // params slot; only the path constant tells them apart, here ATTENDANCE_DAY_LATERANKLIST.
        new AndroidRequest<RankDataResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_DAY_LATERANKLIST, RankDataResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<RankDataResponse>() {
            @Override
            public void onSuccess(RankDataResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //获取考勤统计全勤的排名列表
    public static void getRankOver(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // Rank call through ATTENDANCE_DILIGENCERANKLIST, otherwise identical to getRankLateDay.
        new AndroidRequest<RankDataResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_DILIGENCERANKLIST, RankDataResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<RankDataResponse>() {
            @Override
            public void onSuccess(RankDataResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //获取考勤统计早退的排名列表
    public static void getRankEarly(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // Rank call through ATTENDANCE_EARLYRANKLIST, otherwise identical to getRankLateDay.
        new AndroidRequest<RankDataResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_EARLYRANKLIST, RankDataResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<RankDataResponse>() {
            @Override
            public void onSuccess(RankDataResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //获取考勤统计迟到的排名列表
    public static void getRankLate(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // Rank call through ATTENDANCE_LATERANKLIST; note this path differs from
        // ATTENDANCE_DAY_LATERANKLIST used by getRankLateDay, so the two methods are not
        // interchangeable.
        new AndroidRequest<RankDataResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_LATERANKLIST, RankDataResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<RankDataResponse>() {
            @Override
            public void onSuccess(RankDataResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //获取考勤组列表
    public static void getAttendGroupList(ConfigServer configServer, Map<String, String> params, final RequestListener listener) {
        // This method accepts no headers map. loadDataByPost receives params third and null
        // fourth, while getKaoqinCalendar passes headers third and params fourth. The path is
        // STATISTIC_ATTEND_GROUP_LIST, distinct from the one in getAttendSettingGroupList, though
        // both are typed as AttendanceSettingListResponse.
        new AndroidRequest<AttendanceSettingListResponse>().loadDataByPost(configServer.getServerUrl() + AttendanceHttpConfig.STATISTIC_ATTEND_GROUP_LIST, AttendanceSettingListResponse.class, params, null, new AndroidRequest.OnNetWorkListener<AttendanceSettingListResponse>() {
            @Override
            public void onSuccess(AttendanceSettingListResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //按月获取考勤统计成员列表
    public static void getStatisticsMemberListByMonth(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // params go in the fifth argument and the result is typed as MouthInfoResponse, through
        // the ATTENDANCEMEMBERMONTH path.
        new AndroidRequest<MouthInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCEMEMBERMONTH, MouthInfoResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<MouthInfoResponse>() {
            @Override
            public void onSuccess(MouthInfoResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //日统计
    public static void getAttendanceStatisticsUserList(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener listener) {
        // Same layout through the ATTENDANCEMEMBER path, typed as DayInfoResponse and handed to a
        // raw listener.
        new AndroidRequest<DayInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCEMEMBER, DayInfoResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<DayInfoResponse>() {
            @Override
            public void onSuccess(DayInfoResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //查询我创建的申请列表
    public static void getMyCreateApplyList(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, JSONObject object, final RequestListener<ApprovalResponse> listener) {
        // Sends both a map and a JSONObject: loadDataJsonByPost takes the map second and the
        // JSONObject third, matching this method's own params-then-object order. The result is
        // typed as ApprovalResponse.
        new AndroidRequest<ApprovalResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_MY_CREATED_APPROVAL_LIST, params, object, ApprovalResponse.class, headers, new AndroidRequest.OnNetWorkListener<ApprovalResponse>() {
            @Override
            public void onSuccess(ApprovalResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //查询待我审批的申请列表
    public static void getWaitApplyList(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, JSONObject object, final RequestListener<ApprovalResponse> listener) {
        // Same argument layout and ApprovalResponse type as getMyCreateApplyList, through
        // ATTENDANCE_WAIT_APPROVAL_LIST.
        new AndroidRequest<ApprovalResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_WAIT_APPROVAL_LIST, params, object, ApprovalResponse.class, headers, new AndroidRequest.OnNetWorkListener<ApprovalResponse>() {
            @Override
            public void onSuccess(ApprovalResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //查询我已处理的(指自己点过通过或不通过)申请列表
    public static void getMyDoneApplyList(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, JSONObject object, final RequestListener<ApprovalResponse> listener) {
        // Same layout through ATTENDANCE_MYDONE_APPROVAL_LIST; the four approval-list methods
        // differ only in their path constant.
        new AndroidRequest<ApprovalResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_MYDONE_APPROVAL_LIST, params, object, ApprovalResponse.class, headers, new AndroidRequest.OnNetWorkListener<ApprovalResponse>() {
            @Override
            public void onSuccess(ApprovalResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //查询抄送我的的申请列表
    public static void getMyCcApplyList(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, JSONObject object, final RequestListener<ApprovalResponse> listener) {
        // Last of the approval-list calls, through ATTENDANCE_MY_CC_APPROVAL_LIST; a null result
        // on error looks the same as in the other three.
        new AndroidRequest<ApprovalResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_MY_CC_APPROVAL_LIST, params, object, ApprovalResponse.class, headers, new AndroidRequest.OnNetWorkListener<ApprovalResponse>() {
            @Override
            public void onSuccess(ApprovalResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //获取加班规则列表
    public static void getAttendJiaBanRuleList(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<ApprovalJiabanRuleResponse> listener) {
        // params go in the fifth argument and the result is typed as ApprovalJiabanRuleResponse,
        // with a typed listener.
        new AndroidRequest<ApprovalJiabanRuleResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_JIABAN_RULE_LIST, ApprovalJiabanRuleResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<ApprovalJiabanRuleResponse>() {
            @Override
            public void onSuccess(ApprovalJiabanRuleResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * Posts only the JSONObject, with a null map argument, to ATTENDANCE_CREATE_EXTRAWORK_RULE.
     */
    public static void createAttendExtraWorkRule(final ConfigServer configServer, Map<String, String> headers, JSONObject json, final RequestListener<BaseResponse> listener) {
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_CREATE_EXTRAWORK_RULE, null, json, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * Unlike updateBanci, this update sends no map argument, so every field the server needs must
     * be inside the JSONObject.
     */
    public static void updateAttendExtraWorkRule(final ConfigServer configServer, Map<String, String> headers, JSONObject json, final RequestListener<BaseResponse> listener) {
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_UPDATE_EXTRAWORK_RULE, null, json, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * Uses loadDataByDelete's params-before-headers order, the same as delAttendGroup and
     * delAttendBanci, with the DEL_EXTRAWORKRULE path.
     */
    public static void deleteExtraworkRule(final ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<BaseResponse> listener) {
        new AndroidRequest<BaseResponse>().loadDataByDelete(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_DEL_EXTRAWORKRULE, BaseResponse.class,null, params, headers, null, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * params go in the fifth argument and the result is typed as ExtraworkRuleInfoResponse.
     */
    public static void getExtraworkRule(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<ExtraworkRuleInfoResponse> listener) {
        new AndroidRequest<ExtraworkRuleInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_GET_EXTRAWORKRULE_INFO, ExtraworkRuleInfoResponse.class, null, headers, params, new AndroidRequest.OnNetWorkListener<ExtraworkRuleInfoResponse>() {
            @Override
            public void onSuccess(ExtraworkRuleInfoResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //获取申请类型列表
    public static void getAttendApplyTypeList(ConfigServer configServer, Map<String, String> headers, final RequestListener<AttendApplyTypeResponse> listener) {
        // A headers-only call, with both other map slots null, typed as AttendApplyTypeResponse.
        new AndroidRequest<AttendApplyTypeResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTEND_APPLY_GET_TYPE, AttendApplyTypeResponse.class, null, headers, null, new AndroidRequest.OnNetWorkListener<AttendApplyTypeResponse>() {
            @Override
            public void onSuccess(AttendApplyTypeResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //创建加班申请
    public static void createExtraWorkApply(ConfigServer configServer, Map<String, String> headers, JSONObject params, final RequestListener<BaseResponse> listener) {
        // Posts the JSONObject named params as the third argument to loadDataJsonByPost; despite
        // its name it is not passed in the map slot, which stays null.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_CREATE_EXTRAWORK_APPLY, null, params, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //创建出差申请
    public static void createBussinessTripApply(ConfigServer configServer, Map<String, String> headers, JSONObject params, final RequestListener<BaseResponse> listener) {
        // Same as createExtraWorkApply except for the CREATE_BUSINESSTRIP_APPLY path; here too the
        // JSONObject called params fills the third argument.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_CREATE_BUSINESSTRIP_APPLY, null, params, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //请假假期（获取请假类型列表）
    public static void getLeaveTypeList(ConfigServer configServer, Map<String, String> headers, final RequestListener listener) {
        // A headers-only call typed as LeaveTypeResponse; the listener is raw, so the caller casts
        // the Object it receives.
        new AndroidRequest<LeaveTypeResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_APPLY_LEAVE_TYPE_LIST, LeaveTypeResponse.class, null, headers, null, new AndroidRequest.OnNetWorkListener<LeaveTypeResponse>() {
            @Override
            public void onSuccess(LeaveTypeResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //请假假期（获取假期剩余额度）
    public static void getLeaveBalance(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<MyLeaveBalanceResponse> listener) {
        // Here the params map goes in the third argument and the fifth is null, the opposite of
        // getBanciInfo and the statistics calls. loadDataByPathQueryGet treats the two slots as
        // separate arguments, so moving the map changes what it receives.
        new AndroidRequest<MyLeaveBalanceResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_LEAVE_BALANCE, MyLeaveBalanceResponse.class, params, headers, null, new AndroidRequest.OnNetWorkListener<MyLeaveBalanceResponse>() {
            @Override
            public void onSuccess(MyLeaveBalanceResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //请假假期（按身份获取假期剩余额度）
    public static void getLeaveBalanceByIdentityId(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<MyLeaveBalanceResponse> listener) {
        // Same third-argument placement of params as getLeaveBalance, through
        // LEAVE_BALANCE_BYIDENTITYID, and also typed as MyLeaveBalanceResponse.
        new AndroidRequest<MyLeaveBalanceResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_LEAVE_BALANCE_BYIDENTITYID, MyLeaveBalanceResponse.class, params, headers, null, new AndroidRequest.OnNetWorkListener<MyLeaveBalanceResponse>() {
            @Override
            public void onSuccess(MyLeaveBalanceResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //创建请假申请
    public static void createLeaveApply(ConfigServer configServer, Map<String, String> headers, JSONObject params, final RequestListener listener) {
        // Posts the JSONObject with a null map argument; the raw listener receives a BaseResponse
        // or null.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_CREATE_LEAVE_APPLY, null, params, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }
    //创建外出申请
    public static void createOutApply(ConfigServer configServer, Map<String, String> headers, JSONObject params, final RequestListener listener) {
        // Same pattern as createLeaveApply through ATTENDANCE_CREATE_OUT_APPLY.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_CREATE_OUT_APPLY, null, params, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }
    //创建补卡申请
    public static void createBuKaApply(ConfigServer configServer, Map<String, String> headers, JSONObject params, final RequestListener listener) {
        // Same pattern through ATTENDANCE_CREATE_BU_KA_APPLY, again with a raw listener.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_CREATE_BU_KA_APPLY, null, params, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }
    //补卡申请详情
    public static void getBuKaApplyDetail(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<ApplyBukaDetailInfoResponse> listener) {
        // One of six detail calls that put params in the third argument and leave the fifth null,
        // like getLeaveBalance; the result is typed as ApplyBukaDetailInfoResponse.
        new AndroidRequest<ApplyBukaDetailInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_BU_KA_APPROVALDETAIL, ApplyBukaDetailInfoResponse.class, params, headers, null, new AndroidRequest.OnNetWorkListener<ApplyBukaDetailInfoResponse>() {
            @Override
            public void onSuccess(ApplyBukaDetailInfoResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }
    //创建销假申请
    public static void createXiaojiaApply(ConfigServer configServer, Map<String, String> headers, JSONObject params, final RequestListener listener) {
        // Posts the JSONObject to CREATE_XIAOJIA_APPLY with a null map argument and a raw
        // listener.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_CREATE_XIAOJIA_APPLY, null, params, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * Detail call through XIAOJIA_APPROVALDETAIL with params in the third argument, typed as
     * ApplyXiaojiaDetailInfoResponse.
     */
    public static void getXiaojiaApplyDetail(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<ApplyXiaojiaDetailInfoResponse> listener) {
        new AndroidRequest<ApplyXiaojiaDetailInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_XIAOJIA_APPROVALDETAIL, ApplyXiaojiaDetailInfoResponse.class, params, headers, null, new AndroidRequest.OnNetWorkListener<ApplyXiaojiaDetailInfoResponse>() {
            @Override
            public void onSuccess(ApplyXiaojiaDetailInfoResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //请假申请详情
    public static void getQingjiaApplyDetail(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<ApplyLeaveDetailInfoResponse> listener) {
        // Detail call through LEAVE_APPROVALDETAIL with params in the third argument, typed as
        // ApplyLeaveDetailInfoResponse.
        new AndroidRequest<ApplyLeaveDetailInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_LEAVE_APPROVALDETAIL, ApplyLeaveDetailInfoResponse.class, params, headers, null, new AndroidRequest.OnNetWorkListener<ApplyLeaveDetailInfoResponse>() {
            @Override
            public void onSuccess(ApplyLeaveDetailInfoResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }
    //外出申请详情
    public static void getOutApplyDetail(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<ApplyOutDetailInfoResponse> listener) {
        // Detail call through OUT_APPROVALDETAIL with params in the third argument, typed as
        // ApplyOutDetailInfoResponse.
        new AndroidRequest<ApplyOutDetailInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_OUT_APPROVALDETAIL, ApplyOutDetailInfoResponse.class, params, headers, null, new AndroidRequest.OnNetWorkListener<ApplyOutDetailInfoResponse>() {
            @Override
            public void onSuccess(ApplyOutDetailInfoResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }
    //加班申请详情
    public static void getExtraworkApplyDetail(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<ApplyExtraworkDetailInfoResponse> listener) {
        // Detail call through EXTRAWORK_APPROVALDETAIL with params in the third argument, typed as
        // ApplyExtraworkDetailInfoResponse.
        new AndroidRequest<ApplyExtraworkDetailInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_EXTRAWORK_APPROVALDETAIL, ApplyExtraworkDetailInfoResponse.class, params, headers, null, new AndroidRequest.OnNetWorkListener<ApplyExtraworkDetailInfoResponse>() {
            @Override
            public void onSuccess(ApplyExtraworkDetailInfoResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }
    //出差申请详情
    public static void getBussinessTripApplyDetail(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<ApplyBussinessTripDetailInfoResponse> listener) {
        // The last detail call, through BUSSINESSTRIP_APPROVALDETAIL with params in the third
        // argument, typed as ApplyBussinessTripDetailInfoResponse.
        new AndroidRequest<ApplyBussinessTripDetailInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTENDANCE_BUSSINESSTRIP_APPROVALDETAIL, ApplyBussinessTripDetailInfoResponse.class, params, headers, null, new AndroidRequest.OnNetWorkListener<ApplyBussinessTripDetailInfoResponse>() {
            @Override
            public void onSuccess(ApplyBussinessTripDetailInfoResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * Also places params in the third argument, like the detail calls, and types the result as
     * RemindUserConfigResponse.
     */
    public static void getAttendRemindConfigInfo(ConfigServer configServer, Map<String, String> headers, Map<String, String> params, final RequestListener<RemindUserConfigResponse> listener) {
        new AndroidRequest<RemindUserConfigResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTEND_GET_REMIND_CONFIG, RemindUserConfigResponse.class, params, headers, null, new AndroidRequest.OnNetWorkListener<RemindUserConfigResponse>() {
            @Override
            public void onSuccess(RemindUserConfigResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    /**
     * The counterpart of getAttendRemindConfigInfo: the settings travel as a JSONObject in the
     * third argument to ATTEND_SAVE_REMIND_CONFIG, with no map argument.
     */
    public static void saveAttendRemindConfigInfo(ConfigServer configServer, Map<String, String> headers, JSONObject params, final RequestListener<BaseResponse> listener) {
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + AttendanceHttpConfig.ATTEND_SAVE_REMIND_CONFIG, null, params, BaseResponse.class, headers, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }

    //请假假期（我提交的请假申请列表）
    public static void getMyApplyLeaveList(ConfigServer configServer, Map<String, String> headers, final RequestListener<AttendMyLeaveResponse> listener) {
        // A headers-only call, with both other map slots null, typed as AttendMyLeaveResponse.
        new AndroidRequest<AttendMyLeaveResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + AttendanceHttpConfig.ATTEND_MY_LEAVE_LIST, AttendMyLeaveResponse.class, null, headers, null, new AndroidRequest.OnNetWorkListener<AttendMyLeaveResponse>() {
            @Override
            public void onSuccess(AttendMyLeaveResponse response) {
                listener.requestCallBack(response);
            }

            @Override
            public void onError() {
                listener.requestCallBack(null);
            }
        });
    }
    //endregion-------------------------------------------------------------统计-----------------------------


    public static String getAttendShowImg(String hostUrl, String realname) {
        // Unlike every other method here it takes a host string instead of a ConfigServer and
        // sends no request. The parts are joined as given, with no separator or encoding added, so
        // realname must already be in URL-ready form; a null hostUrl or realname becomes the text
        // null in the result instead of throwing.
        String url = hostUrl + AttendanceHttpConfig.ATTENDANCE_SHOW_IMG + realname;
        // Logs the built URL through LogUtils.paintE at the DEBUG level, tagged with this class;
        // the log call does not change the returned value.
        LogUtils.paintE(LogUtils.DEBUG, "url=" + url, AttendanceRequestApi.class);
        // Only the URL string is returned; loading the image from it is left to the caller.
        return url;
    }
}

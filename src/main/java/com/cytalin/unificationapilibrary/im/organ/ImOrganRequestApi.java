/*
 * Wraps the organization directory's HTTP endpoints as static methods. Each one builds a fresh
 * AndroidRequest, sends it and passes the parsed response to the caller's RequestListener. Most
 * methods build the URL by appending an ImOrganHttpConfig path constant to
 * ConfigServer.getServerUrl(), then call a GET, query-GET or POST helper depending on the
 * endpoint. Every method sends both outcomes into the one requestCallBack method and passes null
 * on error, so callers must treat a null response as failure. The class has no fields and keeps no
 * state between calls.
 */
package com.cytalin.unificationapilibrary.im.organ;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.unificationapilibrary.commonapi.response.ApplyCompanyResponse;
import com.cytalin.unificationapilibrary.im.organ.config.ImOrganHttpConfig;
import com.cytalin.unificationapilibrary.im.organ.response.ImOrganListResponse;
import com.cytalin.unificationapilibrary.im.organ.response.OrganInfoResponse;
import com.cytalin.unificationapilibrary.im.organ.response.UserResponse;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationroot.network.AndroidRequest;

import java.util.Map;

import org.json.JSONObject;

/**
 * @classname 组织内部通讯录请求
 */
public final class ImOrganRequestApi {
    //获取我的所有企业列表
    public static void getMyEnterPriseList(ConfigServer configServer, Map<String, String> headParams, final RequestListener<ImOrganListResponse> requestListener) {
        // Uses the query-GET helper with the third and fifth arguments null, so the header map is
        // the only parameter map sent. The reply is parsed into ImOrganListResponse.
        new AndroidRequest<ImOrganListResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + ImOrganHttpConfig.ORGAN_GET_ENTERPRISE_LIST, ImOrganListResponse.class,
                null, headParams, null, new AndroidRequest.OnNetWorkListener<ImOrganListResponse>() {
                    // This anonymous listener maps AndroidRequest's two callbacks, success and
                    // error, onto RequestListener's single requestCallBack.
                    @Override
                    public void onSuccess(ImOrganListResponse imOrganListResponse) {
                        requestListener.requestCallBack(imOrganListResponse);
                    }

                    @Override
                    public void onError() {
                        // No error detail reaches the caller; the listener only learns that the
                        // request did not produce a parsed object.
                        requestListener.requestCallBack(null);
                    }
                });
    }

    //获取推荐企业列表
    public static void getRecommendEnterPriseList(ConfigServer configServer, Map<String, String> postParams, final RequestListener<ApplyCompanyResponse> requestListener) {
        // Sends a POST and parses the reply as ApplyCompanyResponse, which reaches a typed
        // listener.
        new AndroidRequest<ApplyCompanyResponse>().loadDataByPathPost(configServer.getServerUrl() + ImOrganHttpConfig.ORGAN_GET_RECOMMEND_COMPANY_LIST,
                ApplyCompanyResponse.class, null, postParams, null, new AndroidRequest.OnNetWorkListener<ApplyCompanyResponse>() {
                    @Override
                    public void onSuccess(ApplyCompanyResponse applyCompanyResponse) {
                        requestListener.requestCallBack(applyCompanyResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    //    根据父级组织获取组织列表
    public static void getOrganTreeByParentOrgan(ConfigServer configServer, Map<String, String> headParams, Map<String, String> getParams, final RequestListener<ImOrganListResponse> requestListener) {
        // getParams fills the third argument and headParams the fourth, while the fifth stays
        // null; getOrganInfo uses the same layout.
        new AndroidRequest<ImOrganListResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + ImOrganHttpConfig.IM_ORGAN_GET_ORGAN_TREE_BY_PARENT_ORGAN, ImOrganListResponse.class,
                getParams, headParams, null, new AndroidRequest.OnNetWorkListener<ImOrganListResponse>() {
                    @Override
                    public void onSuccess(ImOrganListResponse imOrganListResponse) {
                        requestListener.requestCallBack(imOrganListResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    /**
     * Requests the whole organization list. The listener is a raw RequestListener, so the
     * ImOrganListResponse reaches it without generic type checking.
     */
    public static void getOrganList(ConfigServer configServer, Map<String, String> headParams, final RequestListener requestListener) {
        // Calls loadDataByPathGet rather than the query-GET helper, and headParams is the only
        // non-null parameter map.
        new AndroidRequest<ImOrganListResponse>().loadDataByPathGet(configServer.getServerUrl() + ImOrganHttpConfig.IM_ORGAN_LIST, ImOrganListResponse.class,
                null, headParams, null, new AndroidRequest.OnNetWorkListener<ImOrganListResponse>() {
                    @Override
                    public void onSuccess(ImOrganListResponse imOrganListResponse) {
                        requestListener.requestCallBack(imOrganListResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    /**
     * The URL is configServer.getServerUrl() alone, with no ImOrganHttpConfig path appended.
     * headGetParams fills the third argument and headParams the fourth.
     */
    public static void getOrganUserTreeList(ConfigServer configServer, Map<String, String> headParams, Map<String, String> headGetParams, final RequestListener requestListener) {
        new AndroidRequest<ImOrganListResponse>().loadDataByPathGet(configServer.getServerUrl(), ImOrganListResponse.class, headGetParams, headParams, null, new AndroidRequest.OnNetWorkListener<ImOrganListResponse>() {
            @Override
            public void onSuccess(ImOrganListResponse imOrganListResponse) {
                requestListener.requestCallBack(imOrganListResponse);
            }

            @Override
            public void onError() {
                requestListener.requestCallBack(null);
            }
        });
    }

    //    获取组织全列表
    public static void getOrganListAll(Map<String, String> getParams, final RequestListener requestListener) {
        // Takes no ConfigServer: the ImOrganHttpConfig constant is used as the whole URL. The
        // reply is parsed into the plain BaseResponse class.
        new AndroidRequest<BaseResponse>().loadDataByPathQueryGet(ImOrganHttpConfig.IM_ORGAN_ORGANLIST_ALL, BaseResponse.class,
                null, getParams, null, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse ImOrganListResponse) {
                        // The parameter named ImOrganListResponse holds a BaseResponse here, not
                        // an ImOrganListResponse instance.
                        requestListener.requestCallBack(ImOrganListResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    /**
     * Has the same request shape as getMyEnterPriseList but targets IM_ORGAN_GET_ENTERPRISE_LIST
     * rather than ORGAN_GET_ENTERPRISE_LIST. Whether the two paths differ is decided in
     * ImOrganHttpConfig.
     */
    public static void getUserEnterpriseList(ConfigServer configServer, Map<String, String> headParams, final RequestListener<ImOrganListResponse> requestListener) {
        new AndroidRequest<ImOrganListResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + ImOrganHttpConfig.IM_ORGAN_GET_ENTERPRISE_LIST, ImOrganListResponse.class,
                null, headParams, null, new AndroidRequest.OnNetWorkListener<ImOrganListResponse>() {
                    @Override
                    public void onSuccess(ImOrganListResponse imOrganListResponse) {
                        requestListener.requestCallBack(imOrganListResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    /**
     * getParams goes in the fifth argument and the third is null, the reverse of
     * getOrganTreeByParentOrgan. Callers must pass the map that matches this slot. The listener is
     * raw.
     */
    public static void getOrganAndUserListByOrganFromBusiness(ConfigServer configServer, Map<String, String> headParams, Map<String, String> getParams, final RequestListener requestListener) {
        new AndroidRequest<ImOrganListResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + ImOrganHttpConfig.IM_ORGAN_GET_ORGAN_AND_USER_BY_ORGAN, ImOrganListResponse.class,
                null, headParams, getParams, new AndroidRequest.OnNetWorkListener<ImOrganListResponse>() {
                    @Override
                    public void onSuccess(ImOrganListResponse imOrganListResponse) {
                        requestListener.requestCallBack(imOrganListResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    //    获取某一部门下的 用户和组织列表
    public static void getOrganAndUserListByOrgan(ConfigServer configServer, Map<String, String> headParams, Map<String, String> organId, Map<String, String> getParams, final RequestListener requestListener) {
        // The two maps travel apart: organId fills the third argument and getParams the fifth. For
        // example, a caller with an id entry and paging entries puts the id in organId and the
        // rest in getParams.
        new AndroidRequest<ImOrganListResponse>().loadDataByPathQueryGet(configServer.getServerUrl()+ImOrganHttpConfig.IM_ORGAN_GET_ORGAN_AND_USER_BY_ORGAN_ID, ImOrganListResponse.class,
                organId, headParams, getParams, new AndroidRequest.OnNetWorkListener<ImOrganListResponse>() {
                    @Override
                    public void onSuccess(ImOrganListResponse imOrganListResponse) {
                        requestListener.requestCallBack(imOrganListResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    // 获取所有层级的成员
    public static void getOrganAllUserByOrgan(ConfigServer configServer, Map<String, String> headParams, Map<String, String> getParams, final RequestListener requestListener) {
        // Uses the same layout as getOrganAndUserListByOrganFromBusiness (third argument null,
        // getParams fifth) against the endpoint for users at all levels.
        new AndroidRequest<ImOrganListResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + ImOrganHttpConfig.IM_ORGAN_GET_ALL_USER_BY_ORGAN, ImOrganListResponse.class,
                null, headParams, getParams, new AndroidRequest.OnNetWorkListener<ImOrganListResponse>() {
                    @Override
                    public void onSuccess(ImOrganListResponse imOrganListResponse) {
                        requestListener.requestCallBack(imOrganListResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    /**
     * The map named postParams goes in the third argument of a query GET, the slot that
     * getOrganInfo fills with getParams. The reply is parsed into UserResponse.
     */
    public static void searchUserListInOrganByWord(ConfigServer configServer, Map<String, String> headParams, Map<String, String> postParams, final RequestListener<UserResponse> requestListener) {
        new AndroidRequest<UserResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + ImOrganHttpConfig.IM_ORGAN_SEARCH_USER_BY_WORD, UserResponse.class,
                postParams, headParams, null, new AndroidRequest.OnNetWorkListener<UserResponse>() {
                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        requestListener.requestCallBack(userResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    /**
     * Sends postParams and headParams through loadDataByPathPost. The listener receives a plain
     * BaseResponse and has to inspect it for the outcome.
     */
    public static void exitCompanyByIdentityId(ConfigServer configServer, Map<String, String> headParams, Map<String, String> postParams, final RequestListener<BaseResponse> requestListener) {
        new AndroidRequest<BaseResponse>().loadDataByPathPost(configServer.getServerUrl() + ImOrganHttpConfig.REGISTER_EXIT_COMPANY, BaseResponse.class,
                postParams, headParams, null, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        requestListener.requestCallBack(baseResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    /**
     * Query GET with getParams in the third argument and headParams in the fourth, parsed into
     * OrganInfoResponse for a typed listener.
     */
    public static void getOrganInfo(ConfigServer configServer, Map<String, String> headParams, Map<String, String> getParams, final RequestListener<OrganInfoResponse> requestListener) {
        new AndroidRequest<OrganInfoResponse>().loadDataByPathQueryGet(configServer.getServerUrl() + ImOrganHttpConfig.IM_ORGAN_ORGAN_INFO, OrganInfoResponse.class,
                getParams, headParams, null, new AndroidRequest.OnNetWorkListener<OrganInfoResponse>() {
                    @Override
                    public void onSuccess(OrganInfoResponse organInfoResponse) {
                        requestListener.requestCallBack(organInfoResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    //    获取当前公司置顶组织列表
    public static void getTopOrganListByCurCompany(ConfigServer configServer, Map<String, String> headParams, final RequestListener<ImOrganListResponse> requestListener) {
        // A POST that carries only headers: the third and fifth arguments are null, so the server
        // works out the current company from the request alone.
        new AndroidRequest<ImOrganListResponse>().loadDataByPathPost(configServer.getServerUrl() + ImOrganHttpConfig.IM_ORGAN_GET_CUR_COMPANY_TOPORGANLIST, ImOrganListResponse.class,
                null, headParams, null, new AndroidRequest.OnNetWorkListener<ImOrganListResponse>() {
                    @Override
                    public void onSuccess(ImOrganListResponse input) {
                        requestListener.requestCallBack(input);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    //    设置组织置顶
    public static void setTopOrgan(ConfigServer configServer, Map<String, String> headParams, JSONObject params, final RequestListener<BaseResponse> requestListener) {
        // loadDataJsonByPost takes its arguments in a different order from the other helpers: URL,
        // a null second argument, the JSONObject, then the response class and headers. The caller
        // builds the whole JSON params object itself.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(configServer.getServerUrl() + ImOrganHttpConfig.IM_ORGAN_SET_ORGAN_TOP, null,
                params, BaseResponse.class,headParams, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse input) {
                        requestListener.requestCallBack(input);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    //    取消组织置顶
    public static void cancelTopOrgan(ConfigServer configServer, Map<String, String> headParams, Map<String, String> postParams, final RequestListener<BaseResponse> requestListener) {
        // Cancelling uses loadDataByPathPost with a String map, not the JSON helper that
        // setTopOrgan uses. Callers must therefore build different parameter types for setting and
        // for cancelling.
        new AndroidRequest<BaseResponse>().loadDataByPathPost(configServer.getServerUrl() + ImOrganHttpConfig.IM_ORGAN_CANCEL_ORGAN_TOP, BaseResponse.class,
                postParams, headParams, null, new AndroidRequest.OnNetWorkListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        requestListener.requestCallBack(baseResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

    //     组织是否置顶
    public static void organIsTop(ConfigServer configServer, Map<String, String> headParams, Map<String, String> postParams, final RequestListener<BaseResponse<Boolean, String>> requestListener) {
        // A class literal cannot carry the type arguments Boolean and String, so
        // BaseResponse.class is cast to raw Class to fit AndroidRequest's generic type. The cast
        // is unchecked, and the payload types depend on how the reply is parsed at runtime.
        new AndroidRequest<BaseResponse<Boolean, String>>().loadDataByPathQueryGet(configServer.getServerUrl() + ImOrganHttpConfig.IM_ORGAN_ORGAN_ISTOP, (Class) BaseResponse.class,
                postParams, headParams, null, new AndroidRequest.OnNetWorkListener<BaseResponse<Boolean, String>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean, String> baseResponse) {
                        // Because of type erasure, a payload of another type would only fail when
                        // the caller reads it as a Boolean, not at this call.
                        requestListener.requestCallBack(baseResponse);
                    }

                    @Override
                    public void onError() {
                        // A null here marks a failed request, which callers must keep apart from a
                        // parsed response whose payload is false.
                        requestListener.requestCallBack(null);
                    }
                });
    }

    /**
     * Uses the same raw-Class cast as organIsTop, with the payload typed as Map<String, String>.
     * getParams fills the third argument and headParams the fourth.
     */
    public static void getOrganBusinessInfo(ConfigServer configServer, Map<String, String> headParams, Map<String, String> getParams, final RequestListener<BaseResponse<Map<String, String>, String>> requestListener) {
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(configServer.getServerUrl() + ImOrganHttpConfig.IM_ORGAN_GET_BUSINESS_INFO, (Class) BaseResponse.class,
                getParams, headParams, null, new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> baseResponse) {
                        // The cast does not check the map's entries either, so a value the parser
                        // produced with another type would only fail where the caller reads it as
                        // a String.
                        requestListener.requestCallBack(baseResponse);
                    }

                    @Override
                    public void onError() {
                        requestListener.requestCallBack(null);
                    }
                });
    }

}

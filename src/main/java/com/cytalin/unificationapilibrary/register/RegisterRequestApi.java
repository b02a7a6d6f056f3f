/*
 * Wraps server endpoints from RegisterHttpConfig in static methods. Each method creates a fresh
 * AndroidRequest, passes it a URL, a response class and the caller's maps or JSON body, and adapts
 * the network callback to a RequestListener. No state is shared between calls: each request method
 * builds its own AndroidRequest and its own anonymous OnNetWorkListener. In every onError the
 * listener receives null, and in every onSuccess it receives the response object as delivered, so
 * null is the only failure signal a caller sees. The last four methods make no request; they build
 * URL strings by concatenation, log them and return them.
 */
package com.cytalin.unificationapilibrary.register;

import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.unificationapilibrary.commonapi.response.ApplyCompanyResponse;
import com.cytalin.unificationapilibrary.commonapi.response.DictResponse;
import com.cytalin.unificationapilibrary.commonapi.response.RegistDataResponse;
import com.cytalin.unificationapilibrary.login.response.CompanyResponse;
import com.cytalin.unificationapilibrary.login.response.LoginXjzxResponse;
import com.cytalin.unificationapilibrary.login.response.MyResponse;
import com.cytalin.unificationapilibrary.login.response.RecentlySearchCompanyResponse;
import com.cytalin.unificationapilibrary.login.response.WXloginResponse;
import com.cytalin.unificationapilibrary.register.config.RegisterHttpConfig;
import com.cytalin.unificationapilibrary.register.response.CheckH5VersionResponse;
import com.cytalin.unificationapilibrary.register.response.LoginDeviceResponse;
import com.cytalin.unificationapilibrary.register.response.NavigationResponse;
import com.cytalin.unificationapilibrary.register.response.UserPostDataResponse;
import com.cytalin.unificationapilibrary.register.response.UserPostResponse;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationroot.network.AndroidRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RegisterRequestApi {

    /**
     * 修改用户登录状态
     *
     * @param params
     * @param listener
     */
    public static void modifyUserLoginStatus(Map<String, String> params,
                                             final RequestListener<BaseResponse> listener) {
        // Sends params through loadDataByPost, whose arguments here are URL, response class, one
        // map, a null, then the callback. deleteUserAccount fills that same map slot with a map it
        // names header. The method returns nothing, so the result reaches the caller only through
        // listener. A null listener would throw NullPointerException when either callback runs.
        new AndroidRequest<BaseResponse>().loadDataByPost(
                RegisterHttpConfig.REGISTER_MODIFY_USER_LOGIN_STATUS,
                BaseResponse.class, params, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    // Every request method in this class turns a network failure into
                    // requestCallBack(null). Callers must null-check the argument before reading
                    // it, because no error code or exception is passed on.
                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    // The response is forwarded as received, with nothing inspected here. Any
                    // check of result fields carried inside the response is left to the listener.
                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 校验token
     *
     * @param params
     * @param listener
     */
    public static void checkValidateToken(Map<String, String> params,
                                          final RequestListener<BaseResponse<Map<String, Object>, String>> listener) {
        // The raw (Class) cast is needed because a class literal cannot carry type arguments:
        // BaseResponse<Map<String, Object>, String>.class does not compile. The cast is unchecked,
        // so the Map and String types in the listener's signature are only a compile-time promise;
        // the runtime class given to AndroidRequest is plain BaseResponse. The third argument is
        // null, so of the three map slots only params is filled.
        new AndroidRequest<BaseResponse<Map<String, Object>, String>>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_CHECK_VALIDATETOKEN,
                (Class) BaseResponse.class, null, params, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, Object>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, Object>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * Issues the request through loadDataByPathQueryGet with extraParams in the third slot and
     * params in the fourth. These are the positions that the other methods using this call fill
     * with query and param, so swapping the two maps at a call site changes what is sent where.
     */
    public static void getWXConfig(Map<String, String> params, Map<String, String> extraParams,
                                   final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_WX_CONFIG,
                (Class) BaseResponse.class, extraParams, params, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);

                    }
                });
    }

    /**
     * xx同登录
     *
     * @param header
     * @param jsonParamsMap
     * @param listener
     */
    public static void loginXieTong(Map<String, String> header, Map<String, String> jsonParamsMap,
                                    final RequestListener listener) {
        // JSONObject(Map) copies the pairs into a new JSON object, and because every value is a
        // String, each goes out as a JSON string. A number or boolean field therefore has to be
        // written as text in the map.
        JSONObject jsonMap = new JSONObject(jsonParamsMap);
        // The listener is declared raw, so its callback receives the LoginXjzxResponse without
        // compile-time typing and callers must cast. In loadDataJsonByPost the arguments run URL,
        // null, JSON body, response class, header map, callback. The header map sits in the slot
        // that the other JSON posts in this class fill with a map named param or params.
        new AndroidRequest<LoginXjzxResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_XTONGLOGIN, null, jsonMap,
                LoginXjzxResponse.class, header,
                new AndroidRequest.OnNetWorkListener<LoginXjzxResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);

                    }

                    @Override
                    public void onSuccess(LoginXjzxResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 验证码通过登陆
     *
     * @param param
     * @param jsonParamsMap
     * @param listener
     */
    public static void loginByMobile(Map<String, String> param, Map<String, String> jsonParamsMap,
                                     final RequestListener<LoginXjzxResponse> listener) {
        // The body is converted once, before the request is built, so it reflects jsonParamsMap as
        // it stands at call time.
        JSONObject jsonObject = new JSONObject(jsonParamsMap);
        // Unlike loginXieTong, the listener here is typed, so callers receive a LoginXjzxResponse
        // directly. The map named param goes in the fifth slot, the one loginXieTong fills with
        // header, and the converted jsonObject is the body in the third slot.
        new AndroidRequest<LoginXjzxResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_XTONGLOGIN_BY_MOBILE,
                null,
                jsonObject,
                LoginXjzxResponse.class,
                param, new AndroidRequest.OnNetWorkListener<LoginXjzxResponse>() {
                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(LoginXjzxResponse obj) {
                        listener.requestCallBack(obj);
                    }
                });
    }


    /**
     * 获取用户信息
     *
     * @param params
     * @param listener
     */
    public static void getUserInfo(Map<String, String> params,
                                   final RequestListener listener) {
        // The listener is raw again, so the MyResponse arrives untyped. loadDataByPathPost gets
        // the URL, MyResponse.class, null as the third map, params as the fourth and null as the
        // fifth. The method takes no query map, so nothing can fill the third slot from here.
        new AndroidRequest<MyResponse>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_GET_CURRENT_LOGIN_USER_INFO,
                MyResponse.class, null, params, null,
                new AndroidRequest.OnNetWorkListener<MyResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(MyResponse response) {
                        listener.requestCallBack(response);
                    }
                });

    }

    /**
     * 切换用户身份，获取用户信息
     *
     * @param params
     * @param listener
     */
    public static void getSwitchIdentityInfo(Map<String, String> params, Map<String, String> query,
                                             final RequestListener<BaseResponse<Map<String, Object>, String>> listener) {
        // The two maps are routed by position: query into the third slot, params into the fourth.
        // Because of the raw Class cast, the Map<String, Object> data type is only declared for
        // the listener and is not checked when the response is built.
        new AndroidRequest<BaseResponse<Map<String, Object>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_SWITCH_IDENTITY_INFO,
                (Class) BaseResponse.class, query, params, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, Object>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, Object>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 更新用户信息
     */
    public static void updateLoginUserInfo(Map<String, String> param,
                                           JSONObject jsonObject, final RequestListener listener) {
        // The caller builds the JSONObject body itself, unlike loginXieTong, which converts a map.
        // param goes in the header slot. The listener is raw, so the BaseResponse arrives untyped.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_USER_UPDATE_USER_INFO, null,
                jsonObject, BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 检测手机是否有效
     */
    public static void checkMobileVaild(Map<String, String> params, Map<String, String> query,
                                        final RequestListener<BaseResponse<Boolean, String>> listener) {
        // Sends query third and params fourth through loadDataByPathQueryGet. The Boolean type
        // argument is unchecked because of the raw Class cast. If the response data holds some
        // other type, a ClassCastException surfaces only where the listener reads it as Boolean,
        // not inside this class.
        new AndroidRequest<BaseResponse<Boolean, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_CHECK_MOBILE_VALID,
                (Class) BaseResponse.class, query, params, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Boolean, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 检测手机注册
     */
    public static void checkMobileExit(Map<String, String> params, Map<String, String> query,
                                       final RequestListener<BaseResponse<Boolean, String>> listener) {
        // Same call shape as checkMobileVaild but with a different endpoint constant. Both deliver
        // BaseResponse<Boolean, String>, so switching between them changes only the URL, not how
        // the reply is handled.
        new AndroidRequest<BaseResponse<Boolean, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_CHECK_MOBILE_EXIT, (Class) BaseResponse.class, query, params, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Boolean, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 发送验证码     注册
     */
    public static void sendValidateCode(Map<String, String> params, Map<String, String> query,
                                        final RequestListener<BaseResponse<Boolean, String>> listener) {
        // Uses loadDataByPathPost rather than the loadDataByPathQueryGet of the two mobile checks
        // above. The order is still query third and params fourth, so each map keeps its position
        // while the request goes through the POST variant.
        new AndroidRequest<BaseResponse<Boolean, String>>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_SEND_VALIDATECODE, (Class) BaseResponse.class, query, params, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Boolean, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * 发送验证码  登录
     */
    public static void sendValidateCodeLoginByMobile(Map<String, String> params, Map<String, String> query,
                                                     final RequestListener<BaseResponse<Boolean, String>> listener) {
        // Differs from sendValidateCode only in the endpoint constant. The request method, map
        // positions and response type are the same, so a change to the shared call shape has to be
        // made in both methods.
        new AndroidRequest<BaseResponse<Boolean, String>>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_LOGIN_BY_MOBILE_SEND_VALIDATECODE, (Class) BaseResponse.class, query, params, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Boolean, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * 校验验证码是否正确
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void checkValidateCode(Map<String, String> param,
                                         JSONObject fromParams, final RequestListener<BaseResponse> listener) {
        // Posts the caller's JSONObject as the body, with param in the header slot. The listener
        // is typed to raw BaseResponse, so no data type is declared and callers read whatever the
        // response holds.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_CHECK_VALIDATECODE, null, fromParams,
                BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 验证码并注册
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void validateCodeAndRegistry(Map<String, String> param,
                                               JSONObject fromParams, final RequestListener<LoginXjzxResponse> listener) {
        // Uses the same REGISTER_CHECK_VALIDATECODE_REGISTRY endpoint as
        // checkValidateCodeAndRegistry below, but names LoginXjzxResponse as the response class.
        // The same endpoint's reply therefore reaches the caller as a different type depending on
        // which method was called.
        new AndroidRequest<LoginXjzxResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_CHECK_VALIDATECODE_REGISTRY, null, fromParams,
                LoginXjzxResponse.class, param,
                new AndroidRequest.OnNetWorkListener<LoginXjzxResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(LoginXjzxResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 校验验证码和注册
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void checkValidateCodeAndRegistry(Map<String, String> param,
                                                    JSONObject fromParams,
                                                    final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // Same endpoint and body as validateCodeAndRegistry, but the reply is requested as plain
        // BaseResponse and declared to the listener as carrying a Map<String, String>. Because of
        // the raw Class cast, that declaration is unchecked.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_CHECK_VALIDATECODE_REGISTRY, null, fromParams,
                (Class) BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * XX学生注册
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void checkValidateCodeAndRegistrySchoolStudent(Map<String, String> param,
                                                                 JSONObject fromParams,
                                                                 final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // Same call shape as checkValidateCodeAndRegistry, differing only in the endpoint
        // constant. Both deliver BaseResponse<Map<String, String>, String> with the same unchecked
        // data type.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_CHECK_VALIDATECODE_REGISTRY_SCHOOLSTUDENT, null, fromParams,
                (Class) BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 修改密码
     *
     * @param params
     * @param fromParams
     * @param listener
     */
    public static void updatePassword(Map<String, String> params,
                                      JSONObject fromParams, final RequestListener<BaseResponse> listener) {
        // Posts the caller-built JSONObject body with params in the header slot. This method and
        // setPassword differ only in the endpoint constant.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_UPDATE_PASSWORD, null, fromParams,
                BaseResponse.class, params,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });

    }

    /**
     * 设置密码
     *
     * @param params
     * @param fromParams
     * @param listener
     */
    public static void setPassword(Map<String, String> params,
                                   JSONObject fromParams, final RequestListener<BaseResponse> listener) {
        // The same call as updatePassword except for REGISTER_SET_PASSWORD. Nothing here
        // distinguishes the two cases, so the caller picks the endpoint by picking the method.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_SET_PASSWORD, null, fromParams,
                BaseResponse.class, params,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });

    }

    /**
     * 账户注册
     * @param params
     * @param fromParams
     * @param listener
     */
    public static void registUser(Map<String, String> params,
                                  JSONObject fromParams, final RequestListener<BaseResponse> listener) {
        // A JSON post with params as the header-slot map and a listener typed to raw BaseResponse.
        // A failure still reaches the caller as null, and a success carries no declared data type.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_REGIST_USER, null, fromParams,
                BaseResponse.class, params,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });

    }

    /**
     * 验证成功后，注册用户
     *
     * @param params
     * @param fromParams
     * @param listener
     */
    public static void registYqUserByAuth(Map<String, String> params,
                                          JSONObject fromParams,
                                          final RequestListener<BaseResponse<Boolean, String>> listener) {
        // The listener expects BaseResponse<Boolean, String>, while registYqUser below declares
        // Map<String, String> data for its reply. Both declarations are unchecked through the raw
        // Class cast, so the data type a caller works with depends on which method it used, not on
        // anything verified here.
        new AndroidRequest<BaseResponse<Boolean, String>>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_AUTH_REGISTYQ_USER, null, fromParams,
                (Class) BaseResponse.class, params,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Boolean, String>>() {
                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 注册用户(新用户)
     */
    public static void registYqUser(Map<String, String> params,
                                    JSONObject fromParams, final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // Same call shape as registYqUserByAuth, with a different endpoint and Map<String, String>
        // as the declared data. No query map is taken, so everything sent travels in the JSON body
        // or the params map.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_REGISTYQ_USER, null, fromParams,
                (Class) BaseResponse.class, params,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取注册信息
     *
     * @param params
     * @param listener
     */
    public static void getRegisterUserInfo(Map<String, String> params,
                                           final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // loadDataByPathPost with null in the third slot and params in the fourth.
        // getRegisterUserInfoUnauth below makes the same call with a caller-supplied query in the
        // third slot and its own endpoint constant.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_GET_REGISTER_USER_INFO, (Class) BaseResponse.class,
                null, params, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取注册信息
     *
     * @param params
     * @param listener
     */
    public static void getRegisterUserInfoUnauth(Map<String, String> params, Map<String, String> query,
                                                 final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // Passes query in the third slot, which lets this variant send values that
        // getRegisterUserInfo has no slot for. The response type and callback handling are
        // otherwise the same.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_UNAUTH_GET_REGISTER_USER_INFO, (Class) BaseResponse.class,
                query, params, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * 注销用户
     *
     * @param header
     * @param listener
     */
    public static void deleteUserAccount(Map<String, String> header, final RequestListener<BaseResponse> listener) {
        // Uses loadDataByPost with a single map, like modifyUserLoginStatus. Here the map is named
        // header and fills the slot that method fills with params. No body or query map is sent
        // from this method.
        new AndroidRequest<BaseResponse>().loadDataByPost(
                RegisterHttpConfig.REGISTER_DELETE_USER_ACCOUNT, BaseResponse.class,
                header, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取数据字典
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getDictListByType(Map<String, String> param, Map<String, String> query,
                                         final RequestListener<DictResponse> listener) {
        // The URL is assembled from REGISTER_BASE_IP, the fixed segment "/registry" and the
        // endpoint path, so the request goes to base + "/registry" + path rather than to a single
        // prebuilt constant as in most methods here. query goes third and param fourth.
        new AndroidRequest<DictResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_BASE_IP + "/registry" +
                        RegisterHttpConfig.REGISTER_GET_DICT_LIST_BY_TYPE,
                DictResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<DictResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(DictResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取数据字典
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getDictListByType(ConfigServer server, Map<String, String> param, Map<String, String> query,
                                         final RequestListener<DictResponse> listener) {
        // Uses server.getServerUrl() as the whole URL, with no segment or path appended, unlike
        // the other dictionary overloads. The request therefore goes to exactly the URL the
        // ConfigServer reports. A null server throws NullPointerException before any
        // AndroidRequest call is made.
        new AndroidRequest<DictResponse>().loadDataByPathQueryGet(
                server.getServerUrl(),
                DictResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<DictResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(DictResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 根据上级字典获取数据字典
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getDictListByParent(Map<String, String> param, Map<String, String> query,
                                           final RequestListener<DictResponse> listener) {
        // Built like the first getDictListByType: REGISTER_BASE_IP + "/registry" +
        // REGISTER_GET_DICT_LIST_BY_PARENT, with query third and param fourth.
        new AndroidRequest<DictResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_BASE_IP + "/registry" +
                        RegisterHttpConfig.REGISTER_GET_DICT_LIST_BY_PARENT,
                DictResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<DictResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(DictResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 根据上级字典获取数据字典
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getDictListByParent(ConfigServer server, Map<String, String> param, Map<String, String> query,
                                           final RequestListener<DictResponse> listener) {
        // The segment between the server URL and the path is "/basic" here, not the "/registry"
        // used by the overload above. If the ConfigServer URL equals REGISTER_BASE_IP, the two
        // getDictListByParent overloads still reach different paths: base + "/basic" + path versus
        // base + "/registry" + path.
        new AndroidRequest<DictResponse>().loadDataByPathQueryGet(
                server.getServerUrl() + "/basic" +
                        RegisterHttpConfig.REGISTER_GET_DICT_LIST_BY_PARENT,
                DictResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<DictResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(DictResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 根据街道名称获取街道
     *
     * @param param
     * @param listener
     */
    public static void getStreetListByName(Map<String, String> param,
                                           final RequestListener<DictResponse> listener) {
        // Only param is sent; the third and fifth slots are null. getStreetListByNameRegistry
        // below adds a query map and uses a different endpoint constant, and both replies are
        // DictResponse.
        new AndroidRequest<DictResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_STREET_LIST_BY_NAME,
                DictResponse.class, null, param, null,
                new AndroidRequest.OnNetWorkListener<DictResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(DictResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 根据街道名称获取街道
     *
     * @param param
     * @param listener
     */
    public static void getStreetListByNameRegistry(Map<String, String> param, Map<String, String> query,
                                                   final RequestListener<DictResponse> listener) {
        // Same as getStreetListByName with query added in the third slot. The Javadoc lists only
        // param, but the query map is forwarded as well.
        new AndroidRequest<DictResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_STREET_LIST_BY_NAME_REGISTRY,
                DictResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<DictResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(DictResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 根据上级字典获取街道列表
     *
     * @param env
     * @param param
     * @param listener
     */
    public static void getJiedaoListByParent(ConfigServer env, Map<String, String> param, Map<String, String> query,
                                             final RequestListener<DictResponse> listener) {
        // Here the third slot is null and query goes into the fifth, whereas most methods in this
        // class that use loadDataByPathQueryGet put query third. The map therefore reaches
        // AndroidRequest in a different position. The URL is env.getServerUrl() followed directly
        // by the path constant.
        new AndroidRequest<DictResponse>().loadDataByPathQueryGet(
                env.getServerUrl() + RegisterHttpConfig.REGISTER_GET_JIEDAO_LIST_BY_PARENT,
                DictResponse.class, null, param, query,
                new AndroidRequest.OnNetWorkListener<DictResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(DictResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 根据企业id查询岗位列表
     *
     * @param env
     * @param param
     * @param listener
     */
    public static void getUserPostListByEnterprise(ConfigServer env, Map<String, String> param, Map<String, String> query,
                                                   final RequestListener<UserPostResponse> listener) {
        // Same slot layout as getJiedaoListByParent: null third, param fourth, query fifth, with
        // the URL built from env. getUserPostTypeListByEnterprise and
        // getUserPostListByEnterpriseId use this layout too, while getUserPostListByPostType puts
        // query third.
        new AndroidRequest<UserPostResponse>().loadDataByPathQueryGet(
                env.getServerUrl() + RegisterHttpConfig.REGISTER_GET_USER_POST_LIST,
                UserPostResponse.class, null, param, query,
                new AndroidRequest.OnNetWorkListener<UserPostResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(UserPostResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取登录用户所在的企业列表
     *
     * @param params
     * @param listener
     */
    public static void getUserEnterpriseList(Map<String, String> params,
                                             final RequestListener<CompanyResponse> listener) {
        System.currentTimeMillis();
        // Only params is sent, to a fixed endpoint. The reply is named as CompanyResponse, the
        // same class used by the identity-list methods below.
        new AndroidRequest<CompanyResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_USERENTERPRISE_LIST,
                CompanyResponse.class, null, params, null,
                new AndroidRequest.OnNetWorkListener<CompanyResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(CompanyResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取指定登录企业的用户身份列表
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getUserIdentityListByEnterprise(Map<String, String> param, Map<String, String> query,
                                                       final RequestListener<CompanyResponse> listener) {
        // Sends query third and param fourth. CompanyResponse is shared with getUserEnterpriseList
        // and getUserIdentityList, so a caller can handle all three callbacks with the same code.
        new AndroidRequest<CompanyResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_USER_GET_IDENTITY_LIST_BY_ENTERPRISE, CompanyResponse.class,
                query, param, null,
                new AndroidRequest.OnNetWorkListener<CompanyResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(CompanyResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取用户身份列表
     *
     * @param params
     * @param listener
     */
    public static void getUserIdentityList(Map<String, String> params,
                                           final RequestListener<CompanyResponse> listener) {
        // Same as getUserIdentityListByEnterprise without the query map: the third slot is null,
        // so only params is forwarded.
        new AndroidRequest<CompanyResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_USER_GET_IDENTITY_LIST, CompanyResponse.class,
                null, params, null,
                new AndroidRequest.OnNetWorkListener<CompanyResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(CompanyResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * 切换用户身份
     *
     * @param param
     * @param listener
     */
    public static void switchUserIdentity(Map<String, String> param, Map<String, String> query,
                                          final RequestListener<BaseResponse<Map<String, Object>, String>> listener) {
        // Posts through loadDataByPathPost with query third and param fourth.
        // switchUserEnterprise, switchEnterprise and switchUserIdentityForGuest below repeat this
        // call with other endpoint constants, and all of them declare Map<String, Object> data
        // through an unchecked raw Class cast.
        new AndroidRequest<BaseResponse<Map<String, Object>, String>>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_USER_SWITCH_IDENTITY,
                (Class) BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, Object>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, Object>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 切换用户企业
     *
     * @param param
     * @param listener
     */
    public static void switchUserEnterprise(Map<String, String> param, Map<String, String> query,
                                            final RequestListener<BaseResponse<Map<String, Object>, String>> listener) {
        // Differs from switchUserIdentity only in REGISTER_SWITCH_USER_ENTERPRISE.
        // switchEnterprise below uses REGISTER_USER_SWITCH_ENTERPRISE, a separate constant with a
        // similar name.
        new AndroidRequest<BaseResponse<Map<String, Object>, String>>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_SWITCH_USER_ENTERPRISE,
                (Class) BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, Object>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, Object>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 切换企业
     *
     * @param param
     * @param listener
     */
    public static void switchEnterprise(Map<String, String> param, Map<String, String> query,
                                        final RequestListener<BaseResponse<Map<String, Object>, String>> listener) {
        // Uses REGISTER_USER_SWITCH_ENTERPRISE. The call is otherwise identical to
        // switchUserEnterprise, so the constant alone decides which endpoint is reached.
        new AndroidRequest<BaseResponse<Map<String, Object>, String>>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_USER_SWITCH_ENTERPRISE,
                (Class) BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, Object>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, Object>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * 游客切换身份
     *
     * @param param
     * @param listener
     */
    public static void switchUserIdentityForGuest(Map<String, String> param, Map<String, String> query,
                                                  final RequestListener<BaseResponse<Map<String, Object>, String>> listener) {
        // Uses REGISTER_USER_SWITCH_ENTERPRISE_FOR_GUEST, although the method name speaks of
        // identity; the constant, not the name, selects the endpoint. The call shape matches the
        // other three switch methods.
        new AndroidRequest<BaseResponse<Map<String, Object>, String>>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_USER_SWITCH_ENTERPRISE_FOR_GUEST,
                (Class) BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, Object>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, Object>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * 注册企业
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void registCompanyByAuth(Map<String, String> param,
                                           JSONObject fromParams, final RequestListener<RegistDataResponse> listener) {
        // Posts the caller-built JSONObject with param in the header slot. The reply is
        // RegistDataResponse, a class that no other method in this file uses.
        new AndroidRequest<RegistDataResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_AUTH_REGIST_COMPANY, null, fromParams,
                RegistDataResponse.class, param,
                new AndroidRequest.OnNetWorkListener<RegistDataResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(RegistDataResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 根据企业名模糊查询企业
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void searchCompanyByAuthByName(Map<String, String> param, Map<String, String> query,
                                                 final RequestListener listener) {
        // Both the listener and the OnNetWorkListener are raw, so onSuccess takes Object and the
        // response is passed on untyped even though BaseResponse.class is named. Callers must
        // cast. query goes third and param fourth.
        new AndroidRequest<BaseResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_AUTH_SEARCH_COMPANY_BY_NAME,
                BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    // Because the callback is raw, this override takes Object. A response of any
                    // type passes straight through to the raw RequestListener.
                    @Override
                    public void onSuccess(Object response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 根据企业代码查询企业
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void searchCompanyByAuthByCode(Map<String, String> param, Map<String, String> query,
                                                 final RequestListener listener) {
        // Same raw, untyped handling as searchCompanyByAuthByName, differing only in the endpoint
        // constant. Callers receive an Object and must cast it themselves.
        new AndroidRequest<BaseResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_AUTH_SEARCH_COMPANY_BY_CODE,
                BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 未认证加入企业
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void applyJoinCompanyByUnAuth(Map<String, String> param,
                                                JSONObject fromParams, final RequestListener<BaseResponse> listener) {
        // A JSON post with param in the header slot. applyJoinCompanyByAuth below repeats it for
        // the REGISTER_AUTH_ endpoint, and the two Shequ methods after it form the same pair.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_UNAUTH_APPLY_JOIN_COMPANY, null, fromParams,
                BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 加入企业
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void applyJoinCompanyByAuth(Map<String, String> param,
                                              JSONObject fromParams, final RequestListener<BaseResponse> listener) {
        // Same call as applyJoinCompanyByUnAuth with REGISTER_AUTH_APPLY_JOIN_COMPANY. The body
        // and header map fill identical slots, and the reply is a plain BaseResponse.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_AUTH_APPLY_JOIN_COMPANY, null, fromParams,
                BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });

    }

    /**
     * 未认证加入社区
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void applyJoinShequByUnAuth(Map<String, String> param,
                                              JSONObject fromParams, final RequestListener<BaseResponse> listener) {
        // JSON post to REGISTER_UNAUTH_APPLY_JOIN_SHEQU with param in the header slot. Its call
        // shape matches the two company join methods above.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_UNAUTH_APPLY_JOIN_SHEQU, null, fromParams,
                BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 加入社区
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void applyJoinShequByAuth(Map<String, String> param,
                                            JSONObject fromParams, final RequestListener<BaseResponse> listener) {
        // The authorised counterpart of applyJoinShequByUnAuth. Only the endpoint constant differs
        // between the two.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_AUTH_APPLY_JOIN_SHEQU, null, fromParams,
                BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });

    }


    /**
     * 加入企业申请
     *
     * @param param
     * @param listener
     */
    public static void getApplyCompanyListByAuth(Map<String, String> param,
                                                 final RequestListener<ApplyCompanyResponse> listener) {
        // Only param is sent; the third and fifth slots are null. The reply is named as
        // ApplyCompanyResponse, the class that searchCompany also uses, so both can share handling
        // on the caller's side.
        new AndroidRequest<ApplyCompanyResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_AUTH_APPLY_COMPANY_LIST, ApplyCompanyResponse.class,
                null, param, null,
                new AndroidRequest.OnNetWorkListener<ApplyCompanyResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(ApplyCompanyResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取商机配置域名信息
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getBusinessDomainInfo(Map<String, String> param, Map<String, String> query,
                                             final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // getBusinessDomainInfo, getMessageDomainInfo and getPersonalDomainInfo share this shape:
        // query third, param fourth, and Map<String, String> data declared through an unchecked
        // cast. Only the endpoint constant differs.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_BUSINESS_DOMAIN_INFO, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取消息配置信息
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getMessageDomainInfo(Map<String, String> param, Map<String, String> query,
                                            final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // Same call as getBusinessDomainInfo on REGISTER_GET_MESSAGE_DOMAIN_INFO. A failure
        // reaches the listener as null, like every other request here.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_MESSAGE_DOMAIN_INFO, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取个人域名服务
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getPersonalDomainInfo(Map<String, String> param, Map<String, String> query,
                                             final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // Same call as the two domain-info methods above on REGISTER_GET_PERSONAL_DOMAIN_INFO.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_PERSONAL_DOMAIN_INFO, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 申请信息“唯一申请”
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getRegistryApplyInfo(Map<String, String> param, Map<String, String> query,
                                            final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // loadDataByPathQueryGet with query third and param fourth. The reply is declared to carry
        // Map<String, String> data, unchecked through the raw Class cast.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_APPLY_INFO, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 撤销申请
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void setApplyCancel(Map<String, String> param, Map<String, String> query,
                                      final RequestListener<BaseResponse> listener) {
        // One of two setApplyCancel overloads on the same endpoint. This one sends query and param
        // through loadDataByPathPost; the next posts a JSON body. Java picks the overload by the
        // static type of the second argument, so a literal null there is ambiguous between Map and
        // JSONObject and does not compile without a cast.
        new AndroidRequest<BaseResponse>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_GET_APPLY_CANCEL, BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * 撤销申请
     *
     * @param param
     * @param jsonParams
     * @param listener
     */
    public static void setApplyCancel(Map<String, String> param, JSONObject jsonParams,
                                      final RequestListener<BaseResponse> listener) {
        // Same REGISTER_GET_APPLY_CANCEL endpoint, but the data travels as a JSON body through
        // loadDataJsonByPost with param in the header slot. A caller choosing this overload sends
        // no query map.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_GET_APPLY_CANCEL, null, jsonParams, BaseResponse.class,
                param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 同意申请
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void setApplyAgreen(Map<String, String> param, Map<String, String> query,
                                      final RequestListener<BaseResponse> listener) {
        // A path post with query third and param fourth, the same shape as the map-based
        // setApplyCancel but on REGISTER_GET_APPLY_AGREEN. The reply is a plain BaseResponse.
        new AndroidRequest<BaseResponse>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_GET_APPLY_AGREEN, BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });

    }

    /**
     * 获取被邀请的企业信息
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getBeiJoinCompanyInfo(Map<String, String> param, Map<String, String> query,
                                             final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // loadDataByPathQueryGet with query third and param fourth. The declared Map<String,
        // String> data type is unchecked.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_BEI_JOIN_COMPANY_INFO, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 同意被邀请加入企业
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void agreenInviteCompany(ConfigServer env, Map<String, String> param,
                                           Map<String, String> query,
                                           final RequestListener<BaseResponse> listener) {
        // The URL is env.getServerUrl() + REGISTER_AGREEN_INVITE, so the host comes from the
        // caller's ConfigServer rather than from a fixed constant. query goes third and param
        // fourth. A null env throws NullPointerException before the request is built.
        new AndroidRequest<BaseResponse>().loadDataByPathPost(
                env.getServerUrl() + RegisterHttpConfig.REGISTER_AGREEN_INVITE,
                BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 校验H5版本
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void checkH5version(Map<String, String> param, Map<String, String> query,
                                      final RequestListener<CheckH5VersionResponse> listener) {
        // Sends query third and param fourth. The reply is named as CheckH5VersionResponse, a
        // class that no other method here uses.
        new AndroidRequest<CheckH5VersionResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_CHECK_H5_VERSION, CheckH5VersionResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<CheckH5VersionResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(CheckH5VersionResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取帮助url
     *
     * @param param
     * @param listener
     */
    public static void getHelpUrl(Map<String, String> param,
                                  final RequestListener<BaseResponse<String, String>> listener) {
        // No query map is taken, so the third slot is null. The data is declared as a String,
        // unchecked because of the raw Class cast.
        new AndroidRequest<BaseResponse<String, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_HELP_URL, (Class) BaseResponse.class, null,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<String, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 帮助中心列表
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getHelpListByTemplateCode(Map<String, String> param, Map<String, String> query,
                                                 final RequestListener<BaseResponse<List<Map<String, String>>, String>> listener) {
        // The data is declared as List<Map<String, String>>. Because of the raw Class cast, that
        // nested type is not checked when the reply is built, so an element of another shape fails
        // only where the listener reads it.
        new AndroidRequest<BaseResponse<List<Map<String, String>>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_HELP_LIST, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<List<Map<String, String>>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<Map<String, String>>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取法人信息
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getEnterpriseCertificateInfo(Map<String, String> param, Map<String, String> query,
                                                    final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // getEnterpriseCertificateInfo, getGovernmentCertificateInfo, getMerchantCertificateInfo
        // and getOtherOrganCertificateInfo share this shape: query third, param fourth, and
        // unchecked Map<String, String> data. Only the endpoint constant differs.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_ENTERPRISECERTIFICATE_GET_INFO, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 政府部门组织信息
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getGovernmentCertificateInfo(Map<String, String> param, Map<String, String> query,
                                                    final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // Same call as getEnterpriseCertificateInfo with REGISTER_GOVERNMENTCERTIFICATE_GET_INFO.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GOVERNMENTCERTIFICATE_GET_INFO, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 个体商户信息
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getMerchantCertificateInfo(Map<String, String> param, Map<String, String> query,
                                                  final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // Same call as the certificate lookups above with REGISTER_MERCHANTCERTIFICATE_GET_INFO.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_MERCHANTCERTIFICATE_GET_INFO, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 其他组织信息
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getOtherOrganCertificateInfo(Map<String, String> param, Map<String, String> query,
                                                    final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // The last of the four certificate lookups; only REGISTER_OTHERORGANCERTIFICATE_GET_INFO
        // differs from the others.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_OTHERORGANCERTIFICATE_GET_INFO, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * 身份信息
     *
     * @param param
     * @param listener
     */
    public static void getIdentityInfo(Map<String, String> param,
                                       final RequestListener<BaseResponse<String, String>> listener) {
        // Takes no query map, so the third slot is null. The data is declared as a String, the
        // same as getHelpUrl and getMyCode.
        new AndroidRequest<BaseResponse<String, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_IDENTITY_INFO, (Class) BaseResponse.class, null,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<String, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 身份证件信息
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getCertificateInfo(Map<String, String> param, Map<String, String> query,
                                          final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // Sends query third and param fourth. The declared Map<String, String> data type is
        // unchecked, like the certificate lookups above.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_CERTIFICATE_INFO, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 法人申请
     *
     * @param param
     * @param fromParam
     * @param listener
     */
    public static void createEnterpriseCertificateApply(Map<String, String> param, JSONObject fromParam,
                                                        final RequestListener<BaseResponse> listener) {
        // createEnterpriseCertificateApply and the three create methods after it post a
        // caller-built JSONObject with param in the header slot, and each takes a plain
        // BaseResponse. They differ only in the endpoint constant.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_ENTERPRISECERTIFICATEAPPLY, null, fromParam, BaseResponse.class,
                param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 政府部门申请
     *
     * @param param
     * @param fromParam
     * @param listener
     */
    public static void createGovernmentCertificateApply(Map<String, String> param, JSONObject fromParam,
                                                        final RequestListener<BaseResponse> listener) {
        // Same call as createEnterpriseCertificateApply with REGISTER_GOVERNMENTCERTIFICATEAPPLY.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_GOVERNMENTCERTIFICATEAPPLY, null, fromParam, BaseResponse.class,
                param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 个体商户申请
     *
     * @param param
     * @param fromParam
     * @param listener
     */
    public static void createMerchantCertificateApply(Map<String, String> param, JSONObject fromParam,
                                                      final RequestListener<BaseResponse> listener) {
        // Same call as the create methods above with REGISTER_MERCHANTCERTIFICATEAPPLY.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_MERCHANTCERTIFICATEAPPLY, null, fromParam, BaseResponse.class,
                param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 其他组织申请
     *
     * @param param
     * @param fromParam
     * @param listener
     */
    public static void createOtherOrganCertificateApply(Map<String, String> param, JSONObject fromParam,
                                                        final RequestListener<BaseResponse> listener) {
        // Same call as the create methods above with REGISTER_OTHERORGANCERTIFICATEAPPLY.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_OTHERORGANCERTIFICATEAPPLY, null, fromParam, BaseResponse.class,
                param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取当前登录用户最近切换身份列表
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getMyRecentlySearchIdentityList(Map<String, String> query, Map<String, String> param,
                                                       final RequestListener<RecentlySearchCompanyResponse> listener) {
        // The parameters are declared (query, param), the reverse of the Javadoc's order. The
        // first argument lands in the fourth slot and the second in the fifth, while the third
        // slot is null, so callers have to pass the maps by position.
        new AndroidRequest<RecentlySearchCompanyResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_MYRECENTLY_SEARCH_COMPANY_LIST, RecentlySearchCompanyResponse.class,
                null, query, param,
                new AndroidRequest.OnNetWorkListener<RecentlySearchCompanyResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(RecentlySearchCompanyResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取正在审核身份列表
     *
     * @param params
     * @param listener
     */
    public static void getApplyingIdentityList(Map<String, String> params,
                                               final RequestListener<CompanyResponse> listener) {
        // Only params is sent. The reply is named as CompanyResponse, the same class as the other
        // identity and enterprise lists in this file.
        new AndroidRequest<CompanyResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_APPLYING_COMPANY_LIST, CompanyResponse.class,
                null, params, null,
                new AndroidRequest.OnNetWorkListener<CompanyResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(CompanyResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取关注企业身份列表
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getCompanyFollowIdentityList(Map<String, String> query, Map<String, String> param,
                                                    final RequestListener<RecentlySearchCompanyResponse> listener) {
        // Same reversed parameter order as getMyRecentlySearchIdentityList: the first argument,
        // named query, fills the fourth slot and param fills the fifth. The reply is also
        // RecentlySearchCompanyResponse.
        new AndroidRequest<RecentlySearchCompanyResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_FOLLOW_COMPANY_LIST, RecentlySearchCompanyResponse.class,
                null, query, param,
                new AndroidRequest.OnNetWorkListener<RecentlySearchCompanyResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(RecentlySearchCompanyResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 关注企业
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void addCompanyFollow(Map<String, String> param, Map<String, String> query,
                                        final RequestListener<BaseResponse> listener) {
        // A path post with query third and param fourth. addCompanyFollow, cancelCompanyFollow,
        // addCompanyTop and cancelCompanyTop differ only in the endpoint constant, and each reply
        // is a plain BaseResponse with no declared data type.
        new AndroidRequest<BaseResponse>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_ADD_COMPANY_FOLLOW,
                BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 取消关注企业
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void cancelCompanyFollow(Map<String, String> param, Map<String, String> query,
                                           final RequestListener<BaseResponse> listener) {
        // Same call as addCompanyFollow with REGISTER_CANCEL_COMPANY_FOLLOW.
        new AndroidRequest<BaseResponse>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_CANCEL_COMPANY_FOLLOW,
                BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 企业置顶
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void addCompanyTop(Map<String, String> param, Map<String, String> query,
                                     final RequestListener<BaseResponse> listener) {
        // Same call as the follow methods above with REGISTER_ADD_COMPANY_TOP.
        new AndroidRequest<BaseResponse>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_ADD_COMPANY_TOP,
                BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 取消企业置顶
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void cancelCompanyTop(Map<String, String> param, Map<String, String> query,
                                        final RequestListener<BaseResponse> listener) {
        // Same call as addCompanyTop with REGISTER_CANCEL_COMPANY_TOP.
        new AndroidRequest<BaseResponse>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_CANCEL_COMPANY_TOP,
                BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 查询企业是否置顶
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void companyIsTop(Map<String, String> param, Map<String, String> query,
                                    final RequestListener<BaseResponse<Boolean, String>> listener) {
        // Uses REGISTER_CANCEL_COMPANY_ISTOP through the query GET variant and declares Boolean
        // data, unlike the four posts above, which declare none. The Boolean type is unchecked
        // through the raw Class cast.
        new AndroidRequest<BaseResponse<Boolean, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_CANCEL_COMPANY_ISTOP,
                (Class) BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Boolean, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 检测app版本号
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void checkAppVersion(Map<String, String> param, Map<String, String> query,
                                       final RequestListener<BaseResponse<Map<String, Object>, String>> listener) {
        // Sends query third and param fourth. The data is declared as Map<String, Object>, so
        // values may be of mixed types and the listener has to cast each one it reads.
        new AndroidRequest<BaseResponse<Map<String, Object>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_CHECK_APP_VERSION,
                (Class) BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, Object>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, Object>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取邀请码
     *
     * @param params
     * @param listener
     */
    public static void getMyCode(Map<String, String> params,
                                 final RequestListener<BaseResponse<String, String>> listener) {
        // Only params is sent, and the data is declared as a String through the unchecked cast.
        new AndroidRequest<BaseResponse<String, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_MY_CODE, (Class) BaseResponse.class, null, params, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<String, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取配置信息
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getConfigValue(Map<String, String> param, Map<String, String> query,
                                      final RequestListener<BaseResponse<String, String>> listener) {
        // Sends query third and param fourth, with String data. It shares its reply type with
        // getHelpUrl, getIdentityInfo and getMyCode.
        new AndroidRequest<BaseResponse<String, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_CONFIG_VALUE, (Class) BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<String, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取指点企业岗位类型列表
     *
     * @param env
     * @param param
     * @param query
     * @param listener
     */
    public static void getUserPostTypeListByEnterprise(ConfigServer env, Map<String, String> param, Map<String, String> query,
                                                       final RequestListener<UserPostResponse> listener) {
        // The URL is env.getServerUrl() followed by the path constant. The slot layout is null
        // third, param fourth, query fifth, as in getUserPostListByEnterprise.
        new AndroidRequest<UserPostResponse>().loadDataByPathQueryGet(
                env.getServerUrl() + RegisterHttpConfig.REGISTER_GET_POSTTYPELIST,
                UserPostResponse.class, null, param, query,
                new AndroidRequest.OnNetWorkListener<UserPostResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(UserPostResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取指点岗位类型列表
     *
     * @param env
     * @param param
     * @param query
     * @param listener
     */
    public static void getUserPostListByPostType(ConfigServer env, Map<String, String> param, Map<String, String> query,
                                                 final RequestListener<UserPostDataResponse> listener) {
        // Unlike the other post-list methods, this one puts query in the third slot and leaves the
        // fifth null. The reply is named as UserPostDataResponse rather than UserPostResponse.
        new AndroidRequest<UserPostDataResponse>().loadDataByPathQueryGet(
                env.getServerUrl() + RegisterHttpConfig.REGISTER_GET_POSTLIST_BY_POSTTYPE,
                UserPostDataResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<UserPostDataResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(UserPostDataResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取指定企业岗位列表
     *
     * @param env
     * @param param
     * @param query
     * @param listener
     */
    public static void getUserPostListByEnterpriseId(ConfigServer env, Map<String, String> param, Map<String, String> query,
                                                     final RequestListener<UserPostResponse> listener) {
        // Same env-based URL and null/param/query slot layout as getUserPostListByEnterprise, but
        // on REGISTER_GET_POSTLIST_BY_ENTERPRISE, a separate constant.
        new AndroidRequest<UserPostResponse>().loadDataByPathQueryGet(
                env.getServerUrl() + RegisterHttpConfig.REGISTER_GET_POSTLIST_BY_ENTERPRISE,
                UserPostResponse.class, null, param, query,
                new AndroidRequest.OnNetWorkListener<UserPostResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(UserPostResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取认证组id
     *
     * @param env
     * @param param
     * @param query
     * @param listener
     */
    public static void getOrganAuditGroupId(ConfigServer env, Map<String, String> param, Map<String, String> query,
                                            final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // The URL is env.getServerUrl() + REGISTER_GET_ORGAN_AUDITGROUPID. query goes third and
        // param fourth, and the data is declared as an unchecked Map<String, String>.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                env.getServerUrl() + RegisterHttpConfig.REGISTER_GET_ORGAN_AUDITGROUPID,
                (Class) BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 保存用户微信授权信息
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void saveWeichatInfo(Map<String, String> param,
                                       JSONObject fromParams, final RequestListener<WXloginResponse> listener) {
        // Posts the caller-built JSONObject with param in the header slot. The reply is named as
        // WXloginResponse, which no other method in this file uses.
        new AndroidRequest<WXloginResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_WEICHAT_SAVE_INFO, null, fromParams,
                WXloginResponse.class, param,
                new AndroidRequest.OnNetWorkListener<WXloginResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(WXloginResponse response) {
                        listener.requestCallBack(response);
                    }
                });

    }

    /**
     * 微信授权绑定用户信息
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void wxAuthorize(Map<String, String> param,
                                   JSONObject fromParams, final RequestListener<LoginXjzxResponse> listener) {
        // A JSON post whose reply is LoginXjzxResponse, the same class that loginByMobile and
        // validateCodeAndRegistry deliver.
        new AndroidRequest<LoginXjzxResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_BIND_WX_INFO, null, fromParams,
                LoginXjzxResponse.class, param,
                new AndroidRequest.OnNetWorkListener<LoginXjzxResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(LoginXjzxResponse response) {
                        listener.requestCallBack(response);
                    }
                });

    }

    /**
     * 登录之后获取页面列表
     *
     * @param param
     * @param env
     * @param query
     * @param listener
     */
    public static void initAppNavigationList(Map<String, String> param, ConfigServer env, Map<String, String> query,
                                             final RequestListener<NavigationResponse> listener) {
        // The parameter order is param, env, query, so env sits in the middle of the signature.
        // The URL is env.getServerUrl() + REGISTER_INIT_NATIGATIONLIST, query goes third and param
        // fourth, and the reply is NavigationResponse.
        new AndroidRequest<NavigationResponse>().loadDataByPathQueryGet(
                env.getServerUrl() + RegisterHttpConfig.REGISTER_INIT_NATIGATIONLIST,
                NavigationResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<NavigationResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(NavigationResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 保存分享过的信息
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void saveShareData(Map<String, String> param,
                                     JSONObject fromParams, final RequestListener<BaseResponse<String, String>> listener) {
        // Posts a JSON body with param in the header slot. The data is declared as a String
        // through the unchecked raw Class cast.
        new AndroidRequest<BaseResponse<String, String>>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_SAVE_SHARE_DATA, null, fromParams,
                (Class) BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse<String, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String, String> response) {
                        listener.requestCallBack(response);
                    }
                });

    }

    /**
     * 获取分享过的数据
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getShareData(Map<String, String> param, Map<String, String> query,
                                    final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // Sends query third and param fourth. The data is declared as an unchecked Map<String,
        // String>, and the call is the same as getShareConfigData apart from the endpoint
        // constant.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_SHARE_DATA, (Class) BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });

    }

    /**
     * 获取分享配置数据
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getShareConfigData(Map<String, String> param, Map<String, String> query,
                                          final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // Same call as getShareData with REGISTER_GET_SHARE_CONFIG.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_SHARE_CONFIG, (Class) BaseResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });

    }

    /**
     * 分享内部群
     *
     * @param param
     * @param env
     * @param fromParams
     * @param listener
     */
    public static void sendShareInApp(Map<String, String> param, ConfigServer env, JSONObject fromParams,
                                      final RequestListener<BaseResponse> listener) {
        // Uses a seven-argument form of loadDataJsonByPost. The URL from env comes first, followed
        // by an extra string argument, then null, the JSON body, the response class and param. The
        // other JSON posts here use the six-argument form with a constant URL, and no path
        // constant is appended to the env URL here.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(env.getServerUrl(), "", null, fromParams,
                BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 分享我的名片
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void sendShareUserCardInApp(Map<String, String> param, JSONObject fromParams,
                                              final RequestListener<BaseResponse> listener) {
        // Six-argument JSON post to the fixed REGISTER_SHARE_USER_CARD constant, with param in the
        // header slot and a plain BaseResponse reply.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(RegisterHttpConfig.REGISTER_SHARE_USER_CARD, null, fromParams,
                BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 分享单位群邀请
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void sendShareUserJoinCompanyOrganInApp(Map<String, String> param, JSONObject fromParams,
                                                          final RequestListener<BaseResponse> listener) {
        // Same call as sendShareUserCardInApp with REGISTER_SHARE_COMPANY_ORGAN.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(RegisterHttpConfig.REGISTER_SHARE_COMPANY_ORGAN, null, fromParams,
                BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取企业网关
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getEnterpriseGatewayUrlByEnterpriseId(Map<String, String> param, Map<String, String> query,
                                                             final RequestListener<BaseResponse<String, String>> listener) {
        // Sends query third and param fourth. The data is declared as a String, and the call is
        // the same as the message gateway method below apart from the endpoint constant.
        new AndroidRequest<BaseResponse<String, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_ENTERPRISE_GATEWAYURL, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<String, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取企业消息网关
     *
     * @param param
     * @param query
     * @param listener
     */
    public static void getEnterpriseMessageGatewayUrlByEnterpriseId(Map<String, String> param, Map<String, String> query,
                                                                    final RequestListener<BaseResponse<String, String>> listener) {
        // Same call as getEnterpriseGatewayUrlByEnterpriseId with
        // REGISTER_GET_ENTERPRISE_MESSAGE_GATEWAYURL.
        new AndroidRequest<BaseResponse<String, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_ENTERPRISE_MESSAGE_GATEWAYURL, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<String, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取用户商机数据
     *
     * @param server
     * @param param
     * @param query
     * @param listener
     */
    public static void getUserBusinessData(ConfigServer server, Map<String, String> param, Map<String, String> query,
                                           final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // The URL is server.getServerUrl() + REGISTER_GET_USER_BUSINESS_DATA. query goes third and
        // param fourth, and the data is declared as an unchecked Map<String, String>.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                server.getServerUrl() + RegisterHttpConfig.REGISTER_GET_USER_BUSINESS_DATA, (Class) BaseResponse.class, query,
                param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * search company
     *
     * @param param
     * @param jsonParams
     * @param listener
     */
    public static void searchCompany(Map<String, String> param, JSONObject jsonParams,
                                     final RequestListener<ApplyCompanyResponse> listener) {
        // A JSON post, unlike searchCompanyByAuthByName and searchCompanyByAuthByCode, which use
        // the query GET variant. The reply is named as ApplyCompanyResponse and the listener is
        // typed, so no cast is needed.
        new AndroidRequest<ApplyCompanyResponse>().loadDataJsonByPost(RegisterHttpConfig.REGISTER_SEARCH_COMPANY, null,
                jsonParams,
                ApplyCompanyResponse.class, param,
                new AndroidRequest.OnNetWorkListener<ApplyCompanyResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(ApplyCompanyResponse response) {
                        listener.requestCallBack(response);
                    }
                });

    }

    /**
     * 获取业务类型数据
     *
     * @param param
     * @param listener
     */
    public static void getEnterpriseCategoryList(Map<String, String> param,
                                                 final RequestListener<DictResponse> listener) {
        // Only param is sent, and the reply is DictResponse. The ByAppKey variant below adds a
        // query map and uses a different endpoint.
        new AndroidRequest<DictResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_ENTERPRISE_CATEGORY_LIST,
                DictResponse.class, null, param, null,
                new AndroidRequest.OnNetWorkListener<DictResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(DictResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取行业数据
     *
     * @param param
     * @param listener
     */
    public static void getEnterpriseCategoryListByAppKey(Map<String, String> param, Map<String, String> query,
                                                         final RequestListener<DictResponse> listener) {
        // Same as getEnterpriseCategoryList with query added in the third slot, on
        // REGISTER_GET_ENTERPRISE_CATEGORY_LIST_BY_APPKEY.
        new AndroidRequest<DictResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_ENTERPRISE_CATEGORY_LIST_BY_APPKEY,
                DictResponse.class, query, param, null,
                new AndroidRequest.OnNetWorkListener<DictResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(DictResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 账户绑定
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void accountBind(Map<String, String> param,
                                   JSONObject fromParams, final RequestListener<BaseResponse> listener) {
        // Posts the caller-built JSONObject with param in the header slot. accountUnBind below
        // differs only in the endpoint constant.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_ACCOUNT_MANAGER_BIND, null, fromParams,
                BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * 账户解绑
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void accountUnBind(Map<String, String> param,
                                     JSONObject fromParams, final RequestListener<BaseResponse> listener) {
        // Same call as accountBind with REGISTER_ACCOUNT_MANAGER_UNBIND.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_ACCOUNT_MANAGER_UNBIND, null, fromParams,
                BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * 账户绑定列表
     *
     * @param param
     * @param listener
     */
    public static void accountBindList(Map<String, String> param,
                                       final RequestListener<BaseResponse<List<Map<String, String>>, String>> listener) {
        // Only param is sent. The data is declared as List<Map<String, String>>, which the raw
        // Class cast leaves unchecked, as in getHelpListByTemplateCode.
        new AndroidRequest<BaseResponse<List<Map<String, String>>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_ACCOUNT_MANAGER_BIND_LIST, (Class) BaseResponse.class,
                null, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<List<Map<String, String>>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<Map<String, String>>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 修改密码验证当前密码是否输入正确
     *
     * @param param
     * @param fromParams
     * @param listener
     */
    public static void checkCurPwd(Map<String, String> param,
                                   JSONObject fromParams, final RequestListener<BaseResponse> listener) {
        // JSON post with param in the header slot and a plain BaseResponse reply. The caller reads
        // the outcome from the response, or receives null on a network failure.
        new AndroidRequest<BaseResponse>().loadDataJsonByPost(
                RegisterHttpConfig.REGISTER_CHECK_CUR_PWD, null, fromParams,
                BaseResponse.class, param,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取登录设备列表
     */
    public static void getLoginDeviceList(Map<String, String> header,
                                          final RequestListener<LoginDeviceResponse> listener) {
        // The map named header fills the fourth slot of loadDataByPathPost, the slot most path
        // posts here fill with params. The third and fifth slots are null.
        new AndroidRequest<LoginDeviceResponse>().loadDataByPathPost(
                RegisterHttpConfig.REGISTER_GET_LOGIN_DEVICE_LIST, LoginDeviceResponse.class,
                null, header, null,
                new AndroidRequest.OnNetWorkListener<LoginDeviceResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(LoginDeviceResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 删除登录设备
     */
    public static void deleteLoginDevice(Map<String, String> header, Map<String, String> query,
                                         final RequestListener<BaseResponse> listener) {
        // loadDataByDelete receives the URL, the response class, query, null, header, null and the
        // callback. It is the only delete request in this class.
        new AndroidRequest<BaseResponse>().loadDataByDelete(
                RegisterHttpConfig.REGISTER_DELETE_LOGIN_DEVICE, BaseResponse.class,
                query, null, header, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取加入企业页面提示语
     *
     * @param param
     * @param listener
     */
    public static void getJoinTips(Map<String, String> param, final RequestListener<BaseResponse<Map<String, String>, String>> listener) {
        // Only param is sent. The data is declared as an unchecked Map<String, String>.
        new AndroidRequest<BaseResponse<Map<String, String>, String>>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_JOIN_TIPS, (Class) BaseResponse.class,
                null, param, null,
                new AndroidRequest.OnNetWorkListener<BaseResponse<Map<String, String>, String>>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>, String> response) {
                        listener.requestCallBack(response);
                    }
                });
    }

    /**
     * 获取企业的单位群邀请列表
     *
     * @param param
     * @param listener
     */
    public static void getEnterpriseOrganList(Map<String, String> param, final RequestListener<CompanyResponse> listener) {
        // Only param is sent, and the reply is CompanyResponse, the same class as the enterprise
        // and identity lists above.
        new AndroidRequest<CompanyResponse>().loadDataByPathQueryGet(
                RegisterHttpConfig.REGISTER_GET_COMPANY_ORGAN_LIST, CompanyResponse.class,
                null, param, null,
                new AndroidRequest.OnNetWorkListener<CompanyResponse>() {

                    @Override
                    public void onError() {
                        listener.requestCallBack(null);
                    }

                    @Override
                    public void onSuccess(CompanyResponse response) {
                        listener.requestCallBack(response);
                    }
                });
    }


    /**
     * 用户头像貌地址
     *
     * @param id
     */
    public static String getUserAvatorUrl(String id) {
        // The id is appended directly after the constant with no separator. An id of "42" gives
        // REGISTER_USER_SHOW_AVATOR immediately followed by 42, and a null id appends the text
        // "null".
        String avatorUrl = RegisterHttpConfig.REGISTER_USER_SHOW_AVATOR + id;
        // The exact string being returned is also passed to LogUtils.paintE, together with this
        // class.
        LogUtils.paintE(true, "user avator url=" + avatorUrl, RegisterRequestApi.class);
        return avatorUrl;
    }

    /**
     * 用户头像貌地址
     *
     * @param base
     * @param id
     */
    public static String getUserAvatorUrl(String base, String id) {
        // Like the one-argument form, but the caller supplies the base. A base of "x/" and an id
        // of "42" give "x/42", and a null base puts the text "null" at the front.
        String avatorUrl = base + id;
        LogUtils.paintE(true, "user avator fullUrl=" + avatorUrl, RegisterRequestApi.class);
        return avatorUrl;
    }

    /**
     * 图片地址
     *
     * @param id
     */
    public static String getCommonImgUrl(String id) {
        // The id is appended directly to REGISTER_SHOW_IMG. The variable reuses the avatar name,
        // but the prefix constant is a different one.
        String avatorUrl = RegisterHttpConfig.REGISTER_SHOW_IMG + id;
        LogUtils.paintE(true, "img url=" + avatorUrl, RegisterRequestApi.class);
        return avatorUrl;
    }

    /**
     * 下载文件的地址
     *
     * @param id
     */
    public static String downloadUrl(String id) {
        // The id is appended directly to REGISTER_DOWNLOAD_FILE and the result is logged before
        // being returned. A null id yields the text "null" at the end.
        String downloadUrl = RegisterHttpConfig.REGISTER_DOWNLOAD_FILE + id;
        LogUtils.paintE(true, "download url=" + downloadUrl, RegisterRequestApi.class);
        return downloadUrl;
    }

}

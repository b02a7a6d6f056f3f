/*
 * Calls the server to switch the user's identity or enterprise, or to look up a user's profile,
 * and reports the outcome through UserInfoUtilsListener. The four switch methods share
 * newSwitchListener: on a valid response it writes the returned data to local storage with
 * saveSwitchInfo and passes the saved DbUser, otherwise it passes null. The two lookups query the
 * registry server and pass a DbUser built from the response without saving it. Every request sends
 * the application's current header.
 */
package com.cytalin.commonunification.utils;

import android.content.Context;

import com.cytalin.commonunification.app.CommonApplication;
import com.cytalin.instantmessage.base.base.BaseResponse;
import com.cytalin.instantmessage.base.network.ConfigServer;
import com.cytalin.instantmessage.base.utils.ShareInfo;
import com.cytalin.instantmessage.base.utils.StringUtils;
import com.cytalin.unificationapilibrary.app.ApiApplication;
import com.cytalin.unificationapilibrary.im.contact.ImContactRequestApi;
import com.cytalin.unificationapilibrary.im.contact.entity.ImUserInfoEntity;
import com.cytalin.unificationapilibrary.im.contact.response.ImUserInfoResponse;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationapilibrary.reqListener.RequestListener;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbIdentityService;
import com.cytalin.unificationapilibrary.user.db.dbservice.DbUserService;
import com.cytalin.unificationapilibrary.user.db.entity.DbIdentityEntity;
import com.cytalin.unificationapilibrary.user.db.entity.DbUser;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 身份切换与用户信息查询。切换成功后回写本地用户、身份和令牌，回调参数为 DbUser，失败为 null
 */
public class UserInfoUtils {

    /**
     * 切换到指定身份
     */
    public static void switchUserIdentity(String identityId, final UserInfoUtilsListener listener) {
        Map<String, String> params = new LinkedMap();
        params.put("identityId", identityId);
        RegisterRequestApi.switchUserIdentity(CommonApplication.getAppImp().getHeader(), params, newSwitchListener(listener));
    }

    /**
     * 获取切换身份所需信息（令牌、网关）并保存
     */
    public static void getSwitchIdentityInfo(String identityId, final UserInfoUtilsListener listener) {
        Map<String, String> params = new LinkedMap();
        params.put("identityId", identityId);
        // Shares the switch listener, so on success it also overwrites the stored token, user and
        // identity rather than only reading them.
        RegisterRequestApi.getSwitchIdentityInfo(CommonApplication.getAppImp().getHeader(), params, newSwitchListener(listener));
    }

    /**
     * 以游客身份进入企业
     */
    public static void switchUserIdentityForGuest(String enterpriseId, final UserInfoUtilsListener listener) {
        Map<String, String> params = new LinkedMap();
        params.put("enterpriseId", enterpriseId);
        // Guest entry takes the same save path, so the saved user gets identity type "1" like any
        // other switch.
        RegisterRequestApi.switchUserIdentityForGuest(CommonApplication.getAppImp().getHeader(), params, newSwitchListener(listener));
    }

    /**
     * 切换到指定企业（该企业下的身份）
     */
    public static void switchEnterprise(String enterpriseId, final UserInfoUtilsListener listener) {
        Map<String, String> params = new LinkedMap();
        params.put("enterpriseId", enterpriseId);
        RegisterRequestApi.switchEnterprise(CommonApplication.getAppImp().getHeader(), params, newSwitchListener(listener));
    }

    /**
     * 按用户ID查询用户信息，回调 DbUser（未保存）或 null
     */
    public static void getUserInfoByUserId(String userId, final UserInfoUtilsListener listener) {
        Map<String, String> params = new LinkedMap();
        params.put("userId", userId);
        // Sent to the registry server from registryServer, not to a gateway of the current
        // identity.
        ImContactRequestApi.getContactInfoFromRegistry(registryServer(), params,
                CommonApplication.getAppImp().getHeader(), newUserInfoListener(listener));
    }

    /**
     * 按身份ID查询用户信息，回调 DbUser（未保存）或 null
     */
    public static void getUserInfoByIdentityId(String identityId, final UserInfoUtilsListener listener) {
        Map<String, String> params = new LinkedMap();
        params.put("identityId", identityId);
        ImContactRequestApi.getContactInfoFromRegistryByIdentity(registryServer(), params,
                CommonApplication.getAppImp().getHeader(), newUserInfoListener(listener));
    }

    /**
     * getServerUrl reads ApiApplication's registry URL on each call instead of capturing it when
     * the object is created.
     */
    private static ConfigServer registryServer() {
        return new ConfigServer() {
            @Override
            public String getServerUrl() {
                return ApiApplication.getRegistryServerUrl();
            }
        };
    }

    private static RequestListener<ImUserInfoResponse> newUserInfoListener(final UserInfoUtilsListener listener) {
        return new RequestListener<ImUserInfoResponse>() {
            @Override
            public void requestCallBack(ImUserInfoResponse response) {
                DbUser info = null;
                // A response counts only if it is non-null, isVaild and has data; anything else
                // yields null.
                if (response != null && response.isVaild() && response.getData() != null) {
                    ImUserInfoEntity entity = response.getData();
                    // Only id, real name, photo and mobile are copied, and the built user is not
                    // stored.
                    info = new DbUser();
                    info.setUserId(entity.getUserId());
                    info.setUserRealName(entity.getRealName());
                    info.setUserAvator(entity.getUserPhoto());
                    info.setUserMobile(entity.getMobile());
                }
                listener.infoUtilsListener(info);
            }
        };
    }

    private static RequestListener<BaseResponse<Map<String, Object>, String>> newSwitchListener(final UserInfoUtilsListener listener) {
        return new RequestListener<BaseResponse<Map<String, Object>, String>>() {
            @Override
            public void requestCallBack(BaseResponse<Map<String, Object>, String> response) {
                DbUser user = null;
                if (response != null && response.isVaild() && response.getData() != null) {
                    user = saveSwitchInfo(response.getData());
                }
                // Called once per response, after any saving has finished, with the saved user or
                // null.
                listener.infoUtilsListener(user);
            }
        };
    }

    /**
     * 把切换结果写入本地：令牌、当前用户、身份
     */
    private static DbUser saveSwitchInfo(Map<String, Object> map) {
        // Every value is read from the response map by key and passed through
        // StringUtils.nullToString before use.
        Context context = CommonApplication.getAppImp().getApplication();
        String identityId = StringUtils.nullToString(map.get("identityId"));
        String token = StringUtils.nullToString(map.get("token"));
        // The token is saved to ShareInfo first, before the user and identity rows are written.
        ShareInfo.newInstance(context).put("token", token);

        DbUserService userService = DbUserService.getInstance(context, DbUser.class);
        // The stored user is looked up by the application's current user id. Only when none exists
        // is a new user created, with the userId from the response.
        DbUser user = userService.getUser(CommonApplication.getAppImp().getUserId());
        if (user == null) {
            user = new DbUser();
            user.setUserId(StringUtils.nullToString(map.get("userId")));
        }
        // Values from the response overwrite the stored user's fields, including for keys the
        // response lacks.
        user.setUserRealName(StringUtils.nullToString(map.get("realName")));
        user.setUserAvator(StringUtils.nullToString(map.get("userPhoto")));
        user.setPersonalIdentityId(StringUtils.nullToString(map.get("personalIdentityId")));
        user.setPersonalToken(StringUtils.nullToString(map.get("personalToken")));
        user.setPersonalBusinessGatewayUrl(StringUtils.nullToString(map.get("personalBusinessGatewayUrl")));
        // Identity type is set to "1" for every switch, guest entry included.
        user.setUserIdentityType("1");
        user.setEnterpriseId(StringUtils.nullToString(map.get("enterpriseId")));
        // The same identityId fills the current, temporary and guest identity fields.
        user.setCurrentIdentityId(identityId);
        user.setTmpIdentityId(identityId);
        user.setGuestIdentityId(identityId);
        user.setUserType(StringUtils.nullToString(map.get("userType")));
        user.setUserMobile(StringUtils.nullToString(map.get("mobile")));
        user.setAccountId(StringUtils.nullToString(map.get("imAccountId")));
        user.setCurrentPostPath(StringUtils.nullToString(map.get("currentPostPath")));
        // The user is inserted before the identity is written. identityEntity takes its userId
        // from this user, which may be the existing local user rather than the response's userId.
        userService.insertUser(user);

        DbIdentityEntity identityEntity = new DbIdentityEntity();
        identityEntity.setIdentityId(identityId);
        identityEntity.setUserId(user.getUserId());
        // Boolean.parseBoolean gives true only for the text "true", ignoring case; any other value
        // gives false.
        identityEntity.setPersonalCenter(Boolean.parseBoolean(StringUtils.nullToString(map.get("personalCenter"))));
        identityEntity.setEnterpriseId(StringUtils.nullToString(map.get("enterpriseId")));
        identityEntity.setPostName(StringUtils.nullToString(map.get("postName")));
        identityEntity.setOrganName(StringUtils.nullToString(map.get("organName")));
        // One token fills the user, guest and temporary token fields.
        identityEntity.setUserToken(token);
        identityEntity.setGuestToken(token);
        identityEntity.setUserTmpToken(token);
        identityEntity.setMessageCenterGatewayUrl(StringUtils.nullToString(map.get("messageCenterGatewayUrl")));
        identityEntity.setMessageGatewayUrl(StringUtils.nullToString(map.get("messageGatewayUrl")));
        identityEntity.setBusinessGatewayUrl(StringUtils.nullToString(map.get("businessGatewayUrl")));
        identityEntity.setPublicGatewayUrl(StringUtils.nullToString(map.get("publicGatewayUrl")));
        identityEntity.setHomepageH5Url(StringUtils.nullToString(map.get("homepageH5Url")));
        // The identity row is written last; the returned user is the one inserted above.
        DbIdentityService.getInstance(context, DbIdentityEntity.class).insert(identityEntity);
        return user;
    }

    public interface UserInfoUtilsListener {
        /**
         * Receives a DbUser or null, so callers cast the argument.
         */
        void infoUtilsListener(Object o);
    }
}

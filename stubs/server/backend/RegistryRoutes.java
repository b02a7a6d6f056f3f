// Stands in for the backend's registry service (login, tokens, users, identities, companies, devices,
// dictionaries, shares, versions) and its contact lookups.
package backend;

import backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.State.pick;
import static backend.State.rec;
import static backend.State.str;

final class RegistryRoutes {
    private static final String R = "/registry";

    static void register(BackendServer s) {
        State st = s.state;
        // ---- login
        s.on("XTONGLOGIN", R + "/unauth/login/login", r -> {
            Map<String, Object> user = st.userByLogin(r.s("loginName"));
            if (user == null || str(user.get("password")).isEmpty() || !r.s("password").equals(user.get("password"))) {
                throw new Fail(1001, "账号或密码错误");
            }
            return st.login(user, r.agent);
        });
        s.on("LOGIN_BY_MOBILE_SEND_VALIDATECODE", R + "/unauth/login/sendValidateCode", r -> {
            String mobile = r.p(0).isEmpty() ? r.s("mobile") : r.p(0);
            if (st.one("users", "mobile", mobile) == null) {
                throw new Fail(1001, "该手机号尚未注册");
            }
            st.codes.put(mobile, String.format("%06d", st.random.nextInt(1000000)));
            // no SMS gateway: the message is printed where the user of the start reads it
            System.out.println("SMS to " + mobile + ": 验证码 " + st.codes.get(mobile));
            return true;
        });
        s.on("XTONGLOGIN_BY_MOBILE", R + "/unauth/login/loginByMobile", r -> {
            String mobile = r.s("mobile");
            Map<String, Object> user = st.one("users", "mobile", mobile);
            if (user == null || r.s("validateCode").isEmpty() || !r.s("validateCode").equals(st.codes.get(mobile))) {
                throw new Fail(1002, "验证码错误");
            }
            st.codes.remove(mobile);
            return st.login(user, r.agent);
        });
        s.on("CHECK_VALIDATETOKEN", R + "/auth/token/checkValidateToken", r -> st.answer(str(r.token.get("token"))));

        // ---- the user
        s.on("GET_CURRENT_LOGIN_USER_INFO", R + "/auth/user/getCurrentLoginUserInfo", r -> {
            Map<String, Object> info = pick(r.user(), "userId", "mobile", "realName", "userPhoto", "userSex", "email",
                    "idCard", "signature", "loginName", "firstLoginFlag", "personalIdentityId", "imAccountId");
            info.putAll(pick(r.identity(), "identityId", "enterpriseId", "postName", "organName", "currentPostPath", "userType"));
            return info;
        });
        s.on("MODIFY_USER_LOGIN_STATUS", R + "/auth/user/modifyLoginStatus", r -> {
            r.user().put("firstLoginFlag", "0");
            return true;
        });
        s.on("DELETE_USER_ACCOUNT", R + "/auth/user/deleteAccount", r -> {
            st.deleteUser(r.userId());
            return true;
        });
        s.on("CHECK_CUR_PWD", R + "/auth/user/checkCurrentPassword", r -> {
            if (!r.s("password").equals(r.user().get("password"))) {
                throw new Fail(1001, "当前密码错误");
            }
            return true;
        });
        BackendServer.Route setPassword = r -> {
            String next = r.s("newPassword").isEmpty() ? r.s("password") : r.s("newPassword");
            if (!r.s("oldPassword").isEmpty() && !r.s("oldPassword").equals(r.user().get("password"))) {
                throw new Fail(1001, "原密码错误");
            }
            if (next.isEmpty()) {
                throw new Fail(1002, "请输入新密码");
            }
            r.user().put("password", next);
            return true;
        };
        s.on("UPDATE_PASSWORD", R + "/auth/user/updatePassword", setPassword);
        s.on("SET_PASSWORD", R + "/auth/user/setPassword", setPassword);
        s.on("ACCOUNT_MANAGER_BIND", R + "/auth/account/bind", r -> {
            Map<String, Object> other = st.userByLogin(r.s("loginName"));
            if (r.s("loginName").isEmpty() || (other != null && other != r.user())) {
                throw new Fail(1001, "该账号已被使用");
            }
            r.user().put("loginName", r.s("loginName"));
            return true;
        });
        s.on("GET_LOGIN_DEVICE_LIST", R + "/auth/device/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : st.all("devices", "userId", r.userId())) {
                Map<String, Object> row = pick(d, "id", "loginDevice", "loginDeviceType", "loginTime");
                row.put("currentFlag", d.get("id").equals(r.token.get("deviceId")) ? "1" : "0");
                out.add(0, row);
            }
            return out;
        });
        s.on("DELETE_LOGIN_DEVICE", R + "/auth/device/delete", r -> {
            String id = r.p(0).isEmpty() ? r.s("id") : r.p(0);
            if (st.one("devices", "id", id, "userId", r.userId()) == null) {
                throw new Fail(1001, "设备不存在");
            }
            st.remove("devices", "id", id);
            st.remove("tokens", "deviceId", id);
            return true;
        });

        // ---- identities and companies
        s.on("USER_GET_IDENTITY_LIST", R + "/auth/identity/list", r -> st.companyList(r.userId()));
        s.on("GET_USERENTERPRISE_LIST", R + "/auth/enterprise/listByUser", r -> st.companyList(r.userId()));
        s.on("USER_GET_IDENTITY_LIST_BY_ENTERPRISE", R + "/auth/identity/listByEnterprise", r -> {
            List<Map<String, Object>> out = st.companyList(r.userId());
            out.removeIf(c -> !c.get("enterpriseId").equals(r.p(0)));
            return out;
        });
        s.on("USER_SWITCH_IDENTITY", R + "/auth/identity/switchIdentity", r -> switchTo(st, r, r.p(0), true));
        s.on("GET_SWITCH_IDENTITY_INFO", R + "/auth/identity/getSwitchInfo", r -> switchTo(st, r, r.p(0), false));
        s.on("USER_SWITCH_ENTERPRISE", R + "/auth/identity/switchEnterprise", r -> {
            String identityId = r.identityIn(r.p(0));
            if (identityId.isEmpty()) {
                throw new Fail(1001, "您不是该单位成员");
            }
            return switchTo(st, r, identityId, true);
        });
        s.on("USER_SWITCH_ENTERPRISE_FOR_GUEST", R + "/auth/identity/switchEnterpriseForGuest", r -> {
            if (st.one("companies", "enterpriseId", r.p(0)) == null) {
                throw new Fail(1001, "单位不存在");
            }
            return switchTo(st, r, st.addIdentity(r.userId(), r.p(0), "游客", "", "4"), true);
        });
        s.on("GET_ENTERPRISE_GATEWAYURL", R + "/auth/enterprise/getGatewayUrl", r -> company(st, r.p(0)) == null ? "" : st.base);
        s.on("GET_BUSINESS_DOMAIN_INFO", R + "/auth/domain/getBusinessDomainInfo", r -> {
            Map<String, Object> c = company(st, r.p(0));
            return rec("domainId", r.p(0), "enterpriseId", c.get("enterpriseId"), "enterpriseName", c.get("enterpriseName"),
                    "domainGatewayUrl", st.base);
        });
        s.on("AUTH_APPLY_COMPANY_LIST", R + "/auth/apply/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : st.all("applies", "userId", r.userId())) {
                Map<String, Object> c = st.one("companies", "enterpriseId", a.get("enterpriseId"));
                Map<String, Object> row = pick(a, "applyId", "enterpriseId", "organName", "applyStatus");
                row.put("enterpriseName", c == null ? "" : c.get("enterpriseName"));
                row.put("realName", r.user().get("realName"));
                out.add(row);
            }
            return out;
        });
        s.on("APPLYING_COMPANY_LIST", R + "/auth/apply/applyingList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : st.all("applies", "userId", r.userId(), "applyStatus", "1")) {
                Map<String, Object> c = st.one("companies", "enterpriseId", a.get("enterpriseId"));
                out.add(rec("keyId", str(a.get("enterpriseId")) + r.userId(), "userId", r.userId(),
                        "enterpriseId", a.get("enterpriseId"), "enterpriseName", c == null ? "" : c.get("enterpriseName")));
            }
            return out;
        });
        s.on("GET_JOIN_TIPS", R + "/auth/apply/getJoinTips", r -> {
            for (Map<String, Object> a : st.all("applies", "userId", r.userId(), "applyStatus", "2")) {
                if (!Boolean.TRUE.equals(a.get("tipShown"))) {
                    a.put("tipShown", true);
                    Map<String, Object> c = st.one("companies", "enterpriseId", a.get("enterpriseId"));
                    Map<String, Object> idn = st.one("identities", "userId", r.userId(), "enterpriseId", a.get("enterpriseId"));
                    return rec("enterpriseId", a.get("enterpriseId"), "enterpriseName", c == null ? "" : c.get("enterpriseName"),
                            "organName", a.get("organName"), "identityId", idn == null ? "" : idn.get("identityId"),
                            "tipsSkipMobile", "{\"h5LocalKey\":\"componentMobile\",\"h5LocalUrl\":\"index.html#/joinTips\"}");
                }
            }
            return rec();
        });
        s.on("GET_STREET_LIST_BY_NAME_REGISTRY", R + "/unauth/street/listByName", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : st.t("companies")) {
                boolean street = "jiedao".equals(c.get("enterpriseCategory")) || "shequ".equals(c.get("enterpriseCategory"));
                if (street && str(c.get("enterpriseName")).contains(r.p(0))) {
                    out.add(rec("label", c.get("enterpriseName"), "value", c.get("enterpriseId"),
                            "enterpriseId", c.get("enterpriseId"), "enterpriseName", c.get("enterpriseName")));
                }
            }
            return out;
        });

        // ---- dictionaries
        s.on("GET_DICT_LIST_BY_TYPE", R + "/unauth/dict/listByType", r -> dicts(st, "dictType", r.p(0), true));
        s.on("GET_DICT_LIST_BY_PARENT", R + "/unauth/dict/listByParent", r -> dicts(st, "parentId", r.p(0), false));
        s.on("GET_DICT_LIST_BY_PARENT (/basic)", "/basic/unauth/dict/listByParent", r -> dicts(st, "parentId", r.p(0), false));
        s.on("COMMON_GET_DICT", "/basic/unauth/business/dict/getList", r -> dicts(st, "dictType", r.p(0), true));
        s.on("GET_ENTERPRISE_CATEGORY_LIST_BY_APPKEY", R + "/auth/enterprise/categoryListByAppKey",
                r -> dicts(st, "dictType", "enterprise_category", true));
        s.on("EQUIPMENT_SITUATION_LIST", "/equipment/auth/queryCriteria/querySituationList",
                r -> dicts(st, "dictType", "equipment_situation", true));
        s.on("EQUIPMENT_INDUSTRY_LIST", "/equipment/auth/queryCriteria/queryIndustryList",
                r -> dicts(st, "dictType", "equipment_industry", true));

        // ---- version and shares
        s.on("CHECK_APP_VERSION", R + "/unauth/version/checkAppVersion", r -> {
            Map<String, Object> best = null;
            for (Map<String, Object> rel : st.all("releases", "mobileType", r.p(0), "appKey", r.p(1))) {
                if (best == null || str(rel.get("releaseVersion")).compareTo(str(best.get("releaseVersion"))) > 0) {
                    best = rel;
                }
            }
            return best == null ? null : pick(best, "releaseVersion", "releaseFileId", "releaseFileSize", "releaseDesc");
        });
        s.on("GET_SHARE_CONFIG", R + "/unauth/share/getShareConfig", r -> {
            Map<String, Object> category = st.one("dicts", "dictType", "enterprise_category", "value", r.p(2));
            String what = category == null ? "" : str(category.get("label"));
            boolean join = "3".equals(r.p(1));
            // {userName}, {enterpriseName} and {url} are filled in by the app (WXshareDialog)
            String url = st.base + "/share/" + (join ? "join/" : "download/") + r.p(0);
            return rec("shareTitle", join ? "{userName}邀请您加入{enterpriseName}" : "{userName}推荐您使用" + what + "移动办公",
                    "shareDescribe", join ? "点击链接申请加入" : "点击链接下载安装",
                    "shareMsmContent", (join ? "{userName}邀请您加入{enterpriseName}，" : "{userName}推荐您下载，") + "请打开：{url}",
                    "shareUrl", url, "shareMsmUrl", url, "shareLogo", "");
        });
        s.on("SAVE_SHARE_DATA", R + "/auth/share/saveShareData", r -> {
            String id = st.id("S");
            st.add("shares", rec("id", id, "userId", r.userId(), "shareType", r.s("shareType"), "shareData", r.s("shareData")));
            return id;
        });
        s.on("GET_SHARE_DATA", R + "/auth/share/getShareData", r -> {
            Map<String, Object> share = st.one("shares", "id", r.p(0));
            return share == null ? rec() : pick(share, "shareType", "shareData");
        });

        // ---- contacts (ImContactHttpConfig, on the registry root)
        s.on("IM_CONTACT_INFO_BY_USERID_FROM_REGISTRY", R + "/auth/contact/infoByUserId", r -> userInfo(st, r.p(0)));
        s.on("IM_CONTACT_INFO_BY_IDENTITY_FROM_REGISTRY", R + "/auth/contact/infoByIdentityId", r -> {
            Map<String, Object> idn = st.one("identities", "identityId", r.p(0));
            return userInfo(st, idn == null ? "" : str(idn.get("userId")));
        });
        s.on("IM_CONTACT_APPLY_UNDO_COUNT", R + "/auth/contact/friendApply/undoCount",
                r -> st.all("friendApplies", "toUserId", r.userId(), "status", "0").size());
        s.on("IM_CONTACT_IM_ACCOUNT_BY_USER", R + "/auth/contact/imAccountByUser", r -> {
            Map<String, Object> idn = st.one("identities", "identityId", r.p(0));
            Map<String, Object> u = idn == null ? st.one("users", "userId", r.p(0)) : st.one("users", "userId", idn.get("userId"));
            if (u == null) {
                throw new Fail(1001, "用户不存在");
            }
            return rec("accountId", u.get("imAccountId"), "imUsername", Xmpp.imUsername(u),
                    "imPassword", u.get("imPassword"), "pushType", "1", "resourceType", "1",
                    "resourceArgs", "{\"outerHostName\":\"" + Xmpp.HOST + "\",\"outerHostPort\":\"" + Xmpp.PORT + "\"}");
        });
        s.on("IM_SET_DEVICE_REGISTER", "/message/auth/device/register", r -> {
            st.remove("pushDevices", "accountId", r.s("accountId"), "phoneType", r.s("phoneType"));
            st.add("pushDevices", rec("accountId", r.s("accountId"), "userId", r.userId(), "phoneType", r.s("phoneType"),
                    "phoneVersion", r.s("phoneVersion"), "pushToken", r.s("pushToken"), "appName", r.s("appName"),
                    "pushType", r.s("pushType")));
            return true;
        });
        s.on("IM_CLEAR_DEVICE_REGISTER", "/message/auth/device/clear", r -> {
            st.remove("pushDevices", "accountId", r.p(0));
            return true;
        });
        s.on("IM_MODIFY_USER_IDENTITY_PRIVILEGE", "/basic/auth/identity/privilege/modify", r -> {
            Map<String, Object> idn = st.one("identities", "identityId", r.s("identityId"), "userId", r.userId());
            if (idn == null) {
                throw new Fail(1001, "身份不存在");
            }
            idn.put("identityPrivilege", r.s("identityPrivilege"));
            return true;
        });
    }

    private static Map<String, Object> company(State st, String enterpriseId) throws Fail {
        Map<String, Object> c = st.one("companies", "enterpriseId", enterpriseId);
        if (c == null) {
            throw new Fail(1001, "单位不存在");
        }
        return c;
    }

    /** Issues a token for another identity of the caller on the same device. */
    private static Map<String, Object> switchTo(State st, Req r, String identityId, boolean remember) throws Fail {
        if (st.one("identities", "identityId", identityId, "userId", r.userId()) == null) {
            throw new Fail(1001, "身份不存在");
        }
        if (remember) {
            r.user().put("lastIdentityId", identityId);
        }
        Map<String, Object> user = r.user();
        return st.answer(identityId.equals(user.get("personalIdentityId")) ? str(r.token.get("personalToken"))
                : st.issue(r.userId(), identityId, str(r.token.get("deviceId")), str(r.token.get("personalToken"))));
    }

    /** Dictionary rows by type (top level only) or by parent, as DictEntity. */
    private static List<Map<String, Object>> dicts(State st, String key, String value, boolean topOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : st.all("dicts", key, value)) {
            if (!topOnly || str(d.get("parentId")).isEmpty()) {
                out.add(pick(d, "label", "value", "parentId", "dictType"));
            }
        }
        return out;
    }

    private static Map<String, Object> userInfo(State st, String userId) throws Fail {
        Map<String, Object> u = st.one("users", "userId", userId);
        if (u == null) {
            throw new Fail(1001, "用户不存在");
        }
        return pick(u, "userId", "userPhoto", "realName", "mobile", "userSex", "email", "idCard", "signature");
    }
}

// Stands in for the backend's data stores (registry, business, message and storage services):
// every table is a list of rows, each row a map whose keys are the JSON field names the app reads.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Tables and the keys the routes read. Kept by the server itself: users (userId, mobile, password,
 * realName, userPhoto, loginName, firstLoginFlag, personalIdentityId, imAccountId, lastIdentityId),
 * companies (enterpriseId, enterpriseName, enterpriseCategory, homeStyle), identities
 * (identityId, userId, enterpriseId, postName, organName, userType, personalCenter, currentPostPath,
 * identityPrivilege), tokens, devices, applies, shares, pushDevices, myApps, comments, cards,
 * cardUsers, cardReminds, cardApprovals, sessions, sessionUsers, histories, files.
 * Seeded by tests through BackendServer.add: dicts (dictType, label, value, parentId); releases
 * (mobileType, appKey, releaseVersion, releaseFileId, releaseFileSize as a number); friendApplies
 * (toUserId, status "0" pending); personalStyles (userId, templateJson); navigations, banners, ads, apps, businessRoots, announcements
 * (enterpriseId + the fields the app reads; apps: marketApplicationId, applicationName...; businessRoots:
 * rootId, rootName, viewModel; announcements: publishTime); components (rootId, componentId...);
 * customers (ownerEnterpriseId, enterpriseId, enterpriseName, enterpriseAddress, lat, lng,
 * enterpriseSituation, enterpriseIndustry, warningStatus, rectifyStatus, expireDate, rectifyEndDate);
 * linkResources (linkResourceCode, h5LocalKey, h5LocalUrl, h5Url with {variable} slots); boards
 * (boardId, boardName, enterpriseId, createBy, archiveFlag); boardUsers (boardId, identityId);
 * cardLabels (taskId, ...); compassCategoryTasks (categoryId, taskId, identityId); attendanceApplies
 * (id, then the detail fields).
 */
final class State {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    /** Last validate code sent to each mobile; no SMS goes out. */
    final Map<String, String> codes = new HashMap<>();
    final Random random = new Random();
    String base;
    private int seq = 1000;

    List<Map<String, Object>> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    Map<String, Object> add(String table, Map<String, Object> row) {
        t(table).add(row);
        return row;
    }

    /** Rows of a table whose values equal the given key/value pairs. */
    List<Map<String, Object>> all(String table, Object... kv) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : t(table)) {
            boolean ok = true;
            for (int i = 0; i < kv.length; i += 2) {
                ok &= str(kv[i + 1]).equals(str(row.get((String) kv[i])));
            }
            if (ok) {
                out.add(row);
            }
        }
        return out;
    }

    Map<String, Object> one(String table, Object... kv) {
        List<Map<String, Object>> rows = all(table, kv);
        return rows.isEmpty() ? null : rows.get(0);
    }

    void remove(String table, Object... kv) {
        t(table).removeAll(all(table, kv));
    }

    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Copy of a row limited to the given keys (missing ones as ""). */
    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, row.containsKey(k) ? row.get(k) : "");
        }
        return m;
    }

    static String str(Object o) {
        if (o instanceof Double && ((Double) o) == Math.floor((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return o == null ? "" : o.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- users, companies, identities

    Map<String, Object> userByLogin(String name) {
        for (Map<String, Object> u : t("users")) {
            if (!name.isEmpty() && (name.equals(u.get("mobile")) || name.equals(u.get("loginName")))) {
                return u;
            }
        }
        return null;
    }

    String addUser(String mobile, String password, String realName) {
        if (userByLogin(mobile) != null) {
            throw new IllegalArgumentException("mobile in use: " + mobile);
        }
        String userId = id("U");
        String personal = id("I");
        add("identities", rec("identityId", personal, "userId", userId, "enterpriseId", "", "postName", "",
                "organName", "", "userType", "2", "personalCenter", true, "currentPostPath", "", "identityPrivilege", ""));
        add("users", rec("userId", userId, "mobile", mobile, "password", password == null ? "" : password,
                "realName", realName, "userPhoto", "", "userSex", "", "email", "", "idCard", "", "signature", "",
                "loginName", "", "firstLoginFlag", "1", "personalIdentityId", personal, "imAccountId", id("A"),
                "imPassword", Integer.toHexString(random.nextInt()), "lastIdentityId", ""));
        return userId;
    }

    String addCompany(String name, String category) {
        String enterpriseId = id("E");
        add("companies", rec("enterpriseId", enterpriseId, "enterpriseName", name, "enterpriseCategory", category));
        return enterpriseId;
    }

    /** Member (userType 1) or guest (userType 4) identity of a user in a company. */
    String addIdentity(String userId, String enterpriseId, String postName, String organName, String userType) {
        Map<String, Object> old = one("identities", "userId", userId, "enterpriseId", enterpriseId);
        if (old != null) {
            return str(old.get("identityId"));
        }
        String identityId = id("I");
        add("identities", rec("identityId", identityId, "userId", userId, "enterpriseId", enterpriseId,
                "postName", postName, "organName", organName, "userType", userType, "personalCenter", false,
                "currentPostPath", organName.isEmpty() ? postName : organName + "/" + postName, "identityPrivilege", ""));
        return identityId;
    }

    /** Identities of a user in companies, in the CompanyEntity shape. */
    List<Map<String, Object>> companyList(String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> idn : all("identities", "userId", userId)) {
            Map<String, Object> c = one("companies", "enterpriseId", idn.get("enterpriseId"));
            if (c != null) {
                out.add(rec("keyId", str(c.get("enterpriseId")) + userId, "userId", userId,
                        "enterpriseId", c.get("enterpriseId"), "enterpriseName", c.get("enterpriseName"),
                        "enterpriseCategory", c.get("enterpriseCategory"), "identityId", idn.get("identityId"),
                        "businessDomainGateway", base, "postName", idn.get("postName"), "organName", idn.get("organName"),
                        "userType", idn.get("userType"), "identityPrivilege", idn.get("identityPrivilege")));
            }
        }
        return out;
    }

    // ---- tokens and devices

    /** Signs a user in on a new device and returns the login answer. */
    Map<String, Object> login(Map<String, Object> user, String agent) {
        String userId = str(user.get("userId"));
        String deviceId = id("D");
        String lower = agent.toLowerCase();
        add("devices", rec("id", deviceId, "userId", userId, "loginDevice", agent,
                "loginDeviceType", lower.contains("android") || lower.contains("dalvik") ? "Android" : "Other",
                "loginTime", now()));
        String identityId = str(user.get("lastIdentityId"));
        if (one("identities", "identityId", identityId, "userId", userId) == null) {
            List<Map<String, Object>> companies = companyList(userId);
            identityId = companies.isEmpty() ? str(user.get("personalIdentityId")) : str(companies.get(0).get("identityId"));
        }
        String personalToken = issue(userId, str(user.get("personalIdentityId")), deviceId, null);
        return answer(identityId.equals(user.get("personalIdentityId")) ? personalToken
                : issue(userId, identityId, deviceId, personalToken));
    }

    String issue(String userId, String identityId, String deviceId, String personalToken) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        add("tokens", rec("token", token, "userId", userId, "identityId", identityId, "deviceId", deviceId,
                "personalToken", personalToken == null ? token : personalToken));
        return token;
    }

    /** The login / token-check / switch answer for a token: user, identity, tokens and gateways. */
    Map<String, Object> answer(String token) {
        Map<String, Object> tk = one("tokens", "token", token);
        Map<String, Object> user = one("users", "userId", tk.get("userId"));
        Map<String, Object> idn = one("identities", "identityId", tk.get("identityId"));
        Map<String, Object> company = one("companies", "enterpriseId", idn.get("enterpriseId"));
        return rec("userId", user.get("userId"), "token", token, "realName", user.get("realName"),
                "userPhoto", user.get("userPhoto"), "mobile", user.get("mobile"), "imAccountId", user.get("imAccountId"),
                "firstLoginFlag", user.get("firstLoginFlag"), "hasPasswordFlag", !str(user.get("password")).isEmpty(),
                "personalIdentityId", user.get("personalIdentityId"), "personalToken", tk.get("personalToken"),
                "personalBusinessGatewayUrl", base, "identityId", idn.get("identityId"), "enterpriseId", idn.get("enterpriseId"),
                "enterpriseName", company == null ? "" : company.get("enterpriseName"), "userType", idn.get("userType"),
                "personalCenter", idn.get("personalCenter"), "postName", idn.get("postName"), "organName", idn.get("organName"),
                "currentPostPath", idn.get("currentPostPath"), "businessGatewayUrl", base, "messageGatewayUrl", base,
                "messageCenterGatewayUrl", base, "publicGatewayUrl", base, "businessDomainGateway", base,
                "domainGatewayUrl", base, "homepageH5Url", "");
    }

    void deleteUser(String userId) {
        for (Map<String, Object> d : all("devices", "userId", userId)) {
            remove("tokens", "deviceId", d.get("id"));
        }
        remove("devices", "userId", userId);
        remove("identities", "userId", userId);
        remove("users", "userId", userId);
    }

    // ---- messages

    /** The user-session row of an identity in a session, created when missing. */
    Map<String, Object> member(Map<String, Object> session, String identityId) {
        Map<String, Object> su = one("sessionUsers", "sessionId", session.get("sessionId"), "identityId", identityId);
        if (su == null) {
            Map<String, Object> idn = one("identities", "identityId", identityId);
            su = add("sessionUsers", rec("userSessionId", id("US"), "sessionId", session.get("sessionId"),
                    "identityId", identityId, "userId", idn == null ? "" : idn.get("userId"),
                    "disturbSwitch", "0", "nicknameSwitch", "0", "topFlag", "0"));
        }
        return su;
    }

    /** Stores one message in a session: a history row for every member, unread for all but the sender; returns the sender's. */
    Map<String, Object> post(Map<String, Object> session, String fromIdentityId, String fromName, String enterpriseId,
                             String content, String contentType, String messageId) {
        Map<String, Object> from = one("identities", "identityId", fromIdentityId);
        Map<String, Object> fromUser = from == null ? null : one("users", "userId", from.get("userId"));
        Map<String, Object> company = one("companies", "enterpriseId", enterpriseId);
        String time = now();
        Map<String, Object> mine = null;
        List<Map<String, Object>> members = all("sessionUsers", "sessionId", session.get("sessionId"));
        for (Map<String, Object> su : members) {
            boolean self = str(su.get("identityId")).equals(fromIdentityId);
            Map<String, Object> h = add("histories", rec("historyId", id("H"), "messageId", messageId,
                    "userSessionId", su.get("userSessionId"), "recordId", session.get("sessionId"),
                    "userId", su.get("userId"), "messageContent", content, "messageContentType", contentType,
                    "messageType", session.get("sessionType"), "sendTime", time, "sendStatus", "1",
                    "fromObjectId", fromUser == null ? fromIdentityId : fromUser.get("userId"),
                    "fromObjectName", fromUser == null ? fromName : fromUser.get("realName"),
                    "fromObjectPhoto", fromUser == null ? "" : fromUser.get("userPhoto"),
                    "enterpriseId", enterpriseId, "enterpriseName", company == null ? "" : company.get("enterpriseName"),
                    "readCount", "0", "unreadFlag", self ? "0" : "1", "processStatus", "0"));
            if (self) {
                mine = h;
            }
        }
        session.put("lastestContent", content);
        session.put("lastestMessageTime", time);
        return mine;
    }
}

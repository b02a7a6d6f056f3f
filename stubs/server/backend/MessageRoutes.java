// Stands in for the backend's message gateway and message centre: chat sessions, messages, read
// flags and unread counts (system messages included).
package backend;

import backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.State.pick;
import static backend.State.rec;
import static backend.State.str;

final class MessageRoutes {
    private static final String M = "/message/process/auth";
    private static final String[] MESSAGE = {"historyId", "messageId", "recordId", "messageContent", "messageContentType",
            "messageType", "sendTime", "sendStatus", "fromObjectId", "fromObjectName", "fromObjectPhoto", "enterpriseId",
            "enterpriseName", "readCount", "unreadFlag", "processStatus"};

    static void register(BackendServer s) {
        State st = s.state;
        s.on("IM_RECORD_CREATE_SINGLE_CHAT", M + "/session/createSingleChat", r -> open(st, r, "1", false));
        s.on("IM_RECORD_CREATE_BUSINESS_SINGLE_CHAT", M + "/session/createBusinessSingleChat", r -> open(st, r, "1", true));
        s.on("IM_RECORD_CREATE_CARD_SINGLE_CHAT", M + "/session/createCardSingleChat", r -> open(st, r, "1", true));
        s.on("IM_RECORD_CREATE_BUSINESS_GROUP_SESSION", M + "/session/createBusinessGroupSession", r -> open(st, r, "2", true));
        s.on("IM_RECORD_CREATE_CARD_GROUP_SESSION", M + "/session/createCardGroupSession", r -> open(st, r, "2", true));
        // Body: userSessionId or sessionId (the chat screen's), messageContent, messageContentType, messageId
        // (optional client id). The other members get it over XMPP.
        s.on("IM_CHAT_SEND_MESSAGE", M + "/runtime/send", r -> {
            Map<String, Object> su = r.s("userSessionId").isEmpty()
                    ? st.one("sessionUsers", "sessionId", r.s("sessionId"), "userId", r.userId()) : mine(st, r, r.s("userSessionId"));
            if (su == null) {
                throw new Fail(1001, "会话不存在");
            }
            Map<String, Object> session = st.one("sessions", "sessionId", su.get("sessionId"));
            if (r.s("messageContent").isEmpty()) {
                throw new Fail(1001, "消息内容不能为空");
            }
            String messageId = r.s("messageId").isEmpty() ? st.id("MSG") : r.s("messageId");
            Map<String, Object> sent = st.post(session, str(su.get("identityId")), "", str(session.get("enterpriseId")),
                    r.s("messageContent"), r.s("messageContentType").isEmpty() ? "1" : r.s("messageContentType"), messageId);
            deliver(st, messageId, sent);
            return pick(sent, MESSAGE);
        });
        s.on("IM_CHAT_LIST", M + "/query/message/listByPage", r -> {
            mine(st, r, r.s("userSessionId"));
            List<Map<String, Object>> rows = BusinessRoutes.newestFirst(st.all("histories", "userSessionId", r.s("userSessionId")), "sendTime");
            String before = r.s("lastMessageDate");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : rows) {
                boolean unread = "1".equals(h.get("unreadFlag"));
                if ((before.isEmpty() || str(h.get("sendTime")).compareTo(before) < 0)
                        && (r.s("enterpriseId").isEmpty() || r.s("enterpriseId").equals(h.get("enterpriseId")))
                        && (r.s("fromObjectId").isEmpty() || r.s("fromObjectId").equals(h.get("fromObjectId")))
                        && (r.s("messageReadFlag").isEmpty() || r.s("messageReadFlag").equals(unread ? "0" : "1"))
                        && out.size() < r.i("pageSize", 20)) {
                    out.add(pick(h, MESSAGE));
                }
            }
            return rec("pageNum", 1, "pageSize", r.i("pageSize", 20), "total", out.size(), "list", out);
        });
        s.on("IM_CHAT_GET_NEWMESSAGE_COUNT", M + "/query/message/unreadCount",
                r -> st.all("histories", "userId", r.userId(), "unreadFlag", "1").size());
        s.on("IM_CHAT_SETMESSAGE_READ_STATUS", M + "/runtime/setupMessageHistoryUnreadFlag", r -> {
            history(st, r, r.p(0)).put("unreadFlag", "0");
            return true;
        });
        s.on("IM_CHAT_SET_READ_STATUS_BATCH", M + "/runtime/setupMessageHistoryUnreadFlagBatch", r -> {
            for (String id : r.list("historyIds")) {
                history(st, r, id).put("unreadFlag", "0");
            }
            return true;
        });
        s.on("IM_CHAT_DELETE_MESSAGE", M + "/runtime/delete", r -> st.t("histories").remove(history(st, r, r.p(0))));
        s.on("IM_CHAT_DELETE_MESSAGE_BATCH", M + "/runtime/deleteBatch", r -> {
            for (String id : r.list("historyIds")) {
                st.t("histories").remove(history(st, r, id));
            }
            return true;
        });
        s.on("IM_CHAT_FINISH_MESSAGE", M + "/runtime/process/status/finished/byHistoryId", r -> {
            history(st, r, r.p(0)).put("processStatus", "1");
            return true;
        });
    }

    private static Map<String, Object> mine(State st, Req r, String userSessionId) throws Fail {
        Map<String, Object> su = st.one("sessionUsers", "userSessionId", userSessionId, "userId", r.userId());
        if (su == null) {
            throw new Fail(1001, "会话不存在");
        }
        return su;
    }

    private static Map<String, Object> history(State st, Req r, String historyId) throws Fail {
        Map<String, Object> h = st.one("histories", "historyId", historyId, "userId", r.userId());
        if (h == null) {
            throw new Fail(1001, "消息不存在");
        }
        return h;
    }

    /** An identity from an identityId, or from a userId (their identity in the company, else personal). */
    private static Map<String, Object> identity(State st, String id, String enterpriseId) {
        Map<String, Object> idn = st.one("identities", "identityId", id);
        if (idn == null) {
            idn = st.one("identities", "userId", id, "enterpriseId", enterpriseId);
        }
        if (idn == null) {
            Map<String, Object> u = st.one("users", "userId", id);
            idn = u == null ? null : st.one("identities", "identityId", u.get("personalIdentityId"));
        }
        return idn;
    }

    /**
     * Opens (or finds) a single ("1") or group ("2") session of the caller's identity with the targets
     * (targetIdentityId or targetIdentityList), tied to businessId for business and card chats.
     */
    private static Map<String, Object> open(State st, Req r, String type, boolean business) throws Fail {
        Map<String, Object> me = st.one("identities", "identityId", r.s("currentIdentityId"), "userId", r.userId());
        if (me == null) {
            me = r.identity();
        }
        String enterpriseId = str(me.get("enterpriseId"));
        List<String> ids = "1".equals(type) ? r.list("targetIdentityId") : r.list("targetIdentityList");
        List<Map<String, Object>> targets = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> t = identity(st, id, enterpriseId);
            if (t != null && !t.get("identityId").equals(me.get("identityId")) && !targets.contains(t)) {
                targets.add(t);
            }
        }
        if (targets.isEmpty()) {
            throw new Fail(1001, "聊天对象不存在");
        }
        String businessId = business ? r.s("businessId") : "";
        Map<String, Object> session = null;
        for (Map<String, Object> su : st.all("sessionUsers", "identityId", me.get("identityId"))) {
            Map<String, Object> c = st.one("sessions", "sessionId", su.get("sessionId"), "sessionType", type, "businessId", businessId);
            if (c != null && ("2".equals(type) ? !businessId.isEmpty()
                    : st.one("sessionUsers", "sessionId", c.get("sessionId"), "identityId", targets.get(0).get("identityId")) != null)) {
                session = c;
            }
        }
        if (session == null) {
            StringBuilder name = new StringBuilder();
            for (Map<String, Object> t : targets.subList(0, Math.min(3, targets.size()))) {
                name.append(name.length() == 0 ? "" : "、").append(str(st.one("users", "userId", t.get("userId")).get("realName")));
            }
            Map<String, Object> target = targets.get(0);
            session = st.add("sessions", rec("sessionId", st.id("SE"), "sessionType", type,
                    "sessionName", name.toString(), "enterpriseId", enterpriseId, "createBy", me.get("identityId"),
                    "createEnterpriseId", enterpriseId, "createEnterpriseName", companyName(st, enterpriseId),
                    "targetEnterpriseId", str(target.get("enterpriseId")), "targetEnterpriseName", companyName(st, str(target.get("enterpriseId"))),
                    "businessId", businessId, "businessArgs", r.s("businessArgs")));
        }
        Map<String, Object> mine = st.member(session, str(me.get("identityId")));
        for (Map<String, Object> t : targets) {
            st.member(session, str(t.get("identityId")));
        }
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        for (String k : new String[]{"sessionId", "sessionName", "sessionType", "enterpriseId", "createEnterpriseId",
                "createEnterpriseName", "targetEnterpriseId", "targetEnterpriseName", "businessId"}) {
            out.put(k, str(session.get(k)));
        }
        out.put("userSessionId", str(mine.get("userSessionId")));
        out.put("messageGatewayUrl", st.base);
        out.put("disturbSwitch", str(mine.get("disturbSwitch")));
        out.put("nicknameSwitch", str(mine.get("nicknameSwitch")));
        return out;
    }

    private static String companyName(State st, String enterpriseId) {
        Map<String, Object> c = st.one("companies", "enterpriseId", enterpriseId);
        return c == null ? "" : str(c.get("enterpriseName"));
    }

    /**
     * The start's second demo account, 13800000001 / 123456 in the demo company (and, by an accepted
     * application whose join tip shows at its first login, in 演示二部), its chat with
     * 13800000000 (session "SE-DEMO", user sessions "US-DEMO-1" of 13800000000 and "US-DEMO-2") and its
     * system messages (session "SE-DEMO-SYS", user session "US-DEMO-SYS").
     */
    static void seedDemo(BackendServer s) {
        State st = s.state;
        Map<String, Object> first = st.companyList(str(st.userByLogin("13800000000").get("userId"))).get(0);
        s.addUser("13800000001", "123456", "演示同事");
        String other = s.joinCompany("13800000001", str(first.get("enterpriseId")), "职员", "综合部");
        s.addApply("13800000001", str(st.one("companies", "enterpriseName", "演示二部").get("enterpriseId")), "二部", "2");
        Map<String, Object> session = st.add("sessions", rec("sessionId", "SE-DEMO", "sessionType", "1", "sessionName", "演示同事",
                "enterpriseId", first.get("enterpriseId"), "createEnterpriseId", first.get("enterpriseId"),
                "targetEnterpriseId", first.get("enterpriseId"), "businessId", ""));
        st.member(session, str(first.get("identityId"))).put("userSessionId", "US-DEMO-1");
        st.member(session, other).put("userSessionId", "US-DEMO-2");
        Map<String, Object> system = st.add("sessions", rec("sessionId", "SE-DEMO-SYS", "sessionType", "3", "sessionName", "系统消息",
                "systemFor", other, "enterpriseId", first.get("enterpriseId"), "businessId", ""));
        st.member(system, other).put("userSessionId", "US-DEMO-SYS");
        st.post(system, "", "考勤", str(first.get("enterpriseId")), "{\"title\":\"请假已批准\"}", "10", st.id("MSG"));
        st.post(system, "", "看板", str(first.get("enterpriseId")), "{\"title\":\"新帖子\",\"dataSource\":\"0001\",\"businessId\":\"B1\"}", "10", st.id("MSG"));
    }

    static String systemMessage(State st, String identityId, String enterpriseId, String fromName, String content) {
        Map<String, Object> session = st.one("sessions", "sessionType", "3", "systemFor", identityId);
        if (session == null) {
            session = st.add("sessions", rec("sessionId", st.id("SE"), "sessionType", "3", "sessionName", "系统消息",
                    "systemFor", identityId, "enterpriseId", enterpriseId, "businessId", ""));
        }
        String userSessionId = str(st.member(session, identityId).get("userSessionId"));
        String messageId = st.id("MSG");
        deliver(st, messageId, st.post(session, "", fromName, enterpriseId, content, "10", messageId));
        return userSessionId;
    }

    /** Pushes the history rows of one message to every member but its sender. */
    private static void deliver(State st, String messageId, Map<String, Object> sent) {
        for (Map<String, Object> h : st.all("histories", "messageId", messageId)) {
            if (h != sent) {
                Xmpp.deliver(st, h);
            }
        }
    }
}

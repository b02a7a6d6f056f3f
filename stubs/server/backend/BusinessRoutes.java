// Stands in for the backend's business gateway (home page data, app market, customer map, boards,
// cards, task compass, attendance applications) and its file storage.
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Raw;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.State.pick;
import static backend.State.rec;
import static backend.State.str;

final class BusinessRoutes {
    private static final String[] APP = {"applicationId", "marketApplicationId", "applicationName", "applicationDesc",
            "applicationIcon", "applicationOpenType", "applicationRouteName", "applicationEntryUrl",
            "applicationH5LocalKey", "applicationH5LocalUrl", "categoryId"};
    private static final String[] TASK = {"taskId", "taskType", "taskTitle", "taskDesc", "taskStatus", "taskOptionType",
            "taskDefineShortName", "applicationName", "boardId", "boardName", "createTime", "startTime", "endTime",
            "unreadFlag", "businessBriefData", "taskTemplate", "createName", "createDate", "disable", "modifyFlag"};

    static void register(BackendServer s) {
        State st = s.state;
        // ---- home
        s.on("INIT_NATIGATIONLIST", "/basic/auth/navigation/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : st.all("navigations", "enterpriseId", r.enterpriseId())) {
                out.add(pick(n, "applicationRouteName", "marketApplicationName", "applicationOpenType", "applicationEntryUrl",
                        "applicationH5LocalKey", "applicationH5LocalUrl"));
            }
            return out;
        });
        s.on("COMMON_DATA_SYNC", "/basic/auth/sync", r -> edit(r.identity(), "lastSyncTime", State.now()));
        s.on("COMMON_GET_INDEX_MOBILE_TEMPLATE_DATA", "/basic/auth/home/style/getMyH5HomePageStyle", r -> {
            Map<String, Object> c = st.one("companies", "enterpriseId", r.p(0).isEmpty() ? r.enterpriseId() : r.p(0));
            return c == null || c.get("homeStyle") == null ? rec() : c.get("homeStyle");
        });
        s.on("COMMON_GET_CENTER_INDEX_MOBILE_TEMPLATE_DATA", "/basic/auth/style/getPersonalMobileStyle",
                r -> {
                    Map<String, Object> style = st.one("personalStyles", "userId", r.userId());
                    return style == null ? "" : str(style.get("templateJson"));
                });
        s.on("COMMON_HOME_BANNER_LIST", "/basic/auth/homemobile/getHomePageTopList",
                r -> st.all("banners", "enterpriseId", r.enterpriseId()));
        s.on("COMMON_GET_HOME_AD_LIST", "/basic/auth/homemobile/bottomentrycategory/findBottomEntryListGroupByCategory",
                r -> st.all("ads", "enterpriseId", r.enterpriseId()));
        s.on("COMMON_GET_MY_BUSINESSROOT_LIST", "/basic/auth/home/module/getMyMobileModuleDetailsList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> root : st.all("businessRoots", "enterpriseId", r.enterpriseId())) {
                Map<String, Object> row = pick(root, "rootId", "rootName", "viewModel");
                row.put("componentList", st.all("components", "rootId", root.get("rootId")));
                out.add(row);
            }
            return out;
        });
        s.on("GET_COMPONENT_INFO", "/basic/auth/home/component/getComponentDetailsById", r -> found(st.one("components", "componentId", r.p(0))));
        s.on("COMMON_GET_HOME_ANNOUNCE_LIST", "/erp/third/auth/bulletin/getMyBulletinList",
                r -> page(r, newestFirst(st.all("announcements", "enterpriseId", r.enterpriseId()), "publishTime")));
        s.on("COMMON_GET_HOME_ANNOUNCE_DETAIL", "/erp/third/auth/bulletin/getMyLastestBulletinDetails", r -> {
            List<Map<String, Object>> list = newestFirst(st.all("announcements", "enterpriseId", r.enterpriseId()), "publishTime");
            return list.isEmpty() ? null : list.get(0);
        });

        // ---- app market: "apps" are a company's market apps, "myApps" the ones an identity added
        s.on("GET_APPLIST_IN_MARKET", "/basic/auth/market/detail/getApplicationDetailsList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : st.all("apps", "enterpriseId", r.enterpriseId())) {
                if ((r.s("categoryId").isEmpty() || r.s("categoryId").equals(a.get("categoryId")))
                        && str(a.get("applicationName")).contains(r.s("applicationName"))) {
                    Map<String, Object> row = pick(a, APP);
                    boolean mine = st.one("myApps", "identityId", r.identityId(), "marketApplicationId", a.get("marketApplicationId")) != null;
                    row.put("marketApplicationStatus", mine ? "3" : "1");
                    out.add(row);
                }
            }
            return out;
        });
        s.on("GET_MY_APPLIST", "/basic/auth/market/detail/getMyApplicationDetailsList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : st.all("myApps", "identityId", r.identityId())) {
                out.add(myApp(st, m));
            }
            return out;
        });
        s.on("ADD_APP_FROM_MARKET", "/basic/auth/market/mine/addMyApplication", r -> {
            Map<String, Object> a = found(st.one("apps", "marketApplicationId", r.p(0)));
            if (st.one("myApps", "identityId", r.identityId(), "marketApplicationId", r.p(0)) == null) {
                st.add("myApps", rec("id", st.id("MY"), "identityId", r.identityId(), "marketApplicationId", a.get("marketApplicationId")));
            }
            return true;
        });
        s.on("DEL_APP_FROM_MY_APPLIST", "/basic/auth/market/mine/removeMyApplication", r -> {
            int before = st.t("myApps").size();
            st.remove("myApps", "identityId", r.identityId(), "id", r.p(0));
            st.remove("myApps", "identityId", r.identityId(), "marketApplicationId", r.p(0));
            if (before == st.t("myApps").size()) {
                throw new Fail(1001, "应用不存在");
            }
            return true;
        });
        s.on("GET_APP_DETAIL_INFO_BY_MARKET", "/basic/auth/market/detail/getApplicationDetailsByMarketApplicationId",
                r -> pick(found(st.one("apps", "marketApplicationId", r.p(0))), APP));
        s.on("GET_APP_DETAIL_INFO", "/basic/auth/market/detail/getApplicationDetailsById",
                r -> myApp(st, found(st.one("myApps", "id", r.p(0)))));
        s.on("APP_COMMENT_LIST", "/basic/auth/market/comment/getApplicationCommentList",
                r -> newestFirst(st.all("comments", "applicationDetailId", r.s("applicationDetailId")), "createTime"));
        s.on("APP_COMMENT_CREATE", "/basic/auth/market/comment/save", r -> {
            found(st.one("apps", "marketApplicationId", r.s("applicationDetailId")));
            if (r.s("commentContent").trim().isEmpty()) {
                throw new Fail(1001, "请输入评论内容");
            }
            st.add("comments", rec("commentId", st.id("C"), "applicationDetailId", r.s("applicationDetailId"),
                    "commentTitle", r.s("commentTitle"), "commentContent", r.s("commentContent"), "score", r.s("score"),
                    "commentBy", r.userId(), "commentByName", r.user().get("realName"), "createTime", State.now()));
            return true;
        });

        // ---- customer map (equipment enterprises of the current company)
        s.on("QUERY_EQUIPMENT_ENTERPRISE_LIST", "/equipment/auth/enterprise/queryEquipmentEnterprise", r -> {
            double lat = num(r.s("lat")), lng = num(r.s("lng"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : st.all("customers", "ownerEnterpriseId", r.enterpriseId())) {
                long distance = Math.round(meters(lat, lng, num(str(c.get("lat"))), num(str(c.get("lng")))));
                if (str(c.get("enterpriseName")).contains(r.s("keyword"))
                        && (r.s("distance").isEmpty() || distance <= num(r.s("distance")))
                        && in(r, "enterpriseSituation", c) && in(r, "warningStatus", c) && in(r, "enterpriseIndustry", c)
                        && (r.s("rectifyStatus").isEmpty() || r.s("rectifyStatus").equals(str(c.get("rectifyStatus"))))
                        && (r.s("rectifyEndStatus").isEmpty() || r.s("rectifyEndStatus").equals(str(c.get("rectifyEndStatus"))))
                        && quick(r.list("quickConditionList"), str(c.get("quickConditions")))
                        && between(c.get("expireDate"), r.s("startDate"), r.s("endDate"))
                        && between(c.get("rectifyEndDate"), r.s("rectifyStartDate"), r.s("rectifyEndDate"))) {
                    Map<String, Object> row = pick(c, "enterpriseId", "enterpriseName", "enterpriseAddress", "expireDate", "rectifyEndDate");
                    row.put("enterpriseGpsJson", BackendServer.GSON.toJson(rec("lat", str(c.get("lat")), "lng", str(c.get("lng")),
                            "locationName", str(c.get("enterpriseAddress")))));
                    row.put("distance", distance);
                    out.add(row);
                }
            }
            String sort = "3".equals(r.s("comphrehensiveSort")) ? "expireDate" : "4".equals(r.s("comphrehensiveSort")) ? "rectifyEndDate" : "distance";
            out.sort(Comparator.comparing(m -> "distance".equals(sort) ? String.format("%015d", m.get("distance")) : str(m.get(sort))));
            return page(r, out);
        });

        // ---- boards
        s.on("BOARD_GET_ARCHIVED_BOARD_LIST", "/board/auth/board/archivedList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : st.all("boards", "enterpriseId", r.enterpriseId(), "archiveFlag", "1")) {
                if (r.identityId().equals(b.get("createBy"))
                        || st.one("boardUsers", "boardId", b.get("boardId"), "identityId", r.identityId()) != null) {
                    out.add(b);
                }
            }
            return out;
        });
        s.on("BOARD_CANCEL_ARCHIVED_BOARD", "/board/auth/board/cancelArchive", r -> edit(board(st, r), "archiveFlag", "0"));
        s.on("BOARD_ARCHIVE_BOARD", "/board/auth/board/archive", r -> edit(board(st, r), "archiveFlag", "1"));

        // ---- cards
        s.on("CARD_BASIC_CARDINFO", "/board/auth/card/basicInfo", r -> {
            if (st.one("cardReads", "taskId", card(st, r.p(0)).get("taskId"), "identityId", r.identityId()) == null) {
                st.add("cardReads", rec("taskId", r.p(0), "identityId", r.identityId()));
            }
            return pick(card(st, r.p(0)), TASK);
        });
        s.on("CARD_GET_MEMBER_LIST", "/board/auth/card/user/list", r -> {
            card(st, r.p(0));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> cu : st.all("cardUsers", "taskId", r.p(0))) {
                out.add(pick(cu, "taskUserId", "userId", "userName", "userPhoto", "userType", "userTypeName", "identityId"));
            }
            return out;
        });
        s.on("CARD_ADD_USER_BATCH", "/board/auth/card/user/addBatch", r -> {
            Map<String, Object> c = card(st, r.s("taskId"));
            String[] keys = {"", "", "executeIds", "trackIds", "reportIds", "approverIds", "forwardIds"};
            for (int type = 2; type < keys.length; type++) {
                for (String id : r.list(keys[type])) {
                    cardUser(st, str(c.get("taskId")), id, String.valueOf(type));
                }
            }
            return true;
        });
        s.on("CARD_DELETE_USER", "/board/auth/card/user/delete", r -> {
            Map<String, Object> cu = found(st.one("cardUsers", "taskUserId", r.p(0)));
            st.t("cardUsers").remove(cu);
            allocate(st, st.one("cards", "taskId", cu.get("taskId")));
            return true;
        });
        s.on("CARD_ADD_REMIND_CONFIG", "/board/auth/card/remind/add", r -> {
            card(st, r.s("taskId"));
            Map<String, Object> remind = st.add("cardReminds", rec("remindingId", r.s("remindingId").isEmpty() ? st.id("RM") : r.s("remindingId"),
                    "taskId", r.s("taskId"), "remindingTitle", r.s("remindingTitle"), "remindingRuleJson", r.s("remindingRuleJson"),
                    "createBy", r.identityId()));
            // no push service to remind the card's members at its time: the saved reminder is printed for the start's user
            System.out.println("reminder saved: " + BackendServer.GSON.toJson(remind));
            return true;
        });
        s.on("CARD_APPROVE_ADD", "/board/auth/card/approve/add", r -> {
            card(st, r.s("taskId"));
            st.add("cardApprovals", rec("approvalId", st.id("AV"), "taskId", r.s("taskId"), "identityId", r.identityId(),
                    "approvalOpinion", r.s("approvalOpinion"), "approvalContent", r.s("approvalContent"),
                    "pictureId", r.s("pictureId"), "attachmentId", r.s("attachmentId"), "createTime", State.now()));
            return true;
        });
        s.on("CARD_UPDATE_CARD_TITLE", "/board/auth/card/updateTitle", r -> edit(card(st, r.s("taskId")), "taskTitle", r.s("taskName")));
        s.on("CARD_UPDATE_CARD_DESC", "/board/auth/card/updateDesc", r -> edit(card(st, r.s("taskId")), "taskDesc", r.s("taskDesc")));
        s.on("CARD_UPDATE_CARD_STATUS", "/board/auth/card/updateStatus", r -> edit(card(st, r.s("taskId")), "taskStatus", r.s("taskStatus")));
        s.on("CARD_GET_YEWU_INFO", "/basic/auth/business/getBusinessInfo", r -> {
            Map<String, Object> link = st.one("linkResources", "linkResourceCode", r.s("linkResourceCode"));
            if (link == null) {
                return rec();
            }
            String url = str(link.get("h5Url"));
            if (r.s("businessVariablesJson").startsWith("{")) {
                Map<?, ?> vars = BackendServer.GSON.fromJson(r.s("businessVariablesJson"), Map.class);
                for (Map.Entry<?, ?> e : vars.entrySet()) {
                    url = url.replace("{" + e.getKey() + "}", str(e.getValue()));
                }
            }
            return rec("h5LocalKey", str(link.get("h5LocalKey")), "h5LocalUrl", str(link.get("h5LocalUrl")), "h5Url", url);
        });

        // ---- compass: task lists of the current identity
        compass(s, "COMPASS_UNDO_TASK_LIST", "/board/auth/compass/undoList", "todo");
        compass(s, "COMPASS_ALLOT_TASK_LIST", "/board/auth/compass/allotList", "allot");
        compass(s, "COMPASS_ONDOING_TASK_LIST", "/board/auth/compass/ongoingList", "ongoing");
        compass(s, "COMPASS_DONE_TASK_LIST", "/board/auth/compass/doneList", "done");
        compass(s, "COMPASS_MYCREATE_TASK_LIST", "/board/auth/compass/myCreateList", "create");
        compass(s, "COMPASS_FOLLOW_TASK_LIST", "/board/auth/compass/followList", "follow");
        compass(s, "COMPASS_TASK_LIST_BY_CATEGORY", "/board/auth/compass/category/taskList", "category");
        s.on("COMPASS_GET_TASK_COUNT_BY_COMPANY", "/board/auth/compass/taskCountByEnterprise", r -> {
            String identityId = r.identityIn(r.p(0));
            return rec("undoTaskCount", tasks(st, identityId, "undo", "").size(),
                    "unallocateTaskCount", tasks(st, identityId, "allot", "").size(),
                    "ongoingTaskCount", tasks(st, identityId, "ongoing", "").size());
        });

        // ---- attendance applications shown inside cards
        s.on("ATTENDANCE_BU_KA_APPROVALDETAIL", "/attendance/auth/apply/buka/detail", r -> found(st.one("attendanceApplies", "id", r.p(0))));
        s.on("ATTENDANCE_BUSSINESSTRIP_APPROVALDETAIL", "/attendance/auth/apply/businessTrip/detail",
                r -> found(st.one("attendanceApplies", "id", r.p(0))));

        // ---- storage
        BackendServer.Route upload = r -> {
            Map<String, Object> f = multipart(st, r);
            return rec("fileId", f.get("fileId"), "fileName", f.get("fileName"), "fileSize", f.get("fileSize"));
        };
        s.on("CARD_UPLOAD_FILE / IM_CHAT_UPLOAD_FILE", "/storage/auth/upload", upload);
        s.on("REGISTER_UPLOAD_REQUEST_LOG", "/storage/auth/uploadRequestLog", upload);
        s.on("COMMON_GET_FILE", "/storage/auth/getFile", r -> rec("fileId", r.p(0), "data",
                Base64.getEncoder().encodeToString((byte[]) found(st.one("files", "fileId", r.p(0))).get("bytes"))));
        s.on("REGISTER_DOWNLOAD_FILE / APP_ICON_SHOW / CARD_DOWNLOAD_FILE", "/storage/unauth/download", r -> {
            Map<String, Object> f = st.one("files", "fileId", r.p(0));
            if (f == null) {
                throw new Fail(404, "文件不存在");
            }
            return new Raw((byte[]) f.get("bytes"), "application/octet-stream");
        });
    }

    static <T> T found(T row) throws Fail {
        if (row == null) {
            throw new Fail(1001, "数据不存在");
        }
        return row;
    }

    private static boolean edit(Map<String, Object> row, String key, String value) throws Fail {
        if (value.trim().isEmpty()) {
            throw new Fail(1001, "内容不能为空");
        }
        row.put(key, value);
        return true;
    }

    private static Map<String, Object> myApp(State st, Map<String, Object> mine) {
        Map<String, Object> row = pick(st.one("apps", "marketApplicationId", mine.get("marketApplicationId")), APP);
        row.put("applicationId", mine.get("id"));
        row.put("marketApplicationStatus", "3");
        return row;
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows, String timeKey) {
        rows.sort((a, b) -> str(b.get(timeKey)).compareTo(str(a.get(timeKey))));
        return rows;
    }

    /** One page (pageNum, pageSize from body or query) in the BaseListEntity shape. */
    static Map<String, Object> page(Req r, List<Map<String, Object>> rows) {
        int num = Math.max(1, r.i("pageNum", 1)), size = Math.max(1, r.i("pageSize", 20));
        int from = Math.min(rows.size(), (num - 1) * size);
        return rec("pageNum", num, "pageSize", size, "total", rows.size(), "pages", (rows.size() + size - 1) / size,
                "list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A multi-value filter: no values sent, or the row's value among them. */
    private static boolean in(Req r, String key, Map<String, Object> row) {
        List<String> wanted = r.list(key);
        return wanted.isEmpty() || wanted.contains(str(row.get(key)));
    }

    /** Quick chips: none chosen, or the row carries one of them (its quickConditions, a comma list). */
    private static boolean quick(List<String> wanted, String tags) {
        for (String tag : tags.split(",")) {
            if (wanted.contains(tag)) {
                return true;
            }
        }
        return wanted.isEmpty();
    }

    private static boolean between(Object date, String from, String to) {
        String d = str(date).replace('/', '-');
        return (from.isEmpty() || d.compareTo(from.replace('/', '-')) >= 0)
                && (to.isEmpty() || (!d.isEmpty() && d.compareTo(to.replace('/', '-') + " 99") <= 0));
    }

    private static Map<String, Object> board(State st, Req r) throws Fail {
        Map<String, Object> b = found(st.one("boards", "boardId", r.p(0).isEmpty() ? r.s("boardId") : r.p(0)));
        if (!r.identityId().equals(b.get("createBy"))
                && st.one("boardUsers", "boardId", b.get("boardId"), "identityId", r.identityId()) == null) {
            throw new Fail(1001, "无权操作该看板");
        }
        return b;
    }

    private static Map<String, Object> card(State st, String taskId) throws Fail {
        return found(st.one("cards", "taskId", taskId));
    }

    static String createCard(State st, String identityId, String title) {
        Map<String, Object> idn = st.one("identities", "identityId", identityId);
        Map<String, Object> user = st.one("users", "userId", idn.get("userId"));
        String taskId = st.id("T");
        st.add("cards", rec("taskId", taskId, "enterpriseId", idn.get("enterpriseId"), "taskTitle", title, "taskDesc", "",
                "taskStatus", "0", "taskType", "1", "taskOptionType", "0", "taskTemplate", "1000", "taskDefineShortName", "",
                "applicationName", "", "boardId", "", "boardName", "", "createBy", identityId, "createName", user.get("realName"),
                "createTime", State.now(), "createDate", State.now(), "startTime", "", "endTime", "", "unreadFlag", "0",
                "businessBriefData", "", "disable", "0", "modifyFlag", "1"));
        cardUser(st, taskId, identityId, "1");
        return taskId;
    }

    /** Adds a member to a card (an id may be an identityId or a userId). An executor starts a new card. */
    static String cardUser(State st, String taskId, String id, String userType) {
        Map<String, Object> card = st.one("cards", "taskId", taskId);
        Map<String, Object> idn = st.one("identities", "identityId", id);
        if (idn == null) {
            idn = st.one("identities", "userId", id, "enterpriseId", card.get("enterpriseId"));
        }
        Map<String, Object> user = st.one("users", "userId", idn.get("userId"));
        Map<String, Object> old = st.one("cardUsers", "taskId", taskId, "identityId", idn.get("identityId"), "userType", userType);
        if (old != null) {
            return str(old.get("taskUserId"));
        }
        String[] names = {"", "创建人", "负责人", "跟踪者", "相关人", "审批人", "转发人"};
        String taskUserId = st.id("TU");
        st.add("cardUsers", rec("taskUserId", taskUserId, "taskId", taskId, "identityId", idn.get("identityId"),
                "userId", user.get("userId"), "userName", user.get("realName"), "userPhoto", user.get("userPhoto"),
                "userType", userType, "userTypeName", names[Integer.parseInt(userType)]));
        allocate(st, card);
        return taskUserId;
    }

    /** A card with an executor is at least started ("1"); one without goes back to "0". */
    private static void allocate(State st, Map<String, Object> card) {
        boolean hasExecutor = !st.all("cardUsers", "taskId", card.get("taskId"), "userType", "2").isEmpty();
        if (hasExecutor && "0".equals(card.get("taskStatus"))) {
            card.put("taskStatus", "1");
        } else if (!hasExecutor && "1".equals(card.get("taskStatus"))) {
            card.put("taskStatus", "0");
        }
    }

    private static void compass(BackendServer s, String constant, String path, String kind) {
        s.on(constant, path, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : tasks(s.state, r.identityId(), kind, r.s("categoryId"))) {
                if (str(c.get("taskTitle")).contains(r.s("taskTitle"))) {
                    Map<String, Object> row = pick(c, TASK);
                    row.put("reportCount", String.valueOf(s.state.all("cardUsers", "taskId", c.get("taskId"), "userType", "4").size()));
                    row.put("concernedFlag", s.state.one("cardUsers", "taskId", c.get("taskId"), "identityId", r.identityId(),
                            "userType", "3") == null ? "0" : "1");
                    row.put("taskLabelList", s.state.all("cardLabels", "taskId", c.get("taskId")));
                    // "1" once the identity has opened the card (or created it), "0" before
                    row.put("unreadFlag", r.identityId().equals(c.get("createBy"))
                            || s.state.one("cardReads", "taskId", c.get("taskId"), "identityId", r.identityId()) != null ? "1" : "0");
                    out.add(row);
                }
            }
            return page(r, newestFirst(out, "createTime"));
        });
    }

    /**
     * undo: I execute it and it is open ("1") or suspended ("4"); todo: the same and the ones I finished ("3"),
     * which the to-do list shows checked; allot: I created or track it and nobody
     * executes it ("0"); ongoing: I am on it and it is open; done: I am on it and it is finished ("3");
     * create: I created it; follow: I track it; category: it is in one of my compass categories. Archived cards are left out.
     */
    static List<Map<String, Object>> tasks(State st, String identityId, String kind, String categoryId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.t("cards")) {
            Object taskId = c.get("taskId");
            String status = str(c.get("taskStatus"));
            boolean on = st.one("cardUsers", "taskId", taskId, "identityId", identityId) != null;
            boolean exec = st.one("cardUsers", "taskId", taskId, "identityId", identityId, "userType", "2") != null;
            boolean created = identityId.equals(c.get("createBy"));
            boolean tracks = st.one("cardUsers", "taskId", taskId, "identityId", identityId, "userType", "3") != null;
            boolean ok = "undo".equals(kind) ? exec && ("1".equals(status) || "4".equals(status))
                    : "todo".equals(kind) ? exec && ("1".equals(status) || "3".equals(status) || "4".equals(status))
                    : "allot".equals(kind) ? (created || tracks) && "0".equals(status)
                    : "ongoing".equals(kind) ? on && "1".equals(status)
                    : "done".equals(kind) ? on && "3".equals(status)
                    : "create".equals(kind) ? created
                    : "follow".equals(kind) ? tracks
                    : st.one("compassCategoryTasks", "categoryId", categoryId, "taskId", taskId, "identityId", identityId) != null;
            if (ok && !identityId.isEmpty() && !"1".equals(str(c.get("archiveFlag")))) {
                out.add(c);
            }
        }
        return out;
    }

    /** Stores the file part of a multipart/form-data body. */
    private static Map<String, Object> multipart(State st, Req r) throws Fail {
        int b = r.contentType.indexOf("boundary=");
        if (b < 0) {
            throw new Fail(1001, "没有文件");
        }
        String boundary = "--" + r.contentType.substring(b + 9).replace("\"", "").trim();
        String all = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            String head = split < 0 ? "" : new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            int fn = head.indexOf("filename=\"");
            if (fn >= 0) {
                String name = head.substring(fn + 10, head.indexOf('"', fn + 10));
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                return st.add("files", rec("fileId", st.id("F"), "fileName", name, "fileSize", bytes.length,
                        "userId", r.token == null ? "" : r.userId(), "bytes", bytes));
            }
        }
        throw new Fail(1001, "没有文件");
    }
}

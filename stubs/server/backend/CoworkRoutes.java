// Stands in for the backend's co-work service: the work-board desks and lists of an identity, archived
// cards of a board, and card reminder updates (the card and compass routes live in BusinessRoutes).
package backend;

import backend.BackendServer.Fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.State.pick;
import static backend.State.rec;
import static backend.State.str;

final class CoworkRoutes {

    static void register(BackendServer s) {
        State st = s.state;
        // Desks (desks: deskId, deskName, identityId) hold the boards whose deskId names them; boards on
        // no desk of mine sit on a default desk (deskId "").
        s.on("BOARD_GET_DRAWER_LIST", "/board/auth/desk/drawerList", r -> {
            List<Map<String, Object>> boards = myBoards(st, r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : st.all("desks", "identityId", r.identityId())) {
                List<Map<String, Object>> onDesk = new ArrayList<>();
                for (Map<String, Object> b : boards) {
                    if (str(d.get("deskId")).equals(b.get("deskId"))) {
                        onDesk.add(b);
                    }
                }
                boards.removeAll(onDesk);
                out.add(rec("deskId", d.get("deskId"), "deskName", d.get("deskName"), "boardList", onDesk));
            }
            if (out.isEmpty() || !boards.isEmpty()) {
                out.add(0, rec("deskId", "", "deskName", "我的桌面", "boardList", boards));
            }
            return out;
        });
        s.on("BOARD_MY_PARTY_LIST", "/board/auth/board/myPartyList", r -> myBoards(st, r));
        s.on("BOARD_ARCHIVED_CARD_LIST_IN_BOARD", "/board/auth/card/archivedList", r -> {
            String boardId = r.p(0).isEmpty() ? r.s("boardId") : r.p(0);
            Map<String, Object> board = BusinessRoutes.found(st.one("boards", "boardId", boardId));
            if (!member(st, r, board)) {
                throw new Fail(1001, "无权查看该看板");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : st.all("cards", "boardId", boardId, "archiveFlag", "1")) {
                if ((r.s("listId").isEmpty() || r.s("listId").equals(str(c.get("listId"))))
                        && str(c.get("taskTitle")).contains(r.s("keyWord"))) {
                    out.add(pick(c, "taskId", "taskTitle", "taskStatus", "boardId", "listId", "createTime"));
                }
            }
            return BusinessRoutes.newestFirst(out, "createTime");
        });
        s.on("CARD_CANCEL_ARCHIVE_CARD_IN_CARD", "/board/auth/card/cancelArchive", r -> {
            Map<String, Object> c = BusinessRoutes.found(st.one("cards", "taskId", r.p(0)));
            Map<String, Object> board = st.one("boards", "boardId", c.get("boardId"));
            if (board == null ? st.one("cardUsers", "taskId", c.get("taskId"), "identityId", r.identityId()) == null : !member(st, r, board)) {
                throw new Fail(1001, "无权操作该卡片");
            }
            c.put("archiveFlag", "0");
            return true;
        });
        s.on("CARD_UPDATE_REMIND_CONFIG", "/board/auth/card/remind/update", r -> {
            Map<String, Object> remind = BusinessRoutes.found(st.one("cardReminds", "remindingId", r.s("remindingId")));
            if (r.s("remindingTitle").trim().isEmpty()) {
                throw new Fail(1001, "请输入提醒标题");
            }
            remind.put("remindingTitle", r.s("remindingTitle"));
            remind.put("remindingRuleJson", r.s("remindingRuleJson"));
            return true;
        });
    }

    /** The caller's boards in the current company that are not archived, newest first. */
    private static List<Map<String, Object>> myBoards(State st, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : st.all("boards", "enterpriseId", r.enterpriseId())) {
            if (!"1".equals(str(b.get("archiveFlag"))) && member(st, r, b)) {
                out.add(b);
            }
        }
        return BusinessRoutes.newestFirst(out, "createTime");
    }

    private static boolean member(State st, Req r, Map<String, Object> board) {
        return r.identityId().equals(board.get("createBy"))
                || st.one("boardUsers", "boardId", board.get("boardId"), "identityId", r.identityId()) != null;
    }

    /**
     * Demo data for the seed user in one company, with fixed ids the start's steps can name: board DB1 with
     * open, done and archived cards DT1-DT4 (DT1 with the colleagues as members too), and the archived board DB2;
     * the user's other companies get a board each.
     */
    static void seed(State st, String mobile, String enterpriseId) {
        Map<String, Object> idn = st.one("identities", "userId", st.userByLogin(mobile).get("userId"), "enterpriseId", enterpriseId);
        String identityId = str(idn.get("identityId"));
        st.add("boards", rec("boardId", "DB1", "boardName", "日常工作", "enterpriseId", enterpriseId,
                "createBy", identityId, "archiveFlag", "0", "deskId", "", "createTime", State.now()));
        st.add("boards", rec("boardId", "DB2", "boardName", "去年项目", "enterpriseId", enterpriseId,
                "createBy", identityId, "archiveFlag", "1", "deskId", "", "createTime", State.now()));
        String[][] cards = {{"整理周报", "1", "0"}, {"客户回访", "1", "0"}, {"提交月度报表", "3", "0"}, {"旧版需求整理", "1", "1"}};
        for (int i = 0; i < cards.length; i++) {
            String taskId = "DT" + (i + 1);
            st.add("cards", rec("taskId", taskId, "enterpriseId", enterpriseId, "taskTitle", cards[i][0], "taskDesc", "",
                    "taskStatus", cards[i][1], "taskType", "1", "taskOptionType", "0", "taskTemplate", "1000",
                    "taskDefineShortName", "", "applicationName", "工作板", "boardId", "DB1", "boardName", "日常工作", "listId", "",
                    "archiveFlag", cards[i][2], "createBy", identityId, "createName", "演示用户", "createTime", State.now(),
                    "createDate", State.now(), "startTime", "", "endTime", "", "unreadFlag", "0", "businessBriefData", "",
                    "disable", "0", "modifyFlag", "1"));
            BusinessRoutes.cardUser(st, taskId, identityId, "1");
            BusinessRoutes.cardUser(st, taskId, identityId, "2");
        }
        for (Map<String, Object> colleague : st.all("identities", "enterpriseId", enterpriseId)) {
            if (!identityId.equals(colleague.get("identityId"))) {
                BusinessRoutes.cardUser(st, "DT1", str(colleague.get("identityId")), "2");
            }
        }
        int n = 3;
        for (Map<String, Object> other : st.all("identities", "userId", idn.get("userId"), "personalCenter", false)) {
            Map<String, Object> company = st.one("companies", "enterpriseId", other.get("enterpriseId"));
            if (!enterpriseId.equals(other.get("enterpriseId")) && company != null) {
                st.add("boards", rec("boardId", "DB" + n++, "boardName", company.get("enterpriseName") + "看板",
                        "enterpriseId", other.get("enterpriseId"), "createBy", other.get("identityId"), "archiveFlag", "0",
                        "deskId", "", "createTime", State.now()));
            }
        }
    }
}

// Stands in for the backend's home data of the demo account: the bottom navigation its companies
// configure (answered by INIT_NATIGATIONLIST in BusinessRoutes), a second company to switch to (whose home is
// the H5 template) and a shared link ("S-demo", answered by GET_SHARE_DATA) to the demo user's profile.
package backend;

import java.util.Map;

import static backend.State.rec;

final class HomeSeed {

    /** The demo company's tabs in the server's order, a second company with tabs of its own, a shared profile. */
    static void seed(BackendServer s, String company) {
        nav(s, company, "index", "工作台");
        nav(s, company, "message", "消息");
        nav(s, company, "task", "任务");
        nav(s, company, "contract", "联系人");
        nav(s, company, "memorandum", "日程");
        nav(s, company, "personal", "个人中心");
        String second = s.addCompany("演示二部", "company");
        s.state.one("companies", "enterpriseId", second).put("homeStyle", rec("styleName", "默认模板")); // its home is the H5 template
        s.joinCompany("13800000000", second, "主管", "二部");
        nav(s, second, "message", "消息");
        nav(s, second, "board", "看板");
        nav(s, second, "index", "工作台");
        nav(s, second, "personal", "我的");
        Map<String, Object> demo = s.state.userByLogin("13800000000");
        s.add("shares", rec("id", "S-demo", "userId", demo.get("userId"), "shareType", "4", "shareData",
                "{\"identityId\":\"" + demo.get("personalIdentityId") + "\",\"userId\":\"" + demo.get("userId") + "\"}"));
    }

    private static void nav(BackendServer s, String enterpriseId, String route, String name) {
        boolean memo = "memorandum".equals(route);
        s.add("navigations", rec("enterpriseId", enterpriseId, "applicationRouteName", route,
                "marketApplicationName", name, "applicationOpenType", "", "applicationEntryUrl", "",
                "applicationH5LocalKey", memo ? "memorandum" : "", "applicationH5LocalUrl",
                memo ? "index.html#/daycalendar/#{token}" : ""));
    }
}

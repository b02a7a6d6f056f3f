// Stands in for the demo content of the backend's app market and customer map: the market apps,
// the home business group and the equipment customers of the demo company.
package backend;

import java.util.Map;

import static backend.State.rec;

final class AppSeed {

    /**
     * Market apps (one already added by the demo identity), a home group whose components open the
     * customer map and the to-do list, a community with a service group, and customers around the default location (39.9087, 116.3975).
     * Customer rows also hold quickConditions (comma list of 1 yellow, 2 red, 3 key inspection,
     * 5 rectification due) and rectifyEndStatus (0 not due, 1 due), read by the customer query.
     */
    static void seed(BackendServer s, String enterpriseId) {
        Map<String, Object> identity = s.state.one("identities", "enterpriseId", enterpriseId);
        String[][] apps = {
                {"MA1", "客户地图", "查看附近的客户", "2001", "mapManager", ""},
                {"MA2", "工作板", "团队任务看板", "2001", "board", ""},
                {"MA3", "通知公告", "单位通知", "2002", "", s.baseUrl() + "/h5/notice?token=#{token}"}};
        for (String[] a : apps) {
            s.add("apps", rec("enterpriseId", enterpriseId, "marketApplicationId", a[0], "applicationName", a[1],
                    "applicationDesc", a[2], "applicationIcon", "", "applicationOpenType", a[3], "applicationRouteName", a[4],
                    "applicationEntryUrl", a[5], "applicationH5LocalKey", "", "applicationH5LocalUrl", "", "categoryId", "1"));
        }
        s.add("myApps", rec("identityId", identity.get("identityId"), "marketApplicationId", "MA1"));
        s.add("businessRoots", rec("enterpriseId", enterpriseId, "rootId", "BR1", "rootName", "常用业务", "viewModel", "1"));
        s.add("components", rec("rootId", "BR1", "componentId", "MA1", "componentName", "客户地图", "componentType", "5",
                "componentIcon", "", "componentDesc", "", "componentSkipMobile", "", "componentSkipArgs", ""));
        s.add("components", rec("rootId", "BR1", "componentId", "CP2", "componentName", "我的待办", "componentType", "1",
                "componentIcon", "", "componentDesc", "", "componentSkipArgs", "",
                "componentSkipMobile", "{\"loadType\":\"2\",\"loadPath\":\"MyUndoTask\"}"));
        // a community that users visit as guests (its page lists its own service group)
        String community = s.addCompany("东华门社区", "shequ");
        s.add("businessRoots", rec("enterpriseId", community, "rootId", "BR2", "rootName", "社区服务", "viewModel", "2"));
        s.add("components", rec("rootId", "BR2", "componentId", "CP3", "componentName", "办事指南", "componentType", "4",
                "componentIcon", "", "componentDesc", "社区办事流程", "componentSkipMobile", "", "componentSkipArgs", ""));
        Object[][] customers = {
                {"东城设备厂", "东城区东华门大街 1 号", 39.9130, 116.3990, "1", "0", "1", "0", "2027-03-01", "2026-12-01", "1"},
                {"西城机械公司", "西城区西长安街 8 号", 39.9150, 116.3800, "1", "1", "0", "0", "2026-08-15", "2027-01-20", "2,3"},
                {"朝阳锅炉站", "朝阳区建国门外大街 5 号", 39.9200, 116.4250, "2", "1", "0", "1", "2026-11-30", "2026-10-10", "5"},
                {"海淀电梯维保", "海淀区中关村大街 27 号", 39.9600, 116.3300, "1", "0", "1", "0", "2027-06-01", "2027-02-01", ""}};
        for (Object[] c : customers) {
            s.add("customers", rec("ownerEnterpriseId", enterpriseId, "enterpriseId", s.state.id("EC"),
                    "enterpriseName", c[0], "enterpriseAddress", c[1], "lat", c[2], "lng", c[3], "enterpriseSituation", c[4],
                    "warningStatus", c[5], "rectifyStatus", c[6], "rectifyEndStatus", c[7], "enterpriseIndustry", "C",
                    "expireDate", c[8], "rectifyEndDate", c[9], "quickConditions", c[10]));
        }
    }
}

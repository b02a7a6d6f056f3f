// Stands in for the backend's settings data: the WeChat app id of each app key (GET_WX_CONFIG, read by
// WXApiUtils before a WeChat share), the release the demo app is on (CHECK_APP_VERSION in
// RegistryRoutes), and two "personal centre" components an H5 page opens through the bridge
// (goToNativePage type 12, answered by GET_COMPONENT_INFO in BusinessRoutes): system settings and
// the invitation.
package backend;

import backend.BackendServer.Fail;

import java.util.Map;

import static backend.State.pick;
import static backend.State.rec;

final class SettingsRoutes {

    static void register(BackendServer s) {
        State st = s.state;
        s.on("GET_WX_CONFIG", "/registry/unauth/weixin/getConfig", r -> {
            Map<String, Object> config = st.one("wxConfigs", "appKey", r.p(0));
            if (config == null) {
                throw new Fail(1001, "未配置微信");
            }
            return pick(config, "appId");
        });
    }

    static void seed(BackendServer s) {
        s.add("wxConfigs", rec("appKey", "EQUIPMENT", "appId", "wx" + Long.toHexString(s.state.random.nextLong())));
        s.add("releases", rec("mobileType", "ANDROID", "appKey", "EQUIPMENT", "releaseVersion", "1.4.8",
                "releaseFileId", "F-apk-1.4.8", "releaseFileSize", 20971520.0, "releaseDesc", "当前版本"));
        s.add("components", rec("rootId", "", "componentId", "CP-setting", "componentName", "系统设置", "componentType", "1",
                "componentIcon", "", "componentDesc", "", "componentSkipArgs", "",
                "componentSkipMobile", "{\"loadType\":\"2\",\"loadPath\":\"sysSetting\"}"));
        s.add("components", rec("rootId", "", "componentId", "CP-invitation", "componentName", "邀请同事", "componentType", "1",
                "componentIcon", "", "componentDesc", "", "componentSkipArgs", "",
                "componentSkipMobile", "{\"loadType\":\"2\",\"loadPath\":\"invitation\"}"));
    }
}

// Stands in for the product's REST backend (registry, business, message and storage gateways) that
// the app reaches over HTTP through Volley: a JDK HttpServer on loopback answering from State.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Paths are routed by their longest registered prefix; the segments after it are the request's path
 * parameters (AndroidRequest sends map values as segments). Every answer is
 * {"status":200|code,"message":..,"data":..}; a path under "/auth/" needs a known Authorization
 * token, otherwise status 401. Unknown paths get HTTP 404 with the same envelope.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String CONFIG = "src/main/assets/config/equipment_config.properties";
    private static BackendServer instance;

    final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    interface Route {
        Object handle(Req r) throws Fail;
    }

    /** A business failure: the app sees isVaild() false with this status and message. */
    static final class Fail extends Exception {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A raw (non-JSON) answer, for file downloads. */
    static final class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /**
     * Starts once per JVM on the host and port of registry_server_url in the app's config file, and
     * registers the demo user 13800000000 / 123456 in the demo company through the same accessors
     * tests use.
     */
    public static synchronized BackendServer startDefault() throws IOException {
        if (instance == null) {
            Properties p = new Properties();
            try (InputStream in = new FileInputStream(new File(CONFIG))) {
                p.load(in);
            }
            URI uri = URI.create(p.getProperty("registry_server_url").trim());
            BackendServer s = new BackendServer();
            s.start(uri.getHost(), uri.getPort());
            s.seed();
            instance = s;
        }
        return instance;
    }

    public static synchronized BackendServer get() {
        return instance;
    }

    public synchronized void stop() {
        http.stop(0);
        instance = null;
    }

    private void start(String host, int port) throws IOException {
        state.base = "http://" + host + ":" + port;
        RegistryRoutes.register(this);
        BusinessRoutes.register(this);
        MessageRoutes.register(this);
        WebRoutes.register(this);
        CoworkRoutes.register(this);
        SettingsRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    private void seed() {
        String company = addCompany("演示单位", "company");
        addUser("13800000000", "123456", "演示用户");
        joinCompany("13800000000", company, "职员", "综合部");
        AppSeed.seed(this, company);
        HomeSeed.seed(this, company);
        SettingsRoutes.seed(this);
        addApply("13800000000", addCompany("东方贸易公司", "company"), "财务部", "1");
        String[][] dicts = {
                {"industry_category", "制造业", "C", ""}, {"industry_category", "通用设备制造业", "C34", "C"},
                {"industry_category", "信息技术服务业", "I", ""}, {"industry_category", "软件开发", "I65", "I"},
                {"location", "浙江省", "330000", ""}, {"location", "杭州市", "330100", "330000"},
                {"location", "宁波市", "330200", "330000"}, {"location", "西湖区", "330106", "330100"},
                {"enterprise_category", "企业", "company", ""},
                {"enterprise_category", "社区", "shequ", ""}, {"equipment_situation", "在用", "1", ""},
                {"equipment_situation", "停用", "2", ""}, {"equipment_industry", "制造业", "C", ""},
                {"TZSB_WARNING_COIN", "正常", "0", ""}, {"TZSB_WARNING_COIN", "预警", "1", ""},
                {"TZSB_IS_RECTIFY", "未整改", "0", ""}, {"TZSB_IS_RECTIFY", "已整改", "1", ""},
                {"TZSB_EXPIRED", "未到期", "0", ""}, {"TZSB_EXPIRED", "已到期", "1", ""}};
        for (String[] d : dicts) {
            addDict(d[0], d[1], d[2], d[3]);
        }
        MessageRoutes.seedDemo(this);
        CoworkRoutes.seed(state, "13800000000", company);
        addCompany("西湖街道", "jiedao");
        addCompany("翠苑社区", "shequ");
    }

    void on(String constant, String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String path = ex.getRequestURI().getRawPath();
            List<String> segs = new ArrayList<>(Arrays.asList(path.replaceAll("^/+|/+$", "").split("/+")));
            Route route = null;
            List<String> params = new ArrayList<>();
            for (int k = segs.size(); k > 0 && route == null; k--) {
                route = routes.get("/" + String.join("/", segs.subList(0, k)));
                if (route != null) {
                    for (String s : segs.subList(k, segs.size())) {
                        params.add(URLDecoder.decode(s, "UTF-8"));
                    }
                }
            }
            if (route == null) {
                code = 404;
                out = envelope(404, "not found: " + path, null);
            } else {
                synchronized (state) {
                    Req r = new Req(this, ex, params);
                    if (path.contains("/auth/") && r.token == null) {
                        throw new Fail(401, "登录已失效，请重新登录");
                    }
                    out = route.handle(r);
                }
                if (!(out instanceof Raw)) {
                    out = envelope(200, "success", out);
                }
            }
        } catch (Fail f) {
            code = f.status == 404 ? 404 : code; // a missing resource, as an unknown path
            out = envelope(f.status, f.getMessage(), null);
        } catch (RuntimeException e) {
            code = 500;
            out = envelope(500, String.valueOf(e), null);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(code, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes);
        }
    }

    private static Map<String, Object> envelope(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    // ---- accessors for tests and the start

    /** Registers a user (with a personal identity); returns the userId. */
    public String addUser(String mobile, String password, String realName) {
        synchronized (state) {
            return state.addUser(mobile, password, realName);
        }
    }

    /** Creates a company; returns its enterpriseId. */
    public String addCompany(String name, String category) {
        synchronized (state) {
            return state.addCompany(name, category);
        }
    }

    /** Makes the user of this mobile a member of the company; returns the identityId. */
    public String joinCompany(String mobile, String enterpriseId, String postName, String organName) {
        synchronized (state) {
            return state.addIdentity(str(state.userByLogin(mobile).get("userId")), enterpriseId, postName, organName, "1");
        }
    }

    /** The code the last "send validate code" request generated for this mobile, or null. */
    public String lastValidateCode(String mobile) {
        synchronized (state) {
            return state.codes.get(mobile);
        }
    }

    public void addDict(String dictType, String label, String value, String parentId) {
        add("dicts", State.rec("dictType", dictType, "label", label, "value", value, "parentId", parentId));
    }

    /** A join-company application; status "1" pending, "2" approved (the user joins), "3" refused. */
    public String addApply(String mobile, String enterpriseId, String organName, String applyStatus) {
        synchronized (state) {
            Map<String, Object> user = state.userByLogin(mobile);
            String applyId = state.id("AP");
            state.add("applies", State.rec("applyId", applyId, "userId", user.get("userId"), "enterpriseId", enterpriseId,
                    "organName", organName, "applyStatus", applyStatus, "tipShown", false));
            if ("2".equals(applyStatus)) {
                state.addIdentity(str(user.get("userId")), enterpriseId, "职员", organName, "1");
            }
            return applyId;
        }
    }

    /** A card (task) created by an identity in its company, status "0" (not yet allocated); returns the taskId. */
    public String addCard(String identityId, String title) {
        synchronized (state) {
            return BusinessRoutes.createCard(state, identityId, title);
        }
    }

    /** Puts an identity on a card: userType 1 creator, 2 executor, 3 tracker, 4 reporter, 5 approver, 6 forward. */
    public String addCardUser(String taskId, String identityId, String userType) {
        synchronized (state) {
            return BusinessRoutes.cardUser(state, taskId, identityId, userType);
        }
    }

    /** A system message to an identity (its system session is created once); returns that userSessionId. */
    public String addSystemMessage(String identityId, String enterpriseId, String fromName, String content) {
        synchronized (state) {
            return MessageRoutes.systemMessage(state, identityId, enterpriseId, fromName, content);
        }
    }

    /** Adds any other row (see State for table names and keys); an "id" key is filled when missing. */
    public Map<String, Object> add(String table, Map<String, Object> row) {
        synchronized (state) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            copy.putIfAbsent("id", state.id("R"));
            return state.add(table, copy);
        }
    }

    /** A snapshot of a table's rows, for assertions. */
    public List<Map<String, Object>> rows(String table) {
        synchronized (state) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : state.t(table)) {
                out.add(new LinkedHashMap<>(row));
            }
            return out;
        }
    }

    public String baseUrl() {
        return state.base;
    }

    static String str(Object o) {
        return State.str(o);
    }
}

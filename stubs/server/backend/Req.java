// Stands in for the backend's request context: path parameters, query, JSON or form body, and the
// caller resolved from the Authorization token.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final State st;
    final String method;
    final List<String> params;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, Object> body = new LinkedHashMap<>();
    final byte[] raw;
    final String contentType;
    final String agent;
    /** The token row of the caller, or null. */
    final Map<String, Object> token;

    @SuppressWarnings("unchecked")
    Req(BackendServer server, HttpExchange ex, List<String> params) throws IOException {
        this.st = server.state;
        this.method = ex.getRequestMethod();
        this.params = params;
        this.raw = BackendServer.readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        this.contentType = ct == null ? "" : ct;
        String ua = ex.getRequestHeaders().getFirst("User-Agent");
        this.agent = ua == null ? "unknown" : ua;
        form(ex.getRequestURI().getRawQuery(), query);
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            body.putAll(BackendServer.GSON.fromJson(text, Map.class));
        } else if (!contentType.startsWith("multipart/")) {
            Map<String, String> f = new LinkedHashMap<>();
            form(text, f);
            body.putAll(f);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        this.token = auth == null ? null : st.one("tokens", "token", auth);
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Path parameter i, or "". */
    String p(int i) {
        return params.size() > i ? params.get(i) : "";
    }

    /** Body value, else query value, as a string ("" when absent). */
    String s(String key) {
        Object v = body.containsKey(key) ? body.get(key) : query.get(key);
        return v instanceof String || v instanceof Number || v instanceof Boolean || v == null
                ? State.str(v) : BackendServer.GSON.toJson(v);
    }

    int i(String key, int def) {
        try {
            return s(key).isEmpty() ? def : (int) Double.parseDouble(s(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A JSON array value as strings. */
    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        Object v = body.get(key);
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                out.add(State.str(o));
            }
        } else if (v instanceof String && !((String) v).isEmpty()) {
            out.add((String) v);
        }
        return out;
    }

    String userId() {
        return State.str(token.get("userId"));
    }

    String identityId() {
        return State.str(token.get("identityId"));
    }

    Map<String, Object> user() {
        return st.one("users", "userId", userId());
    }

    Map<String, Object> identity() {
        return st.one("identities", "identityId", identityId());
    }

    /** The caller's current company ("" in the personal centre). */
    String enterpriseId() {
        return State.str(identity().get("enterpriseId"));
    }

    /** The caller's identity in a company, or their current one when enterpriseId is blank. */
    String identityIn(String enterpriseId) {
        if (enterpriseId.isEmpty()) {
            return identityId();
        }
        Map<String, Object> idn = st.one("identities", "userId", userId(), "enterpriseId", enterpriseId);
        return idn == null ? "" : State.str(idn.get("identityId"));
    }
}

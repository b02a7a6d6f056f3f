package com.cytalin.unificationxietongmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cytalin.start.UserDriver;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** A member of a fresh company on the backend replacement, and the user's hands (shared by the co-work tests). */
public class CoworkUser {
    public final UserDriver d = new UserDriver(System.out);
    public final BackendServer server;
    public final String mobile;
    public final String enterpriseId;
    public final String identityId;

    public CoworkUser(String name) throws Exception {
        server = BackendServer.startDefault();
        mobile = "139" + String.format("%08d", Math.abs(UUID.randomUUID().getLeastSignificantBits() % 100000000L));
        server.addUser(mobile, "123456", name);
        enterpriseId = server.addCompany(name + "的单位" + mobile, "company");
        identityId = server.joinCompany(mobile, enterpriseId, "职员", "综合部");
    }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    public void login() throws Exception {
        d.launch();
        d.login(mobile, "123456");
        // the home screen's notification hint: the user answers it
        if (d.screen().contains("#tv_hint_ok")) {
            d.tap(d.find("tv_hint_ok"));
        }
    }

    /** Whether the screen shows this text, after the pending layout pass ran. */
    public boolean shows(String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return d.screen().contains("\"" + text + "\"");
    }

    /** The current screen starts another with these extras, as a caller in the app does. */
    public void start(Intent intent) throws Exception {
        d.current().startActivity(intent);
        d.settle();
    }

    /** The screen on top answers its caller and closes, as a picker does. */
    public void answer(Intent data) throws Exception {
        Activity a = d.current();
        a.setResult(Activity.RESULT_OK, data);
        a.finish();
        d.settle();
    }

    /** The first row of a server table with this key value. */
    public Map<String, Object> one(String table, String key, Object value) {
        List<Map<String, Object>> rows = server.rows(table);
        for (Map<String, Object> r : rows) {
            if (String.valueOf(value).equals(String.valueOf(r.get(key)))) {
                return r;
            }
        }
        return null;
    }

    /** A server row as the app's entity, the way Gson fills it from an answer. */
    public static <T> T entity(Map<String, Object> row, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(row), type);
    }
}

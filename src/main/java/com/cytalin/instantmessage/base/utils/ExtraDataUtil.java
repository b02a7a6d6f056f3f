package com.cytalin.instantmessage.base.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory hand-over of values between screens, in place of intent extras. Values are kept per
 * owner, the simple class name of the activity that reads them, until that owner removes them.
 */
public class ExtraDataUtil {

    private static ExtraDataUtil instance;

    private final Map<String, Map<String, Object>> data = new HashMap<String, Map<String, Object>>();

    public static synchronized ExtraDataUtil getInstance() {
        if (instance == null) {
            instance = new ExtraDataUtil();
        }
        return instance;
    }

    public synchronized void put(String owner, String key, Object value) {
        Map<String, Object> values = data.get(owner);
        if (values == null) {
            values = new HashMap<String, Object>();
            data.put(owner, values);
        }
        values.put(key, value);
    }

    /** The value, or null when none was put. */
    public synchronized Object get(String owner, String key) {
        Map<String, Object> values = data.get(owner);
        return values == null ? null : values.get(key);
    }

    public synchronized void remove(String owner, String key) {
        Map<String, Object> values = data.get(owner);
        if (values != null) {
            values.remove(key);
        }
    }

    public synchronized void removeAll(String owner) {
        data.remove(owner);
    }
}

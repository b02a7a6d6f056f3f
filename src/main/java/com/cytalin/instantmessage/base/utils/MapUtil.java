package com.cytalin.instantmessage.base.utils;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Bean to map and back, through Gson, so keys are the bean's field names.
 */
public class MapUtil {

    public static Map convertObjectToMap(Object bean) {
        if (bean == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(bean), Map.class);
    }

    public static Object convertMapToObj(Map map, Class<?> beanClass) {
        if (map == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(map), beanClass);
    }
}

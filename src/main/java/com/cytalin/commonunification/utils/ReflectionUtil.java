/*
 * Looks up a public method on a class found by name, returning null when the class or method is
 * absent so that callers can treat an optional module as missing.
 */
package com.cytalin.commonunification.utils;

import java.lang.reflect.Method;

/**
 * 按类名取可选模块（推送等）的静态方法，模块不存在时返回 null
 */
public class ReflectionUtil {

    /**
     * @param paramType 方法唯一参数的类型，null 表示无参
     */
    public static Method getReflectionMethod(String className, String methodName, Class<?> paramType) {
        try {
            // Class.forName also initializes the class; errors other than the two caught
            // exceptions propagate to the caller.
            Class<?> cls = Class.forName(className);
            if (paramType == null) {
                return cls.getMethod(methodName);
            }
            return cls.getMethod(methodName, paramType);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}

package com.cytalin.instantmessage.base.utils;

import java.lang.reflect.Field;

public class ResourceUtil {

    /** The value of the named field of an R inner class (e.g. R.drawable.class), or 0. */
    public static int getResourceIdByName(Class<?> rInnerClass, String name) {
        if (name == null) {
            return 0;
        }
        try {
            Field field = rInnerClass.getField(name);
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogUtils.paintE(true, "no resource " + name + " in " + rInnerClass.getName(), ResourceUtil.class);
            return 0;
        }
    }
}

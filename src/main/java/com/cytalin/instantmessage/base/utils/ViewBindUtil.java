package com.cytalin.instantmessage.base.utils;

import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Fills the View fields of an object from a view tree: a field named like a view id
 * (e.g. tv_name for R.id.tv_name) gets the view with that id. Fields declared in the app's own
 * classes are filled, from the target's class up to the first framework class.
 */
public class ViewBindUtil {

    public static void bindViews(Object target, View root) {
        if (target == null || root == null) {
            return;
        }
        String packageName = root.getContext().getPackageName();
        for (Class<?> cls = target.getClass(); cls != null && !isFrameworkClass(cls); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || !View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                int id = root.getResources().getIdentifier(field.getName(), "id", packageName);
                if (id == 0) {
                    continue;
                }
                View view = root.findViewById(id);
                if (view == null) {
                    continue;
                }
                if (!field.getType().isInstance(view)) {
                    LogUtils.paintE(true, "view " + field.getName() + " is a " + view.getClass().getName()
                            + ", not a " + field.getType().getName(), target);
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    LogUtils.paintE(true, "cannot set " + field.getName() + ": " + e, target);
                }
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("android.") || name.startsWith("java.") || name.startsWith("androidx.");
    }

    /** Read-only or editable text field. */
    public static void setEditEnable(EditText editText, boolean enable) {
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setCursorVisible(enable);
    }
}

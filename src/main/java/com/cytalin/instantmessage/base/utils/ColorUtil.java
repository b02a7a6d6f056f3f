/*
 * Turns colour texts and colour resource ids into colour ints; Color.parseColor throws
 * IllegalArgumentException for text it cannot parse.
 */
package com.cytalin.instantmessage.base.utils;

import android.content.Context;
import android.graphics.Color;

public class ColorUtil {

    /** "#rrggbb" or "#aarrggbb" to a colour int. */
    public static int convertToColorInt(String color) {
        return Color.parseColor(color);
    }

    public static int getColorById(Context context, int colorRes) {
        return context.getResources().getColor(colorRes);
    }
}

/*
 * Plain holder for one button's look, read when SwipeMenuListView builds a row's menu. Every field
 * but the context is set only through its setter.
 */
package com.cytalin.unificationmanagement.library.customview.SwipeMenuListview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row menu: background, title, title colour, title size (sp) and width (px).
 */
public class SwipeMenuItem {

    private Context context;
    /**
     * Null leaves the button without a background.
     */
    private Drawable background;
    private String title;
    /**
     * A colour int; left unset it is 0, which is fully transparent.
     */
    private int titleColor;
    private int titleSize;
    /**
     * Left at 0, the button gets zero width and does not show.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}

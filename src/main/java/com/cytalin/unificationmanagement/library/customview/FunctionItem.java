/*
 * Holds one menu entry. Each constructor fills only one of the two type codes, so the other stays
 * 0 or null and the reader must know which getter applies.
 */
package com.cytalin.unificationmanagement.library.customview;

/**
 * One entry of an option menu: icon (-1 = none), title and a type code (int or string).
 */
public class FunctionItem {

    private int icon;
    private String title;
    private int type;
    /**
     * Set only by the String constructor; null for items made with an int type.
     */
    private String optionType;

    public FunctionItem(int icon, String title, int type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    public FunctionItem(int icon, String title, String optionType) {
        this.icon = icon;
        this.title = title;
        this.optionType = optionType;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getOptionType() {
        return optionType;
    }
}

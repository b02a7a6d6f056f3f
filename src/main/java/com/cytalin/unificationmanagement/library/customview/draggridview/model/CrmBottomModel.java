/*
 * Holds one tab's data as plain mutable fields read by the bottom tab adapter; select, showCount
 * and the unread count start off, so a new tab draws its normal icon and no badge until they are
 * set.
 */
package com.cytalin.unificationmanagement.library.customview.draggridview.model;

/**
 * One tab of the home bottom bar: name, route, icons (normal / selected), target class, selection
 * and unread badge (a number when showCount is set, otherwise a dot).
 */
public class CrmBottomModel {

    private String name;
    private String routeName;
    /**
     * normalImg and pressedImg are drawable resource ids; the adapter passes one of them to
     * setImageResource depending on select.
     */
    private int normalImg;
    private int pressedImg;
    private boolean isUnReadCount;
    private Class cls;
    private boolean enabled;
    private boolean select = false;
    private boolean showCount = false;
    private int unReadMsgCount = 0;

    /**
     * The selectImg argument is stored as pressedImg; isUnReadCount and enabled are set only here.
     */
    public CrmBottomModel(String name, String routeName, int normalImg, int selectImg, boolean isUnReadCount, Class cls, boolean enabled) {
        this.name = name;
        this.routeName = routeName;
        this.normalImg = normalImg;
        this.pressedImg = selectImg;
        this.isUnReadCount = isUnReadCount;
        this.cls = cls;
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRouteName() {
        return routeName;
    }

    public int getNormalImg() {
        return normalImg;
    }

    public void setNormalImg(int normalImg) {
        this.normalImg = normalImg;
    }

    public int getPressedImg() {
        return pressedImg;
    }

    public void setPressedImg(int pressedImg) {
        this.pressedImg = pressedImg;
    }

    public Class getCls() {
        return cls;
    }

    public void setCls(Class cls) {
        this.cls = cls;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Returns this so calls can be chained, for example setSelect(true) right after construction.
     */
    public CrmBottomModel setSelect(boolean select) {
        this.select = select;
        return this;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }

    /**
     * A count of 0 or less hides the badge in the tab adapter.
     */
    public void setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }
}

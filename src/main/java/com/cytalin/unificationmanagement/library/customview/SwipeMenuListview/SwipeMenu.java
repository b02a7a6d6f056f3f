/*
 * Collects the menu items of one row plus the adapter's view type, which SwipeMenuListView sets
 * before passing the menu to the creator.
 */
package com.cytalin.unificationmanagement.library.customview.SwipeMenuListview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu items of one row.
 */
public class SwipeMenu {

    private Context context;
    /**
     * Kept in adding order, which is the left-to-right order of the buttons; getMenuItems hands
     * out this same list.
     */
    private List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();
    private int viewType;

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

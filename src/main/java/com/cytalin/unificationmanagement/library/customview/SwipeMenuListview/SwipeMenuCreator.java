package com.cytalin.unificationmanagement.library.customview.SwipeMenuListview;

/**
 * Fills the menu of a row; menu.getViewType() is the adapter's view type of that row.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

    void getView(int position, SwipeMenu menu);
}

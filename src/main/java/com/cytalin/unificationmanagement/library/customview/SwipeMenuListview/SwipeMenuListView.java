/*
 * Wraps the caller's adapter so every row becomes a MenuRow: the caller's view with a hidden
 * button bar over its right end. The bar is rebuilt from a fresh SwipeMenu each time the row is
 * bound. Touch handling records the row under ACTION_DOWN and takes over a gesture once it moves
 * sideways past the touch slop. On that first sideways move a leftward swipe opens that row's bar,
 * while a rightward one only closes the open bar. openRow is shared by the touch code and the
 * buttons, so at most one bar is visible at a time.
 */
package com.cytalin.unificationmanagement.library.customview.SwipeMenuListview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * ListView whose rows show their menu (built by the SwipeMenuCreator) when swiped left and hide it
 * when swiped right. A tap on a menu button calls the OnMenuItemClickListener.
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The row under the last ACTION_DOWN; INVALID_POSITION when that touch hit no row.
     */
    private int touchPosition = INVALID_POSITION;
    /**
     * True from the first sideways move of a gesture until its up or cancel; while true the list
     * consumes every event.
     */
    private boolean swiping = false;
    /**
     * The only row whose menu is visible, or null.
     */
    private MenuRow openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // getAdapter therefore returns the wrapper; the caller's adapter is reachable through
        // getWrappedAdapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private void onDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        swiping = false;
        touchPosition = pointToPosition((int) downX, (int) downY);
    }

    private boolean isHorizontalSwipe(MotionEvent event) {
        float dx = event.getX() - downX;
        // Sideways past the slop and more than vertical: with slop 16, dx −40 and dy 10 qualifies,
        // but dx 30 and dy 35 does not.
        return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(event)) {
            // Taking the move from the row's child views sends the rest of the gesture to
            // onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && isHorizontalSwipe(event)) {
                    swiping = true;
                    // Decided once per gesture, on the first qualifying move: leftward opens,
                    // rightward only closes; later moves in the same gesture change nothing.
                    showMenu(touchPosition, event.getX() < downX);
                    // The list drops its own press / scroll handling of this gesture.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Consumed so the list does not process the release of a swipe it has already
                    // cancelled.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void showMenu(int position, boolean open) {
        // Any open menu is closed first, so a new swipe never leaves two open.
        if (openRow != null) {
            openRow.menuView.setVisibility(GONE);
            openRow = null;
        }
        // Maps the adapter position to a child index, e.g. position 12 with first visible 9 is
        // child 3; INVALID_POSITION gives a negative index and so null.
        View child = getChildAt(position - getFirstVisiblePosition());
        // A row whose creator added no items never opens.
        if (open && child instanceof MenuRow && ((MenuRow) child).menuView.getChildCount() > 0) {
            openRow = (MenuRow) child;
            openRow.menuView.setVisibility(VISIBLE);
        }
    }

    /**
     * A row: the adapter's view with the menu laid over its right end.
     */
    private class MenuRow extends FrameLayout {
        View content;
        LinearLayout menuView;

        MenuRow(Context context) {
            super(context);
        }

        void bind(View content, final SwipeMenu menu, final int position) {
            // Rows are recycled, so the old content and menu are dropped and rebuilt on each bind.
            removeAllViews();
            this.content = content;
            addView(content);
            // A new hidden bar per bind, so a rebound row always starts closed.
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            menuView.setVisibility(GONE);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.getTitle());
                button.setTextColor(item.getTitleColor());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                button.setBackground(item.getBackground());
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes this bar and clears openRow before the listener runs; position is
                        // the one this row was bound with.
                        menuView.setVisibility(GONE);
                        openRow = null;
                        if (onMenuItemClickListener != null) {
                            onMenuItemClickListener.onMenuItemClick(position, menu, index);
                        }
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            // Added after the content, so the FrameLayout draws it over the content, pinned to the
            // end side and as tall as the row.
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }
    }

    /**
     * Wraps the caller's adapter; each row gets its menu from the creator.
     */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter {
        /**
         * The caller's adapter; counts, items, ids, view types and observers are all delegated to
         * it.
         */
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            // Delegated view types keep ListView recycling per type, so a convertView reaching
            // getView came from a row of the same type.
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the wrapped adapter, so its notifyDataSetChanged refreshes
            // this list.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled MenuRow hands its old content to the caller's adapter as convertView; a
            // new row passes null, so the caller builds a fresh view.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            View content = adapter.getView(position, row.content, parent);
            SwipeMenu menu = new SwipeMenu(getContext());
            // Set before create so the creator can build different menus per view type.
            menu.setViewType(adapter.getItemViewType(position));
            if (menuCreator != null) {
                menuCreator.create(menu);
                // Both creator calls run on every bind, create then getView; without a creator the
                // menu stays empty and the row never opens.
                menuCreator.getView(position, menu);
            }
            row.bind(content, menu, position);
            return row;
        }
    }

    public interface OnMenuItemClickListener {
        /**
         * position is the adapter position the row was bound with; index is the button's place in
         * menu.getMenuItems().
         */
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}

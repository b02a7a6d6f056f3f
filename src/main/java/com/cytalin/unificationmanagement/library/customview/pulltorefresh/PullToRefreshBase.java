/*
 * Stacks a hidden header label, the subclass's refreshable view and a hidden footer label in a
 * vertical LinearLayout. Subclasses create the view and report when it sits at its start or end
 * edge. onInterceptTouchEvent takes over a gesture once it moves past the touch slop towards an
 * edge the mode allows, and onTouchEvent then updates the labels. Releasing at least 60 dp from
 * the touch-down point sets refreshing, which blocks touch handling until onRefreshComplete, and
 * calls OnRefreshListener2 in preference to OnRefreshListener.
 */
package com.cytalin.unificationmanagement.library.customview.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a scrollable view. Pulling down at its top (or up at its end, in BOTH / PULL_FROM_END
 * mode) past a threshold and letting go calls the refresh listener; onRefreshComplete ends it.
 * Children given in XML go into the refreshable view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private T mRefreshableView;
    private TextView headerView;
    private TextView footerView;
    /**
     * Set at the end of the constructor; from then on addView sends new children into the
     * refreshable view.
     */
    private boolean built = false;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private boolean refreshing = false;
    /**
     * 1 while pulling down from the start, -1 while pulling up from the end, 0 otherwise.
     */
    private int pulling = 0;
    private float downY;
    private final int touchSlop;
    /**
     * 60 dp in pixels, the pull needed to trigger a refresh: 180 px at density 3.
     */
    private final int refreshDistance;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = createLabel(context);
        footerView = createLabel(context);
        mRefreshableView = createRefreshableView(context, attrs);
        // Index -1 appends, giving header, refreshable view and footer from top to bottom;
        // super.addView bypasses the redirect below.
        super.addView(headerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 gives the refreshable view all the height the visible labels
        // leave.
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(footerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        built = true;
    }

    private TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.GRAY);
        label.setPadding(0, 20, 0, 20);
        label.setVisibility(GONE);
        return label;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /**
     * True when the list shows its first row from the top, or is empty.
     */
    protected static boolean isListAtStart(AbsListView list) {
        // The first row must start at or below the top padding: with paddingTop 10, a top of 10
        // counts as at the start but 4 does not.
        return list.getChildCount() == 0
                || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
    }

    /**
     * True when the list shows its last row to the bottom, or is empty.
     */
    protected static boolean isListAtEnd(AbsListView list) {
        int childCount = list.getChildCount();
        // Requires the last adapter row to be visible with its bottom inside the bottom padding:
        // height 800 and paddingBottom 0 accept a bottom of 800 but not 810.
        return childCount == 0
                || (list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(childCount - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // LinearLayout's other addView overloads end here, so children inflated from XML go into
        // the refreshable view when it is a ViewGroup, and into this layout otherwise.
        if (built && mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
    }

    public void onRefreshComplete() {
        // Clearing refreshing re-enables touch handling; this is also used to reset after a pull
        // that does not trigger.
        refreshing = false;
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }

    private boolean canPull(int direction) {
        if (direction > 0) {
            return (mode == Mode.PULL_FROM_START || mode == Mode.BOTH) && isReadyForPullStart();
        }
        return (mode == Mode.PULL_FROM_END || mode == Mode.BOTH) && isReadyForPullEnd();
    }

    /**
     * Starts pulling once the finger has moved past the touch slop towards an enabled edge.
     */
    private boolean startPull(float y) {
        // A downward finger move gives a positive dy: with a slop of 24 px, down at 100 and a move
        // to 130 give dy 30, which starts a start-edge pull if canPull(1); pulling stays 0 when
        // the edge is not ready.
        float dy = y - downY;
        if (dy > touchSlop && canPull(1)) {
            pulling = 1;
        } else if (dy < -touchSlop && canPull(-1)) {
            pulling = -1;
        }
        return pulling != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled or refreshing, every gesture is left to the child.
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            // After this reset the method returns false, so the child still receives the down;
            // only the baseline is kept.
            pulling = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && pulling == 0) {
            // True here takes the rest of the gesture away from the child, and later events arrive
            // in onTouchEvent with pulling already set.
            return startPull(event.getY());
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = 0;
                // Claiming the down is needed to receive the moves when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0 && !startPull(event.getY())) {
                    return true;
                }
                // Distance is measured from the touch-down point, not from where the slop was
                // passed.
                boolean ready = Math.abs(event.getY() - downY) >= refreshDistance;
                if (pulling > 0) {
                    headerView.setText(ready ? "松开刷新" : "下拉刷新");
                    headerView.setVisibility(VISIBLE);
                } else {
                    footerView.setText(ready ? "松开加载更多" : "上拉加载更多");
                    footerView.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only an UP at least refreshDistance from downY refreshes: at density 2 that is
                // 120 px, so down at 100 and up at 250 triggers, while up at 200 does not and
                // hides the labels.
                if (pulling != 0 && event.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) >= refreshDistance) {
                    startRefresh(pulling);
                } else {
                    onRefreshComplete();
                }
                pulling = 0;
                return true;
        }
        return true;
    }

    private void startRefresh(int direction) {
        // Set first so touches are ignored from here until onRefreshComplete; with no listener set
        // it stays true until that call.
        refreshing = true;
        if (direction > 0) {
            headerView.setText("正在刷新...");
            if (onRefreshListener2 != null) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        } else {
            footerView.setText("正在加载...");
            if (onRefreshListener2 != null) {
                onRefreshListener2.onPullUpToRefresh(this);
            } else if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        }
    }

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }
}

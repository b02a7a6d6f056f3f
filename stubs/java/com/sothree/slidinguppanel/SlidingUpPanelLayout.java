// Stands in for com.sothree.slidinguppanel.SlidingUpPanelLayout (3.4.0, AAR only): the first child
// is the main content, the second the panel anchored at the bottom. COLLAPSED shows the top
// panelHeight of the panel (attribute umanoPanelHeight when the app declares it, else 68dp), and the
// main content takes the rest; EXPANDED (and ANCHORED, anchor point 1) shows the whole panel over
// the content; HIDDEN shows none of it. States change through setPanelState (no drag).
package com.sothree.slidinguppanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Gives the first child the inner height less the collapsed panel height and the second child the
 * full inner height, then sets the panel's top from the state on each layout. Unlike the library,
 * a state change jumps at once with no slide animation or drag, DRAGGING and null are ignored
 * instead of throwing, and a child count other than two raises no error: children after the second
 * are neither measured nor laid out.
 */
public class SlidingUpPanelLayout extends ViewGroup {
    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;

    private int mPanelHeight;
    private PanelState mSlideState = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPanelHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        int attr = context.getResources().getIdentifier("umanoPanelHeight", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{attr});
            mPanelHeight = ta.getDimensionPixelSize(0, mPanelHeight);
            ta.recycle();
        }
    }

    public PanelState getPanelState() {
        return mSlideState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING || state == mSlideState) {
            return;
        }
        mSlideState = state;
        requestLayout();
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View panelView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        View main = mainView();
        View panel = panelView();
        if (main != null) {
            int mainHeight = innerHeight - (panel != null && panel.getVisibility() != GONE ? mPanelHeight : 0);
            measurePart(main, innerWidth, mainHeight);
        }
        if (panel != null) {
            measurePart(panel, innerWidth, innerHeight);
        }
    }

    private static void measurePart(View child, int width, int height) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int w = lp.width == ViewGroup.LayoutParams.WRAP_CONTENT ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(lp.width >= 0 ? lp.width : width, MeasureSpec.EXACTLY);
        int h = lp.height == ViewGroup.LayoutParams.WRAP_CONTENT ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(lp.height >= 0 ? lp.height : height, MeasureSpec.EXACTLY);
        child.measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int bottom = b - t - getPaddingBottom();
        View main = mainView();
        View panel = panelView();
        if (main != null) {
            main.layout(left, getPaddingTop(), left + main.getMeasuredWidth(), getPaddingTop() + main.getMeasuredHeight());
        }
        if (panel != null) {
            int top;
            if (mSlideState == PanelState.EXPANDED || mSlideState == PanelState.ANCHORED) {
                top = bottom - panel.getMeasuredHeight();
            } else if (mSlideState == PanelState.HIDDEN) {
                top = bottom;
            } else {
                top = bottom - mPanelHeight;
            }
            panel.layout(left, top, left + panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}

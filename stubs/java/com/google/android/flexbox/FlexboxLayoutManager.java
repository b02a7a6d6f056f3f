// Stands in for the app's variant of com.google.android.flexbox.FlexboxLayoutManager (its
// (Context, View) ctor and support-v7 RecyclerView base are in no published flexbox): items flow
// left to right in rows, wrapping to a new row when the width is used up (FlexWrap.WRAP); with
// AlignItems.STRETCH a row's items take the row's height. Only the ROW direction is laid out (the
// only one the app sets). The view passed to the ctor is not needed for that.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places visible children left to right, starting a new row only when the row already holds
 * something and the next child's width with margins would pass the available width, so an
 * over-wide child gets a row to itself; under STRETCH the measure pass re-measures shorter
 * children without a fixed height to the row height. The direction setting is stored but never
 * read, unlike flexbox, which also lays out columns and reversed rows, and any alignment other
 * than STRETCH leaves items at the row's top.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int mFlexWrap = FlexWrap.WRAP;
    private int mFlexDirection = FlexDirection.ROW;
    private int mAlignItems = AlignItems.STRETCH;

    public FlexboxLayoutManager(Context context, View view) {
    }

    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
    }

    public void setFlexDirection(int flexDirection) {
        mFlexDirection = flexDirection;
    }

    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
    }

    @Override
    protected int[] measureItems(RecyclerView parent, int widthSpec, int heightSpec) {
        int hPadding = parent.getPaddingLeft() + parent.getPaddingRight();
        boolean bounded = View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.UNSPECIFIED;
        int available = View.MeasureSpec.getSize(widthSpec) - hPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = lp.width >= 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
                    : bounded ? View.MeasureSpec.makeMeasureSpec(Math.max(0, available - lp.leftMargin - lp.rightMargin), View.MeasureSpec.AT_MOST)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int childHeightSpec = lp.height >= 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
        }
        int[] size = placeRows(parent, bounded ? available : Integer.MAX_VALUE, false);
        if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.EXACTLY) {
            size[0] = available;
        }
        return size;
    }

    @Override
    protected void layoutItems(RecyclerView parent, int width, int height) {
        placeRows(parent, width - parent.getPaddingLeft() - parent.getPaddingRight(), true);
    }

    /** Splits the children into rows; stretches them (measure pass) or places them (layout pass). */
    private int[] placeRows(RecyclerView parent, int available, boolean layout) {
        int maxWidth = 0;
        int y = parent.getPaddingTop();
        int rowStart = 0;
        int count = parent.getChildCount();
        while (rowStart < count) {
            int rowEnd = rowStart;
            int rowWidth = 0;
            int rowHeight = 0;
            for (; rowEnd < count; rowEnd++) {
                View child = parent.getChildAt(rowEnd);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                if (mFlexWrap != FlexWrap.NOWRAP && rowWidth > 0 && rowWidth + w > available) {
                    break;
                }
                rowWidth += w;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            int x = parent.getPaddingLeft();
            for (int i = rowStart; i < rowEnd; i++) {
                View child = parent.getChildAt(i);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int stretched = rowHeight - lp.topMargin - lp.bottomMargin;
                if (!layout && mAlignItems == AlignItems.STRETCH && lp.height < 0 && child.getMeasuredHeight() < stretched) {
                    child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(stretched, View.MeasureSpec.EXACTLY));
                }
                if (layout) {
                    int left = x + lp.leftMargin;
                    int top = y + lp.topMargin;
                    child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                }
                x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            maxWidth = Math.max(maxWidth, rowWidth);
            y += rowHeight;
            rowStart = rowEnd;
        }
        return new int[]{maxWidth, y - parent.getPaddingTop()};
    }
}

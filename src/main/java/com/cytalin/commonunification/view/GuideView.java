/*
 * Full-screen coach-mark overlay. A Builder sets the target, the explanation view, its side and
 * the spare margin, and build adds the explanation view as a child. show then attaches the overlay
 * to the Activity's decor view and places the explanation view above or below the target, using
 * the target's position relative to the decor view. onDraw paints translucent black everywhere
 * except a circular hole around the target. Because the overlay is clickable, it swallows touches
 * meant for the page until hide detaches it.
 */
package com.cytalin.commonunification.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 新手引导蒙层：盖在整个页面上，目标控件处挖出透明区域，说明控件（customGuideView）显示在目标上方或下方。
 * 说明控件里的按钮通过 ClickCallBack 通知页面
 */
public class GuideView extends FrameLayout {

    private View targetView;
    private View customGuideView;
    private Direction direction = Direction.BOTTOM;
    private MyShape myShape = MyShape.CIRCULAR;
    /*透明区域比目标控件外扩的距离，dp*/
    private int radius;
    private Paint paint;
    private Path path = new Path();

    private GuideView(Context context) {
        super(context);
        // Needed because a ViewGroup skips onDraw by default, and the hole is drawn there.
        setWillNotDraw(false);
        // 拦截点击，引导期间页面不可操作
        setClickable(true);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#B3000000"));
    }

    public void show() {
        // Already attached: a second show does nothing, so the overlay is never added twice.
        if (getParent() != null) {
            return;
        }
        // The cast makes an Activity context a precondition of show; the context given to the
        // Builder becomes this view's context.
        ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        int[] target = getTargetRect(decorView);
        // Before the first layout pass the decor view can report height 0, so the screen height is
        // used instead.
        int decorHeight = decorView.getHeight() > 0 ? decorView.getHeight() : getResources().getDisplayMetrics().heightPixels;
        int extra = dp(radius);
        if (customGuideView != null) {
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (direction == Direction.TOP) {
                params.gravity = Gravity.BOTTOM;
                // With bottom gravity, this margin puts the explanation view's bottom edge extra
                // pixels above the target's top. For example, with decor height 1920, target top
                // 800 and radius 10 dp at density 3 (extra 30), bottomMargin is 1920 - 800 + 30 =
                // 1150, so the bottom edge sits at y 770.
                params.bottomMargin = decorHeight - target[1] + extra;
            } else {
                params.gravity = Gravity.TOP;
                // Below the target, the explanation view starts extra pixels under the target's
                // bottom edge.
                params.topMargin = target[3] + extra;
            }
            customGuideView.setLayoutParams(params);
        }
        decorView.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * 目标控件在 parent 中的位置：left, top, right, bottom
     */
    private int[] getTargetRect(View parent) {
        // The window coordinates of both views are subtracted, so the rectangle is relative to
        // parent whatever parent's offset in the window.
        int[] targetLoc = new int[2];
        int[] parentLoc = new int[2];
        targetView.getLocationInWindow(targetLoc);
        parent.getLocationInWindow(parentLoc);
        int left = targetLoc[0] - parentLoc[0];
        int top = targetLoc[1] - parentLoc[1];
        return new int[]{left, top, left + targetView.getWidth(), top + targetView.getHeight()};
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // With EVEN_ODD, the area inside both the full rectangle and the circle counts as outside,
        // so the circle becomes a transparent hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // A target not yet laid out (width 0) gets no hole, and the whole screen is dimmed.
        if (targetView != null && targetView.getWidth() > 0 && myShape == MyShape.CIRCULAR) {
            int[] rect = getTargetRect(this);
            float cx = (rect[0] + rect[2]) / 2f;
            float cy = (rect[1] + rect[3]) / 2f;
            // Half the target's longer side plus the margin. For example, a 200×80 px target with
            // 10 dp at density 3 gives 100 + 30 = 130 px.
            float r = Math.max(targetView.getWidth(), targetView.getHeight()) / 2f + dp(radius);
            path.addCircle(cx, cy, r, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
        // The mask is painted before super, so child views, the explanation view included, draw
        // above it.
        super.onDraw(canvas);
    }

    public enum Direction {
        TOP, BOTTOM
    }

    public enum MyShape {
        CIRCULAR
    }

    public interface ClickCallBack {
        void onClickCallBack(View view, Object obj);
    }

    public static class Builder {
        private GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View targetView) {
            guideView.targetView = targetView;
            return this;
        }

        public Builder setCustomGuideView(View customGuideView) {
            guideView.customGuideView = customGuideView;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.myShape = shape;
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public GuideView build() {
            // The explanation view becomes a child only here, while show only sets its layout
            // params, so build must come before show.
            if (guideView.customGuideView != null) {
                guideView.addView(guideView.customGuideView);
            }
            return guideView;
        }
    }
}

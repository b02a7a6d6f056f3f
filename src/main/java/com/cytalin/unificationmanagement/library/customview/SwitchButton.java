/*
 * Draws a pill-shaped on/off switch with a round white thumb from a single boolean;
 * setSwitchStatus stores the state and invalidates, so onDraw repaints the track colour and the
 * thumb side.
 */
package com.cytalin.unificationmanagement.library.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch. It does not toggle itself: the click listener sets the new state.
 */
public class SwitchButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts closed; only setSwitchStatus changes it.
     */
    private boolean switchOpen = false;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwitchStatus(boolean open) {
        this.switchOpen = open;
        invalidate();
    }

    public boolean isSwitchOpen() {
        return switchOpen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 x 28 dp, which resolveSize keeps unless the parent's spec says
        // otherwise; at density 2 that is 100 x 56 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(switchOpen ? Color.parseColor("#4CD964") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The thumb centre sits h/2 from the nearer end: with w 100 and h 56 it is at x 28 closed
        // and x 72 open, with radius 26, leaving a 2 px rim.
        float cx = switchOpen ? w - h / 2 : h / 2;
        canvas.drawCircle(cx, h / 2, h / 2 - 2, paint);
    }
}

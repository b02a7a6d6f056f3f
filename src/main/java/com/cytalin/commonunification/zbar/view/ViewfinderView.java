/*
 * Draws the scanner overlay and animates it by redrawing itself. Each onDraw computes a centred
 * square, dims everything outside it, marks its four corners and advances a scan line. It then
 * schedules the next draw of the square 20 ms later. drawViewfinder restarts the line at the top.
 */
package com.cytalin.commonunification.zbar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码框：中间方框外部半透明遮罩，框内上下移动的扫描线
 */
public class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;
    private static final int CORNER_LENGTH = 40;
    private static final int CORNER_WIDTH = 8;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect frame = new Rect();
    private int scanLineTop;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重新开始绘制扫码框
     */
    public void drawViewfinder() {
        scanLineTop = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The square's side is two thirds of the width, centred horizontally and placed a third of
        // the spare height down. For example, at 1080×1920 the side is 720, left is 180 and top is
        // (1920 - 720) / 3 = 400.
        int side = width * 2 / 3;
        int left = (width - side) / 2;
        int top = (height - side) / 3;
        frame.set(left, top, left + side, top + side);

        paint.setColor(Color.parseColor("#60000000"));
        // Four rectangles surround the square: full-width bands above and below, and side strips
        // level with it, so the square stays undimmed.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(Color.parseColor("#2D8CF0"));
        // Each corner is two bars, CORNER_LENGTH long and CORNER_WIDTH thick, in raw pixels.
        canvas.drawRect(frame.left, frame.top, frame.left + CORNER_LENGTH, frame.top + CORNER_WIDTH, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + CORNER_WIDTH, frame.top + CORNER_LENGTH, paint);
        canvas.drawRect(frame.right - CORNER_LENGTH, frame.top, frame.right, frame.top + CORNER_WIDTH, paint);
        canvas.drawRect(frame.right - CORNER_WIDTH, frame.top, frame.right, frame.top + CORNER_LENGTH, paint);
        canvas.drawRect(frame.left, frame.bottom - CORNER_WIDTH, frame.left + CORNER_LENGTH, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - CORNER_LENGTH, frame.left + CORNER_WIDTH, frame.bottom, paint);
        canvas.drawRect(frame.right - CORNER_LENGTH, frame.bottom - CORNER_WIDTH, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - CORNER_WIDTH, frame.bottom - CORNER_LENGTH, frame.right, frame.bottom, paint);

        // The line moves 5 px per frame and wraps at the side. With side 720 that is 144 frames,
        // about 2.9 s at 20 ms each, plus draw time.
        scanLineTop += 5;
        if (scanLineTop >= side) {
            scanLineTop = 0;
        }
        canvas.drawRect(frame.left + CORNER_WIDTH, frame.top + scanLineTop, frame.right - CORNER_WIDTH,
                frame.top + scanLineTop + 3, paint);
        // Each draw schedules the next, so the animation runs as long as the view keeps being
        // drawn.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}

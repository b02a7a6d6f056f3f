/*
 * Captures a view into an ARGB bitmap once, at construction, and draws that bitmap scaled into the
 * drawable's bounds, with alpha and colour filter applied through its Paint.
 */
package com.cytalin.unificationmanagement.library.customview.draggridview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Snapshot of a view, drawn while it is dragged.
 */
public class DragDrawable extends Drawable {

    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DragDrawable(View view) {
        // Width and height are clamped to 1 because createBitmap rejects zero sizes, as for a view
        // not yet laid out.
        bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Bounds start at the bitmap's own size, so it draws unscaled until a caller sets other
        // bounds.
        setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the snapshot can hold transparent pixels and its alpha may be
        // lowered.
        return PixelFormat.TRANSLUCENT;
    }
}

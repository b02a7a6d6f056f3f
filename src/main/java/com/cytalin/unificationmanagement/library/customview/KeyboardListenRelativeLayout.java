/*
 * Keeps the largest height it has been laid out at and compares each new layout against it.
 * Dropping below that height counts as keyboard shown; returning to it counts as hidden. Each
 * transition reaches the listener once, with the height lost and one of the two state constants.
 */
package com.cytalin.unificationmanagement.library.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that reports the soft keyboard opening and closing, seen as the layout shrinking
 * below its full height and growing back.
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;

    /**
     * The largest height seen so far. It never shrinks, so any later drop, whatever its cause,
     * reads as a keyboard.
     */
    private int fullHeight = 0;
    private boolean hasKeyboard = false;
    private IOnKeyboardStateChangedListener onKeyboardStateChangedListener;

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        this.onKeyboardStateChangedListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = b - t;
        fullHeight = Math.max(fullHeight, height);
        // hasKeyboard stops repeat reports while the height stays reduced; e.g. full 1800 and now
        // 1100 reports 700 with KEYBOARD_STATE_SHOW.
        if (!hasKeyboard && height < fullHeight) {
            hasKeyboard = true;
            notifyState(fullHeight - height, KEYBOARD_STATE_SHOW);
        } else if (hasKeyboard && height == fullHeight) {
            hasKeyboard = false;
            notifyState(0, KEYBOARD_STATE_HIDE);
        }
    }

    private void notifyState(int keyboardHeight, int state) {
        if (onKeyboardStateChangedListener != null) {
            onKeyboardStateChangedListener.onKeyboardStateChanged(keyboardHeight, state);
        }
    }

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int height, int state);
    }
}

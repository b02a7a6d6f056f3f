/*
 * Calls one shared EditTextCallBack on two events: any back-key release seen before the input
 * method handles it, and any editor action after the EditText's own handling. hideSoftKeyboard
 * closes the keyboard for the window of whichever view it is given.
 */
package com.cytalin.unificationmanagement.library.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * EditText that tells its owner when the user is done: the back key that closes the keyboard,
 * or the keyboard's action key.
 */
public class CoustomEditText extends EditText {

    private EditTextCallBack editTextCallBack;

    public CoustomEditText(Context context) {
        super(context);
    }

    public CoustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
    }

    public void setEditTextCallBack(EditTextCallBack editTextCallBack) {
        this.editTextCallBack = editTextCallBack;
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of back counts, so one press calls back once; the key still goes on to
        // super and the input method.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && editTextCallBack != null) {
            editTextCallBack.callBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        // super runs first, so the action's normal effect happens before the callback; every
        // action code triggers it.
        super.onEditorAction(actionCode);
        if (editTextCallBack != null) {
            editTextCallBack.callBack();
        }
    }

    public interface EditTextCallBack {
        void callBack();
    }
}

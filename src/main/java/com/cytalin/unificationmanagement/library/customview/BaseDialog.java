package com.cytalin.unificationmanagement.library.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog built from a layout. The views are inflated and handed to initView on the first tipShow,
 * after the subclass constructor has set its own fields.
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    private int layoutRes;
    private int gravity;
    private View contentView;
    private TipCallBack tipCallBack;

    public BaseDialog(Context context, int layoutRes, int styleRes, int gravity,
                      boolean canceledOnTouchOutside, boolean cancelable) {
        super(context, styleRes);
        this.mContext = context;
        this.layoutRes = layoutRes;
        this.gravity = gravity;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public abstract void initView(View contentView);

    /**
     * Window size and position; subclasses change getWindow().getAttributes() and return it.
     */
    public WindowManager.LayoutParams getParams() {
        return getWindow().getAttributes();
    }

    public void tipShow() {
        tipShow(null);
    }

    public void tipShow(TipCallBack tipCallBack) {
        this.tipCallBack = tipCallBack;
        if (contentView == null) {
            contentView = LayoutInflater.from(mContext).inflate(layoutRes, null);
            setContentView(contentView);
            initView(contentView);
        }
        show();
        Window window = getWindow();
        window.setGravity(gravity);
        window.setAttributes(getParams());
    }

    protected void tipClose() {
        dismiss();
    }

    /**
     * Closes the dialog and hands the result to the callback given to tipShow.
     */
    protected void tipCloseAndReturn(Object data) {
        dismiss();
        if (tipCallBack != null) {
            tipCallBack.tipCallBack(data);
        }
    }

    public interface TipCallBack {
        void tipCallBack(Object data);
    }
}

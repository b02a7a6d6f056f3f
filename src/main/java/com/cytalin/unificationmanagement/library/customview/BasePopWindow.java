package com.cytalin.unificationmanagement.library.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup built from a layout. The constructor inflates it and runs initView and setLayoutParam,
 * so subclass fields are set only after super(...) returns.
 */
public abstract class BasePopWindow extends PopupWindow {

    protected Context mContext;

    private PopWindowCallBack popWindowCallBack;

    public BasePopWindow(Context context, int layoutRes) {
        super(context);
        this.mContext = context;
        View contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(contentView);
        initView(contentView);
        setLayoutParam();
    }

    public abstract void initView(View contentView);

    public abstract void setLayoutParam();

    public void showAsDropDown(View anchor, PopWindowCallBack popWindowCallBack) {
        this.popWindowCallBack = popWindowCallBack;
        showAsDropDown(anchor);
    }

    /**
     * Listener run whenever the popup goes away, also by a touch outside it.
     */
    public void setTouchOutSide(PopupWindow.OnDismissListener onDismissListener) {
        setOnDismissListener(onDismissListener);
    }

    protected void close() {
        dismiss();
    }

    /**
     * Closes the popup and hands the values, in order, to the callback.
     */
    protected void closeAndReturn(Object... objs) {
        dismiss();
        if (popWindowCallBack != null) {
            popWindowCallBack.tipCallBack(objs);
        }
    }

    public interface PopWindowCallBack {
        void tipCallBack(Object... objs);
    }
}

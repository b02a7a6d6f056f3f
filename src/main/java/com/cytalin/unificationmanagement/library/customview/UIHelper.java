package com.cytalin.unificationmanagement.library.customview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytalin.unificationmanagement.library.R;

/**
 * The single loading dialog of the app.
 */
public class UIHelper {

    private static Dialog loadingDialog;

    /**
     * Shows the loading dialog, replacing one still open. A blank msg shows the spinner alone.
     */
    public static void showDialogForLoading(Context context, String msg, boolean cancelable) {
        hideDialogForLoading();
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_loading_msg);
        if (TextUtils.isEmpty(msg)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(msg);
        }
        loadingDialog = new Dialog(context, R.style.unification_uilibrary_module_gray_bg_style);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view);
        loadingDialog.show();
    }

    /**
     * Closes the loading dialog; does nothing when none is open.
     */
    public static void hideDialogForLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}

/*
 * An update prompt shows the package size and, when the user accepts, downloads the release file
 * with FileDownloader and then opens the system package installer on it. initView builds the
 * prompt text and buttons, and the OK button starts downloadApk at most once at a time through the
 * downloading flag. Download progress is written into tv_tip_content. On completion the dialog
 * closes, returns the file path and starts the installer; on error the flag is cleared so the user
 * can try again.
 */
package com.cytalin.commonunification.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytalin.commonunification.R;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.LDFileAccessor;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.unificationapilibrary.register.RegisterRequestApi;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.Locale;

/**
 * 新版本提示：立即更新时下载安装包，下载完成后打开系统安装界面
 */
public class UpdateAppDialog extends BaseDialog {

    private String releaseFileId;
    /*安装包大小，字节*/
    private double fileSize;
    private TextView tv_tip_content;
    /**
     * Set when a download starts and cleared only on error, so repeat OK taps during a download,
     * or after it completes, start nothing.
     */
    private boolean downloading = false;

    public UpdateAppDialog(Context context, String releaseFileId, double fileSize) {
        super(context, R.layout.common_tip_dialog_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.CENTER, false, false);
        this.releaseFileId = releaseFileId;
        this.fileSize = fileSize;
    }

    @Override
    public void initView(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_tip_title)).setText("发现新版本");
        tv_tip_content = (TextView) contentView.findViewById(R.id.tv_tip_content);
        // Bytes are divided by 1024 twice to give megabytes, so 15728640 bytes is shown as 15.00M.
        tv_tip_content.setText(String.format(Locale.CHINA, "新版本大小：%.2fM，是否立即更新？", fileSize / 1024 / 1024));
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_tip_cancel);
        TextView tvOk = (TextView) contentView.findViewById(R.id.tv_tip_ok);
        tvCancel.setText("以后再说");
        tvOk.setText("立即更新");
        tvCancel.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        }, null));
        tvOk.setOnClickListener(new ClickProxy(1000L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!downloading) {
                    downloading = true;
                    downloadApk();
                }
            }
        }, null));
    }

    private void downloadApk() {
        // The file is named after releaseFileId inside a download folder under FileDownloader's
        // default root; the same id always maps to the same path.
        String path = FileDownloadUtils.getTargetFilePath(FileDownloadUtils.getDefaultSaveRootPath() + "/download", true,
                "app_" + releaseFileId + ".apk");
        tv_tip_content.setText("正在下载...");
        FileDownloader.getImpl().create(RegisterRequestApi.downloadUrl(releaseFileId))
                .setPath(path)
                .setListener(new FileDownloadListener() {
                    // Pending, paused and warn are left empty; only progress, completed and error
                    // update the dialog.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The check skips updates while the total size is unknown and avoids
                        // dividing by zero.
                        if (totalBytes > 0) {
                            // Multiplying by 100L does the math in long, so soFarBytes * 100
                            // cannot overflow int on large files; 512 of 2048 bytes shows 25%.
                            tv_tip_content.setText("正在下载..." + (int) (soFarBytes * 100L / totalBytes) + "%");
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The path is handed back before the installer is launched, so the caller
                        // receives it even if starting the installer fails.
                        tipCloseAndReturn(task.getPath());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The read-URI grant lets the installer open the file through the URI that
                        // LDFileAccessor builds, and NEW_TASK allows starting from a non-Activity
                        // context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(LDFileAccessor.getUriForFile(mContext, task.getPath()),
                                "application/vnd.android.package-archive");
                        mContext.startActivity(intent);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Clearing the flag re-enables the OK button so a retry starts a fresh
                        // download.
                        downloading = false;
                        tv_tip_content.setText("下载失败，请重试");
                        ToastUtil.showToast(mContext, "下载失败");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (DisplayUtil.widthPixels * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}

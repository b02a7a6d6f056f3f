/*
 * Downloads a document from the url extra and shows it in an embedded TbsReaderView. onCreate
 * builds the reader, wires the back button and, when option is print, a share action, and then
 * requests write-storage permission. Only a grant leads to showFile, which validates the target
 * path, starts the Tbs SDK initialisation and a FileDownloader task; on completion the reader
 * opens the file if preOpen accepts its suffix. The flags result and resultPermission record
 * whether the file opened and whether permission was granted: onRestart asks again while both are
 * false, and the print action works only when result is true. onDestroy stops the reader and
 * clears the download task.
 */
package com.cytalin.commonunification.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.cytalin.commonunification.R;
import com.cytalin.commonunification.app.CommonApplication;
import com.cytalin.commonunification.utils.LDFileAccessor;
import com.cytalin.instantmessage.base.utils.FileUtils;
import com.cytalin.instantmessage.base.utils.LogUtils;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.HintDialog;
import com.cytalin.unificationmanagement.library.customview.UIHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class ReadFileActivity extends CommonActivity {
    private String url;
    private String fileName;
    private TbsReaderView tbsReaderView;
    private FrameLayout frame_read_file;
    /**
     * Only the value print has an effect: it adds the share action in setListener.
     */
    private String option;
    /**
     * Set in showFile to the validated download target. It is the file the reader opens, the file
     * shared by print and the path passed to clear in onDestroy.
     */
    private String path;
    /**
     * The id returned by start(). It stays 0 if showFile never started a download, and onDestroy
     * clears by it.
     */
    private int singleTaskId;
    /**
     * True only after preOpen accepted the downloaded file's suffix.
     */
    private boolean result = false;
    /**
     * Set once permission is granted, so later restarts do not request it or download again.
     */
    private boolean resultPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.read_file_layout);
        setActionbarHeight(R.id.linear_actionbar_root);
        super.onCreate(savedInstanceState);

        url = getIntent().getStringExtra("url");
        fileName = getIntent().getStringExtra("fileName");
        option = getIntent().getStringExtra("option");

        initView();
        setListener();

        // The file is fetched only from onGrant, after permission is granted.
        checkPermission();

    }

    private void checkPermission() {
        EasyPermission.with(ReadFileActivity.this)
                .addPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> permissions) {
                        // A refusal leaves resultPermission false and shows a dialog whose
                        // callback opens the app's detail settings. Returning from there triggers
                        // onRestart and a new request.
                        if (permissions.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == GrantResult.GRANT) {
                            resultPermission = true;
                            showFile();
                        } else {
                            new HintDialog(ReadFileActivity.this, "存储权限没有开启,请前往开启", true).tipShow(new BaseDialog.TipCallBack() {
                                @Override
                                public void tipCallBack(Object object) {
                                    CommonApplication.getAppImp().getAppDetailSettingIntent(ReadFileActivity.this);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel(String requestCode) {

                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Asks again only while neither the file has opened nor permission has been granted.
        if (!result && !resultPermission) {
            checkPermission();
        }
    }

    private void initView() {
        setActionBarTitle("文档", R.id.title);
        // The frame is emptied so the reader is its only child, filling it in both directions.
        frame_read_file.removeAllViews();
        tbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });
        frame_read_file.addView(tbsReaderView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void setListener() {
        setActionbarIcon(R.drawable.back, R.id.left_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if ("print".equals(option)) {
            setTextViewVisibily("打印", R.id.right_text, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When result is true, path names a downloaded file. It is shared through a
                    // Uri from LDFileAccessor, and the MIME type is always application/pdf.
                    if (result) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        Uri uri = LDFileAccessor.getUriForFile(ReadFileActivity.this, path);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("application/pdf");
                        startActivity(Intent.createChooser(shareIntent, "分享到："));
                    } else {
                        new HintDialog(ReadFileActivity.this, "文件加载失败", false).tipShow();
                    }
                }
            });
        }
    }

    private void showFile() {
        UIHelper.showDialogForLoading(this, "正在加载...", true);
        // Example: with a default root of /d, saveDir is /d/download and the target is that folder
        // joined with fileName, such as /d/download/a.pdf.
        String saveDir = FileDownloadUtils.getDefaultSaveRootPath() + "/download";
        String targetPath = FileDownloadUtils.getTargetFilePath(saveDir, true, fileName);
        // The resolved target (none without a fileName) must lie inside saveDir. Otherwise the
        // activity closes without downloading.
        if (targetPath == null || !isInsideFolder(saveDir, targetPath)) {
            UIHelper.hideDialogForLoading();
            new HintDialog(ReadFileActivity.this, "文件无法加载，请重试", false).tipShow(new BaseDialog.TipCallBack() {
                @Override
                public void tipCallBack(Object object) {
                    finish();
                }
            });
            return;
        }
        // Stored only after validation, so print and onDestroy use the checked path.
        path = targetPath;
        // The SDK initialisation and the download start together. Its callbacks only log and do
        // not gate the download.
        CommonApplication.getAppImp().getApplication().initQb(new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5内核初始化完成的回调
                LogUtils.paintE(true, "arg0=" + arg0, this);
            }

            @Override
            public void onCoreInitFinished() {
                LogUtils.paintE(true, "onCoreInitFinished", this);
            }
        });
        // The task writes to path and reports on the listener below. The id is kept so onDestroy
        // can clear this task.
        singleTaskId = FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(
                        new FileDownloadListener() {

                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                UIHelper.hideDialogForLoading();

                                Bundle bundle = new Bundle();
                                bundle.putString("filePath", task.getPath());
                                // The reader receives the downloaded file's path and the external
                                // storage root as its temporary folder.
                                bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());

                                // Example: report.json yields the suffix json, which is replaced
                                // by docx before preOpen. A pdf suffix passes through unchanged.
                                String suffixName = FileUtils.getFileSuffixName(fileName);
                                // text-like files are opened by the reader as docx
                                if ("html".equals(suffixName) ||
                                        "java".equals(suffixName) ||
                                        "xml".equals(suffixName) ||
                                        "js".equals(suffixName) ||
                                        "css".equals(suffixName) ||
                                        "json".equals(suffixName)) {
                                    suffixName = "docx";
                                }

                                LogUtils.paintE(true, "文件下载完成", this);
                                if (tbsReaderView != null) {
                                    // preOpen decides whether the reader can handle the suffix.
                                    // Only a true result opens the file and enables print.
                                    result = tbsReaderView.preOpen(suffixName, false);
                                    if (result) {
                                        LogUtils.paintE(true, "可以加载文件", this);
                                        tbsReaderView.openFile(bundle);
                                    } else {
                                        new HintDialog(ReadFileActivity.this, "不支持的类型或插件加载失败", false).tipShow(new BaseDialog.TipCallBack() {
                                            @Override
                                            public void tipCallBack(Object object) {
                                                finish();
                                            }
                                        });
                                    }
                                } else {
                                    new HintDialog(ReadFileActivity.this, "文件无法加载，请重试", false).tipShow(new BaseDialog.TipCallBack() {
                                        @Override
                                        public void tipCallBack(Object object) {
                                            finish();
                                        }
                                    });
                                }
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                // A failed download hides the loading dialog and shows a hint that
                                // closes the activity. result stays false.
                                UIHelper.hideDialogForLoading();
                                new HintDialog(ReadFileActivity.this, "文件无法加载，请重试", false).tipShow(new BaseDialog.TipCallBack() {
                                    @Override
                                    public void tipCallBack(Object object) {
                                        finish();
                                    }
                                });
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                                // A warning only hides the loading dialog. result stays false and
                                // no message is shown.
                                UIHelper.hideDialogForLoading();
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            }

                        }
                ).start();
    }

    /**
     * Canonical paths resolve ../ segments and symbolic links before the comparison. Example:
     * /d/download and /d/download/../a.pdf become /d/download and /d/a.pdf, and /d/a.pdf does not
     * start with /d/download/, so the result is false. The trailing separator keeps
     * /d/download2/a.pdf from matching, and a path equal to the folder itself also fails. An
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, String filePath) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader is stopped and released before the download task is cleared.
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
            tbsReaderView = null;
        }
        // Asks FileDownloader to clear the task by singleTaskId and path. This runs even when no
        // download was started.
        FileDownloader.getImpl().clear(singleTaskId, path);
    }
}

// Stands in for com.github.lzyzsd.jsbridge.CustomWebChromeClient (jsbridge, X5 variant): a page's file input opens
// the camera when it asks for capture (writing to imagePath; requests 2222 for uploadMessage, 1111 for
// mUploadMessage), else the app's image picker ("data": list of paths; 6666 and 5555). The host activity's
// onActivityResult answers the pending callback. Without an imagePath the input is answered with nothing.
package com.github.lzyzsd.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

/**
 * Hands a page's file input to the camera when capture is asked, else to the app's image picker,
 * keeping the pending callback in a public field for the host activity to answer; a new request
 * first answers any older one with null, and an empty imagePath answers the new one with null.
 */
public class CustomWebChromeClient extends WebChromeClient {

    private static final String PICKER = "com.cytalin.commonunification.localresource.activity.ImagePickerActivity";

    public ValueCallback<Uri[]> uploadMessage;
    public ValueCallback<Uri> mUploadMessage;
    private Activity activity;
    private String imagePath;
    private Uri imageUri;

    public CustomWebChromeClient(Activity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
        uploadMessage = filePathCallback;
        boolean capture = params != null && params.isCaptureEnabled();
        if (!(capture ? openCamera(2222) : openPicker(6666, params != null && params.getMode() != FileChooserParams.MODE_OPEN_MULTIPLE))) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
        }
        mUploadMessage = uploadFile;
        if (!(TextUtils.isEmpty(capture) ? openPicker(5555, true) : openCamera(1111))) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    private boolean openPicker(int requestCode, boolean singleSelect) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }
        Intent intent = new Intent().setClassName(activity, PICKER);
        intent.putExtra("singleSelect", singleSelect);
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    private boolean openCamera(int requestCode) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }
        File file = new File(imagePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return true;
    }
}

// Stands in for com.tencent.smtt.sdk.TbsReaderView (X5 file reader, tbssdk 44286), whose real class refuses to run
// outside a device ("Current SDK not support TbsReaderView"). This class shadows the jar's: target/classes comes
// first on the class path. It accepts the reader's document types and shows the opened file's name and size.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends FrameLayout {

    private static final List<String> TYPES = Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt", "epub");

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private String type;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** True when the reader can show this file type; openFile may follow. */
    public boolean preOpen(String type, boolean isFromNet) {
        this.type = type == null ? "" : type.toLowerCase();
        return TYPES.contains(this.type);
    }

    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        removeAllViews();
        if (type == null || !TYPES.contains(type) || !file.isFile()) {
            return;
        }
        TextView view = new TextView(getContext());
        view.setText(file.getName() + " (" + file.length() + " 字节)");
        addView(view);
    }

    public void onStop() {
        removeAllViews();
    }
}

/*
 * Hold-to-talk recorder dialog. Pressing the button starts VoiceRecorder writing to a fixed .amr
 * file; releasing inside or below the button finishes, and releasing above it discards.
 * finishRecord stops the recorder, rejects a duration of zero or less, and returns a map of the
 * file's Base64 bytes and its length in seconds. The Cancel button discards and closes. Touch
 * events arrive on the main thread, and the recorder's handler is bound to the main looper, so
 * every hint update runs there.
 */
package com.cytalin.commonunification.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytalin.commonunification.R;
import com.cytalin.commonunification.baiduutil.FileUtil;
import com.cytalin.commonunification.utils.VoiceRecorder;
import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.instantmessage.base.utils.FileUtils;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;

/**
 * 录音：按住录音，松开结束；返回 {voiceData: Base64 的 AMR 数据, second: 时长秒数}，上滑松开取消
 */
public class RecordVoiceDialog extends BaseDialog {

    private TextView tv_record_hint;
    private VoiceRecorder voiceRecorder;

    public RecordVoiceDialog(Context context) {
        super(context, R.layout.record_voice_dialog_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.BOTTOM, false, true);
    }

    @Override
    public void initView(View contentView) {
        tv_record_hint = (TextView) contentView.findViewById(R.id.tv_record_hint);
        // Any message the recorder sends here only resets the hint to the recording text.
        voiceRecorder = new VoiceRecorder(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                tv_record_hint.setText("正在录音，松开结束，上滑取消");
            }
        });
        // Fixed name: every session records to this one path.
        final String filePath = FileDownloadUtils.getTargetFilePath(FileDownloadUtils.getDefaultSaveRootPath() + "/voice", true, "beiwangRecord.amr");
        FileUtils.makeFolders(filePath);
        contentView.findViewById(R.id.tv_record_btn).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        try {
                            // If this throws, the catch discards and returns false, so no MOVE or
                            // UP events follow for this gesture.
                            voiceRecorder.startRecording(filePath);
                            tv_record_hint.setText("正在录音，松开结束，上滑取消");
                        } catch (Exception e) {
                            voiceRecorder.discardRecording();
                            ToastUtil.showToast(mContext, "录音失败");
                            return false;
                        }
                        // Returning true for DOWN is what makes the view receive the following
                        // MOVE and UP events.
                        return true;
                    case MotionEvent.ACTION_UP:
                        // getY is relative to the button, so a negative value means the finger was
                        // released above its top edge.
                        if (event.getY() < 0) {
                            voiceRecorder.discardRecording();
                            tv_record_hint.setText("按住下方按钮开始录音");
                        } else {
                            finishRecord(filePath);
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Consumed but ignored; cancelling is decided only on release.
                        return true;
                    default:
                        // Covers ACTION_CANCEL and other actions, such as a parent taking over the
                        // gesture, so a half-made recording is dropped.
                        voiceRecorder.discardRecording();
                        return false;
                }
            }
        });
        contentView.findViewById(R.id.tv_record_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceRecorder.discardRecording();
                tipClose();
            }
        });
    }

    private void finishRecord(String filePath) {
        try {
            // Duration in seconds as reported by the recorder; zero or less is treated as too
            // short.
            int second = voiceRecorder.stopRecoding();
            if (second <= 0) {
                ToastUtil.showToast(mContext, "录音时间太短");
                tv_record_hint.setText("按住下方按钮开始录音");
                return;
            }
            // LinkedMap keeps insertion order: voiceData, then second.
            Map<String, String> map = new LinkedMap();
            // Reads the whole file into memory and encodes it as one line with NO_WRAP.
            map.put("voiceData", Base64.encodeToString(FileUtil.readFileByBytes(filePath), Base64.NO_WRAP));
            map.put("second", String.valueOf(second));
            tipCloseAndReturn(map);
        } catch (Exception e) {
            ToastUtil.showToast(mContext, "录音失败");
        }
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DisplayUtil.widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}

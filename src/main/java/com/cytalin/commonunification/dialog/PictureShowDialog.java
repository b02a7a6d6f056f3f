/*
 * Full-screen viewer over a list of FileEntity pictures. index holds the current position, and the
 * prev and next views move it within 0..size-1 and call showPicture. showPicture loads the image
 * through ImageLoader and writes an "n/total" counter. initView must find the views before the
 * first showPicture call, and a tap on the picture closes the dialog.
 */
package com.cytalin.commonunification.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalin.commonunification.R;
import com.cytalin.unificationapilibrary.card.entity.FileEntity;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 全屏图片浏览：上一张/下一张切换，点图片关闭
 */
public class PictureShowDialog extends BaseDialog {

    private List<FileEntity> list;
    /*true 时 showPath 为本地文件路径*/
    private boolean isLocalFile;
    /**
     * Current 0-based position. It starts at startIndex, which is not range-checked here, so it
     * must lie inside the list.
     */
    private int index;

    private ImageView iv_picture;
    private TextView tv_picture_index;

    public PictureShowDialog(Context context, List<FileEntity> list, boolean isLocalFile, int startIndex) {
        super(context, R.layout.picture_show_dialog_layout, R.style.unification_uilibrary_module_gray_bg_style,
                Gravity.CENTER, true, true);
        this.list = list;
        this.isLocalFile = isLocalFile;
        this.index = startIndex;
    }

    @Override
    public void initView(View contentView) {
        iv_picture = (ImageView) contentView.findViewById(R.id.iv_picture);
        tv_picture_index = (TextView) contentView.findViewById(R.id.tv_picture_index);
        View prev = contentView.findViewById(R.id.tv_picture_prev);
        View next = contentView.findViewById(R.id.tv_picture_next);
        // With one picture or none the arrows are hidden but keep their space (INVISIBLE, not
        // GONE).
        if (list.size() <= 1) {
            prev.setVisibility(View.INVISIBLE);
            next.setVisibility(View.INVISIBLE);
        }
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound: at 0 the tap does nothing.
                if (index > 0) {
                    index--;
                    showPicture();
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper bound: with 3 pictures, index stops at 2.
                if (index < list.size() - 1) {
                    index++;
                    showPicture();
                }
            }
        });
        iv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipClose();
            }
        });
        showPicture();
    }

    private void showPicture() {
        // Guards get(index) against an empty list; the counter then keeps its layout text.
        if (list.isEmpty()) {
            return;
        }
        String path = list.get(index).getShowPath();
        ImageLoader.getInstance().displayImage(isLocalFile ? "file://" + path : path, iv_picture);
        // Shown 1-based, so index 2 of 3 shows "3/3".
        tv_picture_index.setText((index + 1) + "/" + list.size());
    }

    @Override
    public WindowManager.LayoutParams getParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return params;
    }
}

/*
 * Lists files attached during approval. Each row shows the file's name and size and has a delete
 * action that removes the row from the adapter's own list; addData appends one file at a time.
 */
package com.cytalin.unificationxietongmodule.ui.card.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unificationmanagement.library.customview.showImg.entity.UploadFile;
import com.cytalin.unificationxietongmodule.R;

/**
 * 审批时已上传的附件，每行可删除
 */
public class CardApproveFileListAdapter extends MyBaseAdapter<UploadFile> {

    public CardApproveFileListAdapter(Context context) {
        super(context);
    }

    /**
     * Each call adds one file and refreshes at once; duplicates are kept as separate rows.
     */
    public void addData(UploadFile uploadFile) {
        list.add(uploadFile);
        notifyDataSetChanged();
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.modules_list_item, parent, false);
        }
        final UploadFile file = getItem(position);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_item_title);
        TextView tvDesc = ViewHolder.get(convertView, R.id.tv_item_desc);
        TextView tvRight = ViewHolder.get(convertView, R.id.tv_item_right);
        tvTitle.setText(file.getFileName());
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(file.getFileSize());
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("删除");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first entry equal to the captured file. The deletion is local only
                // and sends no request.
                list.remove(file);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}

/*
 * Binds each label map to a TextView built in code, showing labelName and colouring the text from
 * labelColor.
 */
package com.cytalin.compasscenter.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.instantmessage.base.base.BaseRecyclerViewAdapter;
import com.cytalin.instantmessage.base.utils.ColorUtil;
import com.cytalin.instantmessage.base.utils.StringUtils;

import java.util.Map;

/**
 * 任务卡片上的标签：labelName 文本，labelColor（#rrggbb）作文字颜色
 */
public class CompassCardLabelListAdapter extends BaseRecyclerViewAdapter<Map<String, String>> {

    public CompassCardLabelListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is no layout file: the TextView itself is the item view, and its padding values
        // are raw pixels.
        TextView tvLabel = new TextView(mContext);
        tvLabel.setPadding(8, 2, 8, 2);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(tvLabel) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Map<String, String> label = getItem(position);
        TextView tvLabel = (TextView) holder.itemView;
        tvLabel.setText(label.get("labelName"));
        // Only a non-blank labelColor is converted; otherwise the view's current text colour is
        // kept.
        if (!StringUtils.isBlank(label.get("labelColor"))) {
            tvLabel.setTextColor(ColorUtil.convertToColorInt(label.get("labelColor")));
        }
    }
}

/*
 * Multi-select list of dictionary entries in which tapping a row toggles a check mark. The
 * selection is kept as a set of entry values rather than positions. This lets setSelectedDict mark
 * entries that arrive as separate objects, and it lets the marks survive list changes;
 * getSelectedCategory maps the set back to the current entries.
 */
package com.cytalin.unificationxietongmodule.ui.card.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.instantmessage.base.utils.ViewHolder;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;
import com.cytalin.unificationxietongmodule.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 多选列表（星期/日期/月份），点击一行切换选中
 */
public class CardRemindWeekListSelectListAdapter extends MyBaseAdapter<DictEntity> {
    /**
     * Entries that share a value share one selection state.
     */
    private final Set<String> selectedValues = new HashSet<>();

    public CardRemindWeekListSelectListAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the whole selection; null clears it.
     */
    public void setSelectedDict(List<DictEntity> selected) {
        selectedValues.clear();
        if (selected != null) {
            for (DictEntity dict : selected) {
                selectedValues.add(dict.getValue());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 按列表顺序返回选中项（ArrayList，可序列化）
     */
    public Collection<DictEntity> getSelectedCategory() {
        ArrayList<DictEntity> selected = new ArrayList<>();
        // Selected values with no entry in the current list are skipped; for example, a selection
        // of {"1","3"} over a list holding only "1" returns just that entry.
        for (DictEntity dict : list) {
            if (selectedValues.contains(dict.getValue())) {
                selected.add(dict);
            }
        }
        return selected;
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.modules_list_item, parent, false);
        }
        final DictEntity dict = getItem(position);
        TextView tvTitle = ViewHolder.get(convertView, R.id.tv_item_title);
        TextView tvRight = ViewHolder.get(convertView, R.id.tv_item_right);
        tvTitle.setText(dict.getLabel());
        tvRight.setText("✓");
        tvRight.setVisibility(selectedValues.contains(dict.getValue()) ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set.remove returns false when the value was absent, and the value is then added.
                // A tap on an unchecked row checks it, and a tap on a checked row unchecks it.
                if (!selectedValues.remove(dict.getValue())) {
                    selectedValues.add(dict.getValue());
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}

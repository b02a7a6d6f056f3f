/*
 * Single-choice list of DictEntity rows. The adapter keeps only the chosen dict value and draws a
 * check on the row whose value equals it. A row click stores that row's value and redraws every
 * row, so the old check clears. getSelectedCategory maps the stored value back to an entity by
 * scanning the loaded list, so it returns null when the stored value matches no loaded row.
 */
package com.cytalin.commonunification.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalin.commonunification.R;
import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;

import java.util.Collection;

/**
 * 字典单选列表：点击行即选中该项
 */
public class CommonDictSelectListAdapter extends MyBaseAdapter<DictEntity> {

    /**
     * Holds a value, not an entity; null means nothing is selected.
     */
    private String selectedDict;

    public CommonDictSelectListAdapter(Context context) {
        super(context);
    }

    public void addData(Collection<DictEntity> data) {
        if (data != null) {
            // Appends without clearing. Null input adds nothing but still triggers a redraw.
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * @param dictValue 选中项的字典值
     */
    public void setSelectedDict(String dictValue) {
        this.selectedDict = dictValue;
        notifyDataSetChanged();
    }

    /**
     * 当前选中项，未选时为 null
     */
    public DictEntity getSelectedCategory() {
        if (selectedDict == null) {
            return null;
        }
        // Linear scan; with duplicate values the first matching entity wins.
        for (DictEntity dictEntity : list) {
            if (selectedDict.equals(dictEntity.getValue())) {
                return dictEntity;
            }
        }
        return null;
    }

    @Override
    public View convertToView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so inflate only for a fresh row and always reset the text and check
        // below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.common_dict_item_layout, parent, false);
        }
        final DictEntity dictEntity = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_dict_name)).setText(dictEntity.getLabel());
        ImageView ivSelect = (ImageView) convertView.findViewById(R.id.iv_select_status);
        // Null-safe comparison: a row whose value is null is never checked.
        ivSelect.setVisibility(dictEntity.getValue() != null && dictEntity.getValue().equals(selectedDict) ? View.VISIBLE : View.GONE);
        // Set again on every bind so the listener captures this position's entity, not the one a
        // recycled view held before. Clicking a row whose value is null clears the selection.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedDict(dictEntity.getValue());
            }
        });
        return convertView;
    }
}

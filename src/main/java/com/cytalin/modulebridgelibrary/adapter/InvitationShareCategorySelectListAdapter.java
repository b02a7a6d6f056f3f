/*
 * Shows category DictEntity items as padded text chips in a RecyclerView and tracks at most one
 * selected item. Data goes in through clear and addData, and each row's click handler toggles
 * selectedCategory. notifyDataSetChanged then repaints every row, so only the selected chip takes
 * the highlight colours. getSelectedCategory reads the result.
 */
package com.cytalin.modulebridgelibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.cytalin.unificationapilibrary.commonapi.entity.DictEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 邀请分享的企业分类：标签形式单选，再点一次取消选中
 */
public class InvitationShareCategorySelectListAdapter extends RecyclerView.Adapter<InvitationShareCategorySelectListAdapter.CategoryHolder> {

    private Context mContext;
    private List<DictEntity> list = new ArrayList<>();
    /**
     * onBindViewHolder compares this by reference, so it only matches the exact object held in
     * list.
     */
    private DictEntity selectedCategory;

    public InvitationShareCategorySelectListAdapter(Context context) {
        this.mContext = context;
    }

    public void clear() {
        list.clear();
        selectedCategory = null;
        notifyDataSetChanged();
    }

    /**
     * A null collection adds nothing but still triggers a full refresh.
     */
    public void addData(Collection<DictEntity> data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中的分类，未选时为 null
     */
    public DictEntity getSelectedCategory() {
        return selectedCategory;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        int padding = DisplayUtil.dip2px(mContext, 8);
        // Example: with 8 dp, the chip gets 16 dp padding left and right, 8 dp top and bottom, and
        // an 8 dp margin on every side.
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setGravity(Gravity.CENTER);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding, padding, padding, padding);
        textView.setLayoutParams(params);
        return new CategoryHolder(textView);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        final DictEntity dictEntity = list.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(dictEntity.getLabel());
        boolean selected = dictEntity == selectedCategory;
        textView.setBackgroundColor(selected ? Color.parseColor("#2D8CF0") : Color.parseColor("#F2F2F2"));
        textView.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the selected chip sets this to null, and clicking another chip replaces
                // the selection. For example, with A selected, tapping B selects B.
                selectedCategory = selectedCategory == dictEntity ? null : dictEntity;
                // Refreshes all rows so that the previously selected chip also loses its
                // highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        CategoryHolder(View itemView) {
            super(itemView);
        }
    }
}

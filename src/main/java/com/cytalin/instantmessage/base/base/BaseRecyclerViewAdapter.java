/*
 * Base RecyclerView adapter that keeps its items in one list it owns. addData appends and clear
 * empties, and both always notify a full refresh. The click listener is only stored here;
 * subclasses read mOnItemClickLitener when they bind holders.
 */
package com.cytalin.instantmessage.base.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a List of T; subclasses create and bind the holders.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Never null. getList hands out this same list, so callers that change it directly must notify
     * the adapter themselves.
     */
    protected List<T> list = new ArrayList<T>();
    protected OnItemClickLitener mOnItemClickLitener;

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount()-1.
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    public void addData(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        // Runs even when data is null, so a null page still triggers a refresh.
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}

/*
 * Base ListView adapter over a list it owns, in which getView delegates every row to the
 * subclass's convertToView. addData and clear change the list and always call
 * notifyDataSetChanged, so the list redraws.
 */
package com.cytalin.instantmessage.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a List of T; subclasses build the rows in convertToView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> list = new ArrayList<T>();

    public MyBaseAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public abstract View convertToView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertToView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position is its id, so an id follows the place in the list, not the item,
        // after inserts or removals.
        return position;
    }

    public List<T> getList() {
        return list;
    }

    public void addData(List<T> data) {
        if (data != null) {
            list.addAll(data);
        }
        // Notifies even for null data, which forces a redraw with the list unchanged.
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}

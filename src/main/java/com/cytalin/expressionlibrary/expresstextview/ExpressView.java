/*
 * Face picker: a seven-column grid lists the face codes in FaceData's order followed by a delete
 * cell. A tap passes that cell's code to the listener, with the delete cell giving /删除/. The 27
 * faces plus the delete cell make 28 cells in four rows.
 */
package com.cytalin.expressionlibrary.expresstextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalin.expressionlibrary.expressdata.FaceData;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：点击表情回调其代码，最后一格为删除（代码 /删除/）
 */
public class ExpressView extends LinearLayout {

    private static final String DELETE = "/删除/";

    private OnItemClickExpressionListener clickExpressionListener;
    private final List<String> faceKeys = new ArrayList<>();

    public ExpressView(Context context) {
        this(context, null);
    }

    public ExpressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A cell's position in faceKeys is its grid position, so the adapter and the click handler
        // agree on which code it holds.
        faceKeys.addAll(FaceData.staticFaceInfo.keySet());
        faceKeys.add(DELETE);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(7);
        gridView.setAdapter(new FaceAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener set, taps are ignored.
                if (clickExpressionListener != null) {
                    clickExpressionListener.onItemClickExpression(faceKeys.get(position));
                }
            }
        });
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setClickExpressionListener(OnItemClickExpressionListener clickExpressionListener) {
        this.clickExpressionListener = clickExpressionListener;
    }

    private class FaceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return faceKeys.size();
        }

        @Override
        public Object getItem(int position) {
            return faceKeys.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the grid's TextView when one is offered and restyles it on every call,
            // because a recycled view may come from any cell.
            TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(24);
            textView.setPadding(0, 12, 0, 12);
            String key = faceKeys.get(position);
            // The delete cell shows its own symbol; the other cells show the face character rather
            // than the code.
            textView.setText(DELETE.equals(key) ? "\u232B" : FaceData.staticFaceInfo.get(key));
            return textView;
        }
    }

    public interface OnItemClickExpressionListener {
        /**
         * faceName is a full code with both slashes, ready to insert into text.
         */
        void onItemClickExpression(String faceName);
    }
}

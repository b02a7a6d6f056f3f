/*
 * Lays out the bottom tabs as a one-row GridView whose column count equals the tab count, with
 * each cell rebuilt by TabAdapter from its CrmBottomModel. Taps and setCurrentSelectedTab both go
 * to the listener's onItemClick, which changes the select flags. The lookup methods read the
 * adapter's list, and the static drag fields are shared by every instance.
 */
package com.cytalin.unificationmanagement.library.customview.draggridview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.unificationmanagement.library.customview.draggridview.model.CrmBottomModel;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Home bottom tab bar: one column per tab with icon, name and unread badge. A tap hands the
 * position and the adapter to the listener, which decides the selection (CrmBottomModel.setSelect).
 */
public class BottomDragTabView extends LinearLayout {

    /**
     * Drag state shared with the app list, which prepares an app tile to be dropped on the bar.
     */
    public static boolean isAlienData = false;
    /**
     * Starts at -1, outside every tab position.
     */
    public static int mDragPosition = -1;
    public static boolean swaping = false;
    /**
     * One shared model instance, built with an empty name and route and zero icons, kept for as
     * long as the class is loaded.
     */
    public static CrmBottomModel dragModel = new CrmBottomModel("", "", 0, 0, false, null, true);

    private GridView gridView;
    private TabAdapter adapter;
    private CrmBottomListener bottomListener;

    public BottomDragTabView(Context context) {
        this(context, null);
    }

    public BottomDragTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        adapter = new TabAdapter(context);
        gridView = new GridView(context);
        // A transparent selector removes the grid's default press highlight, so only the adapter's
        // icon and text colours show the selection.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (bottomListener != null) {
                    // The view never changes the selection itself; the adapter is passed so the
                    // listener can flip the select flags and refresh it.
                    bottomListener.onItemClick(position, adapter);
                }
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBottomListener(CrmBottomListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    public void setBottomModels(List<CrmBottomModel> models) {
        // One column per tab keeps all tabs in a single row; the max gives one column when the
        // list is empty. models must not be null.
        gridView.setNumColumns(Math.max(models.size(), 1));
        adapter.clear();
        adapter.addData(models);
    }

    /**
     * Position of the selected tab, -1 when none is selected.
     */
    public int getCurrentTab() {
        // Scans in order, so when several tabs are marked selected the first one wins.
        List<CrmBottomModel> models = adapter.getList();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).isSelect()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Selects a tab as a tap on it would.
     */
    public void setCurrentSelectedTab(int position) {
        // Out-of-range positions and a missing listener are ignored; for three tabs, position 3 or
        // -1 does nothing.
        if (bottomListener != null && position >= 0 && position < adapter.getCount()) {
            bottomListener.onItemClick(position, adapter);
        }
    }

    /**
     * Position of the first tab whose field (e.g. "routeName") equals value, -1 when none does.
     */
    public int getCrmBottomModelIndex(String fieldName, String value) {
        try {
            // getDeclaredField finds only CrmBottomModel's own fields, including private ones,
            // which setAccessible lets be read; an unknown name lands in the catch and returns -1.
            Field field = CrmBottomModel.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            List<CrmBottomModel> models = adapter.getList();
            for (int i = 0; i < models.size(); i++) {
                // value.equals keeps a null value from matching anything, and a String never
                // equals the boxed Integer of an int field, so only String fields such as name or
                // routeName can match.
                if (value != null && value.equals(field.get(models.get(i)))) {
                    return i;
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public CrmBottomModel getCrmBottomModel(int position) {
        return adapter.getItem(position);
    }

    public void setBottomDataUnReadCount(int position, CrmBottomModel crmBottomModel) {
        // position must lie within the list, or List.set throws IndexOutOfBoundsException; the new
        // model shows after notifyDataSetChanged.
        adapter.getList().set(position, crmBottomModel);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows count as a number on the tab; 0 removes the badge.
     */
    public void setBottomDataUnReadCount(int position, int count) {
        CrmBottomModel crmBottomModel = adapter.getItem(position);
        crmBottomModel.setUnReadMsgCount(count);
        // Turning on showCount makes the adapter draw the number instead of a plain dot.
        crmBottomModel.setShowCount(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * The view of the tab at index (null before the bar is laid out).
     */
    public View GetChild(int index) {
        // getChildAt counts the grid's attached child views.
        return gridView.getChildAt(index);
    }

    private static class TabAdapter extends MyBaseAdapter<CrmBottomModel> {

        TabAdapter(Context context) {
            super(context);
        }

        @Override
        public View convertToView(int position, View convertView, ViewGroup parent) {
            // A new cell is built on every call and convertView is ignored, so each redraw
            // reflects the model's current select flag and count.
            CrmBottomModel model = getItem(position);
            float density = mContext.getResources().getDisplayMetrics().density;
            LinearLayout item = new LinearLayout(mContext);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, (int) (5 * density), 0, (int) (5 * density));

            FrameLayout iconFrame = new FrameLayout(mContext);
            ImageView icon = new ImageView(mContext);
            icon.setImageResource(model.isSelect() ? model.getPressedImg() : model.getNormalImg());
            int iconSize = (int) (26 * density);
            iconFrame.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
            // A badge appears only for a positive count; with showCount it is a 16 dp red pill
            // holding the number, otherwise an 8 dp dot.
            if (model.getUnReadMsgCount() > 0) {
                TextView badge = new TextView(mContext);
                GradientDrawable dot = new GradientDrawable();
                dot.setCornerRadius(8 * density);
                dot.setColor(Color.RED);
                badge.setBackground(dot);
                int badgeSize = (int) ((model.isShowCount() ? 16 : 8) * density);
                if (model.isShowCount()) {
                    int count = model.getUnReadMsgCount();
                    // Counts above 99 are capped in the text: 120 shows as 99+, and 7 shows as 7.
                    badge.setText(count > 99 ? "99+" : String.valueOf(count));
                    badge.setTextColor(Color.WHITE);
                    badge.setTextSize(10);
                    badge.setGravity(Gravity.CENTER);
                    badge.setMinWidth(badgeSize);
                    badge.setPadding(4, 0, 4, 0);
                }
                // A numbered badge wraps its text width (at least 16 dp) and sits at the top end
                // of the 46 dp icon frame.
                iconFrame.addView(badge, new FrameLayout.LayoutParams(
                        model.isShowCount() ? FrameLayout.LayoutParams.WRAP_CONTENT : badgeSize, badgeSize, Gravity.TOP | Gravity.END));
            }
            item.addView(iconFrame, new LayoutParams((int) (46 * density), iconSize));

            TextView name = new TextView(mContext);
            name.setText(model.getName());
            name.setTextSize(11);
            name.setTextColor(model.isSelect() ? Color.parseColor("#1E88E5") : Color.parseColor("#999999"));
            item.addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return item;
        }
    }

    public interface CrmBottomListener {
        void clickOne();

        /**
         * Called with the tapped or requested position and the tab adapter.
         */
        void onItemClick(int position, MyBaseAdapter adapter);
    }
}

package com.cytalin.unificationmanagement.library.customview.showImg.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytalin.instantmessage.base.base.MyBaseAdapter;
import com.cytalin.unificationmanagement.library.customview.showImg.entity.UploadFile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Square image tiles, each with a delete badge while editable, followed by an add tile. The tile
 * size is the view width divided by the column count.
 */
public class CommonImageAddAdapter extends MyBaseAdapter<UploadFile> {

    private int columnCount;
    private int frameLayoutViewWidth = 0;
    private int addIconResId;
    private int clearIconResId;
    private DisplayImageOptions imgDisplayImgOption;
    private boolean editImg = true;
    private boolean showAddBtn = true;
    private PhotoAddListener photoAddListener;

    public CommonImageAddAdapter(Context context, int columnCount) {
        super(context);
        this.columnCount = columnCount;
    }

    public void setPhotoAddListener(PhotoAddListener photoAddListener) {
        this.photoAddListener = photoAddListener;
    }

    public void setAddIconResId(int addIconResId) {
        this.addIconResId = addIconResId;
    }

    public void setClearIconResId(int clearIconResId) {
        this.clearIconResId = clearIconResId;
    }

    public void setImgDisplayImgOption(DisplayImageOptions imgDisplayImgOption) {
        this.imgDisplayImgOption = imgDisplayImgOption;
    }

    public void setEditImg(boolean editImg) {
        this.editImg = editImg;
        notifyDataSetChanged();
    }

    public void setShowAddBtn(boolean showAddBtn) {
        this.showAddBtn = showAddBtn;
        notifyDataSetChanged();
    }

    /**
     * Called on every layout of the host view; redraws only when the width changed.
     */
    public void setFrameLayoutViewWidth(int frameLayoutViewWidth) {
        if (this.frameLayoutViewWidth != frameLayoutViewWidth) {
            this.frameLayoutViewWidth = frameLayoutViewWidth;
            notifyDataSetChanged();
        }
    }

    public void addData(UploadFile uploadFile) {
        list.add(uploadFile);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size() + (editImg && showAddBtn ? 1 : 0);
    }

    @Override
    public View convertToView(final int position, View convertView, ViewGroup parent) {
        FrameLayout tile = new FrameLayout(mContext);
        int size = frameLayoutViewWidth > 0 ? frameLayoutViewWidth / columnCount : ViewGroup.LayoutParams.WRAP_CONTENT;
        tile.setLayoutParams(new AbsListView.LayoutParams(size, size));
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(8, 8, 8, 8);
        tile.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (position == list.size()) {
            image.setImageResource(addIconResId);
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photoAddListener != null) {
                        photoAddListener.addFile();
                    }
                }
            });
            return tile;
        }
        ImageLoader.getInstance().displayImage(list.get(position).getUrl(), image, imgDisplayImgOption);
        if (editImg) {
            ImageView clear = new ImageView(mContext);
            clear.setImageResource(clearIconResId);
            tile.addView(clear, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.remove(position);
                    notifyDataSetChanged();
                    if (photoAddListener != null) {
                        photoAddListener.delFile(position);
                    }
                }
            });
        }
        return tile;
    }

    public interface PhotoAddListener {
        void addFile();

        void delFile(int position);
    }
}

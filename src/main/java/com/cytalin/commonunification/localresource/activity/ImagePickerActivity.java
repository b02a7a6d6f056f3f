/*
 * Lets the user pick local photos or take a new one, and returns the chosen file paths to the
 * calling activity under the "data" extra. After the storage permission is granted, a background
 * task reads every image row from MediaStore, newest first. It fills one flat list and a map of
 * lists keyed by bucket id, and both hold the same Image objects. onPostExecute then binds the
 * grid and the folder panel. Grid position 0 is a camera tile, so the grid adapter offsets every
 * image by one. Selections are kept as paths in checklist, so they persist when the user switches
 * folders.
 */
package com.cytalin.commonunification.localresource.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.cytalin.commonunification.R;
import com.cytalin.commonunification.activity.CommonActivity;
import com.cytalin.commonunification.app.CommonApplication;
import com.cytalin.commonunification.localresource.entity.Image;
import com.cytalin.commonunification.utils.ClickProxy;
import com.cytalin.commonunification.utils.LDFileAccessor;
import com.cytalin.commonunification.utils.OnItemClickProxy;
import com.cytalin.instantmessage.base.task.AsyncTask;
import com.cytalin.unificationmanagement.library.customview.BaseDialog;
import com.cytalin.unificationmanagement.library.customview.HintDialog;
import com.cytalin.unificationmanagement.library.customview.ToastUtil;
import com.cytalin.unificationmanagement.library.customview.UIHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the query results, the folder filter and the selection as instance state, and reads it
 * from both adapters and the click listeners on the main thread.
 */
public class ImagePickerActivity extends CommonActivity {
    /**
     * Request code passed to startActivityForResult for the camera, checked again in
     * onActivityResult.
     */
    private static final int TAKEPICTURE = 1;
    private GridView gridView;
    private GridViewAdapter adapter;
    private TextView folderName;
    private TextView indextv;
    private ListView folderListView;
    private FolderAdapter folderAdapter;
    /**
     * Selected file paths in tap order. It stays null until the first image tap, and imageisCheck
     * treats null as "nothing selected".
     */
    private ArrayList<String> checklist;
    public TextView finish;
    private View popupwindow_layout;

    /**
     * One third of the screen width in pixels, used as the max width and height of each grid
     * image; for example, a 1080-pixel-wide screen gives 360.
     */
    private int width = 0;
    /**
     * 查询
     **/
    private List<Image> images;
    /**
     * Bucket id to that bucket's images, in the same newest-first order as images; null when the
     * query returned no rows.
     */
    private HashMap<String, List<Image>> folderMap;
    /**
     * Bucket id of the folder shown in the grid; null means the grid shows all images.
     */
    private String currentbucketId;
    private boolean singleSelect = false;
    ImagePickAsyncTask asyncTask;

    /**
     * Tracks whether the folder panel (popupwindow_layout) is visible, so show and dismiss only
     * animate on a real change.
     */
    private boolean isShowing = false;
    private DisplayImageOptions.Builder option;

    /**
     * Builds the options once and reuses the builder; callers call build() each time they need the
     * options. RGB_565 uses two bytes per pixel instead of four, which halves the memory each
     * cached thumbnail takes.
     */
    public DisplayImageOptions.Builder getChatDisplayImageOptionsBuilder() {
        if (option == null) {
            option = new DisplayImageOptions.Builder().showImageForEmptyUri(null).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true);
        }
        return option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.imagepick_activity);
        setActionbarHeight(R.id.linear_actionbar_root);
        super.onCreate(savedInstanceState);
        // Restores the camera output path, so a capture result that arrives after the activity was
        // recreated can still be returned.
        if (savedInstanceState != null) {
            mFilePath = savedInstanceState.getString("mFilePath");
        }
        // Without external storage there is nothing to list or write to, so the activity closes at
        // once.
        if (!LDFileAccessor.isExistExternalStore()) {
            ToastUtil.showToast(ImagePickerActivity.this, "sd卡不存在");
            finish();
            return;
        }
        singleSelect = getIntent().getBooleanExtra("singleSelect", false);
        // 宽度
        width = getResources().getDisplayMetrics().widthPixels / 3;
        // Views and listeners are wired before the task starts, because onPostExecute binds
        // adapters to gridView and folderListView.
        init();
        asyncTask = new ImagePickAsyncTask();
        EasyPermission.with(this).addPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).
                request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> grantResults) {
                        // The image query only runs when read access is granted. A denial shows a
                        // hint whose callback hands off to CommonApplication's
                        // getAppDetailSettingIntent.
                        if (grantResults.get(Manifest.permission.READ_EXTERNAL_STORAGE) == GrantResult.GRANT) {
                            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);//开始执行异步线程
                        } else {
                            new HintDialog(ImagePickerActivity.this, "选择图片，需要访问您的相册，请开启", true)
                                    .tipShow(new BaseDialog.TipCallBack() {
                                        @Override
                                        public void tipCallBack(Object data) {
                                            CommonApplication.getAppImp().getAppDetailSettingIntent(ImagePickerActivity.this);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onCancel(String permission) {
                    }
                });
    }

    /**
     * The back icon and the "完成" text share saveListener, which tells them apart by view id.
     */
    private void init() {
        setActionBarTitle("图片", R.id.title);
        setActionbarIcon(R.drawable.back, R.id.left_icon, new ClickProxy(1000, saveListener, null));
        setTextViewVisibily("完成", R.id.right_text, new ClickProxy(1000, saveListener, null));
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setOnItemClickListener(new OnItemClickProxy(1000, imageclicklistener, null));

        folderName = (TextView) findViewById(R.id.folderName);
        indextv = (TextView) findViewById(R.id.indextv);
        popupwindow_layout = findViewById(R.id.popupwindow_layout);
        folderListView = (ListView) findViewById(R.id.listview);
        folderListView.setOnItemClickListener(new OnItemClickProxy(1000, folderclicklistener, null));
        popupwindow_layout.setOnClickListener(new ClickProxy(1000, ontouchListener, null));
    }

    /**
     * When the query found no rows, images stays null and the grid shows only the camera tile. When images is
     * non-null, folderMap is non-null too, so FolderAdapter can read it.
     */
    private void initData() {
        if (images != null) {
            folderName.setText("所有图片");
            folderAdapter = new FolderAdapter();
            adapter = new GridViewAdapter(images);
            folderListView.setAdapter(folderAdapter);
            folderListView.setItemChecked(0, true);
            gridView.setAdapter(adapter);
        } else {
            adapter = new GridViewAdapter(images);
            gridView.setAdapter(adapter);
        }
    }

    /**
     * Position 0 is the camera tile; any other position is an image, toggled in checklist and then
     * redrawn so its check box and overlay update.
     */
    private AdapterView.OnItemClickListener imageclicklistener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position > 0) {
                checkImage(position);
                adapter.notifyDataSetChanged();
            } else {
                TakePicture();
            }
        }
    };

    /**
     * Switches the grid to the tapped folder (or to all images), then hides the panel.
     */
    private AdapterView.OnItemClickListener folderclicklistener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            select(position);
            dismiss();
        }
    };

    /**
     * Tapping the dimmed area around the folder list closes the panel.
     */
    private View.OnClickListener ontouchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    /**
     * Runs the MediaStore query off the main thread; onPostExecute runs back on the main thread,
     * where the views are touched.
     */
    private class ImagePickAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            getImage();
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            initData();
            UIHelper.hideDialogForLoading();
        }
    }

    /**
     * 查询图片
     **/
    private void getImage() {
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        while (cursor.moveToNext()) {
            // Checked once per row, so cancelling from onDestroy stops the loop early; the cursor
            // is still closed after the break.
            if (asyncTask.isCancelled()) {
                UIHelper.hideDialogForLoading();
                break;
            }
            int index_data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // 获取某个媒体的图片/路径
            int index_bucketName = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            // 文件夹名称
            int index_id = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            int index_bucketId = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            String allpath = cursor.getString(index_data);
            String bucktname = cursor.getString(index_bucketName);
            String _id = cursor.getString(index_id);
            String bucket_id = cursor.getString(index_bucketId);
            Image image = new Image();
            image.set_id(_id);
            image.setLocalPath(allpath);
            image.setBucket_display_name(bucktname);
            image.setBucket_id(bucket_id);
            if (images == null) {
                images = new ArrayList<Image>();
            }
            images.add(image);
            if (folderMap == null) {
                folderMap = new HashMap<String, List<Image>>();
            }
            // The first row of a bucket creates its list; later rows append to the same list. The
            // put just stores the same list reference again.
            List<Image> bucketimages = folderMap.get(bucket_id);
            if (bucketimages == null) {
                bucketimages = new ArrayList<Image>();
            }
            bucketimages.add(image);
            folderMap.put(bucket_id, bucketimages);
        }
        cursor.close();
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    /**
     * The in-animation is set and the panel made visible only when it was hidden, so repeated
     * calls do not replay it.
     */
    public void show() {
        if (!isShowing) {
            folderListView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.photo_dialog_in_anim));
            popupwindow_layout.setVisibility(View.VISIBLE);
        }
        setShowing(true);
    }

    /**
     * Mirror of show: the out-animation and GONE are applied only while the panel is visible.
     */
    public void dismiss() {
        if (isShowing) {
            folderListView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.photo_dialog_out_anim));
            popupwindow_layout.setVisibility(View.GONE);
        }
        setShowing(false);
    }

    /**
     * Toggles the folder panel between shown and hidden.
     */
    public void showpop(View view) {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * Target file of the last camera launch. It is set before the camera starts because
     * onActivityResult reads the path from here, not from the result intent.
     */
    private String mFilePath;

    private void TakePicture() {
        // Nothing happens without external storage, since the photo needs a file there.
        if (!LDFileAccessor.isExistExternalStore()) {
            return;
        }
        EasyPermission.with(this).addPermissions(Manifest.permission.CAMERA).request(new PermissionRequestListener() {
            @Override
            public void onGrant(Map<String, GrantResult> grantResults) {
                if (grantResults.get(Manifest.permission.CAMERA) == GrantResult.GRANT) {
                    File man = LDFileAccessor.getCurrentTimeFilePath();
                    if (man != null) {
                        mFilePath = man.getPath();
                        Intent intent = new Intent();
                        Uri uri = null;
                        // From Android 7.0 the camera app gets a content Uri from FileProvider
                        // with the authority "<package>.provider" plus a temporary read grant. The
                        // authority must match a provider declared for this package. Older
                        // versions pass a plain file Uri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //添加这一句表示对目标应用临时授权该Uri所代表的文件
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            //通过FileProvider创建一个content类型的Uri（android 7.0需要这样的方法跨应用访问）
                            uri = FileProvider.getUriForFile(ImagePickerActivity.this, ImagePickerActivity.this.getPackageName() + ".provider", man);
                        } else {
                            uri = Uri.fromFile(man);
                        }
                        // The camera writes its output into the given Uri, and the result comes
                        // back under TAKEPICTURE.
                        if (uri != null) {
                            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, TAKEPICTURE);
                        }
                    }
                } else {
                    new HintDialog(ImagePickerActivity.this, "相机访问权限没有开启,请前往开启", true)
                            .tipShow(new BaseDialog.TipCallBack() {
                                @Override
                                public void tipCallBack(Object data) {
                                    CommonApplication.getAppImp().getAppDetailSettingIntent(ImagePickerActivity.this);
                                }
                            });
                }
            }

            @Override
            public void onCancel(String permission) {
            }
        });
    }

    /**
     * Backs the grid with one extra leading cell for the camera; a null list gives a count of 1,
     * so only the camera tile shows.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<Image> ll;

        public GridViewAdapter(List<Image> ll) {
            this.ll = ll;
        }

        @Override
        public int getCount() {
            if (ll != null) {
                return ll.size() + 1;
            } else {
                return 1;
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Position 0 returns the Integer 0, not an Image; other positions shift down by one, so
         * position 3 returns ll.get(2). Callers cast to Image only for positions above 0.
         */
        @Override
        public Object getItem(int position) {
            Object result = null;
            if (position == 0) {
                result = position;
            } else {
                result = ll.get(position - 1);
            }
            return result;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, but the child views are looked up again on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.imagepick_item, parent, false);
            }
            ImageView imageView = ((ImageView) convertView.findViewById(R.id.image));
            View bgView = convertView.findViewById(R.id.bg);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            imageView.setMaxHeight(width);
            imageView.setMaxWidth(width);
            // The camera tile must hide the check box and overlay explicitly, because a recycled
            // view may come from a checked image cell.
            if (position == 0) {
                checkBox.setVisibility(View.GONE);// 选中按钮
                bgView.setVisibility(View.GONE);// 背景
                imageView.setImageResource(R.drawable.picture_icon);// 第一个是图片资源，以原图显示
            } else {
                checkBox.setVisibility(View.VISIBLE);
                Image image = (Image) getItem(position);
                String path = image.getLocalPath();
                // Check state comes from checklist by path, not from the view, so a recycled cell
                // always shows the state of the image it now holds.
                boolean ischeck = imageisCheck(path);
                if (ischeck) {
                    bgView.setVisibility(View.VISIBLE);
                } else {
                    bgView.setVisibility(View.GONE);
                }
                checkBox.setChecked(ischeck);
                ImageLoader.getInstance().displayImage("file:/" + path, imageView,
                        getChatDisplayImageOptionsBuilder().build());
            }
            return convertView;
        }
    }

    /**
     * Lists "all images" at position 0 and then one row per bucket. Each row's cover is that
     * bucket's first, and therefore newest, image.
     */
    private class FolderAdapter extends BaseAdapter {
        private List<List<Image>> folders = null;

        public FolderAdapter() {
            // Snapshots folderMap once at construction. HashMap values have no defined order, so
            // folder rows may come in any order. The constructor needs folderMap to be non-null,
            // which initData ensures by building this adapter only when images exists.
            folders = new ArrayList<List<Image>>(folderMap.values());
        }

        @Override
        public int getCount() {
            if (folders != null) {
                // 第一项为全部图片，其后为各文件夹
                return folders.size() + 1;
            } else {
                return 1;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Position 0 uses the newest image overall as its cover; position n uses the first image
         * of folder n-1. select relies on this to read the bucket id and name.
         */
        @Override
        public Object getItem(int position) {
            Object result = null;
            if (position == 0) {
                result = images.get(0);
            } else {
                result = folders.get(position - 1).get(0);
            }
            return result;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FolderViewHolder folderViewHolder = null;
            // The holder is created only when a row is inflated and is stored in the view's tag,
            // so recycled rows skip findViewById.
            if (convertView == null) {
                folderViewHolder = new FolderViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.imagepick_folder_item, parent,
                        false);
                folderViewHolder.imageView = ((ImageView) convertView.findViewById(R.id.photo));
                folderViewHolder.name = ((TextView) convertView.findViewById(R.id.folderName));
                convertView.setTag(folderViewHolder);
            } else {
                folderViewHolder = (FolderViewHolder) convertView.getTag();
            }
            Image image = (Image) getItem(position);
            ImageLoader.getInstance().displayImage("file:/" + image.getLocalPath(), folderViewHolder.imageView,
                    getChatDisplayImageOptionsBuilder().build());
            if (position == 0) {
                folderViewHolder.name.setText("全部图片");
            } else {
                folderViewHolder.name.setText(image.getBucket_display_name());
            }
            return convertView;
        }
    }

    /**
     * Caches a folder row's cover and name views.
     */
    private static class FolderViewHolder {
        ImageView imageView;
        TextView name;
    }

    /**
     * Rebinds the grid only when the choice differs from currentbucketId. Picking "all" while all
     * are already shown, or picking the current folder again, does nothing. A new GridViewAdapter
     * is set rather than changing data, so the grid restarts from the top.
     */
    private void select(int position) {
        if (position == 0) {
            if (currentbucketId != null) {
                currentbucketId = null;
                adapter = new GridViewAdapter(images);
                gridView.setAdapter(adapter);
                folderName.setText("全部图片");
            }
        } else {
            // The folder's bucket id comes from its cover image, since FolderAdapter rows carry no
            // id of their own.
            Image image = (Image) folderAdapter.getItem(position);
            String bucketid = image.getBucket_id();
            if (!bucketid.equals(currentbucketId)) {
                currentbucketId = bucketid;
                adapter = new GridViewAdapter(folderMap.get(bucketid));
                gridView.setAdapter(adapter);
                folderName.setText(image.getBucket_display_name());
            }
        }
    }

    /**
     * Resolves the path through the current adapter, so the position already includes the
     * camera-tile offset.
     */
    private void checkImage(int position) {
        String path = ((Image) adapter.getItem(position)).getLocalPath();
        if (checklist == null) {
            checklist = new ArrayList<String>();
        }
        // In single-select mode the list is cleared first, so tapping B after A leaves only B.
        // Tapping the selected image again clears it, then adds it back, so it stays selected.
        if (singleSelect) {
            checklist.clear();
        }
        if (checklist.contains(path)) {
            checklist.remove(path);
        } else {
            checklist.add(path);
        }
        // Shows the count after the toggle; for example, two selected paths read "已选2".
        indextv.setText(String.format("已选%1$d", checklist.size()));
    }

    private boolean imageisCheck(String path) {
        return checklist != null && checklist.contains(path);
    }

    /**
     * The back icon closes the activity without setting a result; "完成" returns the selection.
     */
    private View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.left_icon) {
                finish();
            } else if (v.getId() == R.id.right_text) {
                printlnList();
            }
        }
    };


    /**
     * Returns the selected paths as an ArrayList<String> under "data". With no selection it does
     * nothing and the activity stays open.
     */
    public void printlnList() {
        if (checklist != null && checklist.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("data", checklist);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished capture returns a one-element list under the same "data" key as a gallery
        // pick, so the caller handles both the same way. A cancelled capture leaves the picker
        // open.
        if (resultCode == RESULT_OK && requestCode == TAKEPICTURE) {
            Intent intent = new Intent();
            ArrayList<String> list = new ArrayList<String>();
            list.add(mFilePath);
            intent.putExtra("data", list);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Saves the pending camera path, since the activity may be recreated while the camera app is
     * in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mFilePath", mFilePath);
    }

    /**
     * Cancels the query task with interruption, so getImage's per-row check can end the loop after
     * the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
    }

    /**
     * Back first closes an open folder panel, and only leaves the screen when the panel is hidden.
     */
    @Override
    public void onBackPressed() {
        if (isShowing()) {
            dismiss();
        } else {
            super.onBackPressed();
        }
    }

}

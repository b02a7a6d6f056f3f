/*
 * Base activity whose onCreate stores the activity in context for subclasses and whose helpers
 * style the screen top and fill action-bar views. setActionbarHeight and setImmergeState both go
 * through setTransparentStatusBar first and then size or pad one bar view. The other helpers each
 * look a view up by id and return early when it is missing. All of them call findViewById, so they
 * belong after setContentView; earlier they find nothing and change nothing.
 */
package com.cytalin.instantmessage.base.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalin.instantmessage.base.utils.DisplayUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Base of the app's activities: immersive status bar and the action-bar helpers that fill the
 * views of actionbar_layout (title, icons, texts) by id. Every helper does nothing when the view
 * is not in the current layout.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Null until onCreate runs; subclasses can use it wherever a Context is needed.
     */
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so the field is still null during anything the superclass does
        // in onCreate.
        context = this;
    }

    /** Draws the layout under a transparent status bar. */
    private void setTransparentStatusBar() {
        // API 19 and 20 only get the translucent flag. On API 21 and above that flag is cleared
        // again, because setStatusBarColor takes effect only when FLAG_TRANSLUCENT_STATUS is off
        // and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // LAYOUT_FULLSCREEN lets the content extend under the status bar. LAYOUT_STABLE
                // keeps the insets the same when system bars show or hide.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Makes the status bar transparent and gives the bar view the status bar height plus 45dp,
     * so its content sits below the status bar.
     */
    protected void setActionbarHeight(int barViewId) {
        // Below API 19 nothing changes and the bar keeps the height from its layout.
        if (Build.VERSION.SDK_INT >= 19) {
            setTransparentStatusBar();
            View bar = findViewById(barViewId);
            if (bar == null) return;
            bar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = bar.getLayoutParams();
            // Params are null for a view that has none yet; the height is then left alone. For
            // example, if getStatusHeight returns 72 and dip2px gives 135 for 45dp, the bar
            // becomes 207 px tall.
            if (params != null) {
                params.height = DisplayUtil.getStatusHeight(this) + DisplayUtil.dip2px(this, 45);
                bar.setLayoutParams(params);
            }
        }
    }

    /**
     * Immersive status bar: the bar view takes the colour and is padded by the status bar height.
     */
    protected void setImmergeState(int barViewId, int colorRes) {
        if (Build.VERSION.SDK_INT >= 19) {
            setTransparentStatusBar();
            View bar = findViewById(barViewId);
            if (bar == null) return;
            bar.setBackgroundColor(getResources().getColor(colorRes));
            // Only the top padding is replaced, and it is set rather than added, so repeated calls
            // do not push the content further down.
            bar.setPadding(bar.getPaddingLeft(), DisplayUtil.getStatusHeight(this), bar.getPaddingRight(), bar.getPaddingBottom());
        }
    }

    protected void setActionBarTitle(String text, int textViewId) {
        TextView textView = findViewById(textViewId);
        if (textView == null) return;
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    protected void setActionBarTitle(String text, int textViewId, int colorRes) {
        // Delegates text and visibility, then looks the view up again for the colour. When the id
        // is missing, both steps do nothing.
        setActionBarTitle(text, textViewId);
        TextView textView = findViewById(textViewId);
        if (textView != null) {
            textView.setTextColor(getResources().getColor(colorRes));
        }
    }

    /**
     * A null listener leaves any listener already on the view in place instead of clearing it.
     */
    protected void setActionbarIcon(int drawableRes, int imageViewId, View.OnClickListener listener) {
        ImageView imageView = findViewById(imageViewId);
        if (imageView == null) return;
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(drawableRes);
        if (listener != null) {
            imageView.setOnClickListener(listener);
        }
    }

    protected void setActionbarIcon(String imageUrl, int imageViewId, DisplayImageOptions options, View.OnClickListener listener) {
        ImageView imageView = findViewById(imageViewId);
        if (imageView == null) return;
        imageView.setVisibility(View.VISIBLE);
        // The image is loaded through Universal Image Loader's shared instance, using the given
        // options, while the view is already visible.
        ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
        if (listener != null) {
            imageView.setOnClickListener(listener);
        }
    }

    protected void setTextViewVisibily(String text, int textViewId, View.OnClickListener listener) {
        TextView textView = findViewById(textViewId);
        if (textView == null) return;
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
        if (listener != null) {
            textView.setOnClickListener(listener);
        }
    }

    protected void setTextViewVisibily(String text, int textViewId, int colorRes, View.OnClickListener listener) {
        // Same order as the titled overload: text, visibility and listener first, then the colour
        // on a second lookup.
        setTextViewVisibily(text, textViewId, listener);
        TextView textView = findViewById(textViewId);
        if (textView != null) {
            textView.setTextColor(getResources().getColor(colorRes));
        }
    }

    /**
     * A drawable other than -1 wins; otherwise a colour resource other than -1 is used.
     */
    protected void setActionBarBackground(int viewId, int colorRes, int drawableRes) {
        // Both ids at -1 leave the current background untouched. For example, (bar, R.color.x, -1)
        // sets the colour, while (bar, R.color.x, R.drawable.y) ignores the colour.
        View view = findViewById(viewId);
        if (view == null) return;
        if (drawableRes != -1) {
            view.setBackgroundResource(drawableRes);
        } else if (colorRes != -1) {
            view.setBackgroundColor(getResources().getColor(colorRes));
        }
    }
}

/*
 * Holds typed references to the eleven views of the row_sent_file layout and offers static inflate
 * and bind entry points. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.row_sent_file, and the data binding library resolves the concrete binding for that
 * layout. That binding supplies the views through the protected constructor.
 */
package com.cytalin.unificationimmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytalin.unificationimmodule.R;

public abstract class RowSentFileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDefaultFileIcon;

  @NonNull
  public final android.widget.ImageView ivSelected;

  @NonNull
  public final android.widget.ImageView ivSending;

  @NonNull
  public final com.cytalin.unificationmanagement.library.customview.RoundImageView ivUserhead;

  @NonNull
  public final android.support.constraint.ConstraintLayout llFileContainer;

  @NonNull
  public final com.meetsl.scardview.SCardView scardviewMessageCurrentCompany;

  @NonNull
  public final android.widget.TextView timestamp;

  @NonNull
  public final android.widget.TextView tvCurReadMember;

  @NonNull
  public final android.widget.TextView tvFileName;

  @NonNull
  public final android.widget.TextView tvFileSize;

  @NonNull
  public final android.widget.TextView tvMessageCurrentCompany;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks.
   * Each view argument is stored unchanged in the matching final field.
   */
  protected RowSentFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDefaultFileIcon,
      android.widget.ImageView ivSelected,
      android.widget.ImageView ivSending,
      com.cytalin.unificationmanagement.library.customview.RoundImageView ivUserhead,
      android.support.constraint.ConstraintLayout llFileContainer,
      com.meetsl.scardview.SCardView scardviewMessageCurrentCompany,
      android.widget.TextView timestamp,
      android.widget.TextView tvCurReadMember,
      android.widget.TextView tvFileName,
      android.widget.TextView tvFileSize,
      android.widget.TextView tvMessageCurrentCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDefaultFileIcon = ivDefaultFileIcon;
    this.ivSelected = ivSelected;
    this.ivSending = ivSending;
    this.ivUserhead = ivUserhead;
    this.llFileContainer = llFileContainer;
    this.scardviewMessageCurrentCompany = scardviewMessageCurrentCompany;
    this.timestamp = timestamp;
    this.tvCurReadMember = tvCurReadMember;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvMessageCurrentCompany = tvMessageCurrentCompany;
  }

  @NonNull
  public static RowSentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<RowSentFileBinding>inflateInternal(inflater, R.layout.row_sent_file, root, attachToRoot, component);
  }

  @NonNull
  public static RowSentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached, and its XML layout params are not
    // resolved against any parent.
    return ViewDataBinding.<RowSentFileBinding>inflateInternal(inflater, R.layout.row_sent_file, null, false, component);
  }

  public static RowSentFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSentFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_sent_file, the layout id passed
    // here.
    return (RowSentFileBinding)bind(component, view, R.layout.row_sent_file);
  }
}

/*
 * Exposes the views of the download_item row as public final fields: a control label, an icon, a
 * title, speed and state texts, and a progress bar. It also declares two bindable variables, a
 * DownloadItem model and an Activity, whose setters a subclass provides. The static inflate
 * overloads inflate the download_item resource, with or without a parent to take layout parameters
 * from, and bind attaches to a tree already inflated from it. The getters return what the last
 * setter stored and are null before any setter call.
 */
package cn.garlatec.xpg.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;
import cn.garlatec.xpg.modules.common.model.DownloadItem;

import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unchecked")
public abstract class DownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemControl;

  @NonNull
  public final ShapeableImageView itemIcon;

  @NonNull
  public final TextView m3u8Title;

  @NonNull
  public final TextView stateSpeed;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final ProgressBar updateProgress;

  /**
   * Backing value for getModel, written only through the subclass's setModel.
   */
  @Bindable
  protected DownloadItem mModel;

  /**
   * Backing value for getActivity, written only through the subclass's setActivity.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * Stores the six looked-up views unchanged. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemControl, ShapeableImageView itemIcon, TextView m3u8Title, TextView stateSpeed,
      TextView stateTv, ProgressBar updateProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemControl = itemControl;
    this.itemIcon = itemIcon;
    this.m3u8Title = m3u8Title;
    this.stateSpeed = stateSpeed;
    this.stateTv = stateTv;
    this.updateProgress = updateProgress;
  }

  /**
   * Left to the subclass, which decides how a model change reaches the row's views.
   */
  public abstract void setModel(@Nullable DownloadItem Model);

  @Nullable
  public DownloadItem getModel() {
    return mModel;
  }

  /**
   * Left to the subclass. Nothing in this class reads the activity except getActivity.
   */
  public abstract void setActivity(@Nullable Activity Activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the row is not added to
    // it.
    return ViewDataBinding.<DownloadItemBinding>inflateInternal(inflater, R.layout.download_item, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row root gets no layout parameters from a container.
    return ViewDataBinding.<DownloadItemBinding>inflateInternal(inflater, R.layout.download_item, null, false, component);
  }

  @NonNull
  public static DownloadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from download_item.
    return (DownloadItemBinding)bind(component, view, R.layout.download_item);
  }
}

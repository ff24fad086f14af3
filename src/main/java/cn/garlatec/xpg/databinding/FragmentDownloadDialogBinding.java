/*
 * Exposes the episode picker layout's container and cancel text as typed fields, and offers
 * factory methods that inflate the layout or wrap an existing view. The no-component overloads
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * the layout id to ViewDataBinding's inflateInternal or bind. The binding declares no variables,
 * so callers fill mContent and wire tvCancel themselves.
 */
package cn.garlatec.xpg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;

/**
 * The episode picker: mContent takes a row per episode.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentDownloadDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mContent;

  @NonNull
  public final TextView tvCancel;

  /**
   * Called with views that were already found in the tree; the fields are final, so these view
   * references stay the same for the life of the binding.
   */
  protected FragmentDownloadDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mContent,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContent = mContent;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static FragmentDownloadDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated root is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadDialogBinding>inflateInternal(inflater, R.layout.fragment_download_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadDialogBinding>inflateInternal(inflater, R.layout.fragment_download_dialog, null, false, component);
  }

  @NonNull
  public static FragmentDownloadDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDownloadDialogBinding)bind(component, view, R.layout.fragment_download_dialog);
  }
}

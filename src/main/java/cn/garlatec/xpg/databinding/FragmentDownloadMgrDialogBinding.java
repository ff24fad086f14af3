/*
 * Gives the download manager sheet's layout a typed binding, with its container, title and cancel
 * views as final public fields. Instances come either from inflating the layout, optionally into a
 * parent, or from binding an already inflated view. Each no-component overload fetches
 * DataBindingUtil's default component and forwards to the deprecated overload, which passes the
 * layout id to ViewDataBinding. There are no variables, so the caller sets the title text and adds
 * the rows itself.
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
 * The download manager sheet: the title and a row per episode in mContent.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentDownloadMgrDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mContent;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView tvCancel;

  /**
   * Takes the views in the order mContent, mTitle, tvCancel; the subclass must pass its array
   * slots in this order, not in slot order.
   */
  protected FragmentDownloadMgrDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mContent,
      TextView mTitle,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContent = mContent;
    this.mTitle = mTitle;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static FragmentDownloadMgrDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadMgrDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadMgrDialogBinding>inflateInternal(inflater, R.layout.fragment_download_mgr_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadMgrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadMgrDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadMgrDialogBinding>inflateInternal(inflater, R.layout.fragment_download_mgr_dialog, null, false, component);
  }

  @NonNull
  public static FragmentDownloadMgrDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadMgrDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is what gives the caller the typed fields; bind returns the binding that the
    // library creates for this layout id.
    return (FragmentDownloadMgrDialogBinding)bind(component, view, R.layout.fragment_download_mgr_dialog);
  }
}

/*
 * Provides a typed binding for the share sheet layout, with its title, text and cancel views as
 * final fields, plus factories that inflate that layout or bind an existing view. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated ones,
 * which give the layout id to ViewDataBinding. Unlike in the download sheets, mContent here is a
 * TextView, so its content is set as text rather than added as child rows.
 */
package cn.garlatec.xpg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;

/**
 * A sheet with a title and a text.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView mContent;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView tvCancel;

  /**
   * The parameter order is content, title, cancel, which differs from the slot order in which the
   * subclass maps these views.
   */
  protected FragmentShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mContent,
      TextView mTitle,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mContent = mContent;
    this.mTitle = mTitle;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareDialogBinding>inflateInternal(inflater, R.layout.fragment_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root's layout parameters are not resolved against a
    // parent and the view stays detached.
    return ViewDataBinding.<FragmentShareDialogBinding>inflateInternal(inflater, R.layout.fragment_share_dialog, null, false, component);
  }

  @NonNull
  public static FragmentShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShareDialogBinding)bind(component, view, R.layout.fragment_share_dialog);
  }
}

/*
 * Abstract binding for item_list_share that exposes three TextViews for the referee name, the
 * reward days and the update time. It holds two bindable variables, an Activity and a UserRefer,
 * behind abstract setters that a subclass implements. The inflate overloads load the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. The forms without a component argument forward DataBindingUtil.getDefaultComponent().
 */
package cn.garlatec.xpg.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;
import cn.garlatec.xpg.modules.common.model.UserRefer;

public abstract class ItemListShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtRefereename;

  @NonNull
  public final TextView txtRewarddays;

  @NonNull
  public final TextView txtUpdatetime;

  /**
   * Returned by getActivity. The constructor does not set it, so it is null until setActivity
   * runs.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * Returned by getRefer, and null until setRefer stores a value.
   */
  @Bindable
  protected UserRefer mRefer;

  /**
   * The TextViews are stored as passed, in the order name, reward days, update time, and the field
   * annotations expect none of them to be null.
   */
  protected ItemListShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtRefereename, TextView txtRewarddays, TextView txtUpdatetime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtRefereename = txtRefereename;
    this.txtRewarddays = txtRewarddays;
    this.txtUpdatetime = txtUpdatetime;
  }

  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  public abstract void setRefer(@Nullable UserRefer refer);

  @Nullable
  public UserRefer getRefer() {
    return mRefer;
  }

  @NonNull
  public static ItemListShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the inflated root is not added to root; root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListShareBinding>inflateInternal(inflater, R.layout.item_list_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemListShareBinding>inflateInternal(inflater, R.layout.item_list_share, null, false, component);
  }

  public static ItemListShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_list_share.
    return (ItemListShareBinding)bind(component, view, R.layout.item_list_share);
  }
}

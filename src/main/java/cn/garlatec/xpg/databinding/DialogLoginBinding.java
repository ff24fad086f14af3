/*
 * Exposes the views of the dialog_login layout as public final fields for callers to use directly:
 * two login text views, three icon images, a title, the icon container and a cancel view. One
 * bindable variable, an Activity, is declared with a getter here and a setter left to a subclass.
 * Every static inflate and bind overload resolves to the dialog_login resource, and the forms
 * without a component use DataBindingUtil's default component.
 */
package cn.garlatec.xpg.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;

@SuppressWarnings("unchecked")
public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLoginOne;

  @NonNull
  public final TextView btnLoginOther;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Despite the m prefix, this is a view from the layout, not a bindable variable like mActivity.
   */
  @NonNull
  public final TextView mTitle;

  @NonNull
  public final LinearLayout other;

  @NonNull
  public final TextView tvCancel;

  /**
   * Returned by getActivity. The shown subclass writes it in setActivity.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * Assigns the eight views unchanged. The dialog's root LinearLayout is not exposed here.
   */
  protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLoginOne, TextView btnLoginOther, ImageView ivQQ, ImageView ivSina,
      ImageView ivWechat, TextView mTitle, LinearLayout other, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginOne = btnLoginOne;
    this.btnLoginOther = btnLoginOther;
    this.ivQQ = ivQQ;
    this.ivSina = ivSina;
    this.ivWechat = ivWechat;
    this.mTitle = mTitle;
    this.other = other;
    this.tvCancel = tvCancel;
  }

  /**
   * The shown implementation only stores the value and schedules no view update.
   */
  public abstract void setActivity(@Nullable Activity Activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the dialog content is not
    // added to it.
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the dialog root gets no container layout parameters.
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, null, false, component);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_login.
    return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
  }
}

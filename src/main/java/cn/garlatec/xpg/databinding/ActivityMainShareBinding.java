/*
 * Offers typed inflate and bind entry points for the activity_main_share layout. Each overload
 * resolves to inflateInternal or bind with R.layout.activity_main_share, and the overloads that
 * take no component fill in DataBindingUtil's default one.
 */
package cn.garlatec.xpg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;

/**
 * Binding for activity_main_share; the screen reaches its views by id.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMainShareBinding extends ViewDataBinding {
  /**
   * The concrete subclass passes zero here, since it has no observed fields.
   */
  protected ActivityMainShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMainShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is used for layout params and is only added to when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainShareBinding>inflateInternal(inflater, R.layout.activity_main_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainShareBinding>inflateInternal(inflater, R.layout.activity_main_share, null, false, component);
  }

  @NonNull
  public static ActivityMainShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view is the root of an activity_main_share layout.
    return (ActivityMainShareBinding)bind(component, view, R.layout.activity_main_share);
  }
}

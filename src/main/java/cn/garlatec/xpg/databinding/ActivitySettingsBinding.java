/*
 * Provides typed ways to inflate or attach the activity_settings layout. Each overload resolves to
 * inflateInternal or bind with R.layout.activity_settings, and the overloads without a component
 * hand over DataBindingUtil's default one.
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
 * Binding for activity_settings; the screen reaches its views by id.
 */
@SuppressWarnings("unchecked")
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * The concrete subclass supplies a local field count of zero, since it watches no fields.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root gives layout params only and the view is not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view's layout params are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_settings layout.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}

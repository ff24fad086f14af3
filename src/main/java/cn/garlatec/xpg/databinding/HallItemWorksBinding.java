/*
 * Typed binding for the hall_item_works layout. The layout declares no bound variable, and the
 * binding exposes no view field. Its static inflate and bind methods end in ViewDataBinding's
 * inflateInternal or bind with this layout id, so a caller receives the binding and reaches the
 * views only through its root.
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
 * Binding for hall_item_works, which binds no value.
 */
@SuppressWarnings("unchecked")
public abstract class HallItemWorksBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 for _localFieldCount, since nothing is observed.
   */
  protected HallItemWorksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HallItemWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HallItemWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view, and attachToRoot decides whether the view
    // is also added to it.
    return ViewDataBinding.<HallItemWorksBinding>inflateInternal(inflater, R.layout.hall_item_works, root, attachToRoot, component);
  }

  @NonNull
  public static HallItemWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HallItemWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view with no parent layout params.
    return ViewDataBinding.<HallItemWorksBinding>inflateInternal(inflater, R.layout.hall_item_works, null, false, component);
  }

  @NonNull
  public static HallItemWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HallItemWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a hall_item_works layout for this cast to hold.
    return (HallItemWorksBinding)bind(component, view, R.layout.hall_item_works);
  }
}

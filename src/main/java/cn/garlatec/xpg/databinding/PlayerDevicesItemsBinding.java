/*
 * Abstract binding for the player_devices_items layout that exposes its projection-play button and
 * holds a bindable Cling Device as its model. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads supply the
 * default DataBindingComponent, and the parent-less inflate creates the view detached from any
 * parent.
 */
package cn.garlatec.xpg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;

import com.google.android.material.button.MaterialButton;

import org.fourthline.cling.model.meta.Device;

public abstract class PlayerDevicesItemsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnProjectionPlay;

  @Bindable
  protected Device mModel;

  protected PlayerDevicesItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnProjectionPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProjectionPlay = btnProjectionPlay;
  }

  /**
   * Subclasses store the device and schedule the views to be updated from it.
   */
  public abstract void setModel(@Nullable Device model);

  @Nullable
  public Device getModel() {
    return mModel;
  }

  @NonNull
  public static PlayerDevicesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerDevicesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params; attachToRoot decides whether the inflated root is also
    // added to it.
    return ViewDataBinding.<PlayerDevicesItemsBinding>inflateInternal(inflater, R.layout.player_devices_items, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerDevicesItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerDevicesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<PlayerDevicesItemsBinding>inflateInternal(inflater, R.layout.player_devices_items, null, false, component);
  }

  @NonNull
  public static PlayerDevicesItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerDevicesItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from player_devices_items instead of inflating a new one.
    return (PlayerDevicesItemsBinding)bind(component, view, R.layout.player_devices_items);
  }
}

/*
 * Typed binding for the hall_item_rank layout. It exposes the title TextView and the RecyclerView,
 * and holds two bindable values, a HallListModel and an Activity, which the generated subclass
 * combines when it binds. Each static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with this layout id and a component.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.garlatec.xpg.R;
import cn.garlatec.xpg.modules.ui.model.HallListModel;

/**
 * A hall row: its title and its titles in a grid.
 */
@SuppressWarnings("unchecked")
public abstract class HallItemRankBinding extends ViewDataBinding {
  /**
   * Holds the row's titles. The subclass fills it through setHorizontallyData, but only once both
   * model and activity are non-null.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Shows the model's title, or nothing when the model is null.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable, so setModel notifies listeners for its id.
   */
  @Bindable
  protected HallListModel mModel;

  /**
   * Bindable as well. The subclass hands it to setHorizontallyData together with the model's list.
   */
  @Bindable
  protected Activity mActivity;

  /**
   * The subclass passes 0 local fields, because neither value is observed for changes.
   */
  protected HallItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = mRecyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass sets dirty bit 0x1 and schedules a rebind.
   */
  public abstract void setModel(@Nullable HallListModel model);

  @Nullable
  public HallListModel getModel() {
    return mModel;
  }

  /**
   * The subclass sets dirty bit 0x2 and schedules a rebind.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static HallItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HallItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view, and attachToRoot decides whether the view
    // is also added to it.
    return ViewDataBinding.<HallItemRankBinding>inflateInternal(inflater, R.layout.hall_item_rank, root, attachToRoot, component);
  }

  @NonNull
  public static HallItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HallItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view with no parent layout params.
    return ViewDataBinding.<HallItemRankBinding>inflateInternal(inflater, R.layout.hall_item_rank, null, false, component);
  }

  @NonNull
  public static HallItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HallItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a hall_item_rank layout for this cast to hold.
    return (HallItemRankBinding)bind(component, view, R.layout.hall_item_rank);
  }
}

/*
 * Declares the typed binding for the hall_category_item_rank layout: the collect button and poster
 * views it exposes, and the Movie value that its generated subclass shows. Each static inflate and
 * bind method ends in ViewDataBinding's inflateInternal or bind with this layout's id and a
 * binding component. Callers then pass a Movie to setModel, and the next binding pass fills the
 * views.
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
import cn.garlatec.xpg.modules.common.model.Movie;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A title of a top list: poster, name, cast and description.
 */
@SuppressWarnings("unchecked")
public abstract class HallCategoryItemRankBinding extends ViewDataBinding {
  /**
   * No value is bound to this button. The subclass finds it by its view id, so any state or
   * listener on it is set from outside the binding.
   */
  @NonNull
  public final MaterialButton btnCollecion;

  /**
   * The subclass loads the model's pic URL into this view during executeBindings.
   */
  @NonNull
  public final ShapeableImageView ivCard;

  /**
   * Bindable, so setModel can notify property listeners for it. getModel reads it back.
   */
  @Bindable
  protected Movie mModel;

  /**
   * The subclass passes 0 as _localFieldCount, because Movie is a plain object with no observable
   * fields to watch.
   */
  protected HallCategoryItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCollecion,
      ShapeableImageView ivCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollecion = btnCollecion;
    this.ivCard = ivCard;
  }

  /**
   * The subclass stores the model, sets its dirty bit and schedules a rebind. A null model clears
   * the three texts.
   */
  public abstract void setModel(@Nullable Movie model);

  @Nullable
  public Movie getModel() {
    return mModel;
  }

  @NonNull
  public static HallCategoryItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HallCategoryItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view, and attachToRoot decides whether the view
    // is also added to it.
    return ViewDataBinding.<HallCategoryItemRankBinding>inflateInternal(inflater, R.layout.hall_category_item_rank, root, attachToRoot, component);
  }

  @NonNull
  public static HallCategoryItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HallCategoryItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is returned detached and has no parent layout params.
    return ViewDataBinding.<HallCategoryItemRankBinding>inflateInternal(inflater, R.layout.hall_category_item_rank, null, false, component);
  }

  @NonNull
  public static HallCategoryItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HallCategoryItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a hall_category_item_rank layout for this cast to hold.
    return (HallCategoryItemRankBinding)bind(component, view, R.layout.hall_category_item_rank);
  }
}

/*
 * Abstract binding for item_search_video that exposes the collect button, card container, cover
 * image, subtitle and title views. It holds a bindable Movie in mModel for a subclass to push into
 * those views. Inflation goes through ViewDataBinding.inflateInternal with that layout id, and
 * bind wraps a view already inflated from it. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 */
package cn.garlatec.xpg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;
import cn.garlatec.xpg.modules.common.model.Movie;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemSearchVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCollecion;

  /**
   * The subclass fills this from slot 0, which is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout ivCard;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatTextView tvSub;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Backing value for getModel. It is left null by the constructor and changed only through
   * setModel.
   */
  @Bindable
  protected Movie mModel;

  /**
   * The five views are stored in the order passed, and the field annotations expect each of them
   * to be non-null.
   */
  protected ItemSearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCollecion, ConstraintLayout ivCard, ShapeableImageView ivCover,
      AppCompatTextView tvSub, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollecion = btnCollecion;
    this.ivCard = ivCard;
    this.ivCover = ivCover;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable Movie model);

  @Nullable
  public Movie getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only contributes layout parameters and is not given the new
    // view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchVideoBinding>inflateInternal(inflater, R.layout.item_search_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemSearchVideoBinding>inflateInternal(inflater, R.layout.item_search_video, null, false, component);
  }

  public static ItemSearchVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_search_video.
    return (ItemSearchVideoBinding)bind(component, view, R.layout.item_search_video);
  }
}

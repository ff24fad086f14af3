/*
 * Abstract binding for item_watch_video that has the same view set as the collection item: cover
 * frame, cover image, category and title. Its bindable model is a MovieWatch instead of a Movie. A
 * subclass supplies setModel and the copy into views. The static inflate overloads use
 * ViewDataBinding.inflateInternal with this layout id, bind wraps a view already inflated from it,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package cn.garlatec.xpg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;
import cn.garlatec.xpg.modules.common.model.MovieWatch;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemWatchVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Returned by getModel. The constructor does not assign it, so it is null until setModel stores
   * a MovieWatch.
   */
  @Bindable
  protected MovieWatch mModel;

  /**
   * The four views are kept exactly as passed, and the field annotations expect each one to be
   * non-null.
   */
  protected ItemWatchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCover, ShapeableImageView ivCover, AppCompatTextView tvCategory,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable MovieWatch model);

  @Nullable
  public MovieWatch getModel() {
    return mModel;
  }

  @NonNull
  public static ItemWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and does not receive the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWatchVideoBinding>inflateInternal(inflater, R.layout.item_watch_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<ItemWatchVideoBinding>inflateInternal(inflater, R.layout.item_watch_video, null, false, component);
  }

  public static ItemWatchVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWatchVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_watch_video.
    return (ItemWatchVideoBinding)bind(component, view, R.layout.item_watch_video);
  }
}

/*
 * Exposes the views of the common_item_movie layout (a cover image, its container and a state
 * button) and declares two bindable variables, a Movie and an Activity, whose setters a subclass
 * supplies. The static inflate overloads build the binding from the layout resource, and bind
 * attaches it to an already inflated view. The overloads without a component fall back to
 * DataBindingUtil's default. The getters return whatever the last setter stored, and null until
 * one is called.
 */
package cn.garlatec.xpg.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;
import cn.garlatec.xpg.modules.common.model.Movie;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unchecked")
public abstract class CommonItemMovieBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final LinearLayout llCover;

  @NonNull
  public final MaterialButton tvState;

  /**
   * Read by the subclass's executeBindings to fill the cover, name and state views.
   */
  @Bindable
  protected Movie mMovie;

  @Bindable
  protected Activity mActivity;

  /**
   * Stores the three looked-up views unchanged. The name text view has no public field and is kept
   * by the subclass.
   */
  protected CommonItemMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivCover, LinearLayout llCover, MaterialButton tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.llCover = llCover;
    this.tvState = tvState;
  }

  /**
   * In the shown implementation this marks the row dirty, so the cover, name and state refresh on
   * the next pass.
   */
  public abstract void setMovie(@Nullable Movie Movie);

  @Nullable
  public Movie getMovie() {
    return mMovie;
  }

  /**
   * The shown implementation only stores the activity, and no view update follows from it.
   */
  public abstract void setActivity(@Nullable Activity Activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static CommonItemMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating against a parent with attachToRoot false gives the row that parent's layout
    // parameters without adding it to the parent.
    return ViewDataBinding.<CommonItemMovieBinding>inflateInternal(inflater, R.layout.common_item_movie, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row root gets no layout parameters from a container.
    return ViewDataBinding.<CommonItemMovieBinding>inflateInternal(inflater, R.layout.common_item_movie, null, false, component);
  }

  @NonNull
  public static CommonItemMovieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonItemMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from common_item_movie.
    return (CommonItemMovieBinding)bind(component, view, R.layout.common_item_movie);
  }
}

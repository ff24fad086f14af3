/*
 * Exposes the views of the common_activity_more_detail layout as public final fields and declares
 * two bindable string variables, a title and a header image, whose setters are left to a subclass.
 * The static inflate and bind methods are the entry points, and each resolves to
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. The getters only read
 * the stored fields. Writing values into the views happens in the subclass, after its setters mark
 * them dirty.
 */
package cn.garlatec.xpg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garlatec.xpg.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

@SuppressWarnings("unchecked")
public abstract class CommonActivityMoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView detailImg;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mHeaderImage;

  /**
   * Receives views that the subclass has already looked up and stores them unchanged.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected CommonActivityMoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView detailImg, RecyclerView mRecyclerView, Toolbar mToolbar,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.detailImg = detailImg;
    this.mRecyclerView = mRecyclerView;
    this.mToolbar = mToolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * The shown implementation stores the value and schedules a rebind, so the toolbar text changes
   * on a later pass, not during this call.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Same contract as setTitle: the image loads on the next binding pass, not here.
   */
  public abstract void setHeaderImage(@Nullable String HeaderImage);

  @Nullable
  public String getHeaderImage() {
    return mHeaderImage;
  }

  @NonNull
  public static CommonActivityMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers without a custom DataBindingComponent
    // can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated tree is not
    // added to it.
    return ViewDataBinding.<CommonActivityMoreDetailBinding>inflateInternal(inflater, R.layout.common_activity_more_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActivityMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view gets no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<CommonActivityMoreDetailBinding>inflateInternal(inflater, R.layout.common_activity_more_detail, null, false, component);
  }

  @NonNull
  public static CommonActivityMoreDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonActivityMoreDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from common_activity_more_detail. The cast assumes the
    // view came from that layout.
    return (CommonActivityMoreDetailBinding)bind(component, view, R.layout.common_activity_more_detail);
  }
}

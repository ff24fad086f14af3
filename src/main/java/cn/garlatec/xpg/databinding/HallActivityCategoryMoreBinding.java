/*
 * Gives the top list screen layout a typed binding. It has final fields for the app bar,
 * collapsing toolbar, header image, toolbar, refresh layout and list, and two bindable strings for
 * the title and the header image address. Callers set those strings through the abstract setters,
 * which the subclass implements to flag the change and schedule a rebind; the rebind pushes the
 * title into the toolbar and loads the image. Factory overloads inflate the layout or bind an
 * existing view, and each one without a component uses DataBindingUtil's default component and
 * forwards to its deprecated counterpart.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.garlatec.xpg.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The top list screen: its title in the toolbar and its header image.
 */
@SuppressWarnings("unchecked")
public abstract class HallActivityCategoryMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView detailImg;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final SwipeRefreshLayout refreshTop;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Holds the last value given to setTitle; reading it through getTitle shows what was set, which
   * the toolbar does not show until a binding pass has run.
   */
  @Bindable
  protected String mTitle;

  /**
   * Passed as the URL to the image loader during the binding pass; the getter returns it as it was
   * set, whether or not it has been loaded yet.
   */
  @Bindable
  protected String mHeaderImage;

  /**
   * The views arrive in alphabetical field order, which the subclass fills from differently
   * numbered array slots.
   */
  protected HallActivityCategoryMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      AppCompatImageView detailImg,
      RecyclerView mRecyclerView,
      Toolbar mToolbar,
      SwipeRefreshLayout refreshTop,
      CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.detailImg = detailImg;
    this.mRecyclerView = mRecyclerView;
    this.mToolbar = mToolbar;
    this.refreshTop = refreshTop;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setHeaderImage(@Nullable String headerImage);

  @Nullable
  public String getHeaderImage() {
    return mHeaderImage;
  }

  @NonNull
  public static HallActivityCategoryMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HallActivityCategoryMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HallActivityCategoryMoreBinding>inflateInternal(inflater, R.layout.hall_activity_category_more, root, attachToRoot, component);
  }

  @NonNull
  public static HallActivityCategoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HallActivityCategoryMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HallActivityCategoryMoreBinding>inflateInternal(inflater, R.layout.hall_activity_category_more, null, false, component);
  }

  @NonNull
  public static HallActivityCategoryMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HallActivityCategoryMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (HallActivityCategoryMoreBinding)bind(component, view, R.layout.hall_activity_category_more);
  }
}

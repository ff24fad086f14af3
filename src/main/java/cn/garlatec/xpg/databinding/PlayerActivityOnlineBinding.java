/*
 * Declares the typed view references and the bindable Movie for the player_activity_online layout,
 * leaving setMovie to a concrete subclass. The subclass fills the twelve final view fields through
 * the protected constructor, in the parameter order shown. Each static inflate overload ends in
 * inflateInternal with this layout's id; those without a component argument pass DataBindingUtil's
 * default component. bind wraps an already-inflated view of the same layout instead of inflating a
 * new one.
 */
package cn.garlatec.xpg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garlatec.xpg.R;
import cn.garlatec.xpg.modules.common.model.Movie;
import cn.garlatec.xpg.modules.player.IjkVideoView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PlayerActivityOnlineBinding extends ViewDataBinding {

  /**
   * Written by the subclass in setMovie and returned by getMovie; it is null until a movie is set.
   */
  @Bindable
  protected Movie mMovie;

  public final LinearLayout btnCollecion;

  public final LinearLayout btnDesc;

  public final LinearLayout btnDownload;

  public final LinearLayout btnProjection;

  public final LinearLayout btnShare;

  public final LinearLayout mEpCategoryList;

  public final IjkVideoView mPlayer;

  public final RecyclerView mRecyclerView;

  public final LinearLayout mRecyclerViewList;

  public final MaterialTextView mSelectionList;

  public final ShapeableImageView mVideoBackground;

  public final MaterialTextView tvCollection;

  /**
   * Each view is assigned once to a final field; the subclass must pass them in exactly this
   * parameter order, since the types repeat and a swap would still compile.
   */
  protected PlayerActivityOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCollecion, LinearLayout btnDesc, LinearLayout btnDownload,
      LinearLayout btnProjection, LinearLayout btnShare, LinearLayout mEpCategoryList,
      IjkVideoView mPlayer, RecyclerView mRecyclerView, LinearLayout mRecyclerViewList,
      MaterialTextView mSelectionList, ShapeableImageView mVideoBackground,
      MaterialTextView tvCollection) {
    // _localFieldCount tells the base class how many observable fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollecion = btnCollecion;
    this.btnDesc = btnDesc;
    this.btnDownload = btnDownload;
    this.btnProjection = btnProjection;
    this.btnShare = btnShare;
    this.mEpCategoryList = mEpCategoryList;
    this.mPlayer = mPlayer;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerViewList = mRecyclerViewList;
    this.mSelectionList = mSelectionList;
    this.mVideoBackground = mVideoBackground;
    this.tvCollection = tvCollection;
  }

  /**
   * An implementation must store the movie in mMovie and schedule a rebind so the bound text views
   * follow the new value.
   */
  public abstract void setMovie(@Nullable Movie movie);

  public @Nullable Movie getMovie() {
    return mMovie;
  }

  @NonNull
  public static PlayerActivityOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component here lets callers ignore components entirely.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: root supplies layout parameters,
    // and when attachToRoot is true the new view is added to it.
    return ViewDataBinding.<PlayerActivityOnlineBinding>inflateInternal(inflater, R.layout.player_activity_online, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerActivityOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied.
    return ViewDataBinding.<PlayerActivityOnlineBinding>inflateInternal(inflater, R.layout.player_activity_online, null, false, component);
  }

  public static PlayerActivityOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerActivityOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from player_activity_online, since the layout id is
    // what selects the binding class.
    return (PlayerActivityOnlineBinding)bind(component, view, R.layout.player_activity_online);
  }
}

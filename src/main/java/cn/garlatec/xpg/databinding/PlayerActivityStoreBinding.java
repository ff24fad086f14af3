/*
 * Declares the bindable Movie and the single player view of the player_activity_store layout,
 * leaving setMovie to a concrete subclass. The subclass passes the player view through the
 * protected constructor. Each static inflate overload ends in inflateInternal with this layout's
 * id, and those without a component pass the default one. bind wraps a view already inflated from
 * that layout.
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
import cn.garlatec.xpg.modules.player.IjkVideoView;

public abstract class PlayerActivityStoreBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setMovie and returned by getMovie; null until set.
   */
  @Bindable
  protected Movie mMovie;

  public final IjkVideoView mPlayer;

  protected PlayerActivityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IjkVideoView mPlayer) {
    // _localFieldCount is the number of observable fields the base class should track.
    super(_bindingComponent, _root, _localFieldCount);
    this.mPlayer = mPlayer;
  }

  /**
   * An implementation must store the movie in mMovie and request a rebind for views bound to it.
   */
  public abstract void setMovie(@Nullable Movie movie);

  public @Nullable Movie getMovie() {
    return mMovie;
  }

  @NonNull
  public static PlayerActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; attachToRoot true adds the inflated view to root, as with
    // LayoutInflater.
    return ViewDataBinding.<PlayerActivityStoreBinding>inflateInternal(inflater, R.layout.player_activity_store, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<PlayerActivityStoreBinding>inflateInternal(inflater, R.layout.player_activity_store, null, false, component);
  }

  public static PlayerActivityStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerActivityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from player_activity_store.
    return (PlayerActivityStoreBinding)bind(component, view, R.layout.player_activity_store);
  }
}

/*
 * Declares typed references to thirteen views of the player_activity_projection layout: the back
 * and search icons, the playback and volume controls, a list, a progress text and a seek bar. The
 * layout binds no variable, so the class only holds views and offers ways to create itself. Each
 * static inflate overload ends in inflateInternal with this layout's id; those without a component
 * argument pass the default component. bind wraps a view already inflated from the same layout.
 */
package cn.garlatec.xpg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.garlatec.xpg.R;

public abstract class PlayerActivityProjectionBinding extends ViewDataBinding {

  public final ImageView btBack;

  public final LinearLayout btBackward;

  public final LinearLayout btForward;

  public final LinearLayout btNext;

  public final LinearLayout btPause;

  public final LinearLayout btPlay;

  public final ImageView btSearch;

  public final LinearLayout btStop;

  public final LinearLayout btVolueDown;

  public final LinearLayout btVolueUp;

  public final RecyclerView mRecyclerView;

  public final TextView mTextProgress;

  public final SeekBar seekbarProgress;

  /**
   * The subclass must pass views in this parameter order; several share the LinearLayout type, so
   * a swapped argument still compiles.
   */
  protected PlayerActivityProjectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btBack, LinearLayout btBackward, LinearLayout btForward,
      LinearLayout btNext, LinearLayout btPause, LinearLayout btPlay, ImageView btSearch,
      LinearLayout btStop, LinearLayout btVolueDown, LinearLayout btVolueUp,
      RecyclerView mRecyclerView, TextView mTextProgress, SeekBar seekbarProgress) {
    // _localFieldCount is the number of observable fields the base class tracks; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btBackward = btBackward;
    this.btForward = btForward;
    this.btNext = btNext;
    this.btPause = btPause;
    this.btPlay = btPlay;
    this.btSearch = btSearch;
    this.btStop = btStop;
    this.btVolueDown = btVolueDown;
    this.btVolueUp = btVolueUp;
    this.mRecyclerView = mRecyclerView;
    this.mTextProgress = mTextProgress;
    this.seekbarProgress = seekbarProgress;
  }

  @NonNull
  public static PlayerActivityProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that pass no component get DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot true adds the inflated view to root, as
    // with LayoutInflater.
    return ViewDataBinding.<PlayerActivityProjectionBinding>inflateInternal(inflater, R.layout.player_activity_projection, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerActivityProjectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerActivityProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<PlayerActivityProjectionBinding>inflateInternal(inflater, R.layout.player_activity_projection, null, false, component);
  }

  public static PlayerActivityProjectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerActivityProjectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from player_activity_projection, whose
    // layout id selects the binding class.
    return (PlayerActivityProjectionBinding)bind(component, view, R.layout.player_activity_projection);
  }
}

/*
 * Fills a movie row. When the Movie changes, it reads pic, name and updateState and pushes them
 * into ivCover through ImageExtKt.loadUrl, the text view in slot 3 and tvState. setMovie sets
 * dirty bit 0x1 and requests a rebind. executeBindings clears the flags under the lock and writes
 * all three views if bit 0x1 or the full-refresh bit 0x4 is set. A null movie leaves all three
 * strings null, so the views receive null values instead of keeping earlier data.
 */
package cn.garlatec.xpg.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.modules.common.model.Movie;

@SuppressWarnings("unchecked")
public class CommonItemMovieBindingImpl extends CommonItemMovieBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, mapBindings locates all four slots from view tags alone.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView3;

  public CommonItemMovieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root LinearLayout 0, cover 1, state button 2, name text 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CommonItemMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[0]
      , (com.google.android.material.button.MaterialButton) bindings[2]
      );
    this.ivCover.setTag(null);
    this.llCover.setTag(null);
    // Slot 3 has no public field in the base class, so it is held here for executeBindings to
    // write to.
    this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvState.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first pass writes every view, even before setMovie is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone matches the 0x5 mask, so the next pass writes all three views.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the movie id and 1 the activity id. Any other id returns false.
    if (5 == variableId) {
      setMovie((Movie) variable);
    }
    else if (1 == variableId) {
      setActivity((Activity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMovie(@Nullable Movie Movie) {
    this.mMovie = Movie;
        synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setActivity(@Nullable Activity Activity) {
    // Stores the activity without touching mDirtyFlags or requesting a rebind, so executeBindings
    // sees no change from this call.
    this.mActivity = Activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Snapshot of the field taken after the flags were cleared. A setMovie that runs concurrently
    // sets bit 0x1 again and causes another pass.
    cn.garlatec.xpg.modules.common.model.Movie movie = mMovie;
    java.lang.String moviePic = null;
    java.lang.String movieUpdateState = null;
    java.lang.String movieName = null;

    if ((dirtyFlags & 0x5L) != 0) {



        // The null check keeps a cleared row from throwing. With movie null, all three strings
        // stay null.
        if (movie != null) {
            // read movie.pic
            moviePic = movie.getPic();
            // read movie.updateState
            movieUpdateState = movie.getUpdateState();
            // read movie.name
            movieName = movie.getName();
        }
    }
    // Same mask as the reads above. After invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4,
    // which is non-zero, so the views are written.
    if ((dirtyFlags & 0x5L) != 0) {
        cn.garlatec.xpg.modules.common.ext.ImageExtKt.loadUrl(this.ivCover, moviePic, false, 0, 0, false);
        // TextViewBindingAdapter.setText skips the write when the new text equals the current one.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, movieName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, movieUpdateState);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): movie
      flag 1 (0x2L): activity
      flag 2 (0x4L): null
    flag mapping end*/
}

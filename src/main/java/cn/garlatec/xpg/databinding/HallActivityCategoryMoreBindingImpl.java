/*
 * Drives the top list screen's binding over a CoordinatorLayout root, using a three-bit dirty
 * mask: 0x1 for the title, 0x2 for the header image and 0x4 for a full invalidation. Each setter
 * stores its string, ORs its bit in under the lock, notifies listeners and schedules a rebind, and
 * setVariable routes ids 7 and 3 to those setters. executeBindings swaps the mask out under the
 * same lock and updates only the views whose own bit, or the full bit, is set, so the toolbar and
 * the header image refresh independently.
 */
package cn.garlatec.xpg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class HallActivityCategoryMoreBindingImpl extends HallActivityCategoryMoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The header image and the toolbar take slots 1 and 2 through their binding tags, and the four
    // views listed here by id fill slots 3 to 6 of the seven-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.garlatec.xpg.R.id.app_bar, 3);
    sViewsWithIds.put(cn.garlatec.xpg.R.id.toolbar_layout, 4);
    sViewsWithIds.put(cn.garlatec.xpg.R.id.mRecyclerView, 5);
    sViewsWithIds.put(cn.garlatec.xpg.R.id.refreshTop, 6);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public HallActivityCategoryMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HallActivityCategoryMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.appcompat.widget.Toolbar) bindings[2]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
      );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the two views that receive values carry lookup tags, so only their tags are cleared
    // along with the root's.
    this.detailImg.setTag(null);
    this.mToolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (7 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (3 == variableId) {
      setHeaderImage((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setHeaderImage(@Nullable java.lang.String headerImage) {
    this.mHeaderImage = headerImage;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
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
    java.lang.String title = mTitle;
    java.lang.String headerImage = mHeaderImage;
    // 0x5 matches the title bit or a full invalidation: setTitle alone (0x1) or the first pass
    // (0x4) sets the toolbar title, while setHeaderImage alone (0x2) leaves the title untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mToolbar.setTitle(title);
    }
    // An unset header keeps the image that the view shows.
    if ((dirtyFlags & 0x6L) != 0 && headerImage != null) {
      // 0x6 matches the header image bit or a full invalidation; after construction the mask is
      // 0x4, which passes both checks, so the first pass binds both views.
      cn.garlatec.xpg.modules.common.ext.ImageExtKt.loadUrl(this.detailImg, headerImage, false, 0, 0, false);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the more-detail screen. It finds the layout's views, then copies the title
 * into the toolbar and loads the header image URL into detailImg through ImageExtKt.loadUrl. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the flags under the object lock and updates only the views whose bits are
 * set. Bit 0x4 means full refresh: invalidateAll sets it, and both masks include it, so the first
 * pass writes every view.
 */
package cn.garlatec.xpg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;
import cn.garlatec.xpg.modules.common.ext.ImageExtKt;

@SuppressWarnings("unchecked")
public class CommonActivityMoreDetailBindingImpl extends CommonActivityMoreDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 2 are not
    // listed here and are filled from the layout's binding tags instead.
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.toolbar_layout, 4);
    sViewsWithIds.put(R.id.mRecyclerView, 5);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  public CommonActivityMoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, indexes 0 to 5, one past the highest index used in the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CommonActivityMoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.appcompat.widget.Toolbar) bindings[2]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
      );
    // Clears the marker tags that mapBindings used to locate these views.
    this.detailImg.setTag(null);
    this.mToolbar.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view's tag.
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings fills the toolbar and the image even if
    // no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 instead of OR-ing it in drops the single-variable bits. That loses
        // nothing, because 0x4 alone already satisfies both masks in executeBindings.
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
    // 7 and 3 are the variable ids for title and headerImage. Any other id returns false, telling
    // the caller this layout has no such variable.
    if (7 == variableId) {
      setTitle((String) variable);
    }
    else if (3 == variableId) {
      setHeaderImage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Bit 0x1 selects the toolbar update through mask 0x5 in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setHeaderImage(@Nullable String HeaderImage) {
    this.mHeaderImage = HeaderImage;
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
    // Reading and zeroing the flags together under the lock means a setter that runs during this
    // pass sets fresh bits and triggers another pass, instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.String headerImage = mHeaderImage;

    // Mask 0x6 is headerImage (0x2) or full refresh (0x4). For example, after only setTitle the
    // flags are 0x1, and 0x1 & 0x6 = 0, so the image is not reloaded.
    if ((dirtyFlags & 0x6L) != 0) {
      ImageExtKt.loadUrl(this.detailImg, headerImage, false, 0, 0, false);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Mask 0x5 is title (0x1) or full refresh (0x4).
      this.mToolbar.setTitle(title);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): headerImage
      flag 2 (0x4L): null
    flag mapping end*/
}

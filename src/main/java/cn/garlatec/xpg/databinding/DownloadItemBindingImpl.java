/*
 * Binds one download list row, which has a LinearLayout root, to a DownloadItem model and an
 * Activity. Each setter stores its value, sets a dirty bit under the lock (0x1 for the model, 0x2
 * for the activity, 0x4 for a full invalidation), notifies listeners and schedules a rebind. The
 * scheduled pass runs executeBindings, which swaps out the mask. When the model or a full
 * invalidation is pending, it loads the item's image URL into the icon and puts its name in the
 * title.
 */
package cn.garlatec.xpg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class DownloadItemBindingImpl extends DownloadItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views found by id rather than by binding tag get the fixed slots 3 to 6 in the seven-slot
    // array that mapBindings fills. Slot 0 holds the root, and slots 1 and 2 are left for the two
    // tagged views that the row binds.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.garlatec.xpg.R.id.state_tv, 3);
    sViewsWithIds.put(cn.garlatec.xpg.R.id.state_speed, 4);
    sViewsWithIds.put(cn.garlatec.xpg.R.id.update_progress, 5);
    sViewsWithIds.put(cn.garlatec.xpg.R.id.item_control, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DownloadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[6]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ProgressBar) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The icon and title carry binding tags that are used only for lookup; clearing them, like the
    // root's tag, leaves those tags free once the views are found.
    this.itemIcon.setTag(null);
    this.m3u8Title.setTag(null);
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
    if (4 == variableId) {
      setModel((cn.garlatec.xpg.modules.common.model.DownloadItem) variable);
    }
    else if (1 == variableId) {
      setActivity((android.app.Activity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable cn.garlatec.xpg.modules.common.model.DownloadItem model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setActivity(@Nullable android.app.Activity activity) {
    this.mActivity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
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
    cn.garlatec.xpg.modules.common.model.DownloadItem model = mModel;
    // Mask 0x5 covers the model bit and the full-invalidation bit but not the activity bit. A mask
    // of 0x4 or 0x1 rebinds, while 0x2 from setActivity alone does not. A null model skips the
    // update, so the row keeps its previous icon and name.
    if ((dirtyFlags & 0x5L) != 0 && model != null) {
      cn.garlatec.xpg.modules.common.ext.ImageExtKt.loadUrl(this.itemIcon, model.getImgUrl(), false, 0, 0, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.m3u8Title, model.getName());
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

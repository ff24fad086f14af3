/*
 * Concrete binding for hall_item_rank. It maps three tagged views (root, title, recycler) and
 * tracks changes with dirty bits: 0x1 for the model, 0x2 for the activity, 0x4 for invalidate-all.
 * executeBindings takes and clears the bits under the lock, sets the title when the model or
 * invalidate bit is set, and refills the recycler when any bit is set and both values are
 * non-null.
 */
package cn.garlatec.xpg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class HallItemRankBindingImpl extends HallItemRankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No view is looked up by id. All three come from the layout's binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public HallItemRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: 0 is the root, 1 the title, 2 the recycler.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HallItemRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mRecyclerView.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the invalidate-all bit. Both masks in executeBindings include it.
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
    // 4 is the model's id and 1 the activity's. Any other id returns false.
    if (4 == variableId) {
      setModel((cn.garlatec.xpg.modules.ui.model.HallListModel) variable);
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
  public void setModel(@Nullable cn.garlatec.xpg.modules.ui.model.HallListModel model) {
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
      // Only 0x2 is set, so this change alone re-feeds the recycler but leaves the title as it is.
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
      // A setter running during the pass sets fresh bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    cn.garlatec.xpg.modules.ui.model.HallListModel model = mModel;
    android.app.Activity activity = mActivity;
    // 0x5 is the model bit or the invalidate bit. For example, setActivity alone leaves 0x2, and
    // 0x2 & 0x5 is 0, so the title is not reset.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null model clears the title.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, model != null ? model.getTitle() : null);
    }
    // setHorizontallyData requires both values.
    if ((dirtyFlags & 0x7L) != 0 && model != null && activity != null) {
      // Runs on every pass that has any bit set, so a new model or a new activity hands the list
      // over again.
      cn.garlatec.xpg.modules.ui.adapter.HallAdapterKt.setHorizontallyData(this.mRecyclerView, model.getList(), activity);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

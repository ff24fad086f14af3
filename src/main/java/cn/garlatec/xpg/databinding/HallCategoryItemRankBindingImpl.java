/*
 * Concrete binding for hall_category_item_rank. It maps the layout's six views into an array
 * (slots 0 to 4 by their binding tags, slot 5 the collect button by view id), clears those tags,
 * and keeps a long of dirty bits. setModel sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes and zeroes the bits under the lock; when either bit is set, it copies the
 * Movie's pic, name, actor and content into the poster and the three text views.
 */
package cn.garlatec.xpg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class HallCategoryItemRankBindingImpl extends HallCategoryItemRankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // 5 is the array slot for the button. The constructor casts bindings[5] to MaterialButton.
    sViewsWithIds.put(cn.garlatec.xpg.R.id.btn_collecion, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  public HallCategoryItemRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: five tagged views in slots 0 to 4, plus the button in slot 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HallCategoryItemRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 is the collect button and slot 1 the poster. The local field count is 0 because
    // nothing is observed.
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[5]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the binding tags gives each view a null tag again. setRootTag then ties the root to
    // this binding.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.ivCard.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass runs even while the model is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x3 in executeBindings covers this bit together with the model
      // bit.
      mDirtyFlags = 0x2L;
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
    // 4 is the generated id for model. Any other id returns false to report that nothing was set
    // here.
    if (4 == variableId) {
      setModel((cn.garlatec.xpg.modules.common.model.Movie) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable cn.garlatec.xpg.modules.common.model.Movie model) {
    this.mModel = model;
    synchronized(this) {
      // Locked because executeBindings reads and clears the same bits, possibly on another thread.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners hear of id 4 before the rebind is scheduled.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setModel that arrives during the pass sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    cn.garlatec.xpg.modules.common.model.Movie model = mModel;
    java.lang.String modelPic = null;
    java.lang.String modelName = null;
    java.lang.String modelActor = null;
    java.lang.String modelContent = null;
    // 0x3 is the model bit 0x1 or the invalidate bit 0x2.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        modelPic = model.getPic();
        modelName = model.getName();
        // String concatenation, so an actor "A" shows as "主演:A".
        modelActor = "主演:" + model.getActor();
        modelContent = model.getContent();
      }
      // A null URL skips loading, so the poster keeps its previous image.
      if (modelPic != null) {
        cn.garlatec.xpg.modules.common.ext.ImageExtKt.loadUrl(this.ivCard, modelPic, false, 0, 0, false);
      }
      // With a null model, setText receives null for all three texts and clears them.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelActor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelContent);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}

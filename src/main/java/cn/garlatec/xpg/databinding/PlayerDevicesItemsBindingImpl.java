/*
 * Fills a device list item with the device's friendly name and its manufacturer's name, shown in
 * two text views. setModel stores the device, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later snapshots and clears the flags under the lock, then walks the null-safe
 * chain from model to details to friendly name, and from details to manufacturer details to
 * manufacturer. It writes both strings. The flag field starts with every bit set and the
 * constructor resets it to 0x2, so the first pass always writes the views.
 */
package cn.garlatec.xpg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;

import org.fourthline.cling.model.meta.Device;

public class PlayerDevicesItemsBindingImpl extends PlayerDevicesItemsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the button needs an id lookup, at slot 3; slots 1 and 2 are the two text views and slot
    // 0 is the root.
    sViewsWithIds.put(R.id.btn_projection_play, 3);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView1;

  @NonNull
  private final com.google.android.material.textview.MaterialTextView mboundView2;

  public PlayerDevicesItemsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root, the two text views and the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PlayerDevicesItemsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0

        , (com.google.android.material.button.MaterialButton) bindings[3]
    );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means rebind everything; it lies inside the 0x3 mask that executeBindings tests.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 4 is the model; setModel passes the same id to notifyPropertyChanged.
    if (4 == variableId) {
      setModel((Device) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable Device model) {
    this.mModel = model;
    synchronized (this) {
      // The bit is set under the lock before the rebind is requested, so the pending pass sees the
      // new model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing in one locked step means a setModel that lands during this pass sets
      // a fresh bit for another pass, rather than having its bit wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after setModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts are
    // rewritten; a null model, or a null link anywhere in the chain, passes null to the affected
    // views.
    if ((dirtyFlags & 0x3L) != 0) {

      // read model.details
      final org.fourthline.cling.model.meta.DeviceDetails modelDetails = mModel != null ? mModel
          .getDetails() : null;
      // read model.details.friendlyName
      final java.lang.String modelDetailsFriendlyName = modelDetails != null ? modelDetails
          .getFriendlyName() : null;
      // read model.details.manufacturerDetails
      final org.fourthline.cling.model.meta.ManufacturerDetails modelDetailsManufacturerDetails = modelDetails != null ? modelDetails
          .getManufacturerDetails() : null;
      // read model.details.manufacturerDetails.manufacturer
      final java.lang.String modelDetailsManufacturerDetailsManufacturer = modelDetailsManufacturerDetails != null ? modelDetailsManufacturerDetails
          .getManufacturer() : null;

      // Repeats the outer mask test, so it always holds at this point.
      if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1,
            modelDetailsFriendlyName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2,
            modelDetailsManufacturerDetailsManufacturer);
      }
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
  flag mapping end*/
}

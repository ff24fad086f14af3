/*
 * Concrete binding for item_collection_video that copies a Movie's picture, name and update state
 * into the cover image, title and button. Changes are tracked in the bit mask mDirtyFlags:
 * setModel and invalidateAll set bits under a lock and request a rebind. executeBindings later
 * takes and clears the mask in one locked step, then pushes values to the views when bit 0x1
 * (model) or 0x2 (full refresh) is set. The constructor maps the inflated hierarchy into a
 * six-slot array, assigns the fields, then calls invalidateAll so the first pass fills every view.
 */
package cn.garlatec.xpg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCollectionVideoBindingImpl extends ItemCollectionVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garlatec.xpg.R.id.fl_cover, 4);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.tv_category, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;

    public ItemCollectionVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, matching indices 0 to 5 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCollectionVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, which matches onFieldChange ignoring every change. Slots
        // 4 and 5 come from sViewsWithIds; slots 1 and 3 are the bound image and title.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags on the bound views are cleared once they are mapped, and setRootTag then marks root
        // with this binding.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending model bit is replaced by 0x2.
                // executeBindings treats both bits alike because its mask is 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the all-ones starting value that exists before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id that setModel passes to notifyPropertyChanged. Other ids return false,
        // and an object that is not a Movie throws ClassCastException.
        if (4 == variableId) {
            setModel((cn.garlatec.xpg.modules.common.model.Movie) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.garlatec.xpg.modules.common.model.Movie Model) {
        // The field is written before the flag is set, so the rebind reads the new model. A null
        // model is accepted and sends null values to the views.
        this.mModel = Model;
        synchronized(this) {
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
        // Copying and zeroing under the lock means a setModel that arrives during this pass leaves
        // a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelUpdateState = null;
        cn.garlatec.xpg.modules.common.model.Movie model = mModel;
        java.lang.String modelPic = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, modelName, modelUpdateState and modelPic stay null, and those
                // nulls are still pushed to the views below.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.updateState
                    modelUpdateState = model.getUpdateState();
                    // read model.pic
                    modelPic = model.getPic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only ivCover, mboundView2 and tvTitle are written here; flCover and tvCategory are
            // never touched by the binding.
            cn.garlatec.xpg.modules.common.ext.ImageExtKt.loadUrl(this.ivCover, modelPic, false, 0.0f, 0.0f, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelUpdateState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

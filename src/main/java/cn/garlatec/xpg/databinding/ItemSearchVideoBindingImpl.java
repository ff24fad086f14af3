/*
 * Concrete binding for item_search_video that fills the cover, the title, the description text and
 * a subtitle built from a Movie's area, year and class name. The constructor maps six view slots,
 * clears their tags and calls invalidateAll. After that, setModel and invalidateAll set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings swaps the mask for zero, reads
 * the model once, and writes the image view and all three text views whenever bit 0x1 or 0x2 is
 * set.
 */
package cn.garlatec.xpg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchVideoBindingImpl extends ItemSearchVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btn_collecion has an id but no expression, so it takes slot 5, after the five slots used
        // by bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garlatec.xpg.R.id.btn_collecion, 5);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemSearchVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 4 hold views with expressions or the root, and index 5 holds
        // btn_collecion.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivCard is slot 0, the same view passed as root. The title is slot 2, the subtitle slot
        // 3, and slot 4 is kept privately as mboundView4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivCard.setTag(null);
        this.ivCover.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSub.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than ORing into it; either bit still falls inside
                // the 0x3 mask that executeBindings checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 matches the id that setModel passes to notifyPropertyChanged. Any other id returns
        // false, and a non-Movie object throws ClassCastException.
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
        // The model is stored before the bit is set, so the rebind that follows sees the new
        // value; null is allowed.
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
        // Taking and zeroing the mask in one locked step keeps a setModel that happens mid-pass
        // from being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContent = null;
        java.lang.String modelArea = null;
        java.lang.String modelClassName = null;
        java.lang.String modelName = null;
        java.lang.String modelPic = null;
        cn.garlatec.xpg.modules.common.model.Movie model = mModel;
        int modelYear = 0;
        java.lang.String modelSub = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the strings stay null and modelYear stays 0.
                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                    // read model.pic
                    modelPic = model.getPic();
                    // read model.area
                    modelArea = model.getArea();
                    // read model.className
                    modelClassName = model.getClassName();
                    // read model.name
                    modelName = model.getName();
                    // read model.year
                    modelYear = model.getYear();
                }


                // read model.area + " / " + model.year + " / " + model.className
                modelSub = modelArea + " / " + modelYear + " / " + modelClassName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // btnCollecion is never written here; only the image and three text views change.
            cn.garlatec.xpg.modules.common.ext.ImageExtKt.loadUrl(this.ivCover, modelPic, false, 0.0f, 0.0f, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSub, modelSub);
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

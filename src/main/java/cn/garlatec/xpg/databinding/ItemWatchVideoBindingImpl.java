/*
 * Binds a MovieWatch model to a list-item layout showing a cover image, a title and a watched-time
 * button. The constructor walks the inflated view tree into a six-slot array and hands the named
 * views to the superclass. It keeps the root and the button itself, then schedules the first bind.
 * setModel stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings later takes
 * and clears mDirtyFlags under the lock, reads picture, name and watched time, and pushes them
 * into the views. The dirty-flag long is the only state shared between the setter and the bind
 * pass.
 */
package cn.garlatec.xpg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.modules.common.util.DateUtils;

public class ItemWatchVideoBindingImpl extends ItemWatchVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions take slots 4 and 5, after slots 0 to 3,
        // which hold the root and the views with expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garlatec.xpg.R.id.fl_cover, 4);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.tv_category, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;

    public ItemWatchVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the total slot count (0 to 5); mapBindings fills the array by walking root, and the
        // private constructor below reads the slots back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWatchVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags left on the views for mapping are cleared once the views are captured.
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Scheduling a bind here fills the views before setModel is ever called; with no model
        // they get a null picture, a null title and a time formatted from 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". executeBindings tests mask 0x3, so either
                // this bit or the model bit 0x1 triggers the same full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones start value of
            // mDirtyFlags before the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the model's variable id; any other id returns false so the caller learns the
        // variable was not handled here.
        if (4 == variableId) {
            setModel((cn.garlatec.xpg.modules.common.model.MovieWatch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cn.garlatec.xpg.modules.common.model.MovieWatch Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are notified first; the view update itself waits for the
        // scheduled executeBindings.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the same lock the setters use, so a setModel
            // that arrives during this pass sets a fresh bit and gets its own rebind instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.garlatec.xpg.modules.common.model.MovieWatch model = mModel;
        java.lang.String modelPic = null;
        long modelWatched = 0;
        java.lang.String modelName = null;
        java.lang.String stringFormatInt5302DateUtilsINSTANCEFormatDateMsByMSModelWatched = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, modelPic and modelName stay null and modelWatched stays 0,
                // and all three still flow into the views below.
                if (model != null) {
                    // read model.watched
                    modelWatched = model.getWatched();
                    // read model.pic
                    modelPic = model.getPic();
                    // read model.name
                    modelName = model.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                    // read 已看 + DateUtils.INSTANCE.formatDateMsByMS(model.watched)
                    stringFormatInt5302DateUtilsINSTANCEFormatDateMsByMSModelWatched = "已看 " + DateUtils.INSTANCE.formatDateMsByMS(modelWatched);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture URL, possibly null, goes to the image loader with fixed extra arguments;
            // both text views get their strings through the setText adapter.
            cn.garlatec.xpg.modules.common.ext.ImageExtKt.loadUrl(this.ivCover, modelPic, false, 0.0F, 0.0F, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringFormatInt5302DateUtilsINSTANCEFormatDateMsByMSModelWatched);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

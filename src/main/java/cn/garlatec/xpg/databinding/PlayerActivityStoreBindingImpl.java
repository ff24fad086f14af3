/*
 * Binds a layout whose root FrameLayout holds an IjkVideoView, and accepts a movie variable that
 * no view reads. The constructor maps the layout's views into a two-slot array, passes the video
 * view to the superclass, then marks the binding dirty and requests a rebind. executeBindings only
 * clears the dirty flags, so nothing in the layout changes when the movie changes.
 */
package cn.garlatec.xpg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;

public class PlayerActivityStoreBindingImpl extends PlayerActivityStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array is the video view; slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.ijk_video_store, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PlayerActivityStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: the root plus the video view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PlayerActivityStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.garlatec.xpg.modules.player.IjkVideoView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set, because setMovie raises no flag of its own.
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
        // Variable id 5 goes to setMovie; any other id returns false, so the caller learns that
        // this binding did not take the variable.
        if (5 == variableId) {
            setMovie((cn.garlatec.xpg.modules.common.model.Movie) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMovie(@Nullable cn.garlatec.xpg.modules.common.model.Movie Movie) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mMovie = Movie;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

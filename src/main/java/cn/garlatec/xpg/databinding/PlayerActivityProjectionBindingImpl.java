/*
 * Fills PlayerActivityProjectionBinding's views from a 14-slot array built by walking the layout's
 * tree. Slot 0 is the root and slots 1 to 13 are the views located by id. Because the layout has
 * no variables and no expressions, the dirty flag only records that a bind was requested.
 * executeBindings simply clears it without touching any view.
 */
package cn.garlatec.xpg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlayerActivityProjectionBindingImpl extends PlayerActivityProjectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 must match the indices the private constructor reads; the superclass order
        // differs from slot order, with btPlay in slot 6 and btPause in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garlatec.xpg.R.id.bt_back, 1);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.bt_search, 2);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.mRecyclerView, 3);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.mTextProgress, 4);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.seekbar_progress, 5);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.bt_play, 6);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.bt_pause, 7);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.bt_backward, 8);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.bt_forward, 9);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.bt_next, 10);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.bt_volue_down, 11);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.bt_volue_up, 12);
        sViewsWithIds.put(cn.garlatec.xpg.R.id.bt_stop, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PlayerActivityProjectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root in slot 0 plus the thirteen id-located views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PlayerActivityProjectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a mapping tag to clear; the other views are found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there is nothing but "rebind requested" to record.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a bind was requested and executeBindings has not yet cleared it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here, whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so nothing changes in response.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, the bind pass only resets the flag so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for item_list_share that fills three TextViews from a UserRefer. It shows the
 * referee name as it is, the reward days as a string, and the update time, held in seconds, scaled
 * to milliseconds and formatted through DateUtils. Dirty bits in mDirtyFlags record what changed:
 * setRefer and invalidateAll set them under a lock and request a rebind, and executeBindings takes
 * and clears them together. The Activity variable is stored but is read by nothing in
 * executeBindings, so setting it triggers no refresh.
 */
package cn.garlatec.xpg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemListShareBindingImpl extends ItemListShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are added, so all four slots come from views that carry bindings.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemListShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0 and the three TextViews at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: reward days come from slot 3 and update time from
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtRefereename.setTag(null);
        this.txtRewarddays.setTag(null);
        this.txtUpdatetime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. executeBindings checks the mask 0x5, which covers
                // this bit and the refer bit 0x1.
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
        // Id 6 routes to setRefer and id 1 to setActivity; any other id returns false, and an
        // object of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setRefer((cn.garlatec.xpg.modules.common.model.UserRefer) variable);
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
    public void setRefer(@Nullable cn.garlatec.xpg.modules.common.model.UserRefer Refer) {
        this.mRefer = Refer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * This setter only stores the reference, with no dirty bit, no notifyPropertyChanged and no
     * rebind, so bit 0x2 in the mapping is never set.
     */
    @Override
    public void setActivity(@Nullable android.app.Activity Activity) {
        this.mActivity = Activity;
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
        java.lang.String javaLangStringValueOfReferRewarddays = null;
        java.lang.String data = null;
        cn.garlatec.xpg.modules.common.model.UserRefer refer = mRefer;
        int referRewarddays = 0;
        int referUpdatetime = 0;
        java.lang.String referRefereename = null;

        // Bit 0x2 is outside this mask, so only a refer change or a full invalidate recomputes the
        // texts.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null refer leaves rewarddays and updatetime at 0 and the name null, so the
                // views get "0", whatever the formatter makes of 0 ms, and null.
                if (refer != null) {
                    // read refer.rewarddays
                    referRewarddays = refer.getRewarddays();
                    // read refer.updatetime
                    referUpdatetime = refer.getUpdatetime();
                    // read refer.refereename
                    referRefereename = refer.getRefereename();
                }


                // read String.valueOf(refer.rewarddays)
                javaLangStringValueOfReferRewarddays = java.lang.String.valueOf(referRewarddays);
                // read DateUtils.INSTANCE.formatDateMsByYMDHM((long)refer.updatetime * 1000L)
                data = cn.garlatec.xpg.modules.common.util.DateUtils.INSTANCE.formatDateMsByYMDHM((long)referUpdatetime * 1000L);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRefereename, referRefereename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRewarddays, javaLangStringValueOfReferRewarddays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUpdatetime, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refer
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}

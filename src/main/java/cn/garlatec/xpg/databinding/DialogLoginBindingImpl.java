/*
 * Binds dialog_login without any expressions. It finds the nine views by id and tag and hands
 * eight of them to the base class. The Activity setter only stores the value, and executeBindings
 * only clears the dirty flags, so a rebind changes no view. The flag bookkeeping still runs, so
 * hasPendingBindings reports true from construction until the first executeBindings pass.
 */
package cn.garlatec.xpg.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.garlatec.xpg.R;

@SuppressWarnings("unchecked")
public class DialogLoginBindingImpl extends DialogLoginBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids map to slots 1 to 8 of the bindings array. Slot 0, the root LinearLayout, is found from
    // its tag.
    sViewsWithIds.put(R.id.m_title, 1);
    sViewsWithIds.put(R.id.btn_login_one, 3);
    sViewsWithIds.put(R.id.btn_login_other, 4);
    sViewsWithIds.put(R.id.other, 5);
    sViewsWithIds.put(R.id.iv_wechat, 6);
    sViewsWithIds.put(R.id.iv_sina, 7);
    sViewsWithIds.put(R.id.iv_qq, 8);
    sViewsWithIds.put(R.id.tvCancel, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: slot 0 for the root and slots 1 to 8 from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not the slot numbers. For example,
    // btnLoginOne is slot 3 but is passed first.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.TextView) bindings[1]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the full-refresh flag so hasPendingBindings is true until a pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit here, because only one variable bit (0x1) exists.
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
    // 1 is the activity id. Any other id returns false.
    if (1 == variableId) {
      setActivity((Activity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable Activity Activity) {
    // No dirty bit or rebind follows, so no view reacts to this value.
    this.mActivity = Activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view depends on a variable, so a pass only resets the flags, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/
}

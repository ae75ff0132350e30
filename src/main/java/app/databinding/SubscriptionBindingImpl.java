/*
 * Builds a SubscriptionBinding from an inflated LinearLayout root. The static block numbers five
 * view IDs 1 to 5, and mapBindings collects them and the root into a 6-slot array. The long
 * constructor casts each slot into the parent's fields, then clears the root's tag and marks the
 * binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dortenia.surevpn.R;

public class SubscriptionBindingImpl extends SubscriptionBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot order differs from argument order: yearly_vip is slot 3 but the last argument, while
    // btn_restore, slot 5, is the third.
    sViewsWithIds.put(R.id.back_btn, 1);
    sViewsWithIds.put(R.id.all_title, 2);
    sViewsWithIds.put(R.id.yearly_vip, 3);
    sViewsWithIds.put(R.id.monthly_vip, 4);
    sViewsWithIds.put(R.id.btn_restore, 5);
  }

  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1;

  public SubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0 plus the five IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public SubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose class does not match its cast throws ClassCastException during construction,
    // for example a non-RelativeLayout under monthly_vip.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
        (android.widget.ImageView) bindings[1],
        (android.widget.RelativeLayout) bindings[5],
        (android.widget.RelativeLayout) bindings[4],
        (android.widget.RelativeLayout) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Clears the dirty flags; this layout has no bound expressions to evaluate.
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  // Reports whether any dirty flag is still set.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  // The layout declares no variables and observes no fields.
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

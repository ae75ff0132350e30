package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dortenia.surevpn.R;

public class RateDialogBindingImpl extends RateDialogBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // rate_now is slot 1 and rate_later is slot 2. The constructor passes slot 2 first because the
    // superclass takes rateLaterButton first.
    sViewsWithIds.put(R.id.rate_now, 1);
    sViewsWithIds.put(R.id.rate_later, 2);
  }

  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1;

  public RateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The size of 3 is the root at slot 0 plus the two buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public RateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[1]);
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
    // The flag is written under the same lock that executeBindings() and hasPendingBindings() use, so no reader sees a
    // half-written long.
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

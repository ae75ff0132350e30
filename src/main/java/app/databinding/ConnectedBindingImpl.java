/*
 * Wraps an inflated layout whose root is a RelativeLayout in a binding with typed view fields. The
 * static block gives view IDs slot numbers, mapBindings fills a 9-slot array from the root, and
 * the second constructor casts each slot into the superclass. After construction, only mDirtyFlags
 * changes, and only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dortenia.surevpn.R;

public class ConnectedBindingImpl extends ActivityNetworkBoosterBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root and slot 1 has no entry here, so numbering starts at 2. For example,
    // connect_btn lands in bindings[2], which the constructor casts to ImageView.
    sViewsWithIds.put(R.id.connect_btn, 2);
    sViewsWithIds.put(R.id.congrats, 3);
    sViewsWithIds.put(R.id.count_network_booster, 4);
    sViewsWithIds.put(R.id.value_booster, 5);
    sViewsWithIds.put(R.id.btn_another, 6);
    sViewsWithIds.put(R.id.speed_test, 7);
    sViewsWithIds.put(R.id.network_protector, 8);
  }

  public final android.widget.RelativeLayout rootLayout;

  public long mDirtyFlags = -1;

  public ConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Nine slots cover indices 0 to 8, and 8 is the highest slot listed above (network_protector).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast throws ClassCastException if the layout's view in that slot has a different class.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[6],
        (android.widget.TextView) bindings[3],
        (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[4],
        (android.widget.LinearLayout) bindings[8],
        (android.widget.LinearLayout) bindings[7],
        (android.widget.LinearLayout) bindings[1],
        (android.widget.TextView) bindings[5]);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1, so hasPendingBindings() reports true until the first
    // executeBindings().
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

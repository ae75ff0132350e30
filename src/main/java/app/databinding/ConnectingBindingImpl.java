/*
 * Builds the concrete ConnectingBinding from an inflated root. The static block gives view IDs
 * fixed slots, and mapBindings gathers the views into a 13-slot array. The long constructor then
 * casts the slots into the abstract class's fields, clears two tags and marks the binding dirty.
 * The layout has no variables, so the remaining methods only set, clear or read mDirtyFlags under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dortenia.surevpn.R;

public class ConnectingBindingImpl extends ConnectingBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 (the root) and 1 (linearLayout1) have no ID entry here, so the IDs take slots 2 to
    // 12. checking_dns, at slot 12, becomes the first view argument.
    sViewsWithIds.put(R.id.green_sign, 2);
    sViewsWithIds.put(R.id.done_sign, 3);
    sViewsWithIds.put(R.id.connect_btn, 4);
    sViewsWithIds.put(R.id.wifi_img, 5);
    sViewsWithIds.put(R.id.scan_line, 6);
    sViewsWithIds.put(R.id.wifi_ssid, 7);
    sViewsWithIds.put(R.id.checking_ssl_certificate, 8);
    sViewsWithIds.put(R.id.checking_network_reading, 9);
    sViewsWithIds.put(R.id.realtime_protection, 10);
    sViewsWithIds.put(R.id.smart_lock_enable, 11);
    sViewsWithIds.put(R.id.checking_dns, 12);
  }

  public final android.widget.RelativeLayout mboundView0;

  /**
   * Any nonzero value means a rebind is pending; the constructor's call to invalidateAll()
   * replaces the initial -1 with 1.
   */
  public long mDirtyFlags = -1;

  public ConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 13 gives indices 0 to 12, which matches the highest slot above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[12],
        (android.widget.ImageView) bindings[9],
        (android.widget.ImageView) bindings[8],
        (android.widget.FrameLayout) bindings[4],
        (android.widget.ImageView) bindings[3],
        (android.widget.RelativeLayout) bindings[2],
        (android.widget.LinearLayout) bindings[1],
        (android.widget.ImageView) bindings[10],
        (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[11],
        (android.widget.ImageView) bindings[5],
        (android.widget.TextView) bindings[7]);
    // linearLayout1 and the root are the only views whose tags the constructor clears; it leaves
    // the other views' tags as they were.
    this.linearLayout1.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
    // The flag is set under the lock shared with executeBindings() and hasPendingBindings(), so no reader sees a torn long.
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

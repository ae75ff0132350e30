/*
 * Binds an inflated RelativeLayout root to the view fields of its superclass. The static block
 * gives eight view IDs slots 2 to 9, and mapBindings fills a 10-slot array. The long constructor
 * casts the slots into the superclass constructor, clears the tags of linearLayout1 and the root,
 * and marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dortenia.surevpn.R;

public class WifiScanBindingImpl extends ActivitySignalBoosterBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 2: slot 0 is the root, and slot 1, which has no ID entry, is read as the
    // LinearLayout argument.
    sViewsWithIds.put(R.id.green_sign, 2);
    sViewsWithIds.put(R.id.done_sign, 3);
    sViewsWithIds.put(R.id.connect_btn, 4);
    sViewsWithIds.put(R.id.animation_wifi, 5);
    sViewsWithIds.put(R.id.wifi_ssid, 6);
    sViewsWithIds.put(R.id.checking_ssl_certificate, 7);
    sViewsWithIds.put(R.id.checking_network_reading, 8);
    sViewsWithIds.put(R.id.realtime_protection, 9);
  }

  public final android.widget.RelativeLayout mboundView0;

  public long mDirtyFlags = -1;

  public WifiScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Ten slots cover indices 0 to 9; realtime_protection holds the highest.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public WifiScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // animation_wifi, in slot 5, is passed first as an ImageView; a view of a different class
    // there throws ClassCastException.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[7],
        (android.widget.FrameLayout) bindings[4],
        (android.widget.ImageView) bindings[3],
        (android.widget.RelativeLayout) bindings[2],
        (android.widget.LinearLayout) bindings[1],
        (android.widget.ImageView) bindings[9],
        (android.widget.TextView) bindings[6]);
    this.linearLayout1.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 1 after the tags are cleared, so hasPendingBindings() stays true until
    // executeBindings() runs.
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

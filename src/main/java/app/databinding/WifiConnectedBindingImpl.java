/*
 * Creates a WifiConnectedBinding from an inflated LinearLayout root. The static block gives eleven
 * view IDs slots 1 to 11, and mapBindings fills a 12-slot array from the root. The long
 * constructor casts each slot to the type the parent expects. With no variables or observed
 * fields, the remaining methods only set, clear and read mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dortenia.surevpn.R;

public class WifiConnectedBindingImpl extends WifiConnectedBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // image_data takes slot 1, which is cast to RelativeLayout and stored as imageData;
    // single_line, at slot 7, is cast only to View.
    sViewsWithIds.put(R.id.image_data, 1);
    sViewsWithIds.put(R.id.wifi_p, 2);
    sViewsWithIds.put(R.id.wifi_p_n, 3);
    sViewsWithIds.put(R.id.wifi_protected, 4);
    sViewsWithIds.put(R.id.message_unprotected, 5);
    sViewsWithIds.put(R.id.btn_secure_wifi, 6);
    sViewsWithIds.put(R.id.single_line, 7);
    sViewsWithIds.put(R.id.btn_another, 8);
    sViewsWithIds.put(R.id.wifi_ssid_name, 9);
    sViewsWithIds.put(R.id.txt_ip_address, 10);
    sViewsWithIds.put(R.id.txt_link_speed, 11);
  }

  public final android.widget.LinearLayout mboundView0;

  /**
   * Starting at -1 leaves every flag set until executeBindings() clears them.
   */
  public long mDirtyFlags = -1;

  public WifiConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Twelve slots cover the root at 0 and the eleven IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public WifiConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes views in field order, so the slots arrive in this order: 8, 6, 1, 5, 7, 10,
    // 11, 2, 3, 4, 9.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[8],
        (android.widget.TextView) bindings[6],
        (android.widget.RelativeLayout) bindings[1],
        (android.widget.TextView) bindings[5],
        (android.view.View) bindings[7],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[11],
        (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[9]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 1; both values count as pending for hasPendingBindings().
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

  /**
   * Returns false because the 0 local field count means no observable field is registered.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

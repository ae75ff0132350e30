/*
 * Creates an OnboardingPagerBinding from an inflated RelativeLayout root. The static block numbers
 * six view IDs 1 to 6, mapBindings gathers them plus the root into a 7-slot array, and the long
 * constructor casts and forwards them. There are no variables, so mDirtyFlags, guarded by the
 * instance lock, is the only state that changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dortenia.surevpn.R;

public class OnboardingPagerBindingImpl extends OnboardingPagerBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The tabs ID fills slot 2, which is cast to TabLayout and stored as tabLayout.
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.tabs, 2);
    sViewsWithIds.put(R.id.first_page, 3);
    sViewsWithIds.put(R.id.layout_bottom, 4);
    sViewsWithIds.put(R.id.accept_continue, 5);
    sViewsWithIds.put(R.id.text_policy, 6);
  }

  public final android.widget.RelativeLayout mboundView0;

  public long mDirtyFlags = -1;

  public OnboardingPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 for the root plus the six IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public OnboardingPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[3],
        (android.widget.LinearLayout) bindings[4],
        (com.google.android.material.tabs.TabLayout) bindings[2],
        (android.widget.TextView) bindings[6],
        (androidx.viewpager.widget.ViewPager) bindings[1]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, once every field is set; it sets mDirtyFlags to 1 and requests a rebind.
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
   * Always returns false, since the 0 passed as the local field count means no fields are
   * observed.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

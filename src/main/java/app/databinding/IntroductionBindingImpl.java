/*
 * Turns an inflated layout rooted in a ConstraintLayout into an IntroductionBinding. The static
 * block gives view IDs slots 1 to 12, mapBindings fills a 13-slot array from the root, and the
 * second constructor casts each slot into the abstract class's fields. The dirty flag is the only
 * mutable state, and it is set, cleared and read under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dortenia.surevpn.R;

public class IntroductionBindingImpl extends IntroductionBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbering starts at 1 because slot 0 is the root. For example, loading_spinner in slot 1 is
    // cast to RelativeLayout and stored as loadingSpinnerLayout.
    sViewsWithIds.put(R.id.loading_spinner, 1);
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.close_button_alternate, 3);
    sViewsWithIds.put(R.id.viewPager, 4);
    sViewsWithIds.put(R.id.forty_guideline, 5);
    sViewsWithIds.put(R.id.tab_layout, 6);
    sViewsWithIds.put(R.id.onboarding_price, 7);
    sViewsWithIds.put(R.id.try_and_subscribe, 8);
    sViewsWithIds.put(R.id.restore_purchase, 9);
    sViewsWithIds.put(R.id.dot, 10);
    sViewsWithIds.put(R.id.terms_conditions, 11);
    sViewsWithIds.put(R.id.sub_precaution, 12);
  }

  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1;

  public IntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Thirteen slots hold the root plus the twelve IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public IntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[3],
        (android.widget.TextView) bindings[10],
        (androidx.constraintlayout.widget.Guideline) bindings[5],
        (android.widget.RelativeLayout) bindings[1],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[12],
        (com.google.android.material.tabs.TabLayout) bindings[6],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[8],
        (androidx.viewpager.widget.ViewPager) bindings[4]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is set to a fixed string instead of being cleared, and the constructor
    // touches no other view's tag.
    this.mboundView0.setTag("layout/activity_introduction");
    setRootTag(root);
    // Sets mDirtyFlags from -1 to 1; either value makes hasPendingBindings() return true.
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
   * No fields are observed, so every change notification is reported as unhandled.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

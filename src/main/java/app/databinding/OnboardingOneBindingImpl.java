package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.dortenia.surevpn.R;

public class OnboardingOneBindingImpl extends OnboardingOneBinding {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_guideline, 1);
    sViewsWithIds.put(R.id.one_image, 2);
    sViewsWithIds.put(R.id.one_title, 3);
    sViewsWithIds.put(R.id.one_description, 4);
  }

  /**
   * A value of -1 sets every bit, so the binding counts as dirty until executeBindings() clears it.
   */
  public long mDirtyFlags = -1;

  public OnboardingOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The array size of 5 holds the root at slot 0 plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public OnboardingOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // rootLayout is the root at bindings[0], not an entry from the id map.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[3]);
    this.rootLayout.setTag(null);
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

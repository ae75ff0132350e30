package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings whose layouts declare no variables and no expressions. The
 * root's layout tag is cleared and the binding is attached to the root here; subclasses only keep
 * their views.
 */
public abstract class StaticLayoutBinding extends ViewDataBinding {
  public long mDirtyFlags = -1;

  public StaticLayoutBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Clears the dirty flags; there are no bound expressions to evaluate.
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Holds five final view references, including the ConstraintLayout root itself as rootLayout. Each
 * is set once after the component, root and local field count are handed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingOneBinding extends ViewDataBinding {
  public final Guideline imageGuideline;

  /**
   * rootLayout is the same view as the binding's root, since OnboardingOneBindingImpl passes
   * bindings[0] for it.
   */
  public final ConstraintLayout rootLayout;

  public final TextView oneDescription;

  public final ImageView oneImage;

  public final TextView oneTitle;

  public OnboardingOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline imageGuideline, ConstraintLayout rootLayout, TextView oneDescription,
      ImageView oneImage, TextView oneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGuideline = imageGuideline;
    this.rootLayout = rootLayout;
    this.oneDescription = oneDescription;
    this.oneImage = oneImage;
    this.oneTitle = oneTitle;
  }
}

/*
 * Abstract holder that keeps the first intro slide's image view; root handling is left to
 * StaticLayoutBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Views of the first intro slide.
 */
public abstract class FragmentSlideOneBinding extends StaticLayoutBinding {
  public final ImageView slideImage;

  public FragmentSlideOneBinding(Object _bindingComponent, View _root, ImageView slideImage) {
    super(_bindingComponent, _root);
    this.slideImage = slideImage;
  }
}

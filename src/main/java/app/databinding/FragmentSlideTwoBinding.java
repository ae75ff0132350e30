package app.databinding;

import android.view.View;

/**
 * The second intro slide; no view of it is used by name.
 */
public abstract class FragmentSlideTwoBinding extends StaticLayoutBinding {
  public FragmentSlideTwoBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }
}

/*
 * Abstract holder for the recommended servers page. A subclass locates an animation container and
 * the list, and the constructor keeps both, leaving root tagging and rebinding to
 * StaticLayoutBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the recommended server list.
 */
public abstract class FragmentRecommendedServersBinding extends StaticLayoutBinding {
  public final RelativeLayout animationLayout;

  public final RecyclerView recyclerView;

  public FragmentRecommendedServersBinding(Object _bindingComponent, View _root, RelativeLayout animationLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root);
    this.animationLayout = animationLayout;
    this.recyclerView = recyclerView;
  }
}

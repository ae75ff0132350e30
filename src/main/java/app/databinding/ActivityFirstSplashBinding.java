package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The launch screen; FirstSplashActivity finds its one view by id.
 */
public class ActivityFirstSplashBinding extends StaticLayoutBinding {
  public ActivityFirstSplashBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

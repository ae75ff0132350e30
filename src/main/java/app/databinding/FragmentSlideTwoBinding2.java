/*
 * Concrete binding for the second intro slide; it finds no views and only passes the root to the
 * base.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSlideTwoBinding2 extends FragmentSlideTwoBinding {
  public FragmentSlideTwoBinding2(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}

/*
 * Concrete binding for the first intro slide. mapBindings fills a 2-slot array using the one-entry
 * table, and the image in slot 1 is cast and passed to the base.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dortenia.surevpn.R;

public class FragmentSlideOneBinding2 extends FragmentSlideOneBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.slide_image, 1);
  }

  public FragmentSlideOneBinding2(DataBindingComponent bindingComponent, View root) {
    // 2 slots: index 1 holds the image and no table entry uses index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  public FragmentSlideOneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (android.widget.ImageView) bindings[1]);
  }
}

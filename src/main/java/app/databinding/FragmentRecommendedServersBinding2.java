/*
 * Concrete binding for the recommended servers layout. The table puts the animation layout in slot
 * 1 and the list in slot 2, mapBindings fills a 3-slot array from the root, and both slots are
 * cast and handed to the abstract base.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dortenia.surevpn.R;

public class FragmentRecommendedServersBinding2 extends FragmentRecommendedServersBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animation_layout, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  public FragmentRecommendedServersBinding2(DataBindingComponent bindingComponent, View root) {
    // The count must stay above the top slot number in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  public FragmentRecommendedServersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (android.widget.RelativeLayout) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[2]);
  }
}

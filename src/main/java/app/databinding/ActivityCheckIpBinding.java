/*
 * Holds the one named view of the check IP layout. mapBindings walks the root and fills an array,
 * and the second constructor casts slot 1, the view the table maps to 1, into the field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dortenia.surevpn.R;

/**
 * Views of the check IP screen.
 */
public class ActivityCheckIpBinding extends StaticLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ip_address_view, 1);
  }

  public final TextView ipAddressView;

  public ActivityCheckIpBinding(DataBindingComponent bindingComponent, View root) {
    // The count 2 must exceed the largest slot in the table, which is 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  public ActivityCheckIpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.ipAddressView = (TextView) bindings[1];
  }
}

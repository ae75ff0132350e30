/*
 * Binds the disconnect dialog's two text buttons. mapBindings fills a 3-slot array by the id
 * table, and the second constructor keeps slot 1 as the disconnect button and slot 2 as cancel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dortenia.surevpn.R;

/**
 * Buttons of the disconnect dialog.
 */
public class DisconnectDialogBinding extends StaticLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.disconnect_button, 1);
    sViewsWithIds.put(R.id.cancel_button, 2);
  }

  public final TextView disconnectButton;

  public final TextView cancelButton;

  public DisconnectDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 3 covers the top slot, 2; StaticLayoutBinding handles the dialog's root and its tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  public DisconnectDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.disconnectButton = (TextView) bindings[1];
    this.cancelButton = (TextView) bindings[2];
  }
}

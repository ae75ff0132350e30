/*
 * Gives the speed test result screen typed access to its back button and ten text views. The
 * static table maps each layout id to an array slot. The first constructor has mapBindings fill a
 * 12-slot array from the root, and the second casts each slot into its field, so a slot left empty
 * gives a null field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dortenia.surevpn.R;

/**
 * Views of the speed test result screen.
 */
public class ActivityConnectedVpnInfoBinding extends StaticLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers run from 1 to 11 with no gaps; a new view needs the next number, a larger count
    // below and a matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_btn, 1);
    sViewsWithIds.put(R.id.security_label_view, 2);
    sViewsWithIds.put(R.id.status_view, 3);
    sViewsWithIds.put(R.id.ip_view, 4);
    sViewsWithIds.put(R.id.country_view, 5);
    sViewsWithIds.put(R.id.provider_view, 6);
    sViewsWithIds.put(R.id.protocol_view, 7);
    sViewsWithIds.put(R.id.rating_view, 8);
    sViewsWithIds.put(R.id.download_view, 9);
    sViewsWithIds.put(R.id.upload_view, 10);
    sViewsWithIds.put(R.id.ping_view, 11);
  }

  public final ImageView backButton;

  public final TextView securityLabelView;

  public final TextView statusView;

  public final TextView ipView;

  public final TextView countryView;

  public final TextView providerView;

  public final TextView protocolView;

  public final TextView ratingView;

  public final TextView downloadView;

  public final TextView uploadView;

  public final TextView pingView;

  public ActivityConnectedVpnInfoBinding(DataBindingComponent bindingComponent, View root) {
    // 12 is one more than the largest index in the table, 11; a smaller count would break the
    // mapping when the ping view is stored.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  public ActivityConnectedVpnInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // Each index here must match the one in the table for that id, or a view lands in the wrong
    // field or the cast fails.
    this.backButton = (ImageView) bindings[1];
    this.securityLabelView = (TextView) bindings[2];
    this.statusView = (TextView) bindings[3];
    this.ipView = (TextView) bindings[4];
    this.countryView = (TextView) bindings[5];
    this.providerView = (TextView) bindings[6];
    this.protocolView = (TextView) bindings[7];
    this.ratingView = (TextView) bindings[8];
    this.downloadView = (TextView) bindings[9];
    this.uploadView = (TextView) bindings[10];
    this.pingView = (TextView) bindings[11];
  }
}

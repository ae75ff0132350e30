/*
 * Gives the session detail screen its hour, minute and second counters, a country image, a
 * connection label and two speed views. mapBindings fills an 8-slot array by the id table, and the
 * second constructor takes slots 1 to 7 in table order into typed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dortenia.surevpn.R;

/**
 * Views of the session detail screen.
 */
public class ActivityDetailBinding extends StaticLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hour_view, 1);
    sViewsWithIds.put(R.id.minutes_view, 2);
    sViewsWithIds.put(R.id.second_view, 3);
    sViewsWithIds.put(R.id.country_icon_view, 4);
    sViewsWithIds.put(R.id.connected_view, 5);
    sViewsWithIds.put(R.id.download_speed_view, 6);
    sViewsWithIds.put(R.id.upload_speed_view, 7);
  }

  public final TextView hourView;

  public final TextView minutesView;

  public final TextView secondView;

  public final ImageView countryIconView;

  public final TextView connectedView;

  public final TextView downloadSpeedView;

  public final TextView uploadSpeedView;

  public ActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
    // 8 leaves room for the top index 7; adding a view means a new table entry, a larger count and
    // a new cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  public ActivityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.hourView = (TextView) bindings[1];
    this.minutesView = (TextView) bindings[2];
    this.secondView = (TextView) bindings[3];
    // Slot 4 is the only image, so it is cast to ImageView while every other slot is a TextView.
    this.countryIconView = (ImageView) bindings[4];
    this.connectedView = (TextView) bindings[5];
    this.downloadSpeedView = (TextView) bindings[6];
    this.uploadSpeedView = (TextView) bindings[7];
  }
}

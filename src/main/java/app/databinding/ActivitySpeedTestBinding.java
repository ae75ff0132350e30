/*
 * Builds the speed test screen's binding from a plain layout. The static table gives each of 28
 * view ids a slot from 1 to 28, and mapBindings fills a 29-slot array from the root. The second
 * constructor casts every slot to the type MainScreenBinding's constructor takes and passes them
 * in slot order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dortenia.surevpn.R;

/**
 * The speed test screen: each of the 28 views MainScreenBinding holds has an id of the same name.
 */
public class ActivitySpeedTestBinding extends MainScreenBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids are numbered in the order the parent constructor takes its views, so inserting an entry
    // means renumbering every entry after it and every cast below.
    sViewsWithIds.put(R.id.header_layout, 1);
    sViewsWithIds.put(R.id.bottom_layout, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.icon_image, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
    sViewsWithIds.put(R.id.first_layout, 6);
    sViewsWithIds.put(R.id.second_layout, 7);
    sViewsWithIds.put(R.id.third_layout, 8);
    sViewsWithIds.put(R.id.footer_layout, 9);
    sViewsWithIds.put(R.id.divider_view, 10);
    sViewsWithIds.put(R.id.label_one, 11);
    sViewsWithIds.put(R.id.label_two, 12);
    sViewsWithIds.put(R.id.progress_bar, 13);
    sViewsWithIds.put(R.id.spinner_layout, 14);
    sViewsWithIds.put(R.id.overlay_layout, 15);
    sViewsWithIds.put(R.id.value_one, 16);
    sViewsWithIds.put(R.id.value_two, 17);
    sViewsWithIds.put(R.id.badge_image, 18);
    sViewsWithIds.put(R.id.action_layout, 19);
    sViewsWithIds.put(R.id.action_bar, 20);
    sViewsWithIds.put(R.id.caption_one, 21);
    sViewsWithIds.put(R.id.caption_two, 22);
    sViewsWithIds.put(R.id.caption_three, 23);
    sViewsWithIds.put(R.id.caption_four, 24);
    sViewsWithIds.put(R.id.caption_five, 25);
    sViewsWithIds.put(R.id.caption_six, 26);
    sViewsWithIds.put(R.id.caption_seven, 27);
    sViewsWithIds.put(R.id.caption_eight, 28);
  }

  public ActivitySpeedTestBinding(DataBindingComponent bindingComponent, View root) {
    // 29 is one more than the largest slot, 28, since the table's values index the array directly;
    // no id here uses slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
  }

  public ActivitySpeedTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow slot order and must agree with the view types in the layout. For example,
    // slot 13 must hold a ProgressBar and slot 10 is taken as a plain View, so a type change in
    // the layout shows up here as a ClassCastException when the screen is built.
    super(bindingComponent, root, 0,
        (android.widget.RelativeLayout) bindings[1],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.ImageView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.RelativeLayout) bindings[6],
        (android.widget.RelativeLayout) bindings[7],
        (android.widget.RelativeLayout) bindings[8],
        (android.widget.LinearLayout) bindings[9],
        (android.view.View) bindings[10],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[12],
        (android.widget.ProgressBar) bindings[13],
        (android.widget.RelativeLayout) bindings[14],
        (android.widget.RelativeLayout) bindings[15],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[17],
        (android.widget.ImageView) bindings[18],
        (android.widget.RelativeLayout) bindings[19],
        (android.widget.LinearLayout) bindings[20],
        (android.widget.TextView) bindings[21],
        (android.widget.TextView) bindings[22],
        (android.widget.TextView) bindings[23],
        (android.widget.TextView) bindings[24],
        (android.widget.TextView) bindings[25],
        (android.widget.TextView) bindings[26],
        (android.widget.TextView) bindings[27],
        (android.widget.TextView) bindings[28]);
  }
}

/*
 * Binds the theme choice layout. The table numbers three option rows and their marks from 1 to 6,
 * alternating row then mark. mapBindings fills a 7-slot array, and the second constructor casts
 * odd slots to LinearLayout and even slots to CircleImageView for ThemeChangeBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dortenia.surevpn.R;

public class ActivityThemeChangeBinding extends ThemeChangeBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.default_theme_option, 1);
    sViewsWithIds.put(R.id.default_theme_icon, 2);
    sViewsWithIds.put(R.id.dark_theme_option, 3);
    sViewsWithIds.put(R.id.dark_theme_icon, 4);
    sViewsWithIds.put(R.id.light_theme_option, 5);
    sViewsWithIds.put(R.id.light_theme_icon, 6);
  }

  public ActivityThemeChangeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  public ActivityThemeChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot pairs 1-2, 3-4 and 5-6 go to default, dark and light in that order, matching
    // ThemeChangeBinding's parameter list.
    super(bindingComponent, root,
        (android.widget.LinearLayout) bindings[1],
        (de.hdodenhof.circleimageview.CircleImageView) bindings[2],
        (android.widget.LinearLayout) bindings[3],
        (de.hdodenhof.circleimageview.CircleImageView) bindings[4],
        (android.widget.LinearLayout) bindings[5],
        (de.hdodenhof.circleimageview.CircleImageView) bindings[6]);
  }
}

/*
 * Holds five final views (one TextView, one ImageView and three RelativeLayouts). Each is assigned
 * once after the component, root and local field count are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionBinding extends ViewDataBinding {
  public final TextView allTitle;

  public final ImageView backButton;

  public final RelativeLayout btnRestore;

  public final RelativeLayout monthlyVip;

  public final RelativeLayout yearlyVip;

  /**
   * The three RelativeLayout parameters can be swapped without a compile error;
   * SubscriptionBindingImpl passes slots 5, 4 and 3 for them.
   */
  public SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allTitle, ImageView backButton, RelativeLayout btnRestore,
      RelativeLayout monthlyVip, RelativeLayout yearlyVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allTitle = allTitle;
    this.backButton = backButton;
    this.btnRestore = btnRestore;
    this.monthlyVip = monthlyVip;
    this.yearlyVip = yearlyVip;
  }
}

/*
 * Holds two TextViews that callers read directly. The constructor passes the component, root and
 * local field count to ViewDataBinding, then stores both.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RateDialogBinding extends ViewDataBinding {
  public final TextView rateLaterButton;

  public final TextView rateNowButton;

  public RateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rateLaterButton, TextView rateNowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateLaterButton = rateLaterButton;
    this.rateNowButton = rateNowButton;
  }
}

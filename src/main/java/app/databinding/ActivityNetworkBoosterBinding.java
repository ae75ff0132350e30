/*
 * Abstract holder for the network booster screen's eight views. A subclass finds the views and
 * passes them to the constructor, which stores each in a final field, so the fields never change
 * after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the network booster screen, in the argument order ConnectedBindingImpl passes them.
 */
public abstract class ActivityNetworkBoosterBinding extends ViewDataBinding {
  public final LinearLayout btnAnother;

  public final TextView congrats;

  public final ImageView connectBtn;

  public final TextView countNetworkBooster;

  public final LinearLayout securityCheckButton;

  public final LinearLayout speedTestButton;

  public final LinearLayout contentLayout;

  public final TextView boostPercentText;

  public ActivityNetworkBoosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAnother, TextView congrats, ImageView connectBtn, TextView countNetworkBooster,
      LinearLayout securityCheckButton, LinearLayout speedTestButton, LinearLayout contentLayout,
      TextView boostPercentText) {
    // The local field count goes straight to ViewDataBinding. The views are stored as given, in
    // parameter order, so two views of the same type passed in swapped order land in each other's
    // fields without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnother = btnAnother;
    this.congrats = congrats;
    this.connectBtn = connectBtn;
    this.countNetworkBooster = countNetworkBooster;
    this.securityCheckButton = securityCheckButton;
    this.speedTestButton = speedTestButton;
    this.contentLayout = contentLayout;
    this.boostPercentText = boostPercentText;
  }
}

/*
 * Declares twelve final view references that callers read directly. The constructor first passes
 * the component, root and local field count to ViewDataBinding, then sets each field once in
 * argument order. Subclasses supply the views, and nothing here checks them for null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConnectingBinding extends ViewDataBinding {
  public final ImageView checkingDns;

  public final ImageView checkingNetworkReading;

  public final ImageView checkingSslCertificate;

  public final FrameLayout connectButton;

  public final ImageView doneSign;

  public final RelativeLayout greenSign;

  public final LinearLayout linearLayout1;

  public final ImageView realtimeProtection;

  public final ImageView scanLine;

  public final ImageView smartLockEnable;

  public final ImageView wifiImg;

  public final TextView wifiSsid;

  /**
   * Parameters follow field declaration order, not slot order; ConnectingBindingImpl passes
   * bindings[12] first, for checkingDns. A subclass must match this order position by position,
   * because the argument types alone don't catch swaps among the many ImageView parameters.
   */
  public ConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkingDns, ImageView checkingNetworkReading, ImageView checkingSslCertificate,
      FrameLayout connectButton, ImageView doneSign, RelativeLayout greenSign,
      LinearLayout linearLayout1, ImageView realtimeProtection, ImageView scanLine,
      ImageView smartLockEnable, ImageView wifiImg, TextView wifiSsid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkingDns = checkingDns;
    this.checkingNetworkReading = checkingNetworkReading;
    this.checkingSslCertificate = checkingSslCertificate;
    this.connectButton = connectButton;
    this.doneSign = doneSign;
    this.greenSign = greenSign;
    this.linearLayout1 = linearLayout1;
    this.realtimeProtection = realtimeProtection;
    this.scanLine = scanLine;
    this.smartLockEnable = smartLockEnable;
    this.wifiImg = wifiImg;
    this.wifiSsid = wifiSsid;
  }
}

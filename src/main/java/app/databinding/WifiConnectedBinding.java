/*
 * Declares eleven final view references and stores each once in the constructor, after the
 * component, root and local field count are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WifiConnectedBinding extends ViewDataBinding {
  public final LinearLayout btnAnother;

  public final TextView btnSecureWifi;

  public final RelativeLayout imageData;

  public final TextView messageUnprotected;

  /**
   * singleLine is typed as a plain View, so callers get only View methods unless they cast.
   */
  public final View singleLine;

  public final TextView txtIpAddress;

  public final TextView txtLinkSpeed;

  public final ImageView wifiPIcon;

  public final ImageView wifiPNIcon;

  public final TextView wifiProtected;

  public final TextView wifiSsidName;

  /**
   * Six TextView and two ImageView parameters share types, so the order must match
   * WifiConnectedBindingImpl exactly. That constructor passes bindings[8], the btn_another view,
   * first.
   */
  public WifiConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAnother, TextView btnSecureWifi, RelativeLayout imageData,
      TextView messageUnprotected, View singleLine, TextView txtIpAddress, TextView txtLinkSpeed,
      ImageView wifiPIcon, ImageView wifiPNIcon, TextView wifiProtected, TextView wifiSsidName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnother = btnAnother;
    this.btnSecureWifi = btnSecureWifi;
    this.imageData = imageData;
    this.messageUnprotected = messageUnprotected;
    this.singleLine = singleLine;
    this.txtIpAddress = txtIpAddress;
    this.txtLinkSpeed = txtLinkSpeed;
    this.wifiPIcon = wifiPIcon;
    this.wifiPNIcon = wifiPNIcon;
    this.wifiProtected = wifiProtected;
    this.wifiSsidName = wifiSsidName;
  }
}

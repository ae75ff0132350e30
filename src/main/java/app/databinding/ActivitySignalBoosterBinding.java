/*
 * Abstract holder for the signal booster screen's nine views. A subclass locates them and the
 * constructor stores each in a final field after ViewDataBinding has been set up with the root and
 * local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the signal booster screen, in the argument order WifiScanBindingImpl passes them.
 */
public abstract class ActivitySignalBoosterBinding extends ViewDataBinding {
  public final ImageView wifiImage;

  public final ImageView secondCheckIcon;

  public final ImageView firstCheckIcon;

  public final FrameLayout connectButton;

  public final ImageView doneIcon;

  public final RelativeLayout doneLayout;

  public final LinearLayout linearLayout1;

  public final ImageView thirdCheckIcon;

  public final TextView statusText;

  public ActivitySignalBoosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView wifiImage, ImageView secondCheckIcon, ImageView firstCheckIcon,
      FrameLayout connectButton, ImageView doneIcon, RelativeLayout doneLayout,
      LinearLayout linearLayout1, ImageView thirdCheckIcon, TextView statusText) {
    // Five parameters are ImageViews, and the second check icon comes before the first, with the
    // third later still. The compiler therefore cannot catch a caller that swaps them, and the
    // wrong icon would change state.
    super(_bindingComponent, _root, _localFieldCount);
    this.wifiImage = wifiImage;
    this.secondCheckIcon = secondCheckIcon;
    this.firstCheckIcon = firstCheckIcon;
    this.connectButton = connectButton;
    this.doneIcon = doneIcon;
    this.doneLayout = doneLayout;
    this.linearLayout1 = linearLayout1;
    this.thirdCheckIcon = thirdCheckIcon;
    this.statusText = statusText;
  }
}

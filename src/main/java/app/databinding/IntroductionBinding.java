/*
 * Holds twelve final view references, among them a ViewPager, a TabLayout and a Guideline, which
 * callers read directly. The constructor passes the component, root and local field count to
 * ViewDataBinding, then assigns each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class IntroductionBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final ImageView closeButtonAlternate;

  public final TextView dotIndicator;

  public final Guideline fortyGuideline;

  public final RelativeLayout loadingSpinnerLayout;

  public final TextView onboardingPrice;

  public final TextView restorePurchase;

  public final TextView subPrecaution;

  public final TabLayout tabLayout;

  public final TextView termsConditions;

  public final TextView trySubscribeButton;

  public final ViewPager viewPager;

  /**
   * Arguments are assigned in declaration order, and IntroductionBindingImpl fills them from
   * scattered slots, for example closeButton from bindings[2] and viewPager from bindings[4].
   * Reordering the parameters here needs the same change in that constructor.
   */
  public IntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ImageView closeButtonAlternate, TextView dotIndicator,
      Guideline fortyGuideline, RelativeLayout loadingSpinnerLayout, TextView onboardingPrice,
      TextView restorePurchase, TextView subPrecaution, TabLayout tabLayout,
      TextView termsConditions, TextView trySubscribeButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.closeButtonAlternate = closeButtonAlternate;
    this.dotIndicator = dotIndicator;
    this.fortyGuideline = fortyGuideline;
    this.loadingSpinnerLayout = loadingSpinnerLayout;
    this.onboardingPrice = onboardingPrice;
    this.restorePurchase = restorePurchase;
    this.subPrecaution = subPrecaution;
    this.tabLayout = tabLayout;
    this.termsConditions = termsConditions;
    this.trySubscribeButton = trySubscribeButton;
    this.viewPager = viewPager;
  }
}

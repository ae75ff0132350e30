/*
 * Exposes six final views, among them a ViewPager and a TabLayout. The constructor passes the
 * component, root and local field count to ViewDataBinding, then assigns each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class OnboardingPagerBinding extends ViewDataBinding {
  public final TextView acceptContinueButton;

  public final TextView firstPageText;

  public final LinearLayout layoutBottom;

  public final TabLayout tabLayout;

  public final TextView textPolicy;

  public final ViewPager viewPager;

  /**
   * Three of the six parameters are TextViews, so passing them in the wrong order still compiles.
   * OnboardingPagerBindingImpl supplies bindings[5], [3] and [6] for them.
   */
  public OnboardingPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptContinueButton, TextView firstPageText, LinearLayout layoutBottom, TabLayout tabLayout,
      TextView textPolicy, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptContinueButton = acceptContinueButton;
    this.firstPageText = firstPageText;
    this.layoutBottom = layoutBottom;
    this.tabLayout = tabLayout;
    this.textPolicy = textPolicy;
    this.viewPager = viewPager;
  }
}

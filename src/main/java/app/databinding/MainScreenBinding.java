/*
 * Declares twenty-eight final view references and assigns each one once in the constructor, in
 * parameter order. Unlike the ViewDataBinding subclasses in this package, it extends
 * StaticLayoutBinding. Only the component and root are passed to that superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class MainScreenBinding extends StaticLayoutBinding {
  public final RelativeLayout headerLayout;

  public final LinearLayout bottomLayout;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final RelativeLayout firstLayout;

  public final RelativeLayout secondLayout;

  public final RelativeLayout thirdLayout;

  public final LinearLayout footerLayout;

  /**
   * dividerView is typed as a plain View, so callers get only View methods unless they cast.
   */
  public final View dividerView;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final ProgressBar progressBar;

  /**
   * spinnerLayout and overlayLayout are RelativeLayouts, like headerLayout and firstLayout through
   * thirdLayout, so the type alone does not tell these fields apart.
   */
  public final RelativeLayout spinnerLayout;

  public final RelativeLayout overlayLayout;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final ImageView badgeImage;

  public final RelativeLayout actionLayout;

  public final LinearLayout actionBar;

  public final TextView captionOne;

  public final TextView captionTwo;

  public final TextView captionThree;

  public final TextView captionFour;

  public final TextView captionFive;

  public final TextView captionSix;

  public final TextView captionSeven;

  public final TextView captionEight;

  /**
   * There are twenty-eight positional parameters, many of the same type, such as the eight
   * consecutive caption TextViews. Swapped arguments therefore compile without error and only show
   * up as the wrong view in a field, so callers must keep this exact order.
   */
  public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, LinearLayout bottomLayout, TextView titleText,
      ImageView iconImage, TextView subtitleText, RelativeLayout firstLayout,
      RelativeLayout secondLayout, RelativeLayout thirdLayout, LinearLayout footerLayout,
      View dividerView, TextView labelOne, TextView labelTwo, ProgressBar progressBar,
      RelativeLayout spinnerLayout, RelativeLayout overlayLayout, TextView valueOne,
      TextView valueTwo, ImageView badgeImage, RelativeLayout actionLayout,
      LinearLayout actionBar, TextView captionOne, TextView captionTwo, TextView captionThree,
      TextView captionFour, TextView captionFive, TextView captionSix,
      TextView captionSeven, TextView captionEight) {
    // StaticLayoutBinding's constructor is given only the component and root, and _localFieldCount
    // is not passed to it.
    super(_bindingComponent, _root);
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.progressBar = progressBar;
    this.spinnerLayout = spinnerLayout;
    this.overlayLayout = overlayLayout;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.badgeImage = badgeImage;
    this.actionLayout = actionLayout;
    this.actionBar = actionBar;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.captionThree = captionThree;
    this.captionFour = captionFour;
    this.captionFive = captionFive;
    this.captionSix = captionSix;
    this.captionSeven = captionSeven;
    this.captionEight = captionEight;
  }
}

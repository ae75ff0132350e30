/*
 * Abstract holder for the theme screen's three option rows and their circular marks. A subclass
 * finds the six views, and the constructor stores them in final fields after StaticLayoutBinding
 * has tagged the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the theme choice screen: one option row and one mark per theme.
 */
public abstract class ThemeChangeBinding extends StaticLayoutBinding {
  public final LinearLayout defaultThemeOption;

  public final CircleImageView defaultThemeIcon;

  public final LinearLayout darkThemeOption;

  public final CircleImageView darkThemeIcon;

  public final LinearLayout lightThemeOption;

  public final CircleImageView lightThemeIcon;

  /**
   * Rows and marks alternate in the parameter list. Each row shares its type with the other rows,
   * so passing two rows in swapped order compiles and mislabels them.
   */
  public ThemeChangeBinding(Object _bindingComponent, View _root, LinearLayout defaultThemeOption, CircleImageView defaultThemeIcon, LinearLayout darkThemeOption, CircleImageView darkThemeIcon, LinearLayout lightThemeOption, CircleImageView lightThemeIcon) {
    super(_bindingComponent, _root);
    this.defaultThemeOption = defaultThemeOption;
    this.defaultThemeIcon = defaultThemeIcon;
    this.darkThemeOption = darkThemeOption;
    this.darkThemeIcon = darkThemeIcon;
    this.lightThemeOption = lightThemeOption;
    this.lightThemeIcon = lightThemeIcon;
  }
}

/*
 * Attribute id arrays for reading styled resources. One is built here from platform and app color,
 * alpha and lStar ids; the others are taken from androidx.core's generated font and gradient
 * arrays.
 */
package app.ui.styleable;

import lorritix.web_development.R;

public abstract class StyleableAttrs {
  public static final int[] colorItemAttrs = {
    android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar
  };
  public static final int[] fontFamilyAttrs = androidx.core.R.styleable.FontFamily;
  // androidx.core's own sorted array: the app's attribute ids follow the build's order
  public static final int[] fontAttrs = androidx.core.R.styleable.FontFamilyFont;
  public static final int[] gradientAttrs = androidx.core.R.styleable.GradientColor;
  public static final int[] gradientItemAttrs = androidx.core.R.styleable.GradientColorItem;
}

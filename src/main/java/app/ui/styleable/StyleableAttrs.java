package app.ui.styleable;

import lorritix.web_development.R;

/**
 * Each array lists attribute ids in ascending order, which Android's styled-attribute lookup
 * expects; keep that order when adding ids.
 */
public abstract class StyleableAttrs {
  public static final int[] colorItemAttrs = {
    0x010101a5, 0x0101031f, 0x01010647, R.attr.alpha, R.attr.lStar
  };
  public static final int[] fontFamilyAttrs = androidx.core.R.styleable.FontFamily;
  // androidx.core's own sorted array: the app's attribute ids follow the build's order
  public static final int[] fontAttrs = androidx.core.R.styleable.FontFamilyFont;
  public static final int[] gradientAttrs = {
    0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
    0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
  };
  public static final int[] gradientItemAttrs = {0x010101a5, 0x01010514};
}

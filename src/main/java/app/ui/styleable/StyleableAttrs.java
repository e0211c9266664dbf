package app.ui.styleable;

/**
 * Each array lists attribute ids in ascending order, which Android's styled-attribute lookup
 * expects; keep that order when adding ids.
 */
public abstract class StyleableAttrs {
  public static final int[] colorItemAttrs = {
    0x010101a5, 0x0101031f, 0x01010647, 0x7f04002e, 0x7f040283
  };
  public static final int[] fontFamilyAttrs = {
    0x7f04020f, 0x7f040210, 0x7f040211, 0x7f040212, 0x7f040213, 0x7f040214, 0x7f040215
  };
  public static final int[] fontAttrs = {
    0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570,
    0x7f04020d, 0x7f040216, 0x7f040217, 0x7f040218, 0x7f0404e2
  };
  public static final int[] gradientAttrs = {
    0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
    0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
  };
  public static final int[] gradientItemAttrs = {0x010101a5, 0x01010514};
}

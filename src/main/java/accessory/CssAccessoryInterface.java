package accessory;

/** Type taken by the accessory row's setInterface; the row calls nothing on it. */
public interface CssAccessoryInterface {
}

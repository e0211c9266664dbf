/*
 * Singleton key whose element ContextFolder keeps last when merging.
 */
package app.coroutine.context;

public final class ElementKey implements ContextKey {
  public static final ElementKey key = new ElementKey();
}

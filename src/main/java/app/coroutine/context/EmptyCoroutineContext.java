/*
 * Shared context with no elements: lookups return null, removal and folding change nothing, and
 * plus returns the other context unchanged, so it is the identity for merging.
 */
package app.coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
  /**
   * ContextFolder and AbstractContextElement compare against this instance with ==, so any other
   * instance would not count as empty.
   */
  public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();

  @Override
  public final Object fold(Object initial, Function2 operation) {
    return initial;
  }

  @Override
  public final ContextElement get(ContextKey key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return null;
  }

  @Override
  public final CoroutineContext minusKey(ContextKey key) {
    Intrinsics.checkNotNullParameter(key, "key");
    return this;
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return context;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final String toString() {
    return "EmptyCoroutineContext";
  }
}

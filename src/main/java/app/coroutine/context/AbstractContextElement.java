/*
 * Base for a context that holds one element under a fixed key. Lookup and removal match only that
 * key, fold applies the operation once to the element itself, and plus merges through
 * ContextFolder.mergeFolder.
 */
package app.coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements ContextElement {
  public final ContextKey key;

  public AbstractContextElement(ContextKey key) {
    this.key = key;
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Adding the empty context skips the fold and keeps this element as it is.
    if (context == EmptyCoroutineContext.instance) {
      return this;
    }
    return (CoroutineContext) context.fold(this, ContextFolder.mergeFolder);
  }

  @Override
  public CoroutineContext minusKey(ContextKey key) {
    return getKey().equals(key) ? EmptyCoroutineContext.instance : this;
  }

  @Override
  public ContextElement get(ContextKey key) {
    return getKey().equals(key) ? this : null;
  }

  @Override
  public final Object fold(Object initial, Function2 operation) {
    return operation.invoke(initial, this);
  }

  @Override
  public final ContextKey getKey() {
    return key;
  }
}

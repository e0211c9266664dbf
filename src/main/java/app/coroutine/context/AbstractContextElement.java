package app.coroutine.context;

import I4.p_2;

public abstract class AbstractContextElement implements ContextElement {
  public final ContextKey key;

  public AbstractContextElement(ContextKey key) {
    this.key = key;
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    J4.g.e(context, "context");
    // Adding the empty context changes nothing, so this element is returned as it is.
    if (context == EmptyCoroutineContext.instance) {
      return this;
    }
    // Folds the other context's elements onto this one, so an element with the same key replaces
    // this one.
    return (CoroutineContext) context.fold(this, ContextFolder.mergeFolder);
  }

  @Override
  public CoroutineContext minusKey(ContextKey key) {
    return Y2.b_2.t(this, key);
  }

  @Override
  public ContextElement get(ContextKey key) {
    return Y2.b_2.i(this, key);
  }

  @Override
  public final Object fold(Object initial, p_2 operation) {
    return operation.g(initial, this);
  }

  @Override
  public final ContextKey getKey() {
    return key;
  }
}

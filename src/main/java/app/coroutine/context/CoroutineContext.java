package app.coroutine.context;

import I4.p_2;

/**
 * Keyed collection of elements; plus and minusKey hand back the resulting context.
 */
public interface CoroutineContext {
  CoroutineContext plus(CoroutineContext context);

  CoroutineContext minusKey(ContextKey key);

  ContextElement get(ContextKey key);

  Object fold(Object initial, p_2 operation);
}

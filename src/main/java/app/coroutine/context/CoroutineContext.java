/*
 * A context of keyed elements that can be merged, reduced by key, looked up and folded.
 */
package app.coroutine.context;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
  CoroutineContext plus(CoroutineContext context);

  CoroutineContext minusKey(ContextKey key);

  ContextElement get(ContextKey key);

  Object fold(Object initial, Function2 operation);
}

package app.coroutine.context;

/**
 * A context of a single element, found under its own key.
 */
public interface ContextElement extends CoroutineContext {
  ContextKey getKey();
}

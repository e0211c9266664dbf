package app.coroutine.context;

/**
 * Identifies one kind of element; a context holds at most one element per key.
 */
public interface ContextKey {
}

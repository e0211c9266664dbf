package app.coroutine.context;

/**
 * The element kept under ElementKey.key, which merging always moves to the end of a context.
 */
public interface ValueElement extends ContextElement {
}

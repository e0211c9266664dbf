/*
 * Callback that takes a result through resumeWith and exposes its CoroutineContext.
 */
package app.coroutine.context;

public interface ResumableContinuation {

  void resumeWith(Object result);

  CoroutineContext getContext();
}

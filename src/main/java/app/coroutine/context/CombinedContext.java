/*
 * Keeps a coroutine context as a left-leaning chain in which each node holds a smaller context and
 * one newer element. Lookups walk from the newest element back, while folds visit the oldest
 * element first. Removal rebuilds only the nodes above the removed element and reuses everything
 * below it. Merging and printing go through the shared ContextFolder folders.
 */
package app.coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * A context of two or more elements: everything in left, then element, which shadows left.
 */
public final class CombinedContext implements CoroutineContext, Serializable {
  public final CoroutineContext left;
  public final ContextElement element;

  public CombinedContext(CoroutineContext left, ContextElement element) {
    Intrinsics.checkNotNullParameter(left, "left");
    Intrinsics.checkNotNullParameter(element, "element");
    this.left = left;
    this.element = element;
  }

  @Override
  public ContextElement get(ContextKey key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // The chain is walked in a loop rather than by recursion. The first element that answers the
    // key wins, so a newer element shadows an older one with the same key.
    CombinedContext current = this;
    while (true) {
      ContextElement found = current.element.get(key);
      if (found != null) {
        return found;
      }
      if (!(current.left instanceof CombinedContext)) {
        return current.left.get(key);
      }
      current = (CombinedContext) current.left;
    }
  }

  @Override
  public Object fold(Object initial, Function2 operation) {
    Intrinsics.checkNotNullParameter(operation, "operation");
    // left is folded before element, so in a chain of A then B the operation sees A before B.
    return operation.invoke(left.fold(initial, operation), element);
  }

  @Override
  public CoroutineContext minusKey(ContextKey key) {
    Intrinsics.checkNotNullParameter(key, "key");
    if (element.get(key) != null) {
      return left;
    }
    CoroutineContext newLeft = left.minusKey(key);
    // An unchanged left means the key was absent, so this same node is returned and nothing is
    // allocated.
    if (newLeft == left) {
      return this;
    }
    // Once left has emptied, the lone element stands as the whole context.
    if (newLeft == EmptyCoroutineContext.instance) {
      return element;
    }
    return new CombinedContext(newLeft, element);
  }

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    Intrinsics.checkNotNullParameter(context, "context");
    if (context == EmptyCoroutineContext.instance) {
      return this;
    }
    return (CoroutineContext) context.fold(this, ContextFolder.mergeFolder);
  }

  @Override
  public String toString() {
    return "[" + fold("", ContextFolder.joinFolder) + "]";
  }
}

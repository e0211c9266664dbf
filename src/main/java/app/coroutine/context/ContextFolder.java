/*
 * Two-argument fold operations shared as singletons: joinFolder builds a comma-separated string of
 * elements, and mergeFolder combines contexts for AbstractContextElement.plus. The merge folds the
 * right-hand context into the left one element at a time, first dropping any earlier element with
 * the same key, so the incoming element wins.
 */
package app.coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextFolder extends Lambda implements Function2 {
  public static final ContextFolder joinFolder = new ContextFolder(2, 0);
  public static final ContextFolder mergeFolder = new ContextFolder(2, 1);
  // 0 joins element names into a string, anything else merges contexts
  public final int kind;

  public ContextFolder(int size, int kind) {
    super(size);
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object accumulated, Object incoming) {
    switch (kind) {
      case 0:
        String joined = (String) accumulated;
        ContextElement next = (ContextElement) incoming;
        Intrinsics.checkNotNullParameter(joined, "acc");
        Intrinsics.checkNotNullParameter(next, "element");

        // Folding A and then B from an empty string gives A first, then A, B.
        return joined.length() == 0 ? next.toString() : joined + ", " + next;

      default:
        CoroutineContext acc = (CoroutineContext) accumulated;
        ContextElement element = (ContextElement) incoming;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");

        // For A plus B with equal keys, A shrinks to empty and B alone is returned. With different
        // keys and no ElementKey element, the result is CombinedContext(A, B).
        CoroutineContext merged = acc.minusKey(element.getKey());
        if (merged == EmptyCoroutineContext.instance) {
          return element;
        }

        // the element stored under ElementKey is always moved to the end
        ElementKey removedKey = ElementKey.key;
        // The cast requires whatever sits under ElementKey to be a ValueElement.
        ValueElement existing = (ValueElement) merged.get(removedKey);
        if (existing == null) {
          return new CombinedContext(merged, element);
        }

        CoroutineContext remaining = merged.minusKey(removedKey);
        if (remaining == EmptyCoroutineContext.instance) {
          return new CombinedContext(element, existing);
        }

        return new CombinedContext(new CombinedContext(remaining, element), existing);
    }
  }
}

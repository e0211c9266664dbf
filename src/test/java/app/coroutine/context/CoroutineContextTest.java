/*
 * Checks how context elements combine. plus of two keyed elements builds a context that lists both
 * and finds each by key, and minusKey strips them one by one back to the empty context. A second
 * test shows that adding an element whose key is already present drops the old one and appends the
 * new, and that an element under ElementKey.key stays last.
 */
package app.coroutine.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CoroutineContextTest {
  static final ContextKey NAME = new ContextKey() {};
  static final ContextKey JOB = new ContextKey() {};

  /**
   * Its toString is its label, so a combined context's toString reveals the order of its elements.
   */
  static class Element extends AbstractContextElement {
    final String label;

    Element(ContextKey key, String label) {
      super(key);
      this.label = label;
    }

    @Override
    public String toString() {
      return label;
    }
  }

  /**
   * Keyed by ElementKey.key and marked ValueElement; the ordering check expects it at the end.
   */
  static class Interceptor extends Element implements ValueElement {
    Interceptor() {
      super(ElementKey.key, "I");
    }
  }

  @Test
  public void twoElementsCombineFoldAndSplit() {
    Element a = new Element(NAME, "A");
    Element b = new Element(JOB, "B");
    CoroutineContext both = a.plus(b);

    assertEquals("[A, B]", both.toString());
    assertSame(a, both.get(NAME));
    assertSame(b, both.get(JOB));
    // Removing one of two elements gives back the other element itself, not a context wrapping it.
    assertSame(b, both.minusKey(NAME));
    assertSame(EmptyCoroutineContext.instance, both.minusKey(NAME).minusKey(JOB));
    assertSame(both, EmptyCoroutineContext.instance.plus(both));
  }

  @Test
  public void sameKeyReplacesAndInterceptorStaysLast() {
    Element a = new Element(NAME, "A");
    Element b = new Element(JOB, "B");
    CoroutineContext replaced = a.plus(b).plus(new Element(NAME, "A2"));
    // A2 replaces A and moves to the end, giving [B, A2] rather than [A2, B].
    assertEquals("[B, A2]", replaced.toString());
    assertNull(replaced.minusKey(NAME).get(NAME));

    CoroutineContext withInterceptor = new Interceptor().plus(a).plus(b);
    assertEquals("[A, B, I]", withInterceptor.toString());
  }
}

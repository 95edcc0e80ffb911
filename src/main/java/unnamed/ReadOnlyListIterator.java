/*
 * ListIterator base that refuses changes: add and set always throw UnsupportedOperationException,
 * and being final and deprecated they cannot be overridden and draw a warning where called.
 */
package unnamed;

import java.util.ListIterator;

import org.jspecify.nullness.NullMarked;

/**
 * <p>a read-only version of the jdk ListIterator.
 */
@NullMarked
public abstract class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {

  @Deprecated
  @Override
  public final void add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void set(Object e) {
    throw new UnsupportedOperationException();
  }
}

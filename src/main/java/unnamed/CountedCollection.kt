/*
 * Abstract collection base that makes subclasses supply size; its internal constructor limits
 * subclasses to this module.
 */
package unnamed

import java.util.AbstractCollection

abstract class CountedCollection <E> internal constructor(): AbstractCollection<E>() {
    abstract override val size: Int
}
